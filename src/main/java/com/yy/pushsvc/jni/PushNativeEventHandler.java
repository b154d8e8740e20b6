package com.yy.pushsvc.jni;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.APPong;
import com.yy.pushsvc.msg.FetchPushMsgRes;
import com.yy.pushsvc.msg.PushChannelState;
import com.yy.pushsvc.msg.PushEvtConnToAp;
import com.yy.pushsvc.msg.PushEvtCtlInfo;
import com.yy.pushsvc.msg.PushEvtDelTagRes;
import com.yy.pushsvc.msg.PushEvtRegPushAppResV2;
import com.yy.pushsvc.msg.PushEvtSetTagRes;
import com.yy.pushsvc.msg.PushEvtUnRegPushAppResV2;
import com.yy.pushsvc.msg.PushEvtUploadTypeStatesRes;
import com.yy.pushsvc.msg.PushLoginRes;
import com.yy.pushsvc.msg.PushMsgDirect;
import com.yy.pushsvc.msg.PushMsgStatAck;
import com.yy.pushsvc.msg.PushNewMsgStatAck;
import com.yy.pushsvc.msg.PushNotification;
import com.yy.pushsvc.msg.RegCaredAppRes;
import com.yy.pushsvc.util.PushLog;

/**
 * Turns the native layer's events into messages and posts them to the service's main thread.
 * Events without a body (forced out, relogin failed, ...) pass null.
 */
public class PushNativeEventHandler implements INativeEventHandler {
    private final PushService mService;

    public PushNativeEventHandler(PushService service) {
        mService = service;
    }

    private static Marshallable messageFor(int eventType) {
        switch (eventType) {
            case 1:
                return new PushLoginRes();
            case 3:
                return new APPong();
            case 7:
                return new PushNotification();
            case 9:
                return new FetchPushMsgRes();
            case 12:
                return new RegCaredAppRes();
            case 14:
                return new PushMsgDirect();
            case 18:
                return new PushMsgStatAck();
            case 20:
                return new PushEvtRegPushAppResV2();
            case 22:
                return new PushEvtUnRegPushAppResV2();
            case 24:
                return new PushEvtCtlInfo();
            case 26:
                return new PushEvtSetTagRes();
            case 28:
                return new PushEvtDelTagRes();
            case 34:
                return new PushEvtConnToAp();
            case 36:
                return new PushEvtUploadTypeStatesRes();
            case 54:
                return new PushNewMsgStatAck();
            case 99:
                return new PushChannelState();
            case 100:
                return new com.yy.pushsvc.msg.PushLog();
            default:
                return null;
        }
    }

    @Override
    public void onEvent(int eventType, byte[] data) {
        Object event = null;
        Marshallable msg = messageFor(eventType);
        if (msg != null && data != null) {
            try {
                msg.unmarshall(data);
                event = msg;
            } catch (Throwable t) {
                PushLog.inst().log("PushNativeEventHandler.onEvent bad body for event " + eventType + ": " + t);
                return;
            }
        }
        mService.sendEventToServiceOnMainThread(eventType, event);
    }
}
