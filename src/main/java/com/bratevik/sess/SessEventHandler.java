/*
 * Turns raw session packets into typed event objects and hands each one to the session's
 * sendEvent. The public onEvent checks six type codes in a fixed chain. Those handlers may change
 * the session's sub-channel or root binding before the event goes out, close the join-channel
 * tracing span, or pass mic packets to SessMicEventHelper for a second dispatch by mic subtype.
 * Every other code falls to the private onEvent, which builds the event class registered for it in
 * mMapProtocol by reflection. The map and the mic helper are both set up in the constructor,
 * before any packet can be dispatched.
 */
package com.bratevik.sess;

import android.util.SparseArray;

import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessMicEvent;
import com.bratevik.utils.YLog;

public class SessEventHandler {

    /**
     * Maps a type code to the event class for the reflective path. Each class is built with
     * newInstance, so it needs an accessible no-argument constructor. Codes caught by the public
     * onEvent chain never reach this lookup.
     */
    private SparseArray<Class<? extends SessEvent.ETSessBase>> mMapProtocol = new SparseArray<>();

    SessionImpl mSess;
    SessMicEventHelper mMicEvtHelper;

    /**
     * Session state changes only on a result of 200. A result of, say, 404 leaves the sub-channel
     * id as it was, yet the decoded result is still sent.
     */
    public void onChangeFolderRes(int nOuid, int nType, byte buf[]) {
        SessEvent.ETChangeFolderRes stRes = new SessEvent.ETChangeFolderRes();
        stRes.unmarshall(buf);

        if (stRes.mRes == 200) {
            mSess.setSubSid(stRes.mSid);
        }

        mSess.sendEvent(stRes);
    }

    // Types with special handling are dispatched here; all others go through mMapProtocol
    public void onEvent(int nOuid, int nType, byte buf[]) {
        // These codes are checked before the map, so a code here wins even if it is also put into
        // mMapProtocol. For example, 10002 goes to the mic helper, while 3 falls through to the
        // reflective path.
        if (nType == 10031) {
            onGetRawProtoInfo(nOuid, nType, buf);
        } else if (nType == 39) {
            onChangeFolderRes(nOuid, nType, buf);
        } else if (nType == 10014) {
            onTuoRen(nOuid, nType, buf);
        } else if (nType == 10001) {
            onJoinChannelRes(nOuid, nType, buf);
        } else if (nType == 10016) {
            onSessKickoff(nOuid, nType, buf);
        } else if (nType == 10002) {
            onMicEvent(buf);
        } else {
            // This calls the two-argument private overload, not this method recursively.
            onEvent(nType, buf);
        }
    }

    public void onGetRawProtoInfo(int nOuid, int nType, byte buf[]) {
        SessEvent.ETSessProtoPacket stNoti = new SessEvent.ETSessProtoPacket();
        stNoti.unmarshall(buf);
        mSess.sendEvent(stNoti);
    }

    /**
     * The join response carries the context string that was used as the key when the span was
     * started, so the matching span is closed; if none was stored, nothing happens. On success the
     * root binding and sub-channel id are updated before the event is sent; on failure only the
     * event goes out.
     */
    public void onJoinChannelRes(int nOuid, int nType, byte buf[]) {
        SessEvent.ETSessJoinRes stRes = new SessEvent.ETSessJoinRes();
        stRes.unmarshall(buf);

        String openTracingContext = stRes.getmOpentracingContext();
        YLog.info("YYSDK", "SessEventHandler::onJoinChannelRes, context=" + openTracingContext);
        // The span is closed before the success check, so it also ends on failed joins.
        SessOpentracingHandler.getInstance().finishJoinChannelSpan(openTracingContext);

        if (stRes.mSuccess) {
            mSess.rebind(stRes.mRootSid, stRes.mAsid);
            mSess.setSubSid(stRes.mSubSid);
        }

        mSess.sendEvent(stRes);
    }

    /**
     * The buffer is decoded as a base mic event only to read its subtype. The raw bytes, not this
     * object, go to the helper, whose handler decodes them again as its own class.
     */
    public void onMicEvent(byte buf[]) {
        SessMicEvent.ETSessMic stNoti = new SessMicEvent.ETSessMic();
        stNoti.unmarshall(buf);
        mMicEvtHelper.handle(stNoti.micEvtType(), buf);
    }

    public void onSessKickoff(int nOuid, int nType, byte buf[]) {
        SessEvent.ETSessKickoff stNoti = new SessEvent.ETSessKickoff();
        stNoti.unmarshall(buf);
        mSess.sendEvent(stNoti);
    }

    /**
     * Unlike onChangeFolderRes there is no result check: the decoded pid becomes the sub-channel
     * id before the event is sent.
     */
    public void onTuoRen(int nOuid, int nType, byte[] buf) {
        SessEvent.ETSessTuoRen stMsg = new SessEvent.ETSessTuoRen();
        stMsg.unmarshall(buf);
        mSess.setSubSid(stMsg.pid);
        mSess.sendEvent(stMsg);
    }

    /**
     * An unregistered code is logged and dropped. If the class cannot be instantiated
     * reflectively, the type is logged with a stack trace and no event is sent.
     */
    private void onEvent(int nType, byte[] buf) {
        try {
            Class<? extends SessEvent.ETSessBase> c = mMapProtocol.get(nType);
            if (c == null) {
                YLog.info("YYSDK", "SessEventHandler::onEvent, invalid type=" + nType);
                return;
            }
            SessEvent.ETSessBase msg;
            msg = c.newInstance();
            msg.unmarshall(buf);
            mSess.sendEvent(msg);

        } catch (InstantiationException e) {
            YLog.info("YYSDK", "SessEventHandler::onEvent, exception!!! type=" + nType);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            YLog.info("YYSDK", "SessEventHandler::onEvent, exception!!! type=" + nType);
            e.printStackTrace();
        }
    }

    /**
     * The mic helper gets the same session, so mic events reach the same sendEvent target as all
     * other events.
     */
    public SessEventHandler(SessionImpl session) {
        mSess = session;
        mMicEvtHelper = new SessMicEventHelper(session);

        mMapProtocol.put(3, SessEvent.ETSessOnText.class);
        mMapProtocol.put(10030, SessEvent.ETTextChatSvcResultRes.class);

        mMapProtocol.put(10006, SessEvent.ETSessOnlineCount.class);

        mMapProtocol.put(10011, SessEvent.ETGetChInfoKeyVal.class);
        mMapProtocol.put(10019, SessEvent.ETGetChInfoKeyValV2.class);

        mMapProtocol.put(10012, SessEvent.ETSessUInfo.class);
        mMapProtocol.put(10013, SessEvent.ETSessUInfoPage.class);
        mMapProtocol.put(10032, SessEvent.ETSessPInfoChanged.class);

        mMapProtocol.put(10015, SessEvent.ETGetSubChInfoKeyVal.class);
        mMapProtocol.put(10017, SessEvent.ETSessMultiKick.class);
        mMapProtocol.put(10018, SessEvent.ETSessMultiKickNtf.class);
        mMapProtocol.put(10040, SessEvent.ETSessUserChatCtrl.class);

        mMapProtocol.put(10041, SessEvent.ETSessDisableVoiceText.class);
        mMapProtocol.put(10042, SessEvent.ETSessSetChannelText.class);
        mMapProtocol.put(10043, SessEvent.ETSessSetUserSpeakable.class);
        mMapProtocol.put(10044, SessEvent.ETSessUpdateChanelMember.class);
        mMapProtocol.put(10045, SessEvent.ETSessChannelRolers.class);
        mMapProtocol.put(10046, SessEvent.ETOneChatText.class);

        mMapProtocol.put(10047, SessEvent.ETOneChatAuth.class);
        mMapProtocol.put(10048, SessEvent.ETAdminList.class);
        mMapProtocol.put(10049, SessEvent.EUpdateChInfo.class);
        mMapProtocol.put(10050, SessEvent.EKickToSubChannel.class);
        mMapProtocol.put(10051, SessEvent.EKickOffChannel.class);

        mMapProtocol.put(10052, SessEvent.ERequestOperRes.class);
        mMapProtocol.put(10053, SessEvent.ERecvImg.class);
        mMapProtocol.put(10054, SessEvent.ETPushOnlineUser.class);
        mMapProtocol.put(10057, SessEvent.ETPushChannelAdmin.class);
        mMapProtocol.put(10055, SessEvent.ETAddSubChannel.class);
        mMapProtocol.put(10056, SessEvent.ETRemoveSubChannel.class);
        mMapProtocol.put(10058, SessEvent.ETSubChAdminList.class);
        mMapProtocol.put(10059, SessEvent.ETGetSubChannelDisableInfoRes.class);

        mMapProtocol.put(10060, SessEvent.ETSessGetUserPermRes.class);
        mMapProtocol.put(10061, SessEvent.ETSessUpdateUserPerm.class);
        mMapProtocol.put(10062, SessEvent.ETSessCommonAuthUnicast.class);
        mMapProtocol.put(10063, SessEvent.ETSessSetKeyActive.class);
        mMapProtocol.put(10064, SessEvent.ETSessSetRoomKeyActive.class);
        mMapProtocol.put(10065, SessEvent.ETSessPushSubChannelUser.class);
        mMapProtocol.put(10066, SessEvent.ETSessBroApplyGuild.class);
        // The keys are not in order, and 3 and 41 sit outside the 10000 range. SparseArray keeps
        // its keys sorted, so insertion order does not affect lookup, and a repeated key would
        // replace the earlier class.
        mMapProtocol.put(41, SessEvent.ETSessHistoryTextChatRes.class);
    }
}
