package com.yy.pushsvc.timertask;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

/** Reconnects the link when it is found not connected while the network is up. */
public class PushLinkMonitorTimerTask extends PushTimerTask {
    public PushLinkMonitorTimerTask(long interval, boolean repeat) {
        super(interval, repeat);
    }

    @Override
    public void run(final PushService pushService) {
        try {
            if (!(pushService.getState() instanceof StateConnected) && NetUtil.isNetworkAvailable(pushService)) {
                PushLog.inst().log("PushLinkMonitorTimerTask.run link not connected, reconnect");
                pushService.linkReconnect();
            }
        } catch (Throwable t) {
            PushLog.inst().log("PushLinkMonitorTimerTask.run error=" + t);
        }
    }
}
