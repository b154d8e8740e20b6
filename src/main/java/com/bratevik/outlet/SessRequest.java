/*
 * Defines the request messages a client sends to the session service, one nested class per
 * request, each holding its arguments in fields and turning them into bytes in marshall(). Every
 * request extends SessBaseReq: a subclass pushes its own body fields first and then calls
 * super.marshall(), which pushes the header sid, a context string and a tracing context string
 * before handing off to ProtoReq.marshall() for the returned bytes. reqType() returns a ReqType
 * code, while modType() returns 1 for every request because no subclass overrides it. All
 * microphone-queue requests share the single code SESS_MIC_REQ and are told apart only by the
 * MicCmdType value they push first. Callers build one object per call, fill the fields through the
 * constructor or directly for the classes that have none, and then call marshall().
 */
package com.bratevik.outlet;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.bratevik.base.ProtoReq;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SessRequest {
    /**
     * Uses one top-level channel id twice: setSid stores it as the header sid that SessBaseReq
     * pushes, and mTopSid carries the same value in the body.
     */
    public static class SessBroApplyGuildReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_BRO_APPLY_GUILD_REQ;
        public long mTopSid;

        public SessBroApplyGuildReq(long topSid) {
            setSid(topSid);
            mTopSid = topSid;
        }

        @Override
        public byte[] marshall() {
            // The body field is pushed before super.marshall() adds the header, the same order
            // every request in this file follows.
            pushInt(mTopSid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            // rtype is static, so this.rtype reads the class constant, not a per-object value.
            return this.rtype;
        }
    }

    /**
     * Extends the role-change request with one boolean; because this marshall pushes the flag
     * before calling the parent's marshall, the flag comes ahead of the channel id, user id and
     * both roles in push order.
     */
    public static class SessUpdateChMemeberPerm extends SessUpdateChannelRolerReq {
        private static final int rtype = ReqType.SESS_UPDATE_CHANNEL_MEMBER_WITH_USER_PERMISSION;
        public boolean mUserPerm;

        public SessUpdateChMemeberPerm(long sid, long subsid,
                                       long uid, int origRoler, int targetRoler, boolean userPerm) {
            super(sid, subsid, uid, origRoler, targetRoler);
            mUserPerm = userPerm;
        }

        @Override
        public byte[] marshall() {
            // Must run before super.marshall(), which pushes the four inherited fields and then
            // the header; swapping the lines would move the flag to the end.
            pushBool(mUserPerm);
            return super.marshall();
        }

        @Override
        public int reqType() {
            // Overrides the parent's code so this subclass is sent as
            // SESS_UPDATE_CHANNEL_MEMBER_WITH_USER_PERMISSION (128) instead of
            // SESS_UPDATE_CHANNEL_ROLER (120), although both share the same inherited fields.
            return rtype;
        }
    }

    /**
     * Carries a whole array of user ids together with a source and a destination channel id, under
     * the header sid set through setSid.
     */
    public static class SessTuorenBatchReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_TUOREN_BATCH_REQ;
        public long[] mUids;
        public long mFromChannelId;
        public long mToChannelId;

        public SessTuorenBatchReq(long sid, long[] uids, long from, long to) {
            mUids = uids;
            mFromChannelId = from;
            mToChannelId = to;
            setSid(sid);
        }

        @Override
        public byte[] marshall() {
            // The uid array is passed to pushIntArray as given; the two channel ids after it are
            // cast to int, which picks the int overload of pushInt and keeps only their low 32
            // bits.
            pushIntArray(mUids);
            pushInt((int) mFromChannelId);
            pushInt((int) mToChannelId);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Single-user form with the same fields as the batch request plus a trailing isChannel flag;
     * mUid starts at 0 but the constructor always overwrites it.
     */
    public static class SessTuorenReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_TUOREN_REQ;
        public long mUid = 0;
        public long mFromChannelId;
        public long mToChannelId;
        public boolean mIsChannel;

        public SessTuorenReq(long sid, long uid, long from, long to, boolean isChannel) {
            mUid = uid;
            mFromChannelId = from;
            mToChannelId = to;
            mIsChannel = isChannel;
            setSid(sid);
        }

        @Override
        public byte[] marshall() {
            // The uid and both channel ids are all cast to int before pushing, so each reaches
            // pushInt as a 32-bit value; the flag is pushed last.
            pushInt((int) mUid);
            pushInt((int) mFromChannelId);
            pushInt((int) mToChannelId);
            pushBool(mIsChannel);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Holds one user id to look up under the header sid; the body is just that id.
     */
    public static class SessGetUserPermReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_GET_USER_PERMISSION;
        public long mUid = 0;

        public SessGetUserPermReq(long sid, long uid) {
            mUid = uid;
            setSid(sid);
        }

        @Override
        public byte[] marshall() {
            // Cast to int here, whereas several requests below pass the long straight to pushInt.
            pushInt((int) mUid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is uid, ban flag, then reason bytes; mBan defaults to true and mReason to null, but the
     * constructor overwrites both, so a null reason reaches pushBytes only if the caller passes
     * one.
     */
    public static class SessBanDeviceReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_BAN_DEVICE;
        public long mUid = 0;
        public byte[] mReason = null;
        public boolean mBan = true;

        public SessBanDeviceReq(long sid, long uid, boolean ban, byte[] reason) {
            mUid = uid;
            mBan = ban;
            mReason = reason;
            setSid(sid);
        }

        @Override
        public byte[] marshall() {
            // The uid is cast to int here, unlike SessBanIDReq below, which has the same layout
            // but passes the long uid to pushInt.
            pushInt((int) mUid);
            pushBool(mBan);
            pushBytes(mReason);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Same field layout and push order as SessBanDeviceReq; only the request code and the uncast
     * uid differ.
     */
    public static class SessBanIDReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_BAN_ID;
        public long mUid = 0;
        public byte[] mReason = null;
        public boolean mBan = true;

        public SessBanIDReq(long sid, long uid, boolean ban, byte[] reason) {
            mUid = uid;
            mBan = ban;
            mReason = reason;
            setSid(sid);
        }

        @Override
        public byte[] marshall() {
            pushInt(mUid);
            pushBool(mBan);
            pushBytes(mReason);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * The three static ints are values a caller can pass as textCtrl; marshall pushes whatever int
     * it was given, with no check against them.
     */
    public static class SessSubChannelTextCtrlReq extends SessBaseReq {
        public static int ALLUSER_TEXT_ENABLE = 1;
        public static int ALLUSER_TEXT_DISABLE = 2;
        public static int GUEST_TEXT_DISABLE = 3;
        private static final int rtype = ReqType.SESS_CHANNEL_TEXT_CTRL;
        public long mSubSid;
        public int mTextCtrl;

        public SessSubChannelTextCtrlReq(long sid, long subsid, int textCtrl) {
            mSubSid = subsid;
            mTextCtrl = textCtrl;
            setSid(sid);
        }

        @Override
        public byte[] marshall() {
            // Sub-channel id first, then the control value, then the header from the base class.
            pushInt(mSubSid);
            pushInt(mTextCtrl);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Stores both the current and the requested role for one user in one sub-channel; subclasses
     * such as SessUpdateChMemeberPerm reuse these fields and this marshall.
     */
    public static class SessUpdateChannelRolerReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_UPDATE_CHANNEL_ROLER;
        public long channelId;
        public long muid;

        public int mTargetRoler;
        public int mOrigRoler;

        public SessUpdateChannelRolerReq(long sid, long subsid, long uid, int origRoler, int targetRoler) {
            setSid(sid);
            channelId = subsid;
            muid = uid;
            mTargetRoler = targetRoler;
            mOrigRoler = origRoler;
        }

        @Override
        public byte[] marshall() {
            // Pushes the target role before the original role, the reverse of the constructor's
            // argument order, so callers must not rely on argument order to predict the layout.
            pushInt(channelId);
            pushInt(muid);
            pushInt(mTargetRoler);
            pushInt(mOrigRoler);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is only the sub-channel id to dismiss; the parent channel goes in the header sid.
     */
    public static class SessDismissSubChannelReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_DISMISS_SUBCHANNEL;
        public long mSubsid;

        public SessDismissSubChannelReq(long sid, long subsid) {
            setSid(sid);
            mSubsid = subsid;
        }

        @Override
        public byte[] marshall() {
            pushInt(mSubsid);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    /**
     * Holds the settings for a new sub-channel; limit and pub start false and passwd may be null,
     * and only name, pid, template id and passwd come through the constructor.
     */
    public static class SessCreateSubChannelReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_CREATE_SUBCHANNEL;
        public byte[] name = null;
        public boolean limit = false;
        public boolean pub = false;
        public byte[] passwd = null;
        public long pid;
        public int mTemplatedId;
        /**
         * Read from SDKParam.VoiceQC.quality when the object is constructed; since it is an int
         * copied at that moment, a later change to that setting leaves existing requests
         * unchanged.
         */
        public int qc = SDKParam.VoiceQC.quality;

        public SessCreateSubChannelReq(long sid, byte[] name,
                                       long pid, int templateId, byte[] passwd) {
            this.name = name;
            this.pid = pid;
            mTemplatedId = templateId;
            this.passwd = passwd;
            setSid(sid);
        }

        @Override
        public byte[] marshall() {

            // Push order is name, limit, pub, passwd, pid, qc, template id, which differs from the
            // constructor's argument order; limit and pub go out false unless the caller assigns
            // them first.
            pushBytes(name);
            pushBool(limit);
            pushBool(pub);
            pushBytes(passwd);
            pushInt(pid);
            pushInt(qc);
            pushInt(mTemplatedId);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }
    }

    public static class SessSetUserSpeakableReq extends SessBaseReq {
        /**
         * Public here, unlike the private constants in the requests above, so other code can read
         * this code directly.
         */
        public static final int rtype = ReqType.SESS_SET_USERSPEAKABLE_REQ;

        public long mAppKey;

        public long mUids[] = null;
        public long mSubSid;
        public boolean mEnable = false;
        public byte[] mAppToken = null;

        /**
         * No sid parameter: the header sid stays at its default 0 unless setSid is called before
         * marshall().
         */
        public SessSetUserSpeakableReq(final long[] uids, final long subsid, final boolean enable, final long appKey, final byte[] appToken) {
            mUids = uids;
            mSubSid = subsid;
            mEnable = enable;
            mAppKey = appKey;
            mAppToken = appToken;
        }

        public byte[] marshall() {
            // The sub-channel id and the app key are cast to int, so only their low 32 bits are
            // pushed; the uid array and token bytes go as given.
            pushIntArray(mUids);
            pushInt((int) mSubSid);
            pushBool(mEnable);
            pushInt((int) mAppKey);
            pushBytes(mAppToken);

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Sets the base field mSid directly instead of calling setSid; both reach the same field, so
     * the header is the same either way.
     */
    public static class SessClientBroadcastReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_CLIENT_BROADCAST_REQ;
        public byte[] payLoad = null;
        public long[] targetSubSids = null;
        /**
         * Package-private, so code outside this package can set it only through the constructor.
         */
        boolean toEntireChannel;

        public SessClientBroadcastReq(long sid, boolean toEntire, long[] target, byte[] payload) {
            super.mSid = sid;
            toEntireChannel = toEntire;
            targetSubSids = target;
            payLoad = payload;
        }

        public byte[] marshall() {

            // The target sub-channel array is pushed even when toEntireChannel is true, so the
            // layout stays the same in both cases; the payload uses pushBytes32 rather than the
            // pushBytes most requests here use.
            pushBool(toEntireChannel);
            pushIntArray(targetSubSids);
            pushBytes32(payLoad);

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * No constructor argument sets the header sid, so it stays 0 unless setSid is called; the
     * fields are package-private.
     */
    public static class SessBroadcastImageReq extends SessBaseReq {
        private static final int rtype = ReqType.SESS_BROADCAST_IMG;

        int mReserve1;
        int mReserve2;
        long mUniqueSeq;
        byte[] mData = null;

        public SessBroadcastImageReq(int reserved1, int reserved2, long uSeq, byte[] img) {
            mReserve1 = reserved1;
            mReserve2 = reserved2;
            mUniqueSeq = uSeq;
            mData = img;
        }

        @Override
        public byte[] marshall() {
            pushInt(mReserve1);
            pushInt(mReserve2);
            // The sequence number goes out through pushInt64, carrying the full long instead of a
            // value narrowed to int.
            pushInt64(mUniqueSeq);
            pushBytes(mData);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return this.rtype;
        }

    }

    public static class SessPullSubChAdminReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_PULL_SUBCH_ADMIN_REQ;
        /**
         * Initialised to an empty list so the constructor can add to it directly.
         */
        public ArrayList<Long> mSubSids = new ArrayList<Long>();

        /**
         * Copies the caller's list element by element, so later changes to that list do not alter
         * this request; a null list throws NullPointerException at iterator().
         */
        public SessPullSubChAdminReq(long sid, ArrayList<Long> subsids) {
            super.mSid = sid;

            for (Iterator<Long> iter = subsids.iterator(); iter.hasNext(); ) {
                Long sid2 = iter.next();
                mSubSids.add(sid2);
            }
        }

        public byte[] marshall() {

            // mSubSids is public and may be replaced with null, in which case a count of 0 is
            // pushed and no ids follow; otherwise the count comes first, e.g. ids [5, 9] push 2,
            // 5, 9.
            if (mSubSids == null) {
                pushInt(0);
            } else {
                pushInt(mSubSids.size());
                for (Iterator<Long> iter = mSubSids.iterator(); iter.hasNext(); ) {
                    Long sid2 = iter.next();
                    // Unboxes each Long; a null element in the list would throw
                    // NullPointerException here, part-way through the push sequence.
                    pushInt((long) sid2);
                }
            }

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Subscribes or unsubscribes one service type under the header sid; the flag is pushed first,
     * then the type.
     */
    public static class SessSubBroadcastReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_SUB_BROADCAST_REQ;
        private boolean mSub;
        private int mSvcType;

        public SessSubBroadcastReq(long sid, boolean sub, int svcType) {
            super.mSid = sid;
            mSub = sub;
            mSvcType = svcType;
        }

        public byte[] marshall() {
            pushBool(mSub);
            pushInt(mSvcType);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Asks about one sub-channel by id; the body is that single id pushed as a long through
     * pushInt.
     */
    public static class SessGetSubChannelDisableInfo extends SessBaseReq {
        public static final int rtype = ReqType.SESS_GET_SUNCHANNLE_DISABLE_INFO;
        private long mSubSid;

        public SessGetSubChannelDisableInfo(long sid, long subsid) {
            super.mSid = sid;
            mSubSid = subsid;
        }

        public byte[] marshall() {

            pushInt(mSubSid);

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is sub-channel, disable flag, affected uid, reason bytes; SessDisableVoiceReq below
     * uses the identical layout under a different code.
     */
    public static class SessDisableUserTextReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_DISABLE_TEXT_REQ;
        private long mSubSid;
        private boolean mDisable;
        private long mBeOperated;
        private byte[] mReason = null;

        public SessDisableUserTextReq(long sid, long subsid, boolean disable, long beOperated, byte[] reason) {
            super.mSid = sid;
            mSubSid = subsid;
            mDisable = disable;
            mBeOperated = beOperated;
            mReason = reason;
        }

        public byte[] marshall() {
            pushInt(mSubSid);
            pushBool(mDisable);
            pushInt(mBeOperated);
            pushBytes(mReason);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Same fields and push order as SessDisableUserTextReq; only the request code differs (116
     * instead of 124).
     */
    public static class SessDisableVoiceReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_DISABLE_VOICE_REQ;
        private long mSubSid;
        private boolean mDisable;
        private long mBeOperated;
        private byte[] mReason = null;

        public SessDisableVoiceReq(long sid, long subsid, boolean disable, long beOperated, byte[] reason) {
            super.mSid = sid;
            mSubSid = subsid;
            mDisable = disable;
            mBeOperated = beOperated;
            mReason = reason;
        }

        public byte[] marshall() {
            pushInt(mSubSid);
            pushBool(mDisable);
            pushInt(mBeOperated);
            pushBytes(mReason);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Inherits every field and the body layout of SessKickOffReq and only changes the code to 115;
     * the constructor's mins argument is stored in the parent's secs field unchanged.
     */
    public static class SessDirectKickOffReq extends SessKickOffReq {
        public static final int rtype = ReqType.SESS_DIRECT_KICK_OFF_REQ;

        public SessDirectKickOffReq(long sid, long subsid, long beRemoved, int mins, byte[] reason) {
            super(sid, subsid, beRemoved, mins, reason);
        }

        /**
         * Adds nothing to the parent's marshall, so both kick requests produce identical bodies.
         */
        public byte[] marshall() {
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is sub-channel, removed uid, duration, reason bytes; rtype is hidden by the subclass's
     * own constant, and reqType() is overridden there so each class reports its own code.
     */
    public static class SessKickOffReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_KICK_OFF_REQ;
        private long mSubSid;
        private long mBeRemoved;
        private int mSecs;
        private byte[] mReason = null;

        public SessKickOffReq(long sid, long subsid, long beRemoved, int secs, byte[] reason) {
            super.mSid = sid;
            mSubSid = subsid;
            mBeRemoved = beRemoved;
            mSecs = secs;
            mReason = reason;
        }

        public byte[] marshall() {

            pushInt(mSubSid);
            pushInt(mBeRemoved);
            pushInt(mSecs);
            pushBytes(mReason);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessUpdateChInfoReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_UPDATE_CHANNEL_INFO_REQ;
        private long mSubSid;
        /**
         * A SparseArray keeps keys in ascending order, which fixes the order the properties are
         * pushed in.
         */
        private SparseArray<byte[]> mProps = new SparseArray<byte[]>();

        public SessUpdateChInfoReq(long sid, long subsid) {
            super.mSid = sid;
            mSubSid = subsid;
        }

        public byte[] marshall() {

            pushInt(mSubSid);

            // A null map yields a count of 0 and no entries; the map is private and never set to
            // null here, so this guards only the empty case in practice.
            int size = 0;
            if (mProps != null) {
                size = mProps.size();
            }

            pushInt(size);

            // Each entry goes out as a short key followed by its bytes; for props {3 -> a, 1 -> b}
            // the pushes are 2, then 1, b, then 3, a.
            for (int i = 0; i < size; i++) {
                int key = mProps.keyAt(i);
                pushShort((short) key);
                pushBytes(mProps.get(key));
            }

            return super.marshall();
        }

        /**
         * Null values are ignored, so a key can never be stored as null; putting an existing key
         * replaces its previous value.
         */
        public void setProps(final short key, final byte[] value) {
            if (value != null) {
                mProps.put(key, value);
            }
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Sends only the header, so the request is fully described by its sid and code.
     */
    public static class SessPullAdminReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_PULL_ADMIN_REQ;

        public SessPullAdminReq(long sid) {
            super.mSid = sid;
        }

        public byte[] marshall() {

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * No sid parameter: the header sid stays 0 unless setSid is called; the target uid and the
     * text make up the body.
     */
    public static class SessOneChatReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_ONECHAT_REQ;

        public long mToUid;
        public String mChat;

        public SessOneChatReq(long uid, String chat) {
            mToUid = uid;
            mChat = chat;
        }

        public byte[] marshall() {

            pushInt(mToUid);
            try {
                // Encodes the text as UTF-16 little-endian, two bytes per basic character, e.g.
                // "hi" becomes four bytes; a null mChat throws NullPointerException here.
                pushBytes32(mChat.getBytes("utf-16LE"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Every microphone request uses the shared code SESS_MIC_REQ and pushes its mic_cmd value
     * first, so the command is what separates them; this one then pushes uid and time.
     */
    public static class SessAdd2ndQueueAndChorusReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_ADD_2NDQUEUE_CHORUS;

        public long mUid;
        public int mTime;

        public SessAdd2ndQueueAndChorusReq(long sid, long uid, int time) {
            mUid = uid;
            mTime = time;
            setSid(sid);
        }

        /**
         * The command must lead the body since all mic requests share one request code.
         */
        public byte[] marshall() {
            pushInt(mic_cmd);
            pushInt(mUid);
            pushInt(mTime);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Sets only the time for the top queue; body is command then time.
     */
    public static class SessSetTopQueueTimeReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_SET_TOPQUEUE_TIME;

        public int mTime;

        public SessSetTopQueueTimeReq(long sid, int time) {
            mTime = time;
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushInt(mTime);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Same layout as SessAdd2ndQueueAndChorusReq (command, uid, time) but with command 14 instead
     * of 16.
     */
    public static class SessAdd2TopFirstReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_ADD2TOPFIRST;

        public long mUid;
        public int mTime;

        public SessAdd2TopFirstReq(long sid, long uid, int time) {
            mUid = uid;
            mTime = time;
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushInt(mUid);
            pushInt(mTime);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is only the command, so the list request is identified by the mic command and the
     * header sid.
     */
    public static class SessGetMicListReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_GET_MIC_LIST;

        public SessGetMicListReq(long sid) {
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is command, direction flag, uid; which way the user moves is decided by mDown alone.
     */
    public static class SessMoveQueueReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_MOVE_QUEUE;

        public boolean mDown;
        public long mUid;

        /**
         * Deprecated form without a sid: the header sid remains 0 unless setSid is called; the sid
         * form sits after marshall below.
         */
        @Deprecated
        public SessMoveQueueReq(boolean down, long uid) {
            mDown = down;
            mUid = uid;
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushBool(mDown);
            pushInt(mUid);
            return super.marshall();
        }

        public SessMoveQueueReq(long sid, boolean down, long uid) {
            mDown = down;
            mUid = uid;
            setSid(sid);
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * res and mic_first are public and have no constructor parameter, so the caller sets them
     * after construction; left alone they push as 0.
     */
    public static class SessInviteChorusMicRes extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        private int mic_cmd = MicCmdType.MIC_CMD_INVITE_CHORUS_RES;

        public int res;
        public long mic_first;

        @Deprecated
        public SessInviteChorusMicRes() {

        }

        public SessInviteChorusMicRes(long sid) {
            setSid(sid);

        }

        /**
         * Command, result code, then mic_first as a long through pushInt.
         */
        public byte[] marshall() {
            pushInt(mic_cmd);
            pushInt(res);
            pushInt(mic_first);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Caller fills bAdd, invitee and mic_first after construction; the body layout matches
     * SessAdminModChorusMic, only the command value differs (9 versus 11).
     */
    public static class SessInviteModChorusMic extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        private int mic_cmd = MicCmdType.MIC_CMD_INVITE_MODCHORUS;

        public boolean bAdd;
        public long invitee;
        public long mic_first;

        @Deprecated
        public SessInviteModChorusMic() {

        }

        public SessInviteModChorusMic(long sid) {
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushBool(bAdd);
            pushInt(invitee);
            pushInt(mic_first);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Same fields and push order as SessInviteModChorusMic with command 11; unset fields push as
     * false or 0.
     */
    public static class SessAdminModChorusMic extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        private int mic_cmd = MicCmdType.MIC_CMD_ADMIN_MODCHORUS;

        public boolean bAdd;
        public long invitee;
        public long mic_first;

        @Deprecated
        public SessAdminModChorusMic() {

        }

        public SessAdminModChorusMic(long sid) {
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushBool(bAdd);
            pushInt(invitee);
            pushInt(mic_first);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Kick out all in Queue 将队列中所有人踢出排麦队列
     */
    public static class SessMicKickAllReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_KICKALL;

        /**
         * Without a sid the header sid stays 0; the sid constructor below is the one that calls
         * setSid.
         */
        @Deprecated
        public SessMicKickAllReq() {

        }

        public SessMicKickAllReq(long sid) {
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessMicDisableReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_DISABLE;

        /**
         * Package-private, so outside this package it is set only through a constructor.
         */
        boolean mdisable;

        @Deprecated
        public SessMicDisableReq(boolean disable) {
            mdisable = disable;
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushBool(mdisable);
            return super.marshall();
        }

        /**
         * Same as the deprecated constructor plus setSid; placed after marshall but behaves like
         * any constructor.
         */
        public SessMicDisableReq(long sid, boolean disable) {
            mdisable = disable;
            setSid(sid);
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is only the command value 6; the target channel comes from the header sid.
     */
    public static class SessMicDoubleTimeReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_DOUBLE_TIME;

        @Deprecated
        public SessMicDoubleTimeReq() {

        }

        public SessMicDoubleTimeReq(long sid) {
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is command then the mute flag; the public mute field can also be changed after
     * construction.
     */
    public static class SessMicMuteReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_MUTE;

        public boolean mute;

        @Deprecated
        public SessMicMuteReq(boolean ismute) {
            mute = ismute;
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushBool(mute);
            return super.marshall();
        }

        public SessMicMuteReq(long sid, boolean ismute) {
            mute = ismute;
            setSid(sid);
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is command then the target uid pushed as a long.
     */
    public static class SessMicMoveTopReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_MOVE_TOP;

        public long muid;

        @Deprecated
        public SessMicMoveTopReq(long target) {
            muid = target;
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushInt(muid);
            return super.marshall();
        }

        public SessMicMoveTopReq(long sid, long target) {
            muid = target;
            setSid(sid);
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Same layout as SessMicMoveTopReq and SessMicKickOffReq, differing only in the command value
     * (3).
     */
    public static class SessMicTuorenReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_TUOREN;

        public long muid;

        @Deprecated
        public SessMicTuorenReq(long target) {
            muid = target;
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushInt(muid);
            return super.marshall();
        }

        public SessMicTuorenReq(long sid, long target) {
            muid = target;
            setSid(sid);
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Kickoff a user from Queue 将排队列表中的用户踢出排麦队列
     */
    public static class SessMicKickOffReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_KICKOFF;

        /**
         * Target uid; the deprecated constructor sets only this and leaves the sid at 0.
         */
        public long muid;

        @Deprecated
        public SessMicKickOffReq(long target) {
            muid = target;
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            pushInt(muid);
            return super.marshall();
        }

        public SessMicKickOffReq(long sid, long target) {
            muid = target;
            setSid(sid);
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Leave Mic 离开麦上列表
     */
    public static class SessMicLeaveReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_LEAVE_MIC;

        /**
         * The no-argument form leaves the header sid at 0.
         */
        @Deprecated
        public SessMicLeaveReq() {

        }

        public SessMicLeaveReq(long sid) {
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Join Queue 加入排队列表
     */
    public static class SessMicJoinReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_MIC_REQ;
        public int mic_cmd = MicCmdType.MIC_CMD_JOIN_MIC;

        /**
         * The no-argument form leaves the header sid at 0; use the sid constructor to fill the
         * header.
         */
        @Deprecated
        public SessMicJoinReq() {

        }

        public SessMicJoinReq(long sid) {
            setSid(sid);
        }

        public byte[] marshall() {
            pushInt(mic_cmd);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Command values pushed as the first body field of SESS_MIC_REQ requests; each value from 0 to
     * 16 is the default mic_cmd of exactly one request class in this file.
     */
    public static class MicCmdType {
        public static final int MIC_CMD_JOIN_MIC = 0;
        public static final int MIC_CMD_LEAVE_MIC = 1;
        public static final int MIC_CMD_KICKOFF = 2;
        public static final int MIC_CMD_TUOREN = 3;
        public static final int MIC_CMD_MOVE_TOP = 4;
        public static final int MIC_CMD_MUTE = 5;
        public static final int MIC_CMD_DOUBLE_TIME = 6;
        public static final int MIC_CMD_DISABLE = 7;
        public static final int MIC_CMD_KICKALL = 8;
        public static final int MIC_CMD_INVITE_MODCHORUS = 9;
        public static final int MIC_CMD_INVITE_CHORUS_RES = 10;
        public static final int MIC_CMD_ADMIN_MODCHORUS = 11;
        public static final int MIC_CMD_MOVE_QUEUE = 12;
        public static final int MIC_CMD_GET_MIC_LIST = 13;
        public static final int MIC_CMD_ADD2TOPFIRST = 14;
        public static final int MIC_CMD_SET_TOPQUEUE_TIME = 15;
        public static final int MIC_CMD_ADD_2NDQUEUE_CHORUS = 16;
    }

    /**
     * Constructor takes uid before sid and subsid; the body pushes uid then sub-channel, both as
     * longs, with the sid in the header.
     */
    public static class SessUserChatCtrlReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_USER_CHAT_CTRL_REQ;
        public long mUid;
        public long mSubSid;

        public SessUserChatCtrlReq(long uid, long sid, long subsid) {
            mUid = uid;
            super.mSid = sid;
            mSubSid = subsid;
        }

        public byte[] marshall() {
            pushInt(mUid);
            pushInt(mSubSid);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Wraps an opaque payload for another server: name as a 16-bit string, a router flag, an inner
     * code, then the payload through pushBytes32.
     */
    public static class SessTransmitData extends SessBaseReq {
        public static final int rtype = ReqType.SESS_TRANSMIT_DATA;
        public String mDstServerName;
        public boolean mBwrapperRouter;
        public int mInnerUri;
        public byte[] mPayload;

        public SessTransmitData(long sid, String serverName, boolean wRouter, int innerUri, byte[] payLoad) {
            super.mSid = sid;
            mDstServerName = serverName;
            mBwrapperRouter = wRouter;
            mInnerUri = innerUri;
            mPayload = payLoad;
        }

        public byte[] marshall() {
            pushString16(mDstServerName);
            pushBool(mBwrapperRouter);
            pushInt(mInnerUri);
            pushBytes32(mPayload);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessStateReport extends SessBaseReq {
        public static final int rtype = ReqType.SESS_STATE_REPORT;

        /**
         * Two named state keys, 0 and 1, that a caller can use when filling the state map.
         */
        public static final int shouldHaveVideo = 0;
        public static final int receivedVideoStream = 1;

        /**
         * Public and mutable; callers put key/value pairs before marshall, and SparseIntArray
         * keeps keys ascending.
         */
        public SparseIntArray state = new SparseIntArray();
        public long mSubSid;

        public SessStateReport(long sid, long subsid) {
            super.mSid = sid;
            mSubSid = subsid;
        }

        public byte[] marshall() {
            pushInt(mSubSid);

            // Pushes the count, then each key and value as ints in ascending key order, e.g. {1 ->
            // 1, 0 -> 0} pushes 2, 0, 0, 1, 1; a null map pushes count 0.
            int size = 0;
            if (state != null) {
                size = state.size();
            }

            pushInt(size);

            for (int i = 0; i < size; i++) {
                int key = state.keyAt(i);
                int value = state.valueAt(i);

                pushInt(key);
                pushInt(value);

            }

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessGetSubChInfoReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_SUBCHINFO_REQ;
        public long[] mSubsids;
        public boolean mIsAll;
        public short[] mKeys;

        /**
         * The three-argument form leaves mKeys null; the four-argument form supplies a specific
         * key list.
         */
        public SessGetSubChInfoReq(final long sid, final long[] subsids, final boolean isAll) {
            super.mSid = sid;
            mSubsids = subsids;
            mIsAll = isAll;
            mKeys = null;
        }

        public SessGetSubChInfoReq(final long sid, final long[] subsids, final boolean is_all, final short[] keys) {
            super.mSid = sid;
            mSubsids = subsids;
            mIsAll = is_all;
            mKeys = keys;
        }

        public byte[] marshall() {
            // Sub-channel id array, the all flag, then the short key array, in that order
            // regardless of which constructor built the object.
            pushIntArray(mSubsids);
            pushBool(mIsAll);
            pushShortArray(mKeys);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Requests one page of user info: sub-channel, start position and count; the header sid is not
     * set here and stays 0 unless setSid is called.
     */
    public static class SessUinfoPageReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_UINFO_PAGE_REQ;
        public long mSubSid;
        public int mPos;
        public int mNum;

        public SessUinfoPageReq(long subsid, int pos, int num) {
            mSubSid = subsid;
            mPos = pos;
            mNum = num;
        }

        public byte[] marshall() {
            pushInt(mSubSid);
            pushInt(mPos);
            pushInt(mNum);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * No constructor: uids must be assigned, and setSid called if needed, before marshall, or the
     * request goes out with whatever the fields hold.
     */
    public static class SessUinfoReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_UINFO_REQ;
        public long uids[];

        public byte[] marshall() {
            pushIntArray(uids);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * The caller sets mCmd to one of the CMD_ values and fills mAppIds; no constructor sets either
     * field.
     */
    public static class SessAppSubcribeReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_APP_SUBSCRIBE;
        public static final int CMD_APPSUB_BYAPPID = 1;
        public static final int CMD_APPCANCL_BYAPPID = 3;
        public static final int CMD_APPCANCL_ALL = 4;

        public int mCmd;
        public int[] mAppIds;

        public byte[] marshall() {
            pushInt(mCmd);
            pushIntArray(mAppIds);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Channel text chat: the body is only the text, UTF-16LE encoded like SessOneChatReq but
     * pushed with pushBytes rather than pushBytes32; a null mChat throws NullPointerException.
     */
    public static class TextChatReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_TEXTCHAT_REQ;
        private String mChat;

        public TextChatReq(long sid, String chat) {
            super.mSid = sid;
            mChat = chat;
        }

        public byte[] marshall() {

            try {
                pushBytes(mChat.getBytes("utf-16LE"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body is target sub-channel id then password bytes, which may be null; the channel goes in
     * the header.
     */
    public static class SessChangeSubChanReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_CHANGESUBCHANNEL_REQ;

        private long mSubSid;
        private byte[] mPasswd;

        public SessChangeSubChanReq(long sid, long subsid, byte[] passwd) {

            super.mSid = sid;
            mSubSid = subsid;
            mPasswd = passwd;
        }

        public byte[] marshall() {

            pushInt(mSubSid);
            pushBytes(mPasswd);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * No fields and no constructor: only the header goes out, with sid 0 unless setSid is called.
     */
    public static class SessDeQReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_DEQ_REQ;

        public byte[] marshall() {

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Mirror of SessDeQReq with code 4 instead of 5; body is empty.
     */
    public static class SessEnQReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_ENQ_REQ;

        public byte[] marshall() {

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Body carries a root channel id while the header carries sid; both are longs pushed through
     * pushInt.
     */
    public static class SessOnlineReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_ONLINE_REQ;

        private long mRootSid;

        public SessOnlineReq(long sid, long rootSid) {

            super.mSid = sid;
            mRootSid = rootSid;
        }

        public byte[] marshall() {

            pushInt(mRootSid);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessChInfoPagingReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_GET_CHINFO_PAGING_REQ;

        public int mPage;
        /**
         * The initial empty map is replaced by whatever the constructor receives, which may be
         * null.
         */
        public HashMap<String, String> mExtend = new HashMap<String, String>();

        public SessChInfoPagingReq(long sid, int page, HashMap<String, String> extend) {
            super.mSid = sid;
            mPage = page;
            mExtend = extend;
        }

        public byte[] marshall() {
            pushInt(mPage);

            // When mExtend is null neither a count nor entries are pushed, so the body ends after
            // the page number; HashMap iteration order is unspecified, so entry order can vary
            // between runs.
            if (null != mExtend) {
                pushInt(mExtend.size());
                for (Map.Entry<String, String> entry : mExtend.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    pushString16(key);
                    pushString16(value);
                }
            }

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Sends only the header; the body is empty.
     */
    public static class SessGetChInfoReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_GET_CHINFO_REQ;

        public SessGetChInfoReq(long sid) {

            super.mSid = sid;
        }

        public byte[] marshall() {

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Group type and id go out as full 64-bit values through pushInt64, followed by the subscribe
     * flag.
     */
    public static class SessSubscribeBcReq2 extends SessBaseReq {
        public static final int rtype = ReqType.SESS_SUBSCRIBE_BC_REQ2;

        public long mGroupType = 0;
        public long mGroupId = 0;
        public boolean mBSub = true; // true订阅group，false取消订阅

        public SessSubscribeBcReq2(long group_type, long group_id, boolean bsub) {
            mGroupType = group_type;
            mGroupId = group_id;
            mBSub = bsub;
        }

        public byte[] marshall() {

            pushInt64(mGroupType);
            pushInt64(mGroupId);
            pushBool(mBSub);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessSubscribeBcReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_SUBSCRIBE_BC_REQ;

        public boolean mBSub = true; // true订阅group，false取消订阅
        public UserGroupIdAndType[] mGroupAndType = null;

        public SessSubscribeBcReq(UserGroupIdAndType[] groupTypes, boolean subscribe) {
            mGroupAndType = groupTypes;
            mBSub = subscribe;
        }

        public byte[] marshall() {
            // A null array is treated like an empty one and pushes count 0; the subscribe flag is
            // always pushed after the entries.
            int len = 0;
            if (mGroupAndType != null) {
                len = mGroupAndType.length;
            }

            pushInt(len);

            for (int i = 0; i < len; ++i) {
                // A null element is written as two zero longs so the number of pairs still matches
                // the count pushed above.
                if (mGroupAndType[i] == null) {
                    pushInt64(0);
                    pushInt64(0);
                } else {
                    pushInt64(mGroupAndType[i].mGroupType);
                    pushInt64(mGroupAndType[i].mGroupId);
                }
            }
            pushBool(mBSub);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Plain holder for one group type and id pair, read by SessSubscribeBcReq.marshall.
     */
    public static class UserGroupIdAndType {
        public long mGroupType;
        public long mGroupId;
    }

    public static class SessGetMediaInfoReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_GET_MEDIA_INFO;

        /**
         * Pushed as the only body field; the constructor's first argument goes to the header
         * instead.
         */
        private long mCurrentSid;

        public SessGetMediaInfoReq(long sid, long currentSid) {
            super.mSid = sid;
            mCurrentSid = currentSid;
        }

        public byte[] marshall() {

            pushInt(mCurrentSid);

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessGetVideoInfoReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_GET_VEDIO_INFO;

        /**
         * Client-type values a caller can pass as usetType; marshall does not check the value
         * against them.
         */
        public static final int PC_YY = 0;
        public static final int WEB_YY = 1;
        public static final int ANDROID_YY = 2;
        public static final int IOS_YY = 3;
        public static final int ALL_YY = 4;

        public static final int MOBILE_OTHER = 0xFF;

        private int mUserType;
        private int mAppId;
        private long mSubSid;

        public SessGetVideoInfoReq(long sid, long subsid, int appid, int usetType) {
            super.mSid = sid;
            mSubSid = subsid;
            mAppId = appid;
            mUserType = usetType;
        }

        public byte[] marshall() {
            // App id is pushed before the sub-channel id even though the constructor takes the
            // sub-channel first; the user type goes last.
            pushInt(mAppId);
            pushInt(mSubSid);
            pushInt(mUserType);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Sends only the header sid of the channel being left.
     */
    public static class SessLeaveReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_LEAVE_REQ;

        public SessLeaveReq(long sid) {

            super.mSid = sid;
        }

        public byte[] marshall() {

            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    public static class SessJoinReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_JOIN_REQ;

        public static final int JOIN_REQ_PASSWD = 0;
        public static final int JOIN_REQ_CONTEXT = 1;
        public static final int JOIN_REQ_MULTI_KICK = 2;
        public static final int JOIN_REQ_APP_KEY = 3;
        public static final int JOIN_REQ_APP_TOKEN = 4;

        private long mAsid;
        private long mSubSid;
        /**
         * Stays 0 when the three-argument constructor is used.
         */
        private int mAppJoinType = 0;

        /**
         * Filled only through setProps; SparseArray keeps keys ascending, which sets the push
         * order.
         */
        private SparseArray<byte[]> mProps = new SparseArray<byte[]>();

        public SessJoinReq(long sid, long asid, long subsid) {

            super.mSid = sid;
            mAsid = asid;
            mSubSid = subsid;
        }

        public SessJoinReq(long sid, long asid, long subsid, int appJoinType) {
            super.mSid = sid;
            mAsid = asid;
            mSubSid = subsid;

            mAppJoinType = appJoinType;
        }

        public byte[] marshall() {

            // Fixed fields come first: asid, sub-channel, join type, then the property count.
            pushInt(mAsid);
            pushInt(mSubSid);
            pushInt(mAppJoinType);

            int size = 0;
            if (mProps != null) {
                size = mProps.size();
            }

            pushInt(size);

            // Each property is an int key followed by its bytes, unlike SessUpdateChInfoReq, which
            // narrows keys to short.
            for (int i = 0; i < size; i++) {
                int key = mProps.keyAt(i);
                pushInt(key);
                pushBytes(mProps.get(key));
            }

            return super.marshall();
        }

        /**
         * Null values are ignored and a repeated key replaces the earlier value.
         */
        public void setProps(final int key, final byte[] value) {
            if (value != null) {
                mProps.put(key, value);
            }
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * The sid argument is stored as the header sid.
     */
    public static class SessSetAppidReq extends SessBaseReq {
        public static final int rtype = ReqType.SESS_SET_APPID;
        public int[] mAppIds;

        public SessSetAppidReq(long sid, int[] appIds) {
            mAppIds = appIds;
            setSid(sid);
        }

        public byte[] marshall() {

            pushIntArray(mAppIds);
            return super.marshall();
        }

        public int reqType() {
            return rtype;
        }
    }

    /**
     * Base for every request here: holds the header fields and appends them after whatever the
     * subclass pushed before calling super.marshall().
     */
    public static class SessBaseReq extends ProtoReq {

        /**
         * Module type returned by modType(); no subclass overrides it, so every request reports 1.
         */
        public static final int mtype = 1;

        /**
         * Header channel id; defaults to 0 for requests whose constructors neither set it directly
         * nor call setSid.
         */
        protected long mSid;

        /**
         * Both strings start non-null so pushString16 always receives a string unless a setter is
         * given null.
         */
        protected String mContext = "";
        protected String mOpentracingContext = "";

        public SessBaseReq() {

        }

        public byte[] marshall() {

            // Runs only after the subclass has pushed its body, so the header fields follow the
            // body in push order.
            pushInt(mSid);
            pushString16(mContext);
            pushString16(mOpentracingContext);
            return super.marshall();
        }

        public int modType() {
            return mtype;
        }

        /**
         * Set before marshall to have the context included; the value is read when marshall runs,
         * not stored in any buffer earlier.
         */
        public void setCtx(final String ctx) {
            mContext = ctx;
        }

        public void setSid(final long sid) {
            mSid = sid;
        }

        /**
         * Same timing as setCtx: only the value held when marshall runs is pushed.
         */
        public void setmOpentracingContext (String ctx) {
            mOpentracingContext = ctx;
        }
    }

    /**
     * Request codes returned by reqType(); every microphone request shares SESS_MIC_REQ and relies
     * on its MicCmdType value to differ.
     */
    public static class ReqType {
        public static final int SESS_SUBSCRIBE_BC_REQ2 = 107;
        public static final int SESS_TRANSMIT_DATA = 111;
        public static final int SESS_STATE_REPORT = 110;
        public static final int SESS_USER_CHAT_CTRL_REQ = 112;
        public static final int SESS_BAN_ID = 121;
        public static final int SESS_BAN_DEVICE = 122;
        public static final int SESS_ENQ_REQ = 4;
        public static final int SESS_DEQ_REQ = 5;
        public static final int SESS_TEXTCHAT_REQ = 8;
        public static final int SESS_ONLINE_REQ = 7;
        public static final int SESS_LEAVE_REQ = 3;
        public static final int SESS_JOIN_REQ = 1;
        public static final int SESS_PULL_ADMIN_REQ = 19;
        public static final int SESS_ONECHAT_REQ = 18;
        public static final int SESS_SUBSCRIBE_BC_REQ = 132;

        public static final int SESS_MIC_REQ = 28;
        public static final int SESS_SUB_BROADCAST_REQ = 29;
        public static final int SESS_GET_MEDIA_INFO = 14;
        public static final int SESS_GET_VEDIO_INFO = 10;
        public static final int SESS_PULL_SUBCH_ADMIN_REQ = 30;
        public static final int SESS_CLIENT_BROADCAST_REQ = 31;
        public static final int SESS_KICK_OFF_REQ = 114;
        public static final int SESS_DIRECT_KICK_OFF_REQ = 115;
        public static final int SESS_DISABLE_TEXT_REQ = 124;
        public static final int SESS_DISABLE_VOICE_REQ = 116;
        public static final int SESS_GET_SUNCHANNLE_DISABLE_INFO = 125;
        public static final int SESS_CHANNEL_TEXT_CTRL = 126;
        public static final int SESS_CREATE_SUBCHANNEL = 118;
        public static final int SESS_BROADCAST_IMG = 117;
        public static final int SESS_SET_USERSPEAKABLE_REQ = 32;
        public static final int SESS_GET_CHINFO_PAGING_REQ = 33;
        public static final int SESS_UPDATE_CHANNEL_INFO_REQ = 113;
        public static final int SESS_CHANGESUBCHANNEL_REQ = 2;

        public static final int SESS_UPDATE_CHANNEL_ROLER = 120;
        public static final int SESS_DISMISS_SUBCHANNEL = 119;

        public static final int SESS_GET_USER_PERMISSION = 127;

        public static final int SESS_TUOREN_REQ = 129;
        public static final int SESS_TUOREN_BATCH_REQ = 130;
        public static final int SESS_BRO_APPLY_GUILD_REQ = 131;
        public static final int SESS_UPDATE_CHANNEL_MEMBER_WITH_USER_PERMISSION = 128;

        public static final int SESS_SET_APPID = 104;
        public static final int SESS_APP_SUBSCRIBE = 11;
        public static final int SESS_GET_CHINFO_REQ = 15;
        public static final int SESS_UINFO_REQ = 12;
        public static final int SESS_UINFO_PAGE_REQ = 16;
        public static final int SESS_SUBCHINFO_REQ = 17;
    }
}
