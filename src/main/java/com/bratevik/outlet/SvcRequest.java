/*
 * Builds the binary request messages for one service module, whose type is 4. Each nested request
 * class keeps its arguments in public fields. Its marshall() pushes those fields in a fixed order
 * through the ProtoReq push helpers and then calls super.marshall(). That call lands in
 * SvcBaseReq.marshall(), which pushes the context string last and hands off to ProtoReq. Every
 * request reports its own code from reqType() and the shared module type from modType(). The push
 * order in each marshall is the wire layout, so reordering, adding or removing a push changes what
 * the receiver reads.
 */
package com.bratevik.outlet;

import android.util.SparseArray;

import com.bratevik.base.ProtoReq;

import java.io.UnsupportedEncodingException;

//请求消息类汇总
public class SvcRequest {
  /**
   * Module type returned by SvcBaseReq.modType() for every request class here; it is paired with
   * each class's own reqType() code.
   */
  public static final int mtype = 4;

  // 请求消息类型列表
  public static class reqType {
    /**
     * Per-request type codes; each of the fourteen request classes below takes exactly one of them
     * as its rtype.
     */
    static final int SVC_REQ_SERVICEDATA = 1;
    static final int SVC_REQ_SUBSCRIBE_SVC = 2;
    static final int SVC_REQ_CANCEL_SUBSCRIBE_SVC = 3;
    static final int SVC_REQ_TEXT_CHAT_SERVICE = 4;
    static final int SVC_REQ_JOIN_GROUP = 5;
    static final int SVC_REQ_LEAVE_GROUP = 6;
    static final int SVC_REQ_UINFOEX_MOD = 7;
    static final int SVC_REQ_BULLETIN_SVC = 8;
    static final int SVC_REQ_BROADCAST_TEXT_BY_SERVICE = 9;
    static final int SVC_REQ_UDP_SERVICEDATA = 10;
    static final int SVC_REQ_GET_MOBILE_USER_INFO = 11;
    static final int SVC_REQ_TEXT_CHAT_HISTORY = 12;
    static final int SVC_REQ_SUBSCRIBE_V1_SVC = 13;
    static final int SVC_REQ_UNSUBSCRIBE_V1_SVC = 14;
  }

  public static class SvcDataReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_SERVICEDATA;

    /**
     * Short form: url and business uri become empty byte arrays and the hash key becomes 0, so
     * marshall still writes all seven fields.
     */
    public SvcDataReq(int svctype, long srcid, long uri, byte[] userdata) {
      mSvcType = svctype;
      msid     = srcid;
      mSubSid  = uri;
      mData    = userdata;

      mUrl         = "".getBytes();
      mHashKey     = 0;
      mBusinessUri = "".getBytes();
    }

    public SvcDataReq(int svctype, long srcid, long uri, byte[] userdata,
                      byte[] url, long hashkey) {
      mSvcType = svctype;
      msid     = srcid;
      mSubSid  = uri;
      mData    = userdata;

      mUrl         = url;
      mHashKey     = hashkey;
      mBusinessUri = "".getBytes();
    }

    public SvcDataReq(int svctype, long srcid, long uri, byte[] userdata,
                      byte[] url, long hashkey, byte[] bizuri) {
      mSvcType = svctype;
      msid     = srcid;
      mSubSid  = uri;
      mData    = userdata;

      mUrl         = url;
      mHashKey     = hashkey;
      mBusinessUri = bizuri;
    }

    /**
     * Without a uri argument the sub id is written as 0, and the optional fields get the same
     * empty defaults as the short form above.
     */
    public SvcDataReq(int svctype, long srcid, byte[] userdata) {
      mSvcType = svctype;
      msid     = srcid;
      mSubSid  = 0;
      mData    = userdata;

      mUrl         = "".getBytes();
      mHashKey     = 0;
      mBusinessUri = "".getBytes();
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Wire order is service type, source id, sub id, then the user data through pushBytes32. After
     * that come url and business uri through pushBytes with the hash key between them. The context
     * string follows from the base class.
     */
    public byte[] marshall() {
      pushInt(mSvcType);
      pushInt(msid);
      pushInt(mSubSid);
      pushBytes32(mData);

      pushBytes(mUrl);
      pushInt(mHashKey);
      pushBytes(mBusinessUri);

      return super.marshall();
    }

    public int    mSvcType;
    public long   msid;
    public long   mSubSid;
    public byte[] mData;

    public byte[] mUrl;
    public long   mHashKey;
    public byte[] mBusinessUri;

  }

  public static class SvcUDPDataSendReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_UDP_SERVICEDATA;

    /**
     * The src, jiudu and weidu arguments are stored in mServiceType, mTopSid and mSubSid
     * respectively.
     */
    public SvcUDPDataSendReq(long src, long jiudu, long weidu, byte[] userdata,
                             boolean isresend) {
      mServiceType = src;
      mTopSid      = jiudu;
      mSubSid      = weidu;
      mData        = userdata;
      mIsResend    = isresend;

    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Unlike SvcDataReq, the resend flag goes before the payload, and there are no url, hash or
     * business-uri fields.
     */
    public byte[] marshall() {
      pushInt(mServiceType);
      pushInt(mTopSid);
      pushInt(mSubSid);
      pushBool(mIsResend);
      pushBytes32(mData);

      return super.marshall();
    }

    public long    mServiceType; /* 服务类型 */
    public long    mTopSid;      /* 订阅主频道 */
    public long    mSubSid;      /* 订阅子频道 */
    public byte[]  mData;        /* 请求数据 */
    public boolean mIsResend;

  }

  public static class SvcSubscribeReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_SUBSCRIBE_SVC;

    /**
     * Stores the caller's array itself, not a copy, so changes made to it before marshall show up
     * in the output.
     */
    public SvcSubscribeReq(int[] appids) {
      mAppIds = appids;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    public byte[] marshall() {
      pushIntArray(mAppIds);
      return super.marshall();
    }

    public int[] mAppIds;
  }

  public static class SvcCancelSubscribeReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_CANCEL_SUBSCRIBE_SVC;

    /**
     * Same layout as SvcSubscribeReq; only the reqType code differs.
     */
    public SvcCancelSubscribeReq(int[] appids) {
      mAppIds = appids;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    public byte[] marshall() {
      pushIntArray(mAppIds);
      return super.marshall();
    }

    public int[] mAppIds;

  }

  public static class SvcTextChatReq extends SvcBaseReq {

    // for SVC_REQ_TEXT_CHAT_SERVICE, extinfo's key
    public static final int NEED_BIND_PHONE = 1;
    public static final int RES_TAIL_LIGHT  = 2;
    public static final int TERMINAL_TYPE   = 3;
    public static final int IS_DEFAULT_CHAT = 4;

    public static final int rtype = reqType.SVC_REQ_TEXT_CHAT_SERVICE;

    public SvcTextChatReq(int servicetype, long fromsid, long tosid,
                          int originlen, String chatdata) {
      mSvcType   = servicetype;
      msid       = fromsid;
      mSubSid    = tosid;
      mOriginLen = originlen;
      mData      = chatdata;
    }

    /**
     * A null value is ignored. Putting an existing key replaces its earlier value, since
     * SparseArray keeps one entry per key.
     */
    public void setExtInfo(int key, byte[] value) {
      if (value != null) {
        mExtInfo.put(key, value);
      }
    }

    public void setExtProps(int key, byte[] value) {
      if (value != null) {
        mExtProps.put(key, value);
      }
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * The chat text is encoded as UTF-16LE, so "hi" becomes 4 bytes. Every Java platform must
     * support that charset, so the catch branch is not expected to run.
     */
    public byte[] marshall() {
      pushInt(mSvcType);
      pushInt(msid);
      pushInt(mSubSid);
      pushInt(mOriginLen);
      try {
        pushBytes32(mData.getBytes("utf-16LE"));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

      // Ext info is written as a count, then key and value pairs. SparseArray walks keys in
      // ascending order, so the output is sorted by key whatever order setExtInfo was called in.
      // Each key is cut to a 16-bit short.
      int cnt = mExtInfo.size();
      pushInt(cnt);
      for (int i = 0; i < cnt; i++) {
        int Key = mExtInfo.keyAt(i);
        byte[] b = mExtInfo.get(Key);

        pushShort((short) Key);
        pushBytes(b);
      }

      // Ext props use the same count-then-pairs form, but each key is pushed as a full int rather
      // than a short.
      int cnt1 = mExtProps.size();
      pushInt(cnt1);
      // mExtProps
      for (int i = 0; i < cnt1; i++) {
        int Key = mExtProps.keyAt(i);
        byte[] b = mExtProps.get(Key);
        pushInt(Key);
        pushBytes(b);
      }
      return super.marshall();
    }

    public int           mSvcType;
    public long          msid;
    public long          mSubSid;

    public int           mOriginLen;
    public String        mData;

    /**
     * Both maps start empty, never null, so marshall writes a count of 0 when nothing was set.
     */
    public SparseArray<byte[]> mExtInfo  = new SparseArray<byte[]>();
    public SparseArray<byte[]>  mExtProps = new SparseArray<byte[]>();

  }

  public static class SvcJoinGroupReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_JOIN_GROUP;

    public SvcJoinGroupReq(UserGroupIdAndType[] group) {
      mGroupAndType = group;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * A null array writes a count of 0. A null element still writes two zero 64-bit values, so the
     * count always matches the entries that follow. For example [A, null] gives count 2, A's group
     * type, A's group id, then 0 and 0.
     */
    public byte[] marshall() {
      int cnt = 0;
      if (mGroupAndType != null) {
        cnt = mGroupAndType.length;
      }
      pushInt(cnt);
      for (int i = 0; i < cnt; i++) {
        if (mGroupAndType[i] == null) {
          pushInt64(0);
          pushInt64(0);
        } else {
          pushInt64(mGroupAndType[i].mGroupType);
          pushInt64(mGroupAndType[i].mGroupId);
        }

      }
      return super.marshall();
    }

    public UserGroupIdAndType[] mGroupAndType = null;
  }

  public static class SvcLeaveGroupReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_LEAVE_GROUP;

    public SvcLeaveGroupReq(UserGroupIdAndType[] group) {
      mGroupAndType = group;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Same layout as SvcJoinGroupReq, with group type pushed before group id in each entry.
     */
    public byte[] marshall() {
      int cnt = 0;
      if (mGroupAndType != null) {
        cnt = mGroupAndType.length;
      }
      pushInt(cnt);
      for (int i = 0; i < cnt; i++) {
        if (mGroupAndType[i] == null) {
          pushInt64(0);
          pushInt64(0);
        } else {
          pushInt64(mGroupAndType[i].mGroupType);
          pushInt64(mGroupAndType[i].mGroupId);
        }
      }

      return super.marshall();
    }

    public UserGroupIdAndType[] mGroupAndType = null;
  }

  public static class SvcUInfoExModReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_UINFOEX_MOD;

    public SvcUInfoExModReq() {
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Icons are written as a count and then key and value pairs in ascending key order. Keys are
     * cast to short, so a key of 70000 goes out as 70000 - 65536 = 4464.
     */
    public byte[] marshall() {
      int cnt = mType2Icon.size();
      pushInt(cnt);
      for (int i = 0; i < cnt; i++) {
        int Key = mType2Icon.keyAt(i);
        byte[] b = mType2Icon.get(Key);

        pushShort((short) Key);
        pushBytes(b);
      }
      return super.marshall();
    }

    /**
     * A null icon is ignored, and a repeated key replaces the earlier icon.
     */
    public void setIcon(int key, byte[] data) {
      if (data != null) {
        mType2Icon.put(key, data);
      }
    }

    public SparseArray<byte[]> mType2Icon = new SparseArray<byte[]>();

  }

  public static class SvcBulletinServiceReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_BULLETIN_SVC;

    /**
     * The app id and push type are stored in, and written from, the fields named mTopSid and
     * mSubSid.
     */
    public SvcBulletinServiceReq(long appid, long pushType) {
      mTopSid = appid;
      mSubSid = pushType;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    public byte[] marshall() {
      pushInt(mTopSid);
      pushInt(mSubSid);
      return super.marshall();
    }

    public long mTopSid;
    public long mSubSid;
  }

  /**
   * One entry for the join and leave requests; both fields are written as 64-bit values by
   * pushInt64.
   */
  public static class UserGroupIdAndType {
    public long mGroupType;
    public long mGroupId;
  }

  public static class SvcBroadcastTextByServiceReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_BROADCAST_TEXT_BY_SERVICE;

    public SvcBroadcastTextByServiceReq(String data, long roleMask,
                                        long[] subSids) {
      mData      = data;
      mRolerMask = roleMask;
      mSubSids   = subSids;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Wire order is the UTF-16LE text, the role mask, the sub-channel id list, and then ext info
     * as a count plus short-key and bytes pairs.
     */
    public byte[] marshall() {
      try {
        pushBytes32(mData.getBytes("utf-16LE"));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      pushInt(mRolerMask);
      pushIntArray(mSubSids);

      int cnt = mExtInfo.size();
      pushInt(cnt);
      for (int i = 0; i < cnt; i++) {
        int key = mExtInfo.keyAt(i);
        byte[] b = mExtInfo.get(key);

        pushShort((short) key);
        pushBytes(b);
      }

      return super.marshall();
    }

    /**
     * A null value is ignored; a repeated key overwrites the earlier value.
     */
    public void setExtInfo(int key, byte[] value) {
      if (value != null) {
        mExtInfo.put(key, value);
      }
    }

    public String              mData;          /* 实际文本数据 */
    public long                mRolerMask;     /* 掩码 */
    public long[]              mSubSids;       /* 订阅频道Id列表 */
    public SparseArray<byte[]> mExtInfo = new SparseArray<byte[]>();
  }

  public static class SvcGetMobileUserInfoReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_GET_MOBILE_USER_INFO;

    /**
     * The context argument goes into the inherited mContext, so the base marshall writes it last;
     * a later setCtx call replaces it.
     */
    public SvcGetMobileUserInfoReq(String context, String appid,
                                   String deviceinfo, String mOtp,
                                   String[] mobiles) {
      mContext    = context;
      mAppid      = appid;
      mDeviceInfo = deviceinfo;
      this.mOtp   = mOtp;
      mMobiles    = mobiles;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Wire order is app id, device info and OTP, each through pushString16. Then come the number
     * of mobiles and each mobile string in array order.
     */
    public byte[] marshall() {
      pushString16(mAppid);
      pushString16(mDeviceInfo);

      pushString16(mOtp);

      int cnt = mMobiles.length;
      pushInt(cnt);
      for (int i = 0; i < cnt; ++i) {
        pushString16(mMobiles[i]);
      }
      return super.marshall();
    }

    public String   mAppid;
    public String   mDeviceInfo;

    public String   mOtp;

    public String[] mMobiles;
  }

  public static class SvcHistoryTextChatReq extends SvcBaseReq {

    public static final int rtype = reqType.SVC_REQ_TEXT_CHAT_HISTORY;

    public SvcHistoryTextChatReq(long mTopSid, long mSubSid) {
      this.mTopSid = mTopSid;
      this.mSubSid = mSubSid;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Top and sub channel ids are the only fields, followed by the inherited context.
     */
    public byte[] marshall() {
      pushInt(mTopSid);
      pushInt(mSubSid);
      return super.marshall();
    }

    public long mTopSid;
    public long mSubSid;

  }

  public static class SvcUnsubScribeGroupAndAppidReq extends SvcBaseReq {
    public static final int rtype = reqType.SVC_REQ_UNSUBSCRIBE_V1_SVC;

    public SvcUnsubScribeGroupAndAppidReq(UserGroupIdAndAppid[] group) {
      mGroupIdAndAppid = group;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * A null entry writes zero group type, zero group id and the one-element array {0}, so every
     * entry keeps the same three-part shape. A null array writes a count of 0.
     */
    public byte[] marshall() {
      int cnt = 0;
      if (mGroupIdAndAppid != null) {
        cnt = mGroupIdAndAppid.length;
      }
      pushInt(cnt);
      for (int i = 0; i < cnt; i++) {
        if (mGroupIdAndAppid[i] == null) {
          pushInt64(0);
          pushInt64(0);
          pushIntArray(new int[] { 0 });
        } else {
          pushInt64(mGroupIdAndAppid[i].mGroupType);
          pushInt64(mGroupIdAndAppid[i].mGroupId);
          pushIntArray(mGroupIdAndAppid[i].mAppIds);
        }
      }

      return super.marshall();
    }

    public UserGroupIdAndAppid[] mGroupIdAndAppid = null;
  }

  public static class SvcSubScribeGroupAndAppidReq extends SvcBaseReq {
    public static final int rtype = reqType.SVC_REQ_SUBSCRIBE_V1_SVC;

    public SvcSubScribeGroupAndAppidReq(UserGroupIdAndAppid[] group) {
      mGroupIdAndAppid = group;
    }

    @Override
    public int reqType() {
      return rtype;
    }

    /**
     * Same layout as SvcUnsubScribeGroupAndAppidReq; only the reqType code differs.
     */
    public byte[] marshall() {
      int cnt = 0;
      if (mGroupIdAndAppid != null) {
        cnt = mGroupIdAndAppid.length;
      }
      pushInt(cnt);
      for (int i = 0; i < cnt; i++) {
        if (mGroupIdAndAppid[i] == null) {
          pushInt64(0);
          pushInt64(0);
          pushIntArray(new int[] { 0 });
        } else {
          pushInt64(mGroupIdAndAppid[i].mGroupType);
          pushInt64(mGroupIdAndAppid[i].mGroupId);
          pushIntArray(mGroupIdAndAppid[i].mAppIds);
        }
      }
      return super.marshall();
    }

    public UserGroupIdAndAppid[] mGroupIdAndAppid = null;
  }

  /**
   * One entry for the v1 subscribe and unsubscribe requests: group type, group id, then the app
   * ids through pushIntArray.
   */
  public static class UserGroupIdAndAppid {
    public long  mGroupType;
    public long  mGroupId;
    public int[] mAppIds;

    public UserGroupIdAndAppid(long group, long id, int[] appids) {
      this.mGroupType = group;
      this.mGroupId   = id;
      this.mAppIds    = appids;
    }

    /**
     * Leaves mAppIds null, unlike the three-argument constructor.
     */
    public UserGroupIdAndAppid() {
      mGroupType = 0;
      mGroupId   = 0;
    }

  }

  /**
   * Base of every request here. It supplies the module type and the trailing context field, while
   * each subclass supplies reqType() and its own fields.
   */
  public static class SvcBaseReq extends ProtoReq {

    public int modType() {
      return mtype;
    }

    /**
     * Starts as an empty string, so a request that never calls setCtx still writes a context
     * field.
     */
    protected String mContext = "";

    public void setCtx(String context) {
      mContext = context;
    }

    /**
     * Each subclass pushes its fields first and calls this last, so the context is always the
     * final field pushed before ProtoReq.marshall builds the bytes.
     */
    public byte[] marshall() {
      pushString16(mContext);
      return super.marshall();
    }

  }

}
