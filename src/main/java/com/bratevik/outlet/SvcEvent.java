package com.bratevik.outlet;

import android.util.SparseArray;

import com.bratevik.base.ProtoEvent;
import com.yy.mobile.YYMessage;

/**
 * The events of the service module (module 4): service data, subscription results and the
 * channel broadcast text. Each event reads the context first and then its own fields.
 */
public class SvcEvent {

	/** Event types, as the service module reports them. */
	public static class EvtType {
		public static final int ETSVC_DATA = 1;
		public static final int ETSVC_SUBSCRIBE_RES = 2;
		public static final int ETSVC_CHANNEL_STATE = 4;
		public static final int ETSVC_OPERATE_RES = 5;
		public static final int ETSVC_BULLITE_SERVICE_RES = 6;
		public static final int ETSVC_BULLITE_UPDATE_BROCAST = 7;
		public static final int ETSVC_BROADCAST_TEXT_BY_SERVICE_RES = 8;
		public static final int ETSVC_CHANNEL_BROADCAST_TEXT = 9;
		public static final int ETSVC_MOBILE_USER_INFO_RES = 10;
	}

	/** The message id YYHandlerMgr sends an event under, 0 if none. */
	public static int getMessageIdByEventId(int eventId) {
		switch (eventId) {
			case EvtType.ETSVC_DATA:
				return YYMessage.SvcMessage.onSvcData;
			case EvtType.ETSVC_SUBSCRIBE_RES:
				return YYMessage.SvcMessage.onSubscribeRes;
			case EvtType.ETSVC_CHANNEL_STATE:
				return YYMessage.SvcMessage.onChannelState;
			case EvtType.ETSVC_OPERATE_RES:
				return YYMessage.SvcMessage.onOperateRes;
			case EvtType.ETSVC_BULLITE_SERVICE_RES:
				return YYMessage.SvcMessage.onBulliteServiceRes;
			case EvtType.ETSVC_BULLITE_UPDATE_BROCAST:
				return YYMessage.SvcMessage.onBulliteUpdateBrocast;
			case EvtType.ETSVC_BROADCAST_TEXT_BY_SERVICE_RES:
				return YYMessage.SvcMessage.onBroadcastTextByServiceRes;
			case EvtType.ETSVC_CHANNEL_BROADCAST_TEXT:
				return YYMessage.SvcMessage.onBroadcastTextByServiceBroadcast;
			case EvtType.ETSVC_MOBILE_USER_INFO_RES:
				return YYMessage.SvcMessage.onGetMobileUserInfoRes;
		}
		return 0;
	}

	/** The base of every service event. */
	public static class EtSvcBase extends ProtoEvent {
		int mEvtType;
		String mContext;

		/** The service module. */
		@Override
		public int modType() {
			return 4;
		}

		@Override
		public int eventType() {
			return mEvtType;
		}

		public String getCtx() {
			return mContext;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mContext = popString16UTF8();
		}
	}

	/** Data of one service type. */
	public static class ETSvcData extends EtSvcBase {
		public int mSvcType;
		public byte[] mData;

		public ETSvcData() {
			mEvtType = EvtType.ETSVC_DATA;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSvcType = popInt();
			mData = popBytes32();
		}
	}

	public static class ETSvcSubscribeRes extends EtSvcBase {
		public long[] mSuccessTypes;
		public long[] mFailSvcTypes;

		public ETSvcSubscribeRes() {
			mEvtType = EvtType.ETSVC_SUBSCRIBE_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mSuccessTypes = popIntArray2Long();
			mFailSvcTypes = popIntArray2Long();
		}
	}

	/** The service channel's link state. */
	public static class ETSvcChannelState extends EtSvcBase {
		public int state;

		public ETSvcChannelState() {
			mEvtType = EvtType.ETSVC_CHANNEL_STATE;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			state = popInt();
		}
	}

	public static class ETSvcOperateRes extends EtSvcBase {
		public int mResCode;

		public ETSvcOperateRes() {
			mEvtType = EvtType.ETSVC_OPERATE_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mResCode = popInt();
		}
	}

	public static class ETSvcBulliteServiceRes extends EtSvcBase {
		public int mResCode;
		public String mBullite;

		public ETSvcBulliteServiceRes() {
			mEvtType = EvtType.ETSVC_BULLITE_SERVICE_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mResCode = popInt();
			mBullite = popString16UTF8();
		}
	}

	public static class ETSvcBulliteUpdateBrocast extends EtSvcBase {
		public String mBullite;

		public ETSvcBulliteUpdateBrocast() {
			mEvtType = EvtType.ETSVC_BULLITE_UPDATE_BROCAST;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mBullite = popString16UTF8();
		}
	}

	public static class ETSvcBroadcastTextByServiceRes extends EtSvcBase {
		public int mRescode;
		public long mUid;
		public long mTopSid;
		public long mSid;

		public ETSvcBroadcastTextByServiceRes() {
			mEvtType = EvtType.ETSVC_BROADCAST_TEXT_BY_SERVICE_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mRescode = popInt();
			mUid = popInt2Long();
			mTopSid = popInt2Long();
			mSid = popInt2Long();
		}
	}

	/** A text broadcast to the channel, with the sender's nick, roles and extra strings by key. */
	public static class ETSvcChannelBroadcastText extends EtSvcBase {
		public int mRescode;
		public long mUid;
		public long mTopSid;
		public long mSid;
		public String mChat;
		public String mNick;
		public int mRolerMask;
		public SparseArray<byte[]> mExtInfo = new SparseArray<byte[]>();

		public ETSvcChannelBroadcastText() {
			mEvtType = EvtType.ETSVC_CHANNEL_BROADCAST_TEXT;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mRescode = popInt();
			mUid = popInt2Long();
			mTopSid = popInt2Long();
			mSid = popInt2Long();
			mChat = popString16UTF8();
			mNick = popString16UTF8();
			mRolerMask = popInt();
			int count = popInt();
			for (int i = 0; i < count; i++) {
				int key = popShort() & 0xffff;
				mExtInfo.put(key, popBytes());
			}
		}
	}

	public static class ETSvcMobileUserInfoRes extends EtSvcBase {
		public int mResCode;
		public byte[] mData;

		public ETSvcMobileUserInfoRes() {
			mEvtType = EvtType.ETSVC_MOBILE_USER_INFO_RES;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mResCode = popInt();
			mData = popBytes32();
		}
	}
}
