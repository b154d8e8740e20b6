/*
 * Turns raw native events into typed LoginEvent objects and hands each to LoginImpl.sendEvent.
 * onEvent first routes four event types to dedicated handlers that decode and, for some, enrich
 * the event; every other type is looked up in a table filled by the constructor, instantiated by
 * reflection, decoded from the byte array and sent. A successful login result also refreshes
 * LoginData before it is sent.
 */
package com.bratevik.login;

import android.util.SparseArray;

import com.bratevik.outlet.LoginEvent;
import com.bratevik.utils.YLog;

public class LoginEventHandler {

    /**
     * Maps an event type code to the event class decoded for it; a code missing here is logged and
     * dropped.
     */
    private SparseArray<Class<? extends LoginEvent.LoginBaseEvent>> mMapProtocol = new SparseArray<>();

	private LoginImpl mLogin = null;

	/**
	 * Codes 40, 10002, 10005 and 10006 are not registered because onEvent handles them before the
	 * lookup.
	 */
	public LoginEventHandler(LoginImpl login) {
		mLogin = login;
        mMapProtocol.put(2, LoginEvent.ETLogout.class);
        mMapProtocol.put(999, LoginEvent.ETWanIPInfoEvent.class);
        mMapProtocol.put(10004, LoginEvent.ETSpecApType.class);
        mMapProtocol.put(7, LoginEvent.LoginDCChanged.class);
        mMapProtocol.put(8, LoginEvent.LoginSvcData.class);
        mMapProtocol.put(11, LoginEvent.ETMyInfo.class);
        mMapProtocol.put(29, LoginEvent.ETMyInfoAnonym.class);
        mMapProtocol.put(12, LoginEvent.ETListKeyVal.class);
        mMapProtocol.put(1000, LoginEvent.ETDebugStatus.class);
        mMapProtocol.put(13, LoginEvent.ETUInfoLogo.class);
        mMapProtocol.put(15, LoginEvent.ETIMUInfoKeyVal.class);
        mMapProtocol.put(16, LoginEvent.ETUInfoModRes.class);
        mMapProtocol.put(17, LoginEvent.ETAddSListRes.class);
        mMapProtocol.put(18, LoginEvent.ETRemoveSListRes.class);
        mMapProtocol.put(19, LoginEvent.ETLoginKickoff.class);
        mMapProtocol.put(20, LoginEvent.ETLoginLinkConnErr.class);
        mMapProtocol.put(22, LoginEvent.ETMultiReqChannelInfoRes.class);
        mMapProtocol.put(23, LoginEvent.ETLeaveGuildRes.class);
        mMapProtocol.put(31, LoginEvent.ETMyChanList.class);
        mMapProtocol.put(10011, LoginEvent.ETGetChannelVpInfo.class);
        mMapProtocol.put(32, LoginEvent.ETLoginApplyGuild.class);
        mMapProtocol.put(80, LoginEvent.ETLoginApplyTempChannel.class);
        mMapProtocol.put(81, LoginEvent.ETLoginDestroyTempChannel.class);
        mMapProtocol.put(10013, LoginEvent.ETGetCtrlInfoRes.class);
        mMapProtocol.put(10014, LoginEvent.ETQueryAudioPermissionRes.class);
        mMapProtocol.put(6, LoginEvent.ETWriteLog.class);
        mMapProtocol.put(10015, LoginEvent.ETAPLinkEstablishedMsg.class);
	}

	public void onEvent(int mType, int eType, byte[] data) {
		// events needing special handling; the rest go through mMapProtocol
		switch (eType) {
		case 40:
			onLoginNgRes(mType, eType, data);
			break;
		case 10002:
			onTransmitData(mType, eType, data);
			break;
		case 10005:
			onPingSdkWithDataBinRes(mType, eType, data);
			break;
		case 10006:
			onReportApRtt(mType, eType, data);
			break;
		default:
			onEvent(eType, data);
			break;
		}
	}

	private void onPingSdkWithDataBinRes(int mType, int eType, byte[] data) {
		LoginEvent.ETLoginPingSdkWithDataBinRes ev = new LoginEvent.ETLoginPingSdkWithDataBinRes();
		ev.unmarshall(data);
		// resTime is stamped after decoding with the local clock, so it holds the Java-side
		// receipt time in milliseconds and is logged alongside reqTime and cppRecvTime.
		ev.resTime = System.currentTimeMillis();
		YLog.info("YYSDK", "LoginEventHandler::onPingSdkWithDataBinRes: reqTime:" + ev.reqTime + ", cppRecvTime:" + ev.cppRecvTime + ", resTime:" + ev.resTime + ", data len:" + (ev.binData == null ? 0 : ev.binData.length));
		mLogin.sendEvent(ev);
	}

	private void onReportApRtt(int mType, int eType, byte[] data) {
		LoginEvent.ETLoginReportApRtt ev = new LoginEvent.ETLoginReportApRtt();
		ev.unmarshall(data);
		mLogin.sendEvent(ev);		
	}

	public void onLoginNgRes(int mType, int eType, byte[] data) {
		LoginEvent.LoginResNGEvent ev = new LoginEvent.LoginResNGEvent();
		ev.unmarshall(data);
		// Only result code 200 reloads LoginData, and it does so before the event is sent, so
		// listeners reading LoginData see the new uid, cookie and network values.
		if (ev.uSrvResCode == 200) {
			LoginData.getInstance().load();
		}

		mLogin.sendEvent(ev);
	}

	public void onTransmitData(int mType, int eType, byte[] data) {
		LoginEvent.ETLoginTransmitData ev = new LoginEvent.ETLoginTransmitData();
		ev.unmarshal(data);
		mLogin.sendEvent(ev);
	}

	private void onEvent(int eType, byte[] data) {
        try {
            Class<? extends LoginEvent.LoginBaseEvent> event = mMapProtocol.get(eType);
            if (event == null) {
                YLog.info("YYSDK", "LoginEventHandler::onEvent, invalid type=" + eType);
            } else {
                // Reflection needs each registered class to have an accessible no-argument
                // constructor; a failure raises one of the two exceptions caught below, which are
                // logged and the event dropped. Exceptions from unmarshall or sendEvent are not
                // caught here.
                LoginEvent.LoginBaseEvent et = event.newInstance();
                et.unmarshall(data);
                mLogin.sendEvent(et);
            }

		} catch (InstantiationException e) {
            YLog.info("YYSDK", "LoginEventHandler::onEvent, exception!!! type=" + eType);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            YLog.info("YYSDK", "LoginEventHandler::onEvent, exception!!! type=" + eType);
            e.printStackTrace();
        }
	}

}
