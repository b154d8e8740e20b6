/*
 * Defines the login module's event codes and one class per event that decodes a binary payload
 * into public fields. Each event subclass's constructor sets mEvtType to its EvtType code. Its
 * decoding method first calls super.unmarshall; LoginBaseEvent hands that to ProtoEvent and then
 * reads two UTF-8 strings for the context and tracing context, after which the subclass pops its
 * own fields in a fixed wire order. Variable-length parts are sent as a count followed by that
 * many entries, gathered into SparseArray, SparseIntArray, TreeMap, HashMap or arrays, where a
 * repeated key replaces the earlier value. getMessageIdByEventId maps an event code to a message
 * id, and ProtoLoginData is the only type here that both writes and reads its fields.
 */
package com.bratevik.outlet;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.bratevik.base.HPMarshaller;
import com.bratevik.base.IMshBuffer;
import com.bratevik.base.ProtoEvent;
import com.bratevik.utils.IntegerUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

// LoginEvent begin
public class LoginEvent {

	/**
	 * Description: 登录模块的事件 Name: LoginEvent
	 */
	public static class EvtType {
		/**
		 * These integers are the values stored in mEvtType and returned by eventType(). They must
		 * stay distinct because getMessageIdByEventId uses them as switch case labels, and a
		 * repeated value there would stop the class compiling.
		 */
		public static final int EVENT_LOGOUT = 2;
		public static final int EVENT_UAUTH_UPDATE = 3;
		// 来自 上层接口部分的事件
		/**
		 * 发送Http请求的事件
		 */
		public static final int ETLOGIN_HTTPDATA_SEND = 5;
		/**
		 * 写日志事件
		 */
		public static final int ETLOGIN_WRITE_LOG = 6;
		public static final int ETLOGIN_DC_CHANGED = 7;
		/**
		 * 第三方接入服务事件
		 */
		public static final int ETLOGIN_SERVICE_ACK = 8;
		/**
		 * 第三方用户信息
		 */
		public static final int ETLOGIN_USERINFO = 9;
		/**
		 * 来自 上层接口部分的事件
		 */
		public static final int ETLOGIN_UINFO_KEYVAL = 10;
		/**
		 * 来自 上层接口部分的事件
		 */
		public static final int ETLOGIN_MYINFO = 11;
		/**
		 * 來自 上層接口部分事件
		 */
		public static final int ETLOGIN_LIST = 12;
		public static final int ETLOGIN_UINFO_LOGO = 13;
		/**
		 * 来自 上层接口部分的事件
		 */
		public static final int ETLOGIN_IMUINFO = 15;
		/**
		 * 來自 上層接口部分事件
		 */
		public static final int ETLOGIN_UINFO_MOD_RES = 16;
		public static final int ETLOGIN_ADD_SLIST_RES = 17;
		public static final int ETLOGIN_REMOVE_SLIST_RES = 18;
		public static final int ETLOGIN_KICK_OFF_NTF = 19;
		public static final int ETLOGIN_LINK_CONN_ERR = 20;
		public static final int ETLOGIN_MULTI_CHANNEL_INFO = 22;//多头subSids查询频道信息结果
		public static final int ETLOGIN_LEAVE_GUILD_RES = 23;
		public static final int ETLOGIN_MYINFO_ANONYM = 29;
		public static final int ETLOGIN_MYCHAN_LIST = 31;
		public static final int ETLOGIN_APPLY_GUILD = 32;
		public static final int ETLOGIN_IMUSER_SETTING = 33;//用户设置的信息
		public static final int ETLOGIN_RES_NG = 40;

		public static final int ETLOGIN_ALLOCATE_TMP_CHANNEL_RES = 80;
		public static final int ETLOGIN_DESTROY_TMP_CHANNEL_RES = 81;

		/**
		 * Codes above 10000 are still plain event codes with no separate range handling;
		 * getMessageIdByEventId, for example, turns 10002 into 10020.
		 */
		public static final int ETLOGIN_TRANSMIT_DATA = 10002;//透传出去
		/**
		 * 用来上报ap的信息的事件
		 */
		public static final int ETLOGIN_SPECAP_TYPE = 10004;
		/**
		 * 来自 peer的 ping sdk 返回的 带bin 的 包
		 */
		public static final int ETLOGIN_PING_SDK_RES = 10005;
		/**
		 * 上报ap rtt
		 */
		public static final int ETLOGIN_REPORT_AP_RTT = 10006;
		//VP接口相关
		public static final int ETLOGIN_GET_VP_INFO_RES = 10011;
		public static final int ETLOGIN_REQUEST_OPERATE_RES = 10012;

		public static final int ETLOGIN_GET_CTRL_INFO_RES = 10013;
		public static final int ETLOGIN_APLINK_ESTABLISHED_MSG = 10015;
		// Get客户端Socket信息，做VPN二次认证
		public static final int ETLOGIN_WAN_IPINFO = 999;

		public static final int ETLOGIN_QUERY_AUDIO_PERMISSION_RES = 10014;//权限查询

		public static final int ETLOGIN_DBG_STATUS = 1000;
	} // EvtType end

	/**
	 * Decodes the audio permission query reply. The constructor sets both strings to empty and
	 * both numbers to 0, so an event that was never decoded exposes no null fields.
	 */
	public static class ETQueryAudioPermissionRes extends LoginBaseEvent { //module::10014
		/**
		 * A second context string, read after the base class has already filled mContext from the
		 * same buffer.
		 */
		public String context;
		public int resCode;
		public String msg;
		public long permission;

		public ETQueryAudioPermissionRes() {
			mEvtType = EvtType.ETLOGIN_QUERY_AUDIO_PERMISSION_RES;
			context = "";
			resCode = 0;
			msg = "";
			permission = 0;
		}

		/**
		 * This overrides LoginBaseEvent.unmarshall even without the annotation, so the base header
		 * is always consumed before context, resCode, msg and permission are popped in that order.
		 */
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			context = popString16UTF8();
			resCode = popInt();
			msg = popString16UTF8();
			// Read as a 64-bit value, unlike resCode, which is a 32-bit int.
			permission = popInt64();
		}

	}

	/**
	 * Result codes for the audio permission query. The non-zero codes are distinct single bits (1,
	 * 2 and 4).
	 */
	public static final class QueryAudioPermissionType {
		public static int Res_RES_PERMISSION_PASS = 0x00;//正常授权,用
		public static int Res_RES_PERMISSION_NOT_IN_TERRITORY_IP_RANGE = 0x01;//国区IP拦截,停
		public static int Res_RES_PERMISSION_UNBIND_PHONE = 0x02;//绑定手机拦截,停
		public static int Res_RES_PERMISSION_DISABLE_VOICE_ALL_PLATFORM = 0x04;//全平台拦截,停
	}

	public static class ETGetCtrlInfoRes extends LoginBaseEvent {

		public static final int BIND_PHONE_KEY = 1;
		public static final int IP_AREA_KEY = 2;

		public int resCode;
		/**
		 * Stays null until unmarshall runs. Because it is a TreeMap, iteration returns entries in
		 * ascending type order, whatever order they arrived in.
		 */
		public TreeMap<Long, String> mResInfos;	//Get Ctrl json

		public ETGetCtrlInfoRes() {
			mEvtType = EvtType.ETLOGIN_GET_CTRL_INFO_RES;
			resCode = 0;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			resCode = popInt();
			// A count of (type, string) pairs follows. A count of zero or less leaves mResInfos
			// empty, and a repeated type keeps only the last string.
			int serginfoCount = popInt();
			mResInfos = new TreeMap<Long, String>();
			for (int i = 0; i < serginfoCount; i++) {
				long type = popInt2Long();
				String json = popString16();
				mResInfos.put(type, json);
			}
		}

	}

	/**
	 * Holds one user's key/value properties in a SparseArray keyed by int.
	 */
	public static class VPInfo {
		public SparseArray<byte[]> key2Value;

		public VPInfo() {
			key2Value = new SparseArray<byte[]>();
		}

		/**
		 * Returns null when the key is absent, and also when a null value was stored for it.
		 */
		public byte[] getVal(int key) {
			return key2Value.get(key);
		}

		/**
		 * Returns def only when the key has no entry; it does not replace a stored null.
		 */
		public byte[] getVal(int key, byte[] def) {
			return key2Value.get(key, def);
		}
	}

	/**
	 * Decodes per-user key/value info for a channel. The header fields come first, then a count of
	 * users, each with its own count of (short key, bytes) pairs.
	 */
	public static class ETGetChannelVpInfo extends LoginBaseEvent {

		public long topSid;
		public Map<Long, VPInfo> userVpInfo; ///map<uid, VPInfo>
		public int vplimit;
		public long contextId;
		public short resCode;

		public ETGetChannelVpInfo() {
			mEvtType = EvtType.ETLOGIN_GET_VP_INFO_RES;
			this.userVpInfo = new HashMap<Long, VPInfo>();

		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			// Compare this against the RES_SUCCESS, RES_EUNKNOWN and RES_ENONEXIST values declared
			// at the end of this class.
			this.resCode = popShort();
			this.topSid = popInt2Long();
			this.vplimit = popInt();
			this.contextId = popInt64();

			int infoSize = popInt();
			for (int i = 0; i < infoSize; i++) {
				// The uid is a 64-bit value here, whereas topSid above is read with popInt2Long.
				long uid = popInt64();

				int keyValSize = popInt();
				VPInfo vpInfo = new VPInfo();
				for (int j = 0; j < keyValSize; j++) {
					// The short key widens to an int when it is used as a SparseArray key, keeping
					// its sign; a short of -1, for example, becomes key -1.
					short key = popShort();
					// Values are stored without a null check, so an entry can exist and still hold
					// null.
					byte[] val = popBytes();
					vpInfo.key2Value.put(key, val);
				}
				// A uid that appears twice keeps only the VPInfo from its last occurrence.
				this.userVpInfo.put(uid, vpInfo);
			}

		}

		static final short RES_SUCCESS = 200;
		static final short RES_EUNKNOWN = 500;
		static final short RES_ENONEXIST = 404;
	}

	/**
	 * The per-top-channel result inside ETMultiReqChannelInfoRes: a result code, which can be
	 * compared with the constants here, plus properties for each sub-channel.
	 */
	public static class SubSidsProps {
		public static final int SUCCESS = 200;
		public static final int NO_EXIST = 404;
		public static final int DB_TIMEOUT = 408;
		public static final int SERVER_BUSY = 504;
		public int resCode;
		/**
		 * Maps sub-channel id to that sub-channel's properties, keyed by the widened short
		 * property key and sorted by sub-channel id.
		 */
		public TreeMap<Long, SparseArray<byte[]>> subSid2props;
		public SubSidsProps() {
			subSid2props = new TreeMap<Long, SparseArray<byte[]>>();
		}
	}

	//获取多个subSid的属性
	public static class ETMultiReqChannelInfoRes extends LoginBaseEvent { //Model 22
		//ETLOGIN_MULTI_CHANNEL_INFO
		public TreeMap<Long, SubSidsProps> topSid2SubSidsProps;
		/**
		 * The map is created here and filled by unmarshall. Decoding into the same instance twice
		 * merges entries rather than clearing them first.
		 */
		public ETMultiReqChannelInfoRes() {
			mEvtType = EvtType.ETLOGIN_MULTI_CHANNEL_INFO;
			topSid2SubSidsProps = new TreeMap<Long, SubSidsProps>();
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			// The layout nests three levels. For example, cntTop=1, then topSid, resCode,
			// cntSub=2, and for each sub-channel its subSid, cntProps and that many (short key,
			// bytes) pairs. This yields one SubSidsProps holding two property arrays.
			int cntTop = popInt();
			for (int i = 0; i < cntTop; ++i) {
				long topSid = popInt2Long();
				int resCode = popInt();
				SubSidsProps oneRes = new SubSidsProps();
				oneRes.resCode = resCode;

				int cntSub = popInt();
				for (int j = 0; j < cntSub; ++j) {
					long subSid = popInt2Long();
					// <rsnPropKey, rsnPropValue>
					SparseArray<byte[] > propsPerSub = new SparseArray<byte[]>();
					int cntProps = popInt();
					for (int k = 0; k < cntProps; ++k) {
						short propKey = popShort();
						byte[] propValue = popBytes();
						// Null values are dropped here, so a property missing from propsPerSub can
						// mean either that it was absent or that it was sent as null.
						if (propValue != null) {
							propsPerSub.put(propKey, propValue);
						}
					}
					// Every counted sub-channel gets an entry, even one left with no properties
					// after nulls are filtered out.
					oneRes.subSid2props.put(subSid, propsPerSub);
				}
				topSid2SubSidsProps.put(topSid, oneRes);
			}
		}
	}

	/**
	 * Decodes user settings: a result code, then for each user a uid and a list of (short key,
	 * bytes) pairs, with null values skipped.
	 */
	public static class ETIMUserSettingKeyVal extends LoginBaseEvent {//ModID 33
		//ETLOGIN_IMUSER_SETTING
		public int resCode;
		public IMUserSetting[] userSetting;
		public ETIMUserSettingKeyVal() {
			mEvtType = EvtType.ETLOGIN_IMUSER_SETTING;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			resCode = popInt();
			int size = popInt();
			// The array length comes straight from the wire; a negative size makes the allocation
			// throw NegativeArraySizeException.
			userSetting = new IMUserSetting[size];
			for (int i = 0; i < size; i++) {
				userSetting[i] = new IMUserSetting();
				userSetting[i].uid = popInt64();
				int valSize = popInt();
				userSetting[i].val = new SparseArray<byte[]>();
				for (int j = 0; j < valSize; j++) {
					short key = popShort();
					byte[] val = popBytes();
					if (val != null) {
						userSetting[i].val.put(key, val);
					}
				}

			}
		}
	}

	/**
	 * One user's settings as filled by ETIMUserSettingKeyVal. val stays null until that decoder
	 * assigns it.
	 */
	public static class IMUserSetting {
		public long uid;
		public SparseArray<byte[]> val;

		/**
		 * The short key widens to an int for the lookup. The method returns null for a missing
		 * key.
		 */
		public byte[] getStrVal(short key) {
			return val.get(key);
		}
	}

	/**
	 * Description: 用于调试的报告内部状态的事件
	 * Name: ETDebugStatus
	 */
	public static class ETDebugStatus extends LoginBaseEvent {
		/**
		 * Status values fall into groups: 0 for init, 1–4 for LBS link states, 11–17 for linkd
		 * states, 20–22 for join and leave, and 100–102 for network type.
		 */
		public static final int DBG_STATUS_INIT = 0;

		public static final int DBG_STATUS_LBS_LINK_CONNECTING = 1;
		public static final int DBG_STATUS_LBS_LINK_CONNECTED = 2;
		public static final int DBG_STATUS_LBS_LOGIN_SUCCESS = 3;
		public static final int DBG_STATUS_LBS_ERR = 4;

		public static final int DBG_STATUS_LINKD_CONNECTING = 11;
		public static final int DBG_STATUS_LINKD_CONNECTED = 12;
		public static final int DBG_STATUS_LINKD_LOGIND = 13;
		public static final int DBG_STATUS_LINKD_RECONNECTING = 14;
		public static final int DBG_STATUS_LINKD_RELOGNNING = 15;
		public static final int DBG_STATUS_LINKD_RELOGIND = 16;
		public static final int DBG_STATUS_LINKD_ERR = 17;

		public static final int DBG_STATUS_JOIN_SUCCESS = 20;
		public static final int DBG_STATUS_REJOIN_SUCCESS = 21;
		public static final int DBG_STATUS_LEAVE = 22;

		public static final int DBG_STATUS_NETWORK_DISCONNET = 100;
		public static final int DBG_STATUS_NETWORK_WIFI = 101;
		public static final int DBG_STATUS_NETWORK_MOBILE = 102;

		/**
		 * Holds one of the DBG_STATUS_ constants above, read as a single int after the base
		 * header.
		 */
		public int status;

		public ETDebugStatus() {
			mEvtType = EvtType.ETLOGIN_DBG_STATUS;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			status = popInt();
		}
	}

	/**
	 * Description: link的错误
	 * Name: ETLoginLinkConnErr
	 */
	public static class ETLoginLinkConnErr extends LoginBaseEvent {
		/**
		 * This event carries nothing beyond the base header, so its type code alone signals the
		 * link error.
		 */
		public ETLoginLinkConnErr() {
			mEvtType = EvtType.ETLOGIN_LINK_CONN_ERR;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
		}
	}

	/**
	 * Kick-off notification. The reason text is read before the numeric reason, which is the
	 * reverse of the field declaration order.
	 */
	public static class ETLoginKickoff extends LoginBaseEvent {

		public int uReason;
		public byte[] strReason;

		public ETLoginKickoff() {
			mEvtType = EvtType.ETLOGIN_KICK_OFF_NTF;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			// This read order must follow the wire order: bytes first, then the int.
			strReason = popBytes();
			uReason = popInt();
		}

	}

	/**
	 * Reply to removing a list entry, carrying only the sid and pid after the header.
	 */
	public static class ETRemoveSListRes extends LoginBaseEvent {

		public long sid;
		public long pid;

		public ETRemoveSListRes() {
			mEvtType = EvtType.ETLOGIN_REMOVE_SLIST_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			sid = popInt2Long();
			pid = popInt2Long();
		}
	}

	/**
	 * Reply to adding a list entry. Its fields are read in declaration order, ending with a
	 * boolean flag.
	 */
	public static class ETAddSListRes extends LoginBaseEvent {

		public long sid;

		public long asid;

		public long pid;

		public byte[] nick;

		public long ownerid;

		public boolean bLimit;

		public ETAddSListRes() {
			mEvtType = EvtType.ETLOGIN_ADD_SLIST_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			sid = popInt2Long();
			asid = popInt2Long();
			pid = popInt2Long();
			nick = popBytes();
			ownerid = popInt2Long();
			// Read with popBool as the last field, so nothing follows it in this event's payload.
			bLimit = popBool();
		}

	}

	/**
	 * Reply to a user-info modification: a result code, a limit end time as raw bytes, then (short
	 * key, bytes) property pairs.
	 */
	public static class ETUInfoModRes extends LoginBaseEvent {

		public int resCode;

		public byte[] limitEndTime;

		public SparseArray<byte[]> props;

		public ETUInfoModRes() {
			mEvtType = EvtType.ETLOGIN_UINFO_MOD_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			resCode = popInt();
			limitEndTime = popBytes();
			// A new SparseArray is made on each decode, so any earlier props are discarded rather
			// than merged.
			props = new SparseArray<byte[]>();
			int nCount = popInt();
			for (int i = 0; i < nCount; i++) {
				short key = popShort();
				// Unlike the ETUInfoKeyVal decoder, this keeps null values, so props.get can
				// return null for a key that is present.
				byte[] val = popBytes();
				props.put(key, val);
			}
		}

	}

	/**
	 * Description: 透传数据，uri + payload
	 * Name: ETLoginTransmitData
	 */
	public static class ETLoginTransmitData extends LoginBaseEvent {

		/**
		 * Carries a uri and an opaque payload. The payload is read with popBytes32, while most
		 * byte fields in this class use popBytes.
		 */
		public int uri;
		public byte[] payload;

		public ETLoginTransmitData() {

			mEvtType = EvtType.ETLOGIN_TRANSMIT_DATA;
		}

		public void unmarshal(byte[] buf) {
			// The base header must be consumed first so that uri lines up with the subclass
			// portion of the buffer.
			super.unmarshall(buf);
			uri = popInt();
			payload = popBytes32();
		}

	}

	/**
	 * Carries a single int type for reporting AP information.
	 */
	public static class ETSpecApType extends LoginBaseEvent {
		public int type;

		public ETSpecApType() {
			mEvtType = EvtType.ETLOGIN_SPECAP_TYPE;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			type = popInt();
		}
	}

	/**
	 * Ping result that carries binary data. Three 64-bit timestamps and the binData bytes come
	 * first, then the common int and boolean fields shared with ETLoginReportApRtt.
	 */
	public static class ETLoginPingSdkWithDataBinRes extends LoginBaseEvent {
		//src
		public long reqTime;
		public long cppRecvTime;
		public long resTime;
		public byte[] binData;

		//common
		public int rtt;
		/**
		 * A 32-bit int, unlike the 64-bit timestamps above it.
		 */
		public int recvTime; // 返回包收到时间
		public int apIp;
		public int apLinkStatus;
		public boolean noRes;

		public ETLoginPingSdkWithDataBinRes() {
			mEvtType = EvtType.ETLOGIN_PING_SDK_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			reqTime = popInt64();
			cppRecvTime = popInt64();
			resTime = popInt64();
			binData = popBytes();
			rtt = popInt();
			recvTime = popInt();
			apIp = popInt();
			apLinkStatus = popInt();
			noRes = popBool();
		}
	}

	/**
	 * Same trailing fields as ETLoginPingSdkWithDataBinRes, except innerUri replaces apLinkStatus,
	 * and there are no timestamps or binary data before them.
	 */
	public static class ETLoginReportApRtt extends LoginBaseEvent {

		public int rtt;
		public int recvTime; // 返回包收到时间
		public int apIp;
		public int innerUri;
		public boolean noRes;

		public ETLoginReportApRtt() {
			mEvtType = EvtType.ETLOGIN_REPORT_AP_RTT;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			rtt = popInt();
			recvTime = popInt();
			apIp = popInt();
			innerUri = popInt();
			noRes = popBool();

		}
	}

	/**
	 * Reply to a request operation. The OPERATOR_ constants run from 0, meaning success, up to 8
	 * and are compared with mResCode.
	 */
	public static class ETLoginSessRequestOperRes extends LoginBaseEvent {

		public static final int OPERATOR_DB_ERROR = 8;
		/**
		 * 没有权限
		 */
		public static final int OPERATOR_NO_PERMISSION = 7;
		public static final int OPERATOR_PARAM_ERROR = 6;
		/**
		 * 子频道不存在
		 */
		public static final int OPERATOR_SUBCHAN_NOEXIST = 5;
		/**
		 * 频道不存在
		 */
		public static final int OPERATOR_CHAN_NOEXIST = 4;
		/**
		 * 被归属用户不存在
		 */
		public static final int OPERATOR_TO_USER_NOEXIST = 3;
		/**
		 * 操作用户不存在
		 */
		public static final int OPERATOR_FROM_USER_NOEXIST = 2;
		/**
		 * 次数超限
		 */
		public static final int OPERATOR_OVER_TIMES = 1;
		/**
		 * 操作成功
		 */
		public static final int OPERATOR_SUCCESS = 0;

		public int mResCode;

		public long mUid;
		public long mTopSid;
		public long mSubSid;
		public byte[] mContext;

		public SparseArray<byte[]> mProps;

		public int mOperType;
		public int mSubOperType;

		public ETLoginSessRequestOperRes() {
			mEvtType = EvtType.ETLOGIN_REQUEST_OPERATE_RES;
			// Created once in the constructor and only added to by unmarshall, so decoding twice
			// accumulates properties.
			mProps = new SparseArray<byte[]>();
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			// The wire order is topSid, uid, subSid, which differs from the field declaration
			// order. Reordering these reads would swap the ids.
			mTopSid = popInt2Long();
			mUid = popInt2Long();
			mSubSid = popInt2Long();
			mResCode = popInt();
			mContext = popBytes();
			int propertys = popInt();
			for (int i = 0; i < propertys; ++i) {
				// Property keys here are full ints, not the shorts used by the other property
				// lists in this class. Values are stored even when null.
				int propKey = popInt();
				byte[] propValue = popBytes();
				mProps.put(propKey, propValue);
			}
			// The operation type and sub-type come after the variable-length property list, so
			// that list must be fully consumed first.
			mOperType = popInt();
			mSubOperType = popInt();
		}
	}

	/**
	 * List reply. mType holds one of SLIST, QLIST, GUILDLIST or USERGUILDLIST, followed by a uid
	 * and a count of channel entries.
	 */
	public static class ETListKeyVal extends LoginBaseEvent {

		public static final int SLIST = 0;
		public static final int QLIST = 1;
		public static final int GUILDLIST = 2;
		public static final int USERGUILDLIST = 3;

		public int mType;
		public long mUid;
		public ChListKeyVal[] chLists;

		public ETListKeyVal() {
			mEvtType = EvtType.ETLOGIN_LIST;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mType = popInt();
			mUid = popInt2Long();
			int uinfoCount = popInt();
			// A negative count makes this allocation throw NegativeArraySizeException. A count of
			// zero gives an empty array rather than null.
			chLists = new ChListKeyVal[uinfoCount];

			for (int i = 0; i < uinfoCount; i++) {
				chLists[i] = new ChListKeyVal();
				// Each entry is a count of (int key, int value) pairs followed by a count of (int
				// key, bytes) pairs. Null byte values are skipped.
				int nCount = popInt();
				chLists[i].intVal = new SparseIntArray();
				for (int j = 0; j < nCount; j++) {
					int key = popInt();
					int val = popInt();
					chLists[i].intVal.put(key, val);
				}
				int sCount = popInt();
				chLists[i].strVal = new SparseArray<byte[]>();
				for (int j = 0; j < sCount; j++) {
					int key = popInt();
					byte[] val = popBytes();
					if (val != null) {
						chLists[i].strVal.put(key, val);
					}
				}
			}
		}

	}

	/**
	 * 频道信息
	 * 负责解析 key，value 对，因为这个结构不定
	 *
	 */
	public static class ChListKeyVal {
		/**
		 * Keys for a channel entry: keys below 100 index intVal, while CHLIST_SNICK and
		 * CHLIST_LOGO index strVal.
		 */
		public static final int CHLIST_SID = 1;
		public static final int CHLIST_ASID = 2;
		public static final int CHLIST_PID = 3;
		public static final int CHLIST_USERS = 4;
		public static final int CHLIST_OWNER = 5;
		public static final int CHLIST_SEX = 6; //sex
		public static final int CHLIST_ROLER = 7; //角色
		public static final int CHLIST_TYPE = 8; //type
		public static final int CHLIST_SNICK = 100; //snick
		public static final int CHLIST_LOGO = 101; //logo

		/**
		 * Defaults returned by getStrVal and getIntVal when a key is missing, so callers receive a
		 * value instead of null.
		 */
		public static final String UINFO_INVALID_STR = "";
		public static final int UINFO_INVALID_VALUE = -1;

		public SparseArray<byte[]> strVal;

		public SparseIntArray intVal;

		/**
		 * For a missing key it returns a new array built from UINFO_INVALID_STR on each call, so
		 * no caller shares or mutates a common default.
		 */
		public byte[] getStrVal(int keyID) {
			return strVal.get(keyID, UINFO_INVALID_STR.getBytes());
		}

		/**
		 * Returns UINFO_INVALID_VALUE, which is -1, when the key is absent. That is also what a
		 * stored -1 returns, so the two cases look the same.
		 */
		public int getIntVal(int keyID) {
			return intVal.get(keyID, UINFO_INVALID_VALUE);
		}

		/**
		 * Reads the int stored under CHLIST_SID and widens it to a long through
		 * IntegerUtil.getUnsignedInt. A missing key passes -1 into that conversion.
		 */
		public long getSid() {
			return IntegerUtil.getUnsignedInt(getIntVal(CHLIST_SID));
		}

		public long getOwUid() {
			return IntegerUtil.getUnsignedInt(getIntVal(CHLIST_OWNER));
		}

		public long getPid() {
			return IntegerUtil.getUnsignedInt(getIntVal(CHLIST_PID));
		}

		public long getAsid() {
			return IntegerUtil.getUnsignedInt(getIntVal(CHLIST_ASID));
		}

	}

	/**
	 * User logo reply. The constructor zeroes the numbers and leaves logoInfo null until it is
	 * decoded.
	 */
	public static class ETUInfoLogo extends LoginBaseEvent {

		public int resCode;
		public long uid;
		public int logType;
		public byte[] logoInfo;

		/**
		 * Result codes to compare with resCode, where 0 means success.
		 */
		public static final int LOGO_RES_SUCCESS = 0;
		public static final int LOGO_RES_DB_ERR = 1;
		public static final int LOGO_RES_INVLID_REQ = 2;

		public ETUInfoLogo() {
			mEvtType = EvtType.ETLOGIN_UINFO_LOGO;

			resCode = 0;
			uid = 0;
			logType = 0;
			logoInfo = null;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			resCode = popInt();
			uid = popInt2Long();
			logType = popInt();
			logoInfo = popBytes();
		}

	}

	/**
	 * 用户信息键值对
	 *
	 */
	public static class UInfoKeyVal {

		//用户整型属性
		/**
		 * UID
		 *
		 */
		public static final int UINFO_UID = 1;
		/**
		 * YYID
		 */
		public static final int UINFO_YYID = 2;
		/**
		 * 性别
		 *
		 */
		public static final int UINFO_SEX = 3;
		/**
		 * These int keys, along with UINFO_UID, UINFO_YYID and UINFO_SEX, index intVal. Keys from
		 * 100 upward index strVal.
		 */
		public static final int UINFO_IP = 6;
		public static final int UINFO_PORT = 7;

		//用户字符串属性
		/*昵称*/
		public static final int UINFO_NICK = 100;
		/*用户个性签名*/
		public static final int UINFO_SIGN = 101;
		/*UDB*/
		public static final int UINFO_UDB = 102;
		/*Cookie*/
		public static final int UINFO_COOKIE = 103;
		/*passport*/
		public static final int UINFO_PASSPORT = 104;
		/*扩展信息*/
		public static final int UINFO_EXT = 105;
		/*角色*/
		public static final int UINFO_ROLE = 106;
		/*VIP*/
		public static final int UINFO_VIP = 107;
		/*密码*/
		public static final int UINFO_PASSWORD = 108;

		/**
		 * Defaults used by the two getters when a key is missing.
		 */
		public static final String UINFO_INVALID_STR = "";
		public static final int UINFO_INVALID_VALUE = -1;
		public SparseArray<byte[]> strVal;
		public SparseIntArray intVal;

		/**
		 * Leaves strVal and intVal null. The getters work only after a decoder such as
		 * ETUInfoKeyVal or ETMyInfo has assigned both.
		 */
		public UInfoKeyVal() {
		}

		/**
		 * For a missing key it returns a new array built from UINFO_INVALID_STR, so the result is
		 * never null for an absent key.
		 */
		public byte[] getStrVal(int keyID) {
			return strVal.get(keyID, UINFO_INVALID_STR.getBytes());
		}

		public int getIntVal(int keyID) {
			return intVal.get(keyID, UINFO_INVALID_VALUE);
		}

		/**
		 * Widens the UINFO_UID int through IntegerUtil.getUnsignedInt. If no uid was sent, -1 is
		 * passed in.
		 */
		public long getUid() {
			return IntegerUtil.getUnsignedInt(getIntVal(UINFO_UID));
		}

	}

	/**
	 * Description: 用户信息键值对事件
	 * Name: ETUInfoKeyVal
	 */
	public static class ETUInfoKeyVal extends LoginBaseEvent {

		/**
		 * An array of user records, each decoded as int pairs followed by string pairs, the same
		 * layout as ETListKeyVal uses for its entries.
		 */
		public UInfoKeyVal[] uinfos;

		public ETUInfoKeyVal() {
			mEvtType = EvtType.ETLOGIN_UINFO_KEYVAL;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			int uinfoCount = popInt();
			// The array length comes straight from the count read just above; a negative value
			// throws NegativeArraySizeException.
			uinfos = new UInfoKeyVal[uinfoCount];

			for (int i = 0; i < uinfoCount; i++) {
				uinfos[i] = new UInfoKeyVal();
				int nCount = popInt();
				uinfos[i].intVal = new SparseIntArray();
				for (int j = 0; j < nCount; j++) {
					int key = popInt();
					int val = popInt();
					uinfos[i].intVal.put(key, val);
				}
				int sCount = popInt();
				uinfos[i].strVal = new SparseArray<byte[]>();
				for (int j = 0; j < sCount; j++) {
					int key = popInt();
					byte[] val = popBytes();
					if (val != null) {
						uinfos[i].strVal.put(key, val);
					}
				}
			}
		}

	}

	/**
	 * Decodes a single UInfoKeyVal for the anonymous user, with no leading record count, unlike
	 * ETUInfoKeyVal.
	 */
	public static class ETMyInfoAnonym extends LoginBaseEvent {

		public UInfoKeyVal uinfo;

		public ETMyInfoAnonym() {
			mEvtType = EvtType.ETLOGIN_MYINFO_ANONYM;
		}

		@Override
		public void unmarshall(byte[] buf) {
			// The int pairs are read completely before the string pairs, and string entries with
			// null values are dropped.
			super.unmarshall(buf);
			uinfo = new UInfoKeyVal();
			int nCount = popInt();
			uinfo.intVal = new SparseIntArray();
			for (int i = 0; i < nCount; i++) {
				int key = popInt();
				int val = popInt();
				uinfo.intVal.put(key, val);
			}
			int sCount = popInt();
			uinfo.strVal = new SparseArray<byte[]>();
			for (int i = 0; i < sCount; i++) {
				int key = popInt();
				byte[] val = popBytes();
				if (val != null) {
					uinfo.strVal.put(key, val);
				}
			}
		}

	}

	/**
	 * Description: 用户获得自己信息
	 * Name: ETMyInfo
	 */
	public static class ETMyInfo extends LoginBaseEvent {

		/**
		 * Same payload layout as ETMyInfoAnonym; only the event code differs.
		 */
		public UInfoKeyVal uinfo;

		public ETMyInfo() {
			mEvtType = EvtType.ETLOGIN_MYINFO;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uinfo = new UInfoKeyVal();
			int nCount = popInt();
			uinfo.intVal = new SparseIntArray();
			for (int i = 0; i < nCount; i++) {
				int key = popInt();
				int val = popInt();
				uinfo.intVal.put(key, val);
			}
			int sCount = popInt();
			uinfo.strVal = new SparseArray<byte[]>();
			for (int i = 0; i < sCount; i++) {
				int key = popInt();
				byte[] val = popBytes();
				if (val != null) {
					uinfo.strVal.put(key, val);
				}
			}
		}

	}

	/**
	 * A list of the user's channels, stored as a map from sub-channel id to top channel id.
	 */
	public static class ETMyChanList extends LoginBaseEvent {

		public TreeMap<Long, Long> chId;

		public ETMyChanList() {
			mEvtType = EvtType.ETLOGIN_MYCHAN_LIST;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			int chIdCount = popInt();
			chId = new TreeMap<Long, Long>();
			for (int i = 0; i < chIdCount; ++i) {
				// These zero starting values are always overwritten by the two reads below before
				// the put.
				long subsid = 0;
				long topsid = 0;

				subsid = popInt2Long();

				topsid = popInt2Long();

				// The map is keyed by subsid, so a repeated subsid keeps only the last topsid.
				// Results iterate in ascending subsid order.
				chId.put(subsid, topsid);
			}
		}
	}

	/**
	 * Description: 离开频道后插入的事件
	 * Name: ETLeaveGuildRes
	 */
	public static class ETLeaveGuildRes extends LoginBaseEvent {

		/**
		 * Carries only the sid of the channel that was left.
		 */
		public long sid;

		public ETLeaveGuildRes() {
			mEvtType = EvtType.ETLOGIN_LEAVE_GUILD_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			sid = popInt2Long();
		}

	}

	/**
	 * Description: 当用户是手动加入频道时抛上来的事件
	 * Name: ETLoginApplyGuild
	 */
	public static class ETLoginApplyGuild extends LoginBaseEvent {

		public long mTopSid;
		public long mResCode;	//错误码

		public ETLoginApplyGuild() {
			mEvtType = EvtType.ETLOGIN_APPLY_GUILD;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mTopSid = popInt2Long();
			// popInt's result is sign-extended into the long field, so a negative code stays
			// negative.
			mResCode = popInt();
		}

	}

	/**
	 * Description: 分配临时频道的响应
	 * Name: ETLoginApplyTempChannel
	 */
	public static class ETLoginApplyTempChannel extends LoginBaseEvent {

		/**
		 * Temporary channel allocation reply: game name, channel id, refresh interval, error code
		 * and version, read in that order.
		 */
		public String mGame;
		public long mChannelId;
		public short mRefreshInterval;	//刷新时间
		public short mErrorCode;
		public int version;

		public ETLoginApplyTempChannel() {
			mEvtType = EvtType.ETLOGIN_ALLOCATE_TMP_CHANNEL_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);

			// Read with popString16, while several other events here use popString16UTF8 for their
			// strings.
			mGame = popString16();
			mChannelId = popInt2Long();
			mRefreshInterval = popShort();
			mErrorCode = popShort();
			version = popInt();
		}

	}

	/**
	 * Description: 销毁临时频道的响应
	 * Name: ETLoginDestroyTempChannel
	 */
	public static class ETLoginDestroyTempChannel extends LoginBaseEvent {

		/**
		 * Holds only a short error code after the header.
		 */
		public short mErrorCode;

		public ETLoginDestroyTempChannel() {
			mEvtType = EvtType.ETLOGIN_DESTROY_TMP_CHANNEL_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mErrorCode = popShort();
		}

	}

	/**
	 * Description: 当获得键值信息的同时，客户端抛上来的事件
	 * Name: ETIMUInfoKeyVal
	 */
	public static class ETIMUInfoKeyVal extends LoginBaseEvent {

		/**
		 * IM user info reply: a result code, then a count of records, each a count of (string key,
		 * bytes) pairs.
		 */
		public int resCode;
		public IMUInfo uinfos[];

		public ETIMUInfoKeyVal() {
			mEvtType = EvtType.ETLOGIN_IMUINFO;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			resCode = popInt();
			int itemsCount = popInt();
			uinfos = new IMUInfo[itemsCount];
			for (int i = 0; i < itemsCount; i++) {
				uinfos[i] = new IMUInfo();
				int uinfoCount = popInt();
				uinfos[i].val = new HashMap<String, byte[]>();

				for (int j = 0; j < uinfoCount; j++) {
					String key = popString16();
					byte[] keyVal = popBytes();
					// A pair is kept only when both the key and the value are non-null. A repeated
					// key within one record keeps its last value.
					if (keyVal != null && key != null) {
						uinfos[i].val.put(key, keyVal);
					}
				}

			}
		}
	}

	/**
	 * Description: IM用户信息键值对
	 * Name: IMUInfo
	 */
	public static class IMUInfo {

		/**
		 * Keyed by string, unlike the int-keyed holders above. It stays null until ETIMUInfoKeyVal
		 * assigns it.
		 */
		public Map<String, byte[]> val;

		/**
		 * Returns null for a missing key, with no default.
		 */
		public byte[] getStrVal(String key) {
			return val.get(key);
		}

	}

	/**
	 * Description: 当前频道用户列表频道列表键值对列表发生变化时
	 * Name: LoginDCChanged
	 */
	public static class LoginDCChanged extends LoginBaseEvent {

		/**
		 * The type values name the list that changed: user info, SLIST, QLIST or guild.
		 */
		public static final int UINFO_CHANGED = 0;
		public static final int SLIST_CHANGED = 1;
		public static final int QLIST_CHANGED = 2;
		public static final int GUILD_CHANGED = 3;
		public int type;

		public LoginDCChanged() {
			mEvtType = EvtType.ETLOGIN_DC_CHANGED;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			type = popInt();

		}

	}

	/**
	 * Description: 抽象出第三方接入访问服务的事件
	 * Name: LoginSvcData
	 */
	public static class LoginSvcData extends LoginBaseEvent {

		/**
		 * A service reply with a top channel id, a service type and an opaque data block read with
		 * popBytes32.
		 */
		public long mTopSid;
		public int mSvcType;
		public byte[] mData;

		public LoginSvcData() {
			mEvtType = EvtType.ETLOGIN_SERVICE_ACK;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mTopSid = popInt2Long();
			mSvcType = popInt();
			mData = popBytes32();
		}

	}

	/**
	 * Carries a list of uids read in one call with popIntArray2Long.
	 */
	public static class ETUserInfoRes extends LoginBaseEvent {

		public long[] uids;

		public ETUserInfoRes() {
			mEvtType = EvtType.ETLOGIN_USERINFO;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);

			uids = popIntArray2Long();
		}

	}

	/**
	 * Description: 登陆类型的pro NG event
	 * Name: LoginResNGEvent
	 */
	public static class LoginResNGEvent extends LoginBaseEvent {

		/**
		 * Codes compared with uSrvResCode: 200 means success, and the small values name failure
		 * causes.
		 */
		public static final int LOGIN_SUCESS = 200;
		public static final int NET_BROKEN = 0;
		public static final int APKICKOFF = 1;
		public static final int TIMEOUT = 2;
		public static final int RES_UAUTH = 4;

		public int uSrvResCode; //异常原因
		public int uMyIp;	//我的IP
		public int uAuthType;
		public byte[] strAuthData;

		public LoginResNGEvent() {
			mEvtType = EvtType.ETLOGIN_RES_NG;
		}

		@Override
		public void unmarshall(byte[] buf) {
			// The wire order is uSrvResCode, uMyIp, strAuthData, uAuthType. Auth data comes before
			// auth type, unlike the declaration order, so the reads must stay in this sequence.
			super.unmarshall(buf);
			uSrvResCode = popInt();
			uMyIp = popInt();
			strAuthData = popBytes32();
			uAuthType = popInt();
		}
	}

	/**
	 * 第三方uauth 更新 事件
	 *
	 */
	public static class LoginUauthUpdate extends LoginBaseEvent {

		/**
		 * These three byte fields are read as passport, passwd, ticket, which does not match their
		 * declaration order.
		 */
		public byte[] passport;
		public byte[] ticket;
		public byte[] passwd;

		public LoginUauthUpdate() {
			mEvtType = EvtType.EVENT_UAUTH_UPDATE;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			passport = popBytes();
			passwd = popBytes();
			ticket = popBytes();
		}

	}

	/**
	 * Asks for an HTTP request to be sent, carrying the url and body as raw bytes.
	 */
	public static class LoginSendHttpData extends LoginBaseEvent {

		public byte[] url;
		public byte[] data;

		public LoginSendHttpData() {
			mEvtType = EvtType.ETLOGIN_HTTPDATA_SEND;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			url = popBytes();
			data = popBytes();

		}

	}

	/**
	 * Uses the same ETLOGIN_WRITE_LOG code as ETWriteLog but reads its message with popString16.
	 * Its msg stays null until decoded.
	 */
	public static class LoginWriteLog extends LoginBaseEvent {

		public String msg;

		public LoginWriteLog() {
			mEvtType = EvtType.ETLOGIN_WRITE_LOG;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			msg = popString16();
		}

	}

	/**
	 * Shares ETLOGIN_WRITE_LOG with LoginWriteLog but decodes msg with popString16UTF8, and starts
	 * msg as an empty string.
	 */
	public static class ETWriteLog extends LoginBaseEvent {

		public String msg;

		public ETWriteLog() {
			mEvtType = EvtType.ETLOGIN_WRITE_LOG;

			msg = "";
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			msg = popString16UTF8();
		}

	}

	/**
	 * Description: 抽象第三方接入协议数据
	 * Name: ProtoLoginData
	 */
	public static class ProtoLoginData extends HPMarshaller {
		/**
		 * The two ids are written and read as 64-bit values, and passport and credit as
		 * length-prefixed bytes.
		 */
		public long yyInternalUid;
		public long yyInternalId;
		public byte[] passport;
		public byte[] credit;

		public ProtoLoginData() {
			passport = null;
			credit = null;
		}

		/**
		 * Pushes its own four fields and only then calls super.pushMarshallable. popMarshallable
		 * reverses this by calling super first and then popping the same four fields in the same
		 * order.
		 */
		@Override
		public void pushMarshallable(IMshBuffer buff) {
			pushInt64(yyInternalUid);
			pushInt64(yyInternalId);
			pushBytes(passport);
			pushBytes(credit);

			super.pushMarshallable(buff);
		}

		@Override
		public void popMarshallable(IMshBuffer buff) {
			super.popMarshallable(buff);

			yyInternalUid = popInt64();
			yyInternalId = popInt64();
			passport = popBytes();
			credit = popBytes();
		}
	}

	/**
	 * Description: 第三方登陆用到的事件
	 * Name: LoginBaseEvent
	 */
	public static class LoginBaseEvent extends ProtoEvent {

		/**
		 * Package-private so that the nested subclasses can set it in their constructors;
		 * eventType() exposes it.
		 */
		int mEvtType;
		String mOpentracingContext;
		String mContext;

		/**
		 * Always 0 for every login event, since no subclass here overrides it.
		 */
		public int modType() {
			return 0;
		}

		public int eventType() {
			return mEvtType;
		}

		public String getCtx() {
			return mContext;
		}

		public String getmOpentracingContext() {
			return mOpentracingContext;
		}

		/**
		 * Every subclass decoder calls this first. It consumes the ProtoEvent portion and then the
		 * two context strings, so the subclass's own pops start right after them.
		 */
		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mContext = popString16UTF8();
			mOpentracingContext = popString16UTF8();
		}

	}

	/**
	 * Description: 退出登录事件
	 * Name: ETLogout
	 */
	public static class ETLogout extends LoginBaseEvent {

		/**
		 * Logout has no payload beyond the base header.
		 */
		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
		}

		public ETLogout() {
			mEvtType = EvtType.EVENT_LOGOUT;
		}

	}

	/**
	 * Description: Get客户端Socket信息，做VPN二次认证
	 * Name: ETWanIPInfoEvent
	 */
	public static class ETWanIPInfoEvent extends LoginBaseEvent {
		/**
		 * Three ints, ISP, area and WAN IP, read in that order after the header.
		 */
		public int mIsp;
		public int mArea;
		public int mWanip;

		public ETWanIPInfoEvent() {
			mEvtType = EvtType.ETLOGIN_WAN_IPINFO;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			this.mIsp = popInt();
			this.mArea = popInt();
			this.mWanip = popInt();
		}
	}

	// maps a login event type to its message id, 0 if none
	public static int getMessageIdByEventId(int eventId){
		// Each listed event code returns a fixed message id; for example, ETLOGIN_LIST (12) gives
		// 10012 and ETLOGIN_WRITE_LOG (6) gives 110022.
		switch (eventId) {
			case EvtType.ETLOGIN_WRITE_LOG:
				return 110022;
			case EvtType.ETLOGIN_DC_CHANGED:
				return 10007;
			case EvtType.ETLOGIN_SERVICE_ACK:
				return 10008;
			case EvtType.ETLOGIN_MYINFO:
				return 10011;
			case EvtType.ETLOGIN_LIST:
				return 10012;
			case EvtType.ETLOGIN_UINFO_LOGO:
				return 10013;
			case EvtType.ETLOGIN_IMUINFO:
				return 10015;
			case EvtType.ETLOGIN_UINFO_MOD_RES:
				return 10016;
			case EvtType.ETLOGIN_ADD_SLIST_RES:
				return 10017;
			case EvtType.ETLOGIN_REMOVE_SLIST_RES:
				return 10018;
			case EvtType.ETLOGIN_KICK_OFF_NTF:
				return 10019;
			case EvtType.ETLOGIN_LINK_CONN_ERR:
				return 10021;
			case EvtType.ETLOGIN_MULTI_CHANNEL_INFO:
				return 10022;
			case EvtType.ETLOGIN_LEAVE_GUILD_RES:
				return 10023;
			case EvtType.ETLOGIN_MYINFO_ANONYM:
				return 10029;
			case EvtType.ETLOGIN_MYCHAN_LIST:
				return 10031;
			case EvtType.ETLOGIN_APPLY_GUILD:
				return 110013;
			case EvtType.ETLOGIN_IMUSER_SETTING:
				return 110014;
			case EvtType.ETLOGIN_RES_NG:
				return 110004;
			case EvtType.ETLOGIN_ALLOCATE_TMP_CHANNEL_RES:
				return 110017;
			case EvtType.ETLOGIN_DESTROY_TMP_CHANNEL_RES:
				return 110018;
			case EvtType.ETLOGIN_WAN_IPINFO:
				return 110015;
			case EvtType.ETLOGIN_DBG_STATUS:
				return 11000;
			case EvtType.ETLOGIN_TRANSMIT_DATA:
				return 10020;
			case EvtType.ETLOGIN_SPECAP_TYPE:
				return 110016;
			case EvtType.ETLOGIN_PING_SDK_RES:
				return 110005;
			case EvtType.ETLOGIN_REPORT_AP_RTT:
				return 110006;
			case EvtType.ETLOGIN_GET_VP_INFO_RES:
				return 110011;
			case EvtType.ETLOGIN_REQUEST_OPERATE_RES:
				return 110012;
			case EvtType.ETLOGIN_GET_CTRL_INFO_RES:
				return 110019;
			case EvtType.ETLOGIN_QUERY_AUDIO_PERMISSION_RES:
				return 110020;
			case EvtType.ETLOGIN_APLINK_ESTABLISHED_MSG:
				return 110021;
		}
		// Reached for codes with no case, such as EVENT_LOGOUT, EVENT_UAUTH_UPDATE,
		// ETLOGIN_HTTPDATA_SEND, ETLOGIN_USERINFO and ETLOGIN_UINFO_KEYVAL, and for any unknown
		// number.
		return 0;
	}

	/**
	 * Name: ETAPLinkEstablishedMsg
	 */
	public static class ETAPLinkEstablishedMsg extends LoginBaseEvent {

		/**
		 * Starts as an empty string and is replaced by a UTF-8 string read after the base header.
		 */
		public String msg;

		public ETAPLinkEstablishedMsg() {
			mEvtType = EvtType.ETLOGIN_APLINK_ESTABLISHED_MSG;
			msg = "";
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			msg = popString16UTF8();
		}
	}
}
// LoginEvent end
