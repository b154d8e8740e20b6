package com.bratevik.outlet;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.bratevik.base.ProtoEvent;
import com.yy.mobile.YYMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The events of the channel session module (module 1). Each event reads the session header
 * (context, tracing context and top channel id) and then its own fields.
 */
public class SessEvent {

	/** Event types, one per event class; the wire types the session reports. */
	public static class EvtType {
		public static final int ETSESS_ON_TEXT = 3;
		public static final int ETSESS_TEXTCHAT_SVC_RESULT = 10030;
		public static final int ETSESS_ONLINE_COUNT = 10006;
		public static final int ETSESS_GET_CHINFO = 10011;
		public static final int ETSESS_GET_CHINFO_V2 = 10019;
		public static final int ETSESS_UINFO = 10012;
		public static final int ETSESS_UINFO_PAGE = 10013;
		public static final int ETSESS_PINFO_CHANGED = 10032;
		public static final int ETSESS_GET_SUBCHINFO = 10015;
		public static final int ETSESS_MULTI_KICK = 10017;
		public static final int ETSESS_MULTI_KICK_NTF = 10018;
		public static final int ETSESS_USER_CHAT_CTRL = 10040;
		public static final int ETSESS_DISABLE_VOICE_TEXT = 10041;
		public static final int ETSESS_SET_CHANNEL_TEXT = 10042;
		public static final int ETSESS_SET_USER_SPEAKABLE = 10043;
		public static final int ETSESS_UPDATE_CHANNEL_MEMBER = 10044;
		public static final int ETSESS_CHANNEL_ROLERS = 10045;
		public static final int ETSESS_ONE_CHAT_TEXT = 10046;
		public static final int ETSESS_ONE_CHAT_AUTH = 10047;
		public static final int ETSESS_ADMIN_LIST = 10048;
		public static final int ETSESS_UPDATE_CHINFO = 10049;
		public static final int ETSESS_KICK_TO_SUBCHANNEL = 10050;
		public static final int ETSESS_KICK_OFF_CHANNEL = 10051;
		public static final int ETSESS_REQUEST_OPER_RES = 10052;
		public static final int ETSESS_RECV_IMG = 10053;
		public static final int ETSESS_PUSH_ONLINE_USER = 10054;
		public static final int ETSESS_ADD_SUBCHANNEL = 10055;
		public static final int ETSESS_REMOVE_SUBCHANNEL = 10056;
		public static final int ETSESS_PUSH_CHANNEL_ADMIN = 10057;
		public static final int ETSESS_SUBCH_ADMIN_LIST = 10058;
		public static final int ETSESS_SUBCH_DISABLE_INFO = 10059;
		public static final int ETSESS_GET_USER_PERM_RES = 10060;
		public static final int ETSESS_UPDATE_USER_PERM = 10061;
		public static final int ETSESS_COMMON_AUTH_UNICAST = 10062;
		public static final int ETSESS_SET_KEY_ACTIVE = 10063;
		public static final int ETSESS_SET_ROOM_KEY_ACTIVE = 10064;
		public static final int ETSESS_PUSH_SUBCHANNEL_USER = 10065;
		public static final int ETSESS_BRO_APPLY_GUILD = 10066;
		public static final int ETSESS_HISTORY_TEXTCHAT_RES = 41;
		public static final int ETSESS_CHANGE_FOLDER_RES = 39;
		public static final int ETSESS_JOIN_RES = 10001;
		public static final int ETSESS_TUOREN = 10014;
		public static final int ETSESS_KICKOFF = 10016;
		public static final int ETSESS_PROTO_PACKET = 10031;
	}

	/** The message id YYHandlerMgr sends an event under, 0 if none. */
	public static int getMessageIdByEventId(int eventId) {
		switch (eventId) {
			case EvtType.ETSESS_ON_TEXT:
				return YYMessage.ChannelMessage.onText;
			case EvtType.ETSESS_TEXTCHAT_SVC_RESULT:
				return YYMessage.ChannelMessage.onTextChatSvcResultRes;
			case EvtType.ETSESS_ONLINE_COUNT:
				return YYMessage.ChannelMessage.onLineStat;
			case EvtType.ETSESS_GET_CHINFO:
				return YYMessage.ChannelMessage.onChInfo;
			case EvtType.ETSESS_GET_CHINFO_V2:
				return YYMessage.ChannelMessage.onChannelInfo;
			case EvtType.ETSESS_UINFO:
				return YYMessage.ChannelMessage.onUInfo;
			case EvtType.ETSESS_UINFO_PAGE:
				return YYMessage.ChannelMessage.onUInfoPage;
			case EvtType.ETSESS_PINFO_CHANGED:
				return YYMessage.ChannelMessage.onUserInfoChanged;
			case EvtType.ETSESS_GET_SUBCHINFO:
				return YYMessage.ChannelMessage.onSubChInfo;
			case EvtType.ETSESS_MULTI_KICK:
				return YYMessage.ChannelMessage.onMultiKick;
			case EvtType.ETSESS_MULTI_KICK_NTF:
				return YYMessage.ChannelMessage.onMultiKickNtf;
			case EvtType.ETSESS_USER_CHAT_CTRL:
				return YYMessage.ChannelMessage.onUserChatCtrl;
			case EvtType.ETSESS_DISABLE_VOICE_TEXT:
				return YYMessage.ChannelMessage.onDisableVoiceText;
			case EvtType.ETSESS_SET_CHANNEL_TEXT:
				return YYMessage.ChannelMessage.onSetChannelText;
			case EvtType.ETSESS_SET_USER_SPEAKABLE:
				return YYMessage.ChannelMessage.onSetUserSpeakable;
			case EvtType.ETSESS_UPDATE_CHANNEL_MEMBER:
				return YYMessage.ChannelMessage.onUpdateChanelMember;
			case EvtType.ETSESS_CHANNEL_ROLERS:
				return YYMessage.ChannelMessage.onChannelRolers;
			case EvtType.ETSESS_ONE_CHAT_TEXT:
				return YYMessage.ChannelMessage.onOneChat;
			case EvtType.ETSESS_ONE_CHAT_AUTH:
				return YYMessage.ChannelMessage.onOneChatAuth;
			case EvtType.ETSESS_ADMIN_LIST:
				return YYMessage.ChannelMessage.onAdminList;
			case EvtType.ETSESS_UPDATE_CHINFO:
				return YYMessage.ChannelMessage.onUpdateChInfoFail;
			case EvtType.ETSESS_KICK_TO_SUBCHANNEL:
				return YYMessage.ChannelMessage.onKickToSubChannel;
			case EvtType.ETSESS_KICK_OFF_CHANNEL:
				return YYMessage.ChannelMessage.onKickOffChannel;
			case EvtType.ETSESS_REQUEST_OPER_RES:
				return YYMessage.ChannelMessage.onRequestOperRes;
			case EvtType.ETSESS_RECV_IMG:
				return YYMessage.ChannelMessage.onRecvImg;
			case EvtType.ETSESS_PUSH_ONLINE_USER:
				return YYMessage.ChannelMessage.onPushOnlineUser;
			case EvtType.ETSESS_ADD_SUBCHANNEL:
				return YYMessage.ChannelMessage.onAddSubChannel;
			case EvtType.ETSESS_REMOVE_SUBCHANNEL:
				return YYMessage.ChannelMessage.onRemoveSubChannel;
			case EvtType.ETSESS_PUSH_CHANNEL_ADMIN:
				return YYMessage.ChannelMessage.onPushChannelAdmin;
			case EvtType.ETSESS_SUBCH_ADMIN_LIST:
				return YYMessage.ChannelMessage.onSubChAdminList;
			case EvtType.ETSESS_SUBCH_DISABLE_INFO:
				return YYMessage.ChannelMessage.onSubChDisableInfo;
			case EvtType.ETSESS_GET_USER_PERM_RES:
				return YYMessage.ChannelMessage.onGetUserPermRes;
			case EvtType.ETSESS_UPDATE_USER_PERM:
				return YYMessage.ChannelMessage.onUpdateUserPerm;
			case EvtType.ETSESS_COMMON_AUTH_UNICAST:
				return YYMessage.ChannelMessage.onCommonAuthUnicast;
			case EvtType.ETSESS_SET_KEY_ACTIVE:
				return YYMessage.ChannelMessage.onSetKeyActive;
			case EvtType.ETSESS_SET_ROOM_KEY_ACTIVE:
				return YYMessage.ChannelMessage.onSetRoomKeyActive;
			case EvtType.ETSESS_PUSH_SUBCHANNEL_USER:
				return YYMessage.ChannelMessage.onPushSubChannelUser;
			case EvtType.ETSESS_BRO_APPLY_GUILD:
				return YYMessage.ChannelMessage.onBroApplyGuild;
			case EvtType.ETSESS_HISTORY_TEXTCHAT_RES:
				return YYMessage.ChannelMessage.onHistoryTextChatRes;
			case EvtType.ETSESS_CHANGE_FOLDER_RES:
				return YYMessage.ChannelMessage.onChangeFolder;
			case EvtType.ETSESS_JOIN_RES:
				return YYMessage.ChannelMessage.onJoin;
			case EvtType.ETSESS_TUOREN:
				return YYMessage.ChannelMessage.onTuoRen;
			case EvtType.ETSESS_KICKOFF:
				return YYMessage.ChannelMessage.onKickoff;
			case EvtType.ETSESS_PROTO_PACKET:
				return YYMessage.ChannelMessage.onRawProtoPacket;
			case SessMicEvent.ETSESS_MIC:
				return YYMessage.ChannelMessage.onUpdateMaixu;
		}
		return 0;
	}

	/** The base of every session event. */
	public static class ETSessBase extends ProtoEvent {
		int mEvtType;
		String mContext;
		String mOpentracingContext;
		public long mTopSid;

		/** The session module. */
		@Override
		public int modType() {
			return 1;
		}

		@Override
		public int eventType() {
			return mEvtType;
		}

		public String getCtx() {
			return mContext;
		}

		public String getmOpentracingContext() {
			return mOpentracingContext;
		}

		public long getTopSid() {
			return mTopSid;
		}

		/** Subclasses read their fields after this header. */
		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mContext = popString16UTF8();
			mOpentracingContext = popString16UTF8();
			mTopSid = popInt2Long();
		}

		/** A map of int keys to strings: a count, then key and value pairs. */
		protected SparseArray<byte[]> popStrMap() {
			SparseArray<byte[]> out = new SparseArray<byte[]>();
			int count = popInt();
			for (int i = 0; i < count; i++) {
				int key = popShort() & 0xffff;
				out.put(key, popBytes());
			}
			return out;
		}

		protected SparseIntArray popIntMap() {
			SparseIntArray out = new SparseIntArray();
			int count = popInt();
			for (int i = 0; i < count; i++) {
				int key = popShort() & 0xffff;
				out.put(key, popInt());
			}
			return out;
		}

		protected ChInfoKeyVal[] popChInfos() {
			ChInfoKeyVal[] out = new ChInfoKeyVal[popInt()];
			for (int i = 0; i < out.length; i++) {
				out[i] = new ChInfoKeyVal();
				out[i].intVal = popIntMap();
				out[i].strVal = popStrMap();
			}
			return out;
		}

		protected SessUInfoKeyVal[] popUInfos() {
			SessUInfoKeyVal[] out = new SessUInfoKeyVal[popInt()];
			for (int i = 0; i < out.length; i++) {
				out[i] = new SessUInfoKeyVal();
				out[i].intVal = popIntMap();
				out[i].strVal = popStrMap();
				out[i].rolers = popRolers();
			}
			return out;
		}

		protected List<SubChannelRoler> popRolers() {
			int count = popInt();
			List<SubChannelRoler> out = new ArrayList<SubChannelRoler>(count);
			for (int i = 0; i < count; i++) {
				SubChannelRoler r = new SubChannelRoler();
				r.mSubSid = popInt2Long();
				r.mRoler = popInt();
				out.add(r);
			}
			return out;
		}
	}

	/** A user's role in one sub-channel. */
	public static class SubChannelRoler {
		public long mSubSid;
		public int mRoler;
	}

	/** Channel properties by key: ints and strings. */
	public static class ChInfoKeyVal {
		public static final String INVALID_STR = "";
		public static final int INVALID_VALUE = -1;
		public SparseIntArray intVal = new SparseIntArray();
		public SparseArray<byte[]> strVal = new SparseArray<byte[]>();

		/** An empty string when the key is missing. */
		public byte[] getStrVal(int key) {
			return strVal.get(key, INVALID_STR.getBytes());
		}

		public int getIntVal(int key) {
			return intVal.get(key, INVALID_VALUE);
		}
	}

	/** A user's properties in the channel by key, and their sub-channel roles. */
	public static class SessUInfoKeyVal {
		public static final int UINFO_UID = 1;
		public static final String UINFO_INVALID_STR = "";
		public static final int UINFO_INVALID_VALUE = -1;
		public SparseIntArray intVal = new SparseIntArray();
		public SparseArray<byte[]> strVal = new SparseArray<byte[]>();
		public List<SubChannelRoler> rolers = new ArrayList<SubChannelRoler>();

		public byte[] getStrVal(int key) {
			return strVal.get(key, UINFO_INVALID_STR.getBytes());
		}

		public int getIntVal(int key) {
			return intVal.get(key, UINFO_INVALID_VALUE);
		}

		/** The uid, read as unsigned. */
		public long getUid() {
			return getIntVal(UINFO_UID) & 0xffffffffL;
		}

		public static final int UINFO_SUBSID = 5;

		/** The sub-channel the user is in, read as unsigned. */
		public long getSubSid() {
			return getIntVal(UINFO_SUBSID) & 0xffffffffL;
		}

		public List<SubChannelRoler> getRoler() {
			return rolers;
		}
	}

	public static class ETSessOnText extends ETSessBase {
		public ETSessOnText() {
			mEvtType = EvtType.ETSESS_ON_TEXT;
		}

		public long uid;
		public long sid;
		public String nickname;
		public String text;
		/** Extra strings of the message, by key. */
		public SparseArray<byte[]> extInfo = new SparseArray<byte[]>();

		public byte[] getStrVal(int key) {
			return extInfo.get(key, new byte[0]);
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			sid = popInt2Long();
			nickname = popString16UTF8();
			text = popString16UTF8();
			extInfo = popStrMap();
		}
	}

	public static class ETTextChatSvcResultRes extends ETSessBase {
		public ETTextChatSvcResultRes() {
			mEvtType = EvtType.ETSESS_TEXTCHAT_SVC_RESULT;
		}

		public long uid;
		public long topSid;
		public long sid;
		/** Why the text was refused, 0 when it was sent. */
		public int reason;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			topSid = popInt2Long();
			sid = popInt2Long();
			reason = popInt();
		}
	}

	public static class ETSessOnlineCount extends ETSessBase {
		public ETSessOnlineCount() {
			mEvtType = EvtType.ETSESS_ONLINE_COUNT;
		}

		public boolean mSuccess;
		public int mTotalCnt;
		/** The online count of each sub-channel. */
		public TreeMap<Long, Integer> mSidAndOnLineCntArray = new TreeMap<Long, Integer>();

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSuccess = popBool();
			mTotalCnt = popInt();
			int count = popInt();
			for (int i = 0; i < count; i++) {
				long sid = popInt2Long();
				mSidAndOnLineCntArray.put(sid, popInt());
			}
		}
	}

	public static class ETGetChInfoKeyVal extends ETSessBase {
		public ETGetChInfoKeyVal() {
			mEvtType = EvtType.ETSESS_GET_CHINFO;
		}

		public ChInfoKeyVal[] chInfos;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			chInfos = popChInfos();
		}
	}

	public static class ETGetChInfoKeyValV2 extends ETSessBase {
		public ETGetChInfoKeyValV2() {
			mEvtType = EvtType.ETSESS_GET_CHINFO_V2;
		}

		public ChInfoKeyVal[] chInfos;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			chInfos = popChInfos();
		}
	}

	public static class ETSessUInfo extends ETSessBase {
		public ETSessUInfo() {
			mEvtType = EvtType.ETSESS_UINFO;
		}

		public SessUInfoKeyVal[] uinfos;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uinfos = popUInfos();
		}
	}

	public static class ETSessUInfoPage extends ETSessBase {
		public ETSessUInfoPage() {
			mEvtType = EvtType.ETSESS_UINFO_PAGE;
		}

		public long subSid;
		/** Where the page starts in the sub-channel's user list. */
		public int pos;
		public SessUInfoKeyVal[] uinfos;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			subSid = popInt2Long();
			pos = popInt();
			uinfos = popUInfos();
		}
	}

	public static class ETSessPInfoChanged extends ETSessBase {
		public ETSessPInfoChanged() {
			mEvtType = EvtType.ETSESS_PINFO_CHANGED;
		}

		public long uid;
		public byte[] nick;
		/** -1 when unchanged. */
		public int gender;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			nick = popBytes();
			gender = popInt();
		}
	}

	public static class ETGetSubChInfoKeyVal extends ETSessBase {
		public ETGetSubChInfoKeyVal() {
			mEvtType = EvtType.ETSESS_GET_SUBCHINFO;
		}

		public ChInfoKeyVal[] chInfos;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			chInfos = popChInfos();
		}
	}

	public static class ETSessMultiKick extends ETSessBase {
		public ETSessMultiKick() {
			mEvtType = EvtType.ETSESS_MULTI_KICK;
		}

		public int mResCode;
		/** The context of the join that the kick answers. */
		public String mKickContext;
		public long[] mUids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mResCode = popInt();
			mKickContext = popString16UTF8();
			mUids = popIntArray2Long();
		}
	}

	public static class ETSessMultiKickNtf extends ETSessBase {
		public ETSessMultiKickNtf() {
			mEvtType = EvtType.ETSESS_MULTI_KICK_NTF;
		}

		public long mUid;
		public byte[] mReason;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mReason = popBytes();
		}
	}

	public static class ETSessUserChatCtrl extends ETSessBase {
		public ETSessUserChatCtrl() {
			mEvtType = EvtType.ETSESS_USER_CHAT_CTRL;
		}

		public long mUid;
		public long mSubSid;
		public boolean mDisableVoice;
		public boolean mDisableText;
		public boolean mDisableAllText;
		public boolean mDisableVisitorText;
		public boolean mInSpeakableList;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mSubSid = popInt2Long();
			mDisableVoice = popBool();
			mDisableText = popBool();
			mDisableAllText = popBool();
			mDisableVisitorText = popBool();
			mInSpeakableList = popBool();
		}
	}

	public static class ETSessDisableVoiceText extends ETSessBase {
		public ETSessDisableVoiceText() {
			mEvtType = EvtType.ETSESS_DISABLE_VOICE_TEXT;
		}

		public long mSubSid;
		public long mAdmin;
		public long mUid;
		/** 0 for voice, 1 for text. */
		public int mType;
		public boolean mDisable;
		public byte[] mReason;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mAdmin = popInt2Long();
			mUid = popInt2Long();
			mType = popInt();
			mDisable = popBool();
			mReason = popBytes();
		}
	}

	public static class ETSessSetChannelText extends ETSessBase {
		public ETSessSetChannelText() {
			mEvtType = EvtType.ETSESS_SET_CHANNEL_TEXT;
		}

		public long mSubSid;
		public long mAdmin;
		public int mStatus;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mAdmin = popInt2Long();
			mStatus = popInt();
		}
	}

	public static class ETSessSetUserSpeakable extends ETSessBase {
		public ETSessSetUserSpeakable() {
			mEvtType = EvtType.ETSESS_SET_USER_SPEAKABLE;
		}

		public long mSubSid;
		public long mAdmin;
		public long[] mUids;
		public boolean mSet;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mAdmin = popInt2Long();
			mUids = popIntArray2Long();
			mSet = popBool();
		}
	}

	public static class ETSessUpdateChanelMember extends ETSessBase {
		public ETSessUpdateChanelMember() {
			mEvtType = EvtType.ETSESS_UPDATE_CHANNEL_MEMBER;
		}

		public long mSubSid;
		public long mUid;
		public int mRoler;
		public long mAdmin;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mUid = popInt2Long();
			mRoler = popInt();
			mAdmin = popInt2Long();
		}
	}

	public static class ETSessChannelRolers extends ETSessBase {
		public ETSessChannelRolers() {
			mEvtType = EvtType.ETSESS_CHANNEL_ROLERS;
		}

		public long mUid;
		public List<SubChannelRoler> mRolers = new ArrayList<SubChannelRoler>();

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mRolers = popRolers();
		}
	}

	public static class ETOneChatText extends ETSessBase {
		public ETOneChatText() {
			mEvtType = EvtType.ETSESS_ONE_CHAT_TEXT;
		}

		public long mFrom;
		public long mTo;
		public String mText;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mFrom = popInt2Long();
			mTo = popInt2Long();
			mText = popString16UTF8();
		}
	}

	public static class ETOneChatAuth extends ETSessBase {
		public ETOneChatAuth() {
			mEvtType = EvtType.ETSESS_ONE_CHAT_AUTH;
		}

		public long mUid;
		public int mResCode;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mResCode = popInt();
		}
	}

	public static class ETAdminList extends ETSessBase {
		public ETAdminList() {
			mEvtType = EvtType.ETSESS_ADMIN_LIST;
		}

		public long[] mUids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUids = popIntArray2Long();
		}
	}

	public static class EUpdateChInfo extends ETSessBase {
		public EUpdateChInfo() {
			mEvtType = EvtType.ETSESS_UPDATE_CHINFO;
		}

		public long mSubSid;
		public int mResCode;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mResCode = popInt();
		}
	}

	public static class EKickToSubChannel extends ETSessBase {
		public EKickToSubChannel() {
			mEvtType = EvtType.ETSESS_KICK_TO_SUBCHANNEL;
		}

		public long mAdmin;
		public long mUid;
		public long toCh;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mAdmin = popInt2Long();
			mUid = popInt2Long();
			toCh = popInt2Long();
		}
	}

	public static class EKickOffChannel extends ETSessBase {
		public EKickOffChannel() {
			mEvtType = EvtType.ETSESS_KICK_OFF_CHANNEL;
		}

		public long mAdmin;
		public long mUid;
		public long toCh;
		public int secs;
		public String mReason;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mAdmin = popInt2Long();
			mUid = popInt2Long();
			toCh = popInt2Long();
			secs = popInt();
			mReason = popString16UTF8();
		}
	}

	public static class ERequestOperRes extends ETSessBase {
		public ERequestOperRes() {
			mEvtType = EvtType.ETSESS_REQUEST_OPER_RES;
		}

		public int mOperType;
		public int mSubOperType;
		public int mResCode;
		public long mUid;
		public long mSubSid;
		public long[] uids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mOperType = popInt();
			mSubOperType = popInt();
			mResCode = popInt();
			mUid = popInt2Long();
			mSubSid = popInt2Long();
			uids = popIntArray2Long();
		}
	}

	public static class ERecvImg extends ETSessBase {
		public ERecvImg() {
			mEvtType = EvtType.ETSESS_RECV_IMG;
		}

		public long mUid;
		public long mSubSid;
		public byte[] mImg;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mSubSid = popInt2Long();
			mImg = popBytes32();
		}
	}

	public static class ETPushOnlineUser extends ETSessBase {
		public ETPushOnlineUser() {
			mEvtType = EvtType.ETSESS_PUSH_ONLINE_USER;
		}

		public SessUInfoKeyVal[] updates;
		public long[] removes;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			updates = popUInfos();
			removes = popIntArray2Long();
		}
	}

	public static class ETAddSubChannel extends ETSessBase {
		public ETAddSubChannel() {
			mEvtType = EvtType.ETSESS_ADD_SUBCHANNEL;
		}

		public long mSubSid;
		public long mPid;
		public long mCreator;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mPid = popInt2Long();
			mCreator = popInt2Long();
		}
	}

	public static class ETRemoveSubChannel extends ETSessBase {
		public ETRemoveSubChannel() {
			mEvtType = EvtType.ETSESS_REMOVE_SUBCHANNEL;
		}

		public long mSubSid;
		public long mPid;
		/** Who removed it. */
		public long mUid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mPid = popInt2Long();
			mUid = popInt2Long();
		}
	}

	public static class ETPushChannelAdmin extends ETSessBase {
		public ETPushChannelAdmin() {
			mEvtType = EvtType.ETSESS_PUSH_CHANNEL_ADMIN;
		}

		public long[] mUids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUids = popIntArray2Long();
		}
	}

	public static class ETSubChAdminList extends ETSessBase {
		public ETSubChAdminList() {
			mEvtType = EvtType.ETSESS_SUBCH_ADMIN_LIST;
		}

		public long mSubSid;
		public long[] mUids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mUids = popIntArray2Long();
		}
	}

	public static class ETGetSubChannelDisableInfoRes extends ETSessBase {
		public ETGetSubChannelDisableInfoRes() {
			mEvtType = EvtType.ETSESS_SUBCH_DISABLE_INFO;
		}

		public long mSubSid;
		public boolean mDisableVoice;
		public boolean mDisableText;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mDisableVoice = popBool();
			mDisableText = popBool();
		}
	}

	public static class ETSessGetUserPermRes extends ETSessBase {
		public ETSessGetUserPermRes() {
			mEvtType = EvtType.ETSESS_GET_USER_PERM_RES;
		}

		public long mUid;
		public long mSubSid;
		public long mPermission;

		/** Whether the permission holds the given bits. */
		public boolean hasPerm(long perm) {
			return (mPermission & perm) == perm;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mSubSid = popInt2Long();
			mPermission = popInt2Long();
		}
	}

	public static class ETSessUpdateUserPerm extends ETSessBase {
		public ETSessUpdateUserPerm() {
			mEvtType = EvtType.ETSESS_UPDATE_USER_PERM;
		}

		public long mUid;
		public long mSubSid;
		public long mPermission;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mSubSid = popInt2Long();
			mPermission = popInt2Long();
		}
	}

	public static class ETSessCommonAuthUnicast extends ETSessBase {
		public ETSessCommonAuthUnicast() {
			mEvtType = EvtType.ETSESS_COMMON_AUTH_UNICAST;
		}

		public int mType;
		public byte[] mData;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mType = popInt();
			mData = popBytes32();
		}
	}

	public static class ETSessSetKeyActive extends ETSessBase {
		public ETSessSetKeyActive() {
			mEvtType = EvtType.ETSESS_SET_KEY_ACTIVE;
		}

		public long mSid;
		/** The user whose mic key was set. */
		public long mTarget;
		public long mAdmin;
		public boolean mActive;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSid = popInt2Long();
			mTarget = popInt2Long();
			mAdmin = popInt2Long();
			mActive = popBool();
		}
	}

	public static class ETSessSetRoomKeyActive extends ETSessBase {
		public ETSessSetRoomKeyActive() {
			mEvtType = EvtType.ETSESS_SET_ROOM_KEY_ACTIVE;
		}

		public long mSid;
		public long mAdmin;
		public boolean mActive;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSid = popInt2Long();
			mAdmin = popInt2Long();
			mActive = popBool();
		}
	}

	public static class ETSessPushSubChannelUser extends ETSessBase {
		public ETSessPushSubChannelUser() {
			mEvtType = EvtType.ETSESS_PUSH_SUBCHANNEL_USER;
		}

		public long mSubSid;
		public long[] mUids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSubSid = popInt2Long();
			mUids = popIntArray2Long();
		}
	}

	public static class ETSessBroApplyGuild extends ETSessBase {
		public ETSessBroApplyGuild() {
			mEvtType = EvtType.ETSESS_BRO_APPLY_GUILD;
		}

		public long mUid;
		public String mNick;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mUid = popInt2Long();
			mNick = popString16UTF8();
		}
	}

	public static class ETSessHistoryTextChatRes extends ETSessBase {
		public ETSessHistoryTextChatRes() {
			mEvtType = EvtType.ETSESS_HISTORY_TEXTCHAT_RES;
		}

		public int mResCode;
		public byte[] mData;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mResCode = popInt();
			mData = popBytes32();
		}
	}

	public static class ETChangeFolderRes extends ETSessBase {
		public ETChangeFolderRes() {
			mEvtType = EvtType.ETSESS_CHANGE_FOLDER_RES;
		}

		public int mRes;
		public long mSid;
		public long mAsid;

		public long getASid() {
			return mAsid;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mRes = popInt();
			mSid = popInt2Long();
			mAsid = popInt2Long();
		}
	}

	public static class ETSessJoinRes extends ETSessBase {
		public ETSessJoinRes() {
			mEvtType = EvtType.ETSESS_JOIN_RES;
		}

		public boolean mSuccess;
		public long mRootSid;
		public long mAsid;
		public long mSubSid;
		public int mErrId;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSuccess = popBool();
			mRootSid = popInt2Long();
			mAsid = popInt2Long();
			mSubSid = popInt2Long();
			mErrId = popInt();
		}
	}

	public static class ETSessTuoRen extends ETSessBase {
		public ETSessTuoRen() {
			mEvtType = EvtType.ETSESS_TUOREN;
		}

		public long admin;
		public long uid;
		public long mSid;
		/** The sub-channel the user is moved to. */
		public long pid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin = popInt2Long();
			uid = popInt2Long();
			mSid = popInt2Long();
			pid = popInt2Long();
		}
	}

	public static class ETSessKickoff extends ETSessBase {
		public ETSessKickoff() {
			mEvtType = EvtType.ETSESS_KICKOFF;
		}

		public long uid;
		public long admin;
		public long sid;
		/** The channel the user is moved to, 0 when kicked out of the channel. */
		public long toCh;
		/** How long the user is kept out. */
		public int secs;
		public int kickType;
		public byte[] reason;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			admin = popInt2Long();
			sid = popInt2Long();
			toCh = popInt2Long();
			secs = popInt();
			kickType = popInt();
			reason = popBytes();
		}
	}

	public static class ETSessProtoPacket extends ETSessBase {
		public ETSessProtoPacket() {
			mEvtType = EvtType.ETSESS_PROTO_PACKET;
		}

		public int uri;
		public byte[] proto;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uri = popInt();
			proto = popBytes32();
		}
	}
}
