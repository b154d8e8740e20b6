package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushLog;

/** Hands the service's device and token info to the native layer again, so a restarted link has it. */
public class PushSendInfoToNativeTimerTask extends PushTimerTask {
    public PushSendInfoToNativeTimerTask(long interval, boolean repeat) {
        super(interval, repeat);
    }

    @Override
    public void run(final PushService pushService) {
        try {
            pushService.setPushInfo2JNI();
        } catch (Throwable t) {
            PushLog.inst().log("PushSendInfoToNativeTimerTask.run error=" + t);
        }
    }
}
