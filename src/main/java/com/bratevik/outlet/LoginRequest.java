/*
 * Builds the binary request bodies for the login module. Each nested request class takes its type
 * code from ReqType and reports module code 0 through the shared LoginBaseReq base. It writes its
 * fields through the push helpers it inherits from ProtoReq. Every subclass marshall pushes its
 * own fields first and then calls super.marshall, so LoginBaseReq appends the context string and
 * the tracing context string before ProtoReq.marshall produces the returned bytes. Callers fill a
 * request through its constructor, public fields or setters, may call setCtx and
 * setmOpentracingContext, and then call marshall; the order of push calls in each marshall fixes
 * the order of fields in the encoded body.
 */
package com.bratevik.outlet;

import android.util.SparseArray;

import com.bratevik.base.ProtoReq;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LoginRequest {
    /**
     * Module code returned by LoginBaseReq.modType for every request here; it pairs with each
     * class's rtype to identify a request.
     */
    public static final int mtype = 0;

    /**
     * Request type codes, one per nested request class. The values are neither contiguous nor
     * declared in ascending order (21 precedes 20, and 152 precedes 200 and 150), so look a code
     * up by name rather than by position.
     */
    public static class ReqType {
        static final int LOGIN_REQ_LOGOUT = 2;
        static final int NETWORK_STATUS_REQ = 3;
        static final int LOGIN_REQ_SERVICEDATA = 4;
        static final int LOGIN_REQ_APP_SUBSCRIBE = 5;
        static final int NETWORK_TRAFFIC_STATISTIC_REQ = 6;
        static final int SYSTEMINFO_SET_REQ = 7;
        static final int HB_REQ = 8;
        static final int LOGIN_REQ_APP_STATUS = 9;
        static final int LOGIN_REQ_GET_UINFO_LOGO = 10;
        static final int LOGIN_REQ_IM_UINFO = 12;
        static final int LOGIN_REQ_SYNC_MYLIST = 13;
        static final int LOGIN_REQ_MOD_UINFO = 14;
        static final int LOGIN_REQ_MOD_SLIST = 15;
        static final int LOGIN_REQ_LINK_RECON = 16;
        static final int LOGIN_REQ_ANONYM_CHECK = 21;
        static final int LOGIN_REQ_CHARGE_FREE_AUTH = 20;
        static final int LOGIN_REQ_MULTI_CHANNEL_INFO = 22;
        static final int LOGIN_REQ_GET_GUILD = 23;
        static final int LOGIN_REQ_LEAVE_GUILD = 24;
        static final int LOGIN_REQ_GET_MY_CHANLIST = 25;
        static final int LOGIN_REQ_GET_CHANNEL_VP_INFO = 26;
        static final int LOGIN_REQ_UPDATE_CHANNEL_ROLER = 27;
        static final int ASYN_SYSTEMINFO_SET_REQ = 30;
        static final int LOGIN_REQ_APPLY_GUILD = 31;
        static final int LOGIN_REQ_IM_USER_SETTING = 32;
        static final int LOGIN_REQ_TRANSMIT_PUSH_TOKEN = 100;
        static final int LOGIN_REQ_TRANSMIT_VIA_SIGNAL = 101;
        static final int CONFIG_DEBUG_AP_REQ = 102;
        static final int LOGIN_PING_SDK = 103;
        static final int LOGIN_REQ_GET_AP_RTT = 104;
        static final int LOGIN_WITH_AUTH_REQ = 105;
        static final int LOGIN_SET_LOCAL_STACK_NETWORK = 152;
        static final int LOGIN_GET_CTRL_INFO_REQ = 200;
        static final int LOGIN_QUERY_AUDIO_PERMISSION_REQ = 201;
        static final int LOGIN_ALLOCATE_TMP_CHANNEL = 150;
        static final int LOGIN_DESTROY_TMP_CHANNEL = 151;
    }

    /**
     * Common parent of all login requests; it holds the two context strings and writes them after
     * the subclass fields.
     */
    public static class LoginBaseReq extends ProtoReq {

        /**
         * Both strings default to empty rather than null, so marshall still pushes them when the
         * setters are never called.
         */
        protected String mContext = "";
        protected String mOpentracingContext = "";

        public void setCtx(String mContext) {
            this.mContext = mContext;
        }

        public void setmOpentracingContext(String mOpentracingContext) {
            this.mOpentracingContext = mOpentracingContext;
        }

        public int modType() {
            return mtype;
        }

        /**
         * Subclasses call this last, so the two context strings always close the body, after every
         * subclass field, before ProtoReq.marshall produces the bytes.
         */
        public byte[] marshall() {
            pushString16(mContext);
            pushString16(mOpentracingContext);
            return super.marshall();
        }
    }

    /**
     * Logout carries no fields of its own; its body is just the two context strings.
     */
    public static class LoginReqLogout extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_LOGOUT;

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    /**
     * Reports the current network state. The status should be one of the STATUS_ constants, which
     * add STATUS_UNKNOWN as value 3 to the three values listed in the field comment.
     */
    public static class NetworkStatusReq extends LoginBaseReq {
        public static final int rtype = ReqType.NETWORK_STATUS_REQ;

        public static final int STATUS_WIFI = 0;
        public static final int STATUS_MOBILE = 1;
        public static final int STATUS_DISCONNECT = 2;
        public static final int STATUS_UNKNOWN = 3;
        private int mStatus = 0;        //参考网络状态： 0:wifi 1:移动网络（2/3/4G） 2:无网络
        private int mStatusExt = 0;        //扩展
        public int mTelNetType = 0;            //网络类型
        public byte[] mWiFiSsid = null;
        public int mSignalNetWorkType = 0;

        /**
         * Only the status comes from the caller. The other fields are reset to the same defaults
         * as their declarations, and mSignalNetWorkType stays 0 unless it is set afterwards.
         */
        public NetworkStatusReq(int status) {
            mStatus = status;
            mStatusExt = 0;
            mTelNetType = 0;
            mWiFiSsid = null;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * Field order is status, extension, telephony network type, SSID bytes, then signal
         * network type.
         */
        public byte[] marshall() {
            pushInt(mStatus);
            pushInt(mStatusExt);
            pushInt(mTelNetType);
            pushBytes(mWiFiSsid);
            pushInt(mSignalNetWorkType);

            return super.marshall();
        }
    }

    /**
     * Login request carrying an opaque authentication blob plus optional keyed properties such as
     * LOGIN_PROP_FREE_CHARGE.
     */
    public static class LoginWithAuthReq extends LoginBaseReq {
        static final public int rtype = ReqType.LOGIN_WITH_AUTH_REQ;
        public static final int LOGIN_PROP_FREE_CHARGE = 0;//是否是免流登录

        /// 登录认证数据封装成的Byte-Stream
        public byte[] mAuthData;
        //扩展属性
        private SparseArray<byte[]> mProps = new SparseArray<byte[]>();

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * The auth data goes through pushBytes32, while property values use pushBytes. Properties
         * are written as a count followed by key and value pairs. SparseArray keeps its keys
         * sorted, so pairs come out in ascending key order: keys 5 and 0, set in that order, are
         * written as 0 then 5.
         */
        public byte[] marshall() {
            pushBytes32(mAuthData);

            int size = mProps.size();
            pushInt(size);
            for (int i = 0; i < size; i++) {
                int key = mProps.keyAt(i);
                pushInt(key);
                pushBytes(mProps.get(key));
            }
            return super.marshall();
        }

        /**
         * Null values are dropped here, so every stored property has bytes. Setting an existing
         * key again replaces its value rather than adding a second pair.
         */
        public void setProps(int key, byte[] value) {
            if (value != null) {
                mProps.put(key, value);
            }
        }
    }

    /**
     * Traffic counters for one polling period: the period is written as one byte, then the receive
     * and transmit counts as ints.
     */
    public static class TrafficStatisticReq extends LoginBaseReq {
        public static final int rtype = ReqType.NETWORK_TRAFFIC_STATISTIC_REQ;

        public byte pollPeroid = 0;
        public int mRx = 0, mTx = 0;

        public TrafficStatisticReq(byte peroid, int rx, int tx) {
            pollPeroid = peroid;
            mRx = rx;
            mTx = tx;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushByte(pollPeroid);
            pushInt(mRx);
            pushInt(mTx);
            return super.marshall();
        }
    }

    /**
     * Describes the device and app environment. Platform and network type are required and come
     * through the constructor; everything else is a public field with a default.
     */
    public static class SystemInfoSetReq extends LoginBaseReq {
        public static final int rtype = ReqType.SYSTEMINFO_SET_REQ;

        public byte mplatform;             //必填，平台
        public byte mnetType;              //必填,网络类型
        public int mnc, mcc;               //sim卡网络国家号
        public int mTelNetType = 0;            //网络类型
        public String imei = "";             //设备id
        public String mphoneModel = "";     //机型
        public String mSystemVer = "";      //系统版本号
        public String macaddr = "";         //mac地址
        public String lcid = "";            //本地语言编码
        public byte[] appname = null;      //app名称
        public byte[] appVer = null;       //app版本号
        public byte[] logFilePath = null;  //log保存路径
        public long terminalType;                //终端类型
        public boolean enableAnonymous = true;  //保密开关  必填 ,true为开启，false为关闭,
        public boolean writeLog = true;
        public boolean appStoreState = false;
        public boolean useIpV6 = false;
        /**
         * Keys are icon types; marshall writes each key as a short, so only the range of a short
         * survives encoding.
         */
        public SparseArray<byte[]> mType2Icon = new SparseArray<byte[]>(); // SDK中发放的图片
        public byte[] mWiFiSSid = null;                     //区分不同的wifi网络，单独就mTelNetType而言，mTelNetType一样，但是mWiFiSSid不一样时，网络也是不一样的
        public int signalNetWorkType = 0;                        //signal线路的类型

        @Override
        public int reqType() {
            return rtype;
        }

        public SystemInfoSetReq(byte platform, byte netType) {
            super();
            mplatform = platform;
            mnetType = netType;
        }

        /**
         * The encoded order differs from the field declarations: lcid comes after the icon table,
         * and the three flags writeLog, appStoreState and useIpV6 come last. Place any new field
         * with the encoded order in mind.
         */
        public byte[] marshall() {
            pushByte(mplatform);
            pushByte(mnetType);
            pushInt(mnc);
            pushInt(mcc);
            pushString16(imei);
            pushString16(mphoneModel);
            pushString16(mSystemVer);
            pushString16(macaddr);
            pushBytes(appname);
            pushBytes(appVer);
            pushBytes(logFilePath);
            pushInt64(terminalType);
            // The icon table is a count, then a short type and its bytes per entry, in ascending
            // key order. A key above 32767 wraps when cast, so 70000 is written as 4464.
            int cnt = mType2Icon.size();
            pushInt(cnt);
            for (int i = 0; i < cnt; i++) {
                int type = mType2Icon.keyAt(i);
                pushShort((short) type);
                pushBytes(mType2Icon.get(type));
            }
            pushString16(lcid);
            pushBool(enableAnonymous);
            pushInt(mTelNetType);
            pushBytes(mWiFiSSid);
            pushInt(signalNetWorkType);

            pushBool(writeLog);
            pushBool(appStoreState);
            pushBool(useIpV6);

            return super.marshall();
        }
    }

    /**
     * Lighter system info update; its marshall writes only imei ahead of the context strings.
     */
    public static class AsynSystemInfoSetReq extends LoginBaseReq {
        public static final int rtype = ReqType.ASYN_SYSTEMINFO_SET_REQ;
        public String imei = "";             //设备id

        public byte[] mWiFiSSid = null;                     // 区分统一个mTelNetType 的不同wifi网络，单独就mTelNetType而言，mTelNetType一样，但是mWiFiSSid不一样时，网络也是不一样的。

        @Override
        public int reqType() {
            return rtype;
        }

        @Override
        public byte[] marshall() {
            pushString16(imei);

            return super.marshall();
        }
    }


    /**
     * Foreground or background state change, stamped with the time at which the request was built.
     */
    public static class AppStatusReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_APP_STATUS;
        public Boolean isForeGround;
        public long mTimestamp;//打点时间戳

        public AppStatusReq(Boolean status) {
            isForeGround = status;
            // The timestamp is taken here, not in marshall, so a request built early and sent
            // later still carries its creation time in milliseconds.
            mTimestamp = System.currentTimeMillis();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushBool(isForeGround);
            pushInt64(mTimestamp);
            return super.marshall();
        }
    }

    /**
     * Heartbeat with no body of its own; only the context strings are sent.
     */
    public static class HBReq extends LoginBaseReq {
        public static final int rtype = ReqType.HB_REQ;

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    /**
     * Requests a user's logo; mlogoType is 0 for the large image and 1 for the small one.
     */
    public static class GetUInfoLogoReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_GET_UINFO_LOGO;
        long muid;
        int mlogoType; //0: 获取大头像，  1: 获取小头像

        public GetUInfoLogoReq(long uid, int infoType) {
            muid = uid;
            mlogoType = infoType;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * The logo type is written before the uid, though the constructor takes them in the
         * opposite order. The uid is narrowed to int and keeps only its low 32 bits, so 4294967297
         * is written as 1.
         */
        public byte[] marshall() {
            pushInt(mlogoType);
            pushInt((int) muid);
            return super.marshall();
        }
    }

    /**
     * Passes a service payload through unchanged: the service type as an int, then the raw data
     * via pushBytes32.
     */
    public static class SvcDataReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_SERVICEDATA;

        public int mSvcType; // 服务类型
        public byte[] mData; // 未序列化的数据，数据Pair(uint16 type, varLenData data)

        public SvcDataReq(int svcType, byte[] data) {
            mSvcType = svcType;
            mData = data;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushInt(mSvcType);
            pushBytes32(mData);

            return super.marshall();
        }

    }

    /**
     * Subscribes to or unsubscribes from app ids according to mCmd. The constants define no
     * command value 2.
     */
    public static class AppSubcribeReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_APP_SUBSCRIBE;

        public static final int CMD_APPSUB_BYAPPID = 1;     // 订阅appid
        public static final int CMD_APPCANCL_BYAPPID = 3;   // 退订appid
        public static final int CMD_APPCANCL_ALL = 4;       // 全部退订
        //订阅命令，是根据appid进行订阅的
        public int mCmd;

        public int[] mAppIds;

        public AppSubcribeReq(int cmd, int[] appIds) {
            mCmd = cmd;
            mAppIds = appIds;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * The command comes first, then the whole app id array in a single pushIntArray call.
         */
        public byte[] marshall() {
            pushInt(mCmd);
            pushIntArray(mAppIds);
            return super.marshall();
        }
    }

    /**
     * Syncs the lists selected by cmd, which is a bit set built from the flag constants.
     */
    public static class SyncMyListReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_SYNC_MYLIST;
        static final public byte CMD_SYNC_SLIT_FLAG = 0x01;
        static final public byte CMD_SYNC_QLIST_FLAG = 0x02;
        /**
         * This is the third flag bit, 0x04. Flags combine by OR, so CMD_SYNC_SLIT_FLAG |
         * CMD_YSNC_GUILD_FLAG gives 0x05.
         */
        static final public byte CMD_YSNC_GUILD_FLAG = (0x01 << 2);
        public byte cmd;                 // 立即值

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushByte(cmd);
            return super.marshall();
        }
    }

    /**
     * Queries IM user info for mUids; when mGetall is false, the entries in mProps select what is
     * asked for.
     */
    public static class GetIMUInfoReq extends LoginBaseReq {
        static final public int rtype = ReqType.LOGIN_REQ_IM_UINFO;
        public boolean mGetall; // true : 获取所有，false : 根据mProps 指定的属性获取
        public long[] mUids;
        public List<byte[]> mProps = new ArrayList<byte[]>();

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * Writes the flag, then the uid array, then a count of property entries followed by each
         * entry. An empty mProps writes a count of 0 and nothing after it.
         */
        public byte[] marshall() {
            pushBool(mGetall);
            pushIntArray(mUids);
            pushInt(mProps.size());
            for (int i = 0; i < mProps.size(); i++) {
                pushBytes(mProps.get(i));
            }
            return super.marshall();
        }
    }

    /**
     * Queries user settings: the uids go through pushInt64Array and then the property keys through
     * pushShortArray.
     */
    public static class GetIMUserSettingReq extends LoginBaseReq {
        static final public int rtype = ReqType.LOGIN_REQ_IM_USER_SETTING;

        public long[] mUids; // 需要查询的uid
        public short[] mProps; // 查询哪些属性

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushInt64Array(mUids);
            pushShortArray(mProps);
            return super.marshall();
        }
    }

    /**
     * Modifies the current user's IM info as a set of keyed properties.
     */
    public static class ModIMUInfoReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_MOD_UINFO;

        //扩展属性
        SparseArray<byte[]> mProps = new SparseArray<byte[]>();

        /**
         * Unlike LoginWithAuthReq.setProps, this stores null values too. A repeated key replaces
         * the previous value.
         */
        public void setProps(int key, byte[] value) {
            mProps.put(key, value);
        }

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * Writes a count, then for each entry, in ascending key order, the key narrowed to a short
         * followed by its bytes.
         */
        public byte[] marshall() {
            int size = mProps.size();
            pushInt(size);
            for (int i = 0; i < size; i++) {
                short key = (short) mProps.keyAt(i);
                pushShort(key);
                pushBytes(mProps.get(key));
            }
            return super.marshall();
        }
    }

    /**
     * Adds or removes one channel id in the user's saved list, as chosen by bAdd.
     */
    public static class ModSListReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_MOD_SLIST;

        public long sid;
        public long pid;
        public boolean bAdd; //true: add sid， false: del sid。

        public ModSListReq(long value, boolean add) {
            sid = value;
            bAdd = add;
            pid = 0; //保留字段，不填
        }

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * The channel id and the reserved pid, which the constructor sets to 0, go out through
         * pushInt, followed by the add or delete flag.
         */
        public byte[] marshall() {

            pushInt(sid);
            pushInt(pid);
            pushBool(bAdd);
            return super.marshall();
        }
    }

    /**
     * Asks for the link to reconnect; requester defaults to REQUESTER_APP, the only value defined.
     */
    public static class LoginLinkRecon extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_LINK_RECON;

        public static final int REQUESTER_APP = 0; // 应用层主动重连
        public int requester = REQUESTER_APP; // 请求者

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushInt(requester);
            return super.marshall();
        }
    }

    /**
     * Same layout as LoginLinkRecon, a single requester int, under its own type code.
     */
    public static class LoginCheckLoginStopped extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_ANONYM_CHECK;

        public static final int REQUESTER_APP = 0; // 应用层发起
        public int requester = REQUESTER_APP; // 请求者

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushInt(requester);
            return super.marshall();
        }
    }

    /**
     * Sends the free-traffic authorization choice as one int, 0 by default.
     */
    public static class LoginChargeFreeAuthorized extends LoginBaseReq {
        static final public int rtype = ReqType.LOGIN_REQ_CHARGE_FREE_AUTH;

        //是否授权免费流量
        public int type = 0;

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushInt(type);
            return super.marshall();
        }
    }

    /**
     * Holds the sub-channel ids for one top channel in MultiChannelInfoReq; the array may be null.
     */
    public static class ChannSubIdSet {
        public long[] mSubSids = null;//子频道ID

        public ChannSubIdSet(long[] subIds) {
            mSubSids = subIds;
        }

        /**
         * Allocates an array of the old length plus the new length, copies the existing ids and
         * then the appended ones, and swaps it in. A null argument does nothing, and a null
         * current array counts as empty. For example, [1, 2] plus [3] gives [1, 2, 3]; duplicates
         * are kept.
         */
        public void addSubSids(final long[] subIds) {
            if (null == subIds) {
                return;
            }

            int subSidCnt = 0;
            if (null != mSubSids) {
                subSidCnt = mSubSids.length;
            }
            int totalSubSidCnt = subSidCnt + subIds.length;
            long[] newSubSets = new long[totalSubSidCnt];

            for (int i = 0; i < subSidCnt; i++) {
                newSubSets[i] = mSubSids[i];
            }

            for (int i = 0; i < subIds.length; i++) {
                newSubSets[subSidCnt + i] = subIds[i];
            }

            mSubSids = newSubSets;
        }

        /**
         * Stores the given array reference directly, replacing any ids collected so far.
         */
        public void setSubSids(final long[] subIds) {
            mSubSids = subIds;
        }
    }

    /**
     * Queries several channels at once: each top channel id maps to its set of sub-channel ids,
     * plus an optional array of property keys.
     */
    public static class MultiChannelInfoReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_MULTI_CHANNEL_INFO;

        public boolean mNeedAllProp = false; //是否需要频道所有属性
        public TreeMap<Long, ChannSubIdSet> mTopId2SubSids = new TreeMap<Long, ChannSubIdSet>();// key:频道ID
        public short[] mPropKeySet = null;


        // 属性key后续有效，如果为null，则表示不关心属性。
        public MultiChannelInfoReq() {
        }

        /**
         * The map is stored as given, not copied, so later changes the caller makes to it show up
         * in marshall.
         */
        public MultiChannelInfoReq(boolean needAllProp, short[] propKeys, TreeMap<Long, ChannSubIdSet> topId2Sids) {
            mNeedAllProp = needAllProp;
            mTopId2SubSids = topId2Sids;
            mPropKeySet = propKeys;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * A null map is written as count 0 with no entries. Entries follow TreeMap order,
         * ascending by top channel id; each is the id via pushInt and its sub-channel array via
         * pushIntArray. The property key array is written last.
         */
        public byte[] marshall() {
            pushBool(mNeedAllProp);
            int cnt = 0;
            if (null != mTopId2SubSids) {
                cnt = mTopId2SubSids.size();
            }
            pushInt(cnt);
            if (null != mTopId2SubSids) {
                Iterator iter = mTopId2SubSids.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    long topSid = (long) entry.getKey();
                    ChannSubIdSet subIdSet = (ChannSubIdSet) entry.getValue();
                    pushInt(topSid);
                    pushIntArray(subIdSet.mSubSids);//子频道ID
                }
            }
            pushShortArray(mPropKeySet);

            return super.marshall();
        }
    }

    /**
     * Requests guild info for a user; marshall narrows the uid to int, keeping its low 32 bits.
     */
    public static class GetGuildInfoReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_GET_GUILD;

        private long mUid = 0;

        @Override
        public int reqType() {
            return rtype;
        }

        public GetGuildInfoReq(long mUid) {
            this.mUid = mUid;
        }

        public byte[] marshall() {
            pushInt((int) mUid);
            return super.marshall();
        }
    }

    /**
     * Leaves the guild of channel mSid, which is written with pushInt.
     */
    public static class LeaveGuildReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_LEAVE_GUILD;

        private long mSid = 0;

        @Override
        public int reqType() {
            return rtype;
        }

        public LeaveGuildReq(long aSid) {
            mSid = aSid;
        }

        public byte[] marshall() {
            pushInt(mSid);

            return super.marshall();
        }
    }

    /**
     * Requests the user's channel list; the body is only the context strings.
     */
    public static class GetMyChanListReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_GET_MY_CHANLIST;

        public GetMyChanListReq() {
        }

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    /**
     * Reads channel info for a top channel: the id via pushInt, the context id via pushInt64, then
     * the requested column keys.
     */
    public static class GetChannelVpInfo extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_GET_CHANNEL_VP_INFO;

        private long mTopSid = 0;
        private long mContextId = 0;
        private short[] mColumns = null;

        @Override
        public int reqType() {
            return rtype;
        }

        public GetChannelVpInfo(long aTopId, long aContextId, short[] aColumns) {
            mTopSid = aTopId;
            mContextId = aContextId;
            mColumns = aColumns;
        }

        public byte[] marshall() {
            pushInt(mTopSid);
            pushInt64(mContextId);
            pushShortArray(mColumns);

            return super.marshall();
        }
    }

    /**
     * Changes a user's role in a channel from mOrigRoler to mTargetRoler.
     */
    public static class UpdateChannelRoler extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_UPDATE_CHANNEL_ROLER;

        private long mTopSid = 0;
        private long mUid = 0;
        private int mOrigRoler = 0;
        private int mTargetRoler = 0;

        @Override
        public int reqType() {
            return rtype;
        }

        public UpdateChannelRoler(long aTopId, long aUid, int aOrigRoler, int aTargetRoler) {
            mTopSid = aTopId;
            mUid = aUid;
            mOrigRoler = aOrigRoler;
            mTargetRoler = aTargetRoler;
        }

        /**
         * The target role is written before the original role, the reverse of the constructor's
         * parameter order; keep this order when editing.
         */
        public byte[] marshall() {
            pushInt(mTopSid);
            pushInt(mUid);
            pushInt(mTargetRoler);
            pushInt(mOrigRoler);

            return super.marshall();
        }
    }

    /**
     * Applies to join a guild channel, with a text reason.
     */
    public static class ApplyGuildReq extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_APPLY_GUILD;

        ///申请加入的频道
        public long mTopSid = 0;

        ///工会验证信息
        public String mReason = new String();

        @Override
        public int reqType() {
            return rtype;
        }

        public ApplyGuildReq(long aTopSid, String aReason) {
            mTopSid = aTopSid;
            mReason = aReason;
        }

        /**
         * The reason is encoded as UTF-16LE, two bytes per basic character, so "ab" becomes 4
         * bytes. Java platforms must support that charset, so the catch path does not normally
         * run; if it did, the reason field would be left out of the body.
         */
        public byte[] marshall() {
            pushInt(mTopSid);
            try {
                pushBytes(mReason.getBytes("utf-16LE"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return super.marshall();
        }
    }

    /**
     * Plain holder of a debug address and port, both as strings.
     */
    public static class ConfigDbgItem {
        public String mIP; //格式: 203.0.113.1
        public String mPort;

        public ConfigDbgItem(String ip, String port) {
            mIP = ip;
            mPort = port;
        }
    }

    /**
     * Configures debug access point overrides; mDbgMode is a bit set of which AP kinds are
     * overridden.
     */
    public static class ConfigDbgAPReq extends LoginBaseReq {
        static final public int rtype = ReqType.CONFIG_DEBUG_AP_REQ;

        static final public byte DBG_DISABLE = 0x00; //清空所有的debug ap 配置
        static final public byte DBG_SIGNAL = 0x01; //只配置signal ap的debug 配置， 其它ap不受影响
        static final public byte DBG_SVC = 0x02; //只配置svc ap的debug配置，其它ap不受影响

        public byte mDbgMode = DBG_DISABLE;
        //以下字段由上层填充，协议层只是透传
        public byte[] mSignalApIp = "".getBytes();
        public byte[] mSignalApPort = "".getBytes();

        public byte[] mSvcApIp = "".getBytes();
        public byte[] mSvcApPort = "".getBytes();

        public boolean mIsDebug = false;

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * @param DBG_MASK ,所要配置的AP类型
         * @param ip
         * @param port
         */
        public void configSignalAp(byte DBG_MASK, byte[] ip, byte[] port) {
            // A matching mask is ORed into mDbgMode, so configuring DBG_SIGNAL then DBG_SVC leaves
            // mode 0x03 with both address pairs set. Any other mask, including DBG_DISABLE,
            // changes nothing, so this method never clears bits.
            if (DBG_MASK == DBG_SIGNAL) {
                mDbgMode = (byte) (mDbgMode | DBG_MASK);
                mSignalApIp = ip;
                mSignalApPort = port;
            } else if (DBG_MASK == DBG_SVC) {
                mDbgMode = (byte) (mDbgMode | DBG_MASK);
                mSvcApIp = ip;
                mSvcApPort = port;
            }
        }

        public void setDebugState(boolean isDebug) {
            mIsDebug = isDebug;
        }

        /**
         * All four address fields are always written, as empty byte arrays by default, whatever
         * the mode bits say; the debug flag follows.
         */
        public byte[] marshall() {
            pushByte(mDbgMode);
            pushBytes(mSignalApIp);
            pushBytes(mSignalApPort);
            pushBytes(mSvcApIp);
            pushBytes(mSvcApPort);
            //每次请求都要带上是否为debug版
            pushBool(mIsDebug);

            return super.marshall();
        }
    }

    /**
     * Asks for access point round-trip times; it has no body of its own.
     */
    public static class GetApRtt extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_GET_AP_RTT;

        public GetApRtt() {
        }

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    /**
     * Ping carrying the request time as int64 and then an opaque binary payload.
     */
    public static class PingSdkWithDataBin extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_PING_SDK;

        public byte[] binData = null;
        public long reqTime;

        public PingSdkWithDataBin(long reqTime,byte[] binData) {
            this.reqTime = reqTime;
            this.binData = binData;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushInt64(reqTime);
            pushBytes(binData);
            return super.marshall();
        }
    }

    /**
     * Tunnels a payload to a named destination through the signal connection.
     */
    public static class TransmitDataViaSignalTunel extends LoginBaseReq {
        public static final int rtype = ReqType.LOGIN_REQ_TRANSMIT_VIA_SIGNAL;

        public String mdstSrvName = null;
        public boolean mbWrapperRouter = true; // 默认为true
        public int minnerUri = 0;
        public byte[] mpayload = null;

        public TransmitDataViaSignalTunel(String dstName, boolean bWrapper, int innerUri, byte[] payload) {
            mdstSrvName = dstName;
            mbWrapperRouter = bWrapper;
            minnerUri = innerUri;
            mpayload = payload;
        }

        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * Writes the destination name, the router-wrapper flag (true by default), the inner uri,
         * then the payload bytes.
         */
        public byte[] marshall() {
            pushString16(mdstSrvName);
            pushBool(mbWrapperRouter);
            pushInt(minnerUri);
            pushBytes(mpayload);
            return super.marshall();
        }
    }

    /**
     * Registers or unregisters a push token, with cmd set to CMD_REGISTER or CMD_UNREGISTER.
     */
    public static class TransmitPushToken extends LoginBaseReq {
        @Override
        public int reqType() {
            return rtype;
        }

        /**
         * The device id and token bytes come before the command and platform bytes.
         */
        public byte[] marshall() {
            pushBytes(btDeviceId);
            pushBytes(btTokenId);
            pushByte(cmd);
            pushByte(platform);
            return super.marshall();
        }

        public static final int rtype = ReqType.LOGIN_REQ_TRANSMIT_PUSH_TOKEN;

        static final public byte CMD_REGISTER = 0;//注册用户id
        static final public byte CMD_UNREGISTER = 1;//取消注册用户id

        public byte cmd;
        public byte[] btDeviceId;
        public byte[] btTokenId;
        //三方推送平台
        public byte platform = 0;
    }

    /**
     * Requests control info for a set of keyed string queries.
     */
    public static class GetCtrlInfoReq extends LoginBaseReq {
        @Override
        public int reqType() {
            return rtype;
        }

        public static final int rtype = ReqType.LOGIN_GET_CTRL_INFO_REQ;

        public TreeMap<Long, String> mReqInfos = new TreeMap<>();

        public GetCtrlInfoReq(TreeMap<Long, String> reqInfos) {
            this.mReqInfos = reqInfos;
        }

        /**
         * Writes a count, then each key via pushInt and its value via pushString16, in ascending
         * key order. If mReqInfos is null, nothing at all is pushed for it, not even a zero count,
         * unlike MultiChannelInfoReq.
         */
        @Override
        public byte[] marshall() {
            if (null != mReqInfos) {
                pushInt(mReqInfos.size());
                Iterator iter = mReqInfos.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    long key = (long) entry.getKey();
                    String value = (String) entry.getValue();
                    pushInt(key);
                    pushString16(value);
                }
            }
            return super.marshall();
        }
    }

    /**
     * Asks whether the user may speak in the given top and sub channel; mProps carries extra
     * entries for the permission mode.
     */
    public static class QueryAudioPermissionReq extends LoginBaseReq {
        @Override
        public int reqType() {
            return rtype;
        }

        public static final int rtype = ReqType.LOGIN_QUERY_AUDIO_PERMISSION_REQ;

        public String context = "";//进入权限之后回填的上下文

        public long topSid = 0, subSid = 0;//用户想要加入的频道号信息

        public TreeMap<Long, String> mProps = new TreeMap<>(); // 这个依赖于具体的发言权限模式

        /**
         * Layout is the context string, the top channel id, the sub channel id, then the
         * properties encoded as in GetCtrlInfoReq; a null mProps likewise writes nothing.
         */
        @Override
        public byte[] marshall() {
            pushString16(context);
            pushInt(topSid);
            pushInt(subSid);
            if (null != mProps) {
                pushInt(mProps.size());
                Iterator iter = mProps.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    long key = (long) entry.getKey();
                    String value = (String) entry.getValue();
                    pushInt(key);
                    pushString16(value);
                }
            }
            return super.marshall();
        }
    }

    /**
     * Allocates a temporary channel described by two strings, written as type then team.
     */
    public static class ApplyTempChannelReq extends LoginBaseReq {
        @Override
        public int reqType() {
            return rtype;
        }

        public static final int rtype = ReqType.LOGIN_ALLOCATE_TMP_CHANNEL;

        public ApplyTempChannelReq(String type, String team) {
            this.mType = type;
            this.mTeam = team;
        }

        public String mType;
        public String mTeam;

        @Override
        public byte[] marshall() {
            pushString16(mType);
            pushString16(mTeam);
            return super.marshall();
        }
    }

    /**
     * Destroys the temporary channel mChannelId, which is written with pushInt.
     */
    public static class DestroyTempChannleReq extends LoginBaseReq {
        @Override
        public int reqType() {
            return rtype;
        }

        public static final int rtype = ReqType.LOGIN_DESTROY_TMP_CHANNEL;

        public DestroyTempChannleReq(long channelId) {
            this.mChannelId = channelId;
        }

        public long mChannelId;

        @Override
        public byte[] marshall() {
            pushInt(mChannelId);

            return super.marshall();
        }
    }


    /**
     * Sets the network type for the local stack as a single int, 0 by default.
     */
    public static class SignalNetworkTypeReq extends LoginBaseReq {
        @Override
        public int reqType() {
            return rtype;
        }

        public static final int rtype = ReqType.LOGIN_SET_LOCAL_STACK_NETWORK;

        public SignalNetworkTypeReq() {
        }

        public int networkType = 0;
        @Override
        public byte[] marshall() {
            pushInt(networkType);
            return super.marshall();
        }
    }

}
