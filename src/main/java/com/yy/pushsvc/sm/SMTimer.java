package com.yy.pushsvc.sm;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.SMTimerEvent;

import java.util.TimerTask;

/** A state-machine timer: when it fires, its event goes to the service as event 202 on the main thread. */
public class SMTimer extends TimerTask {
    private final PushService mService;
    private final SMTimerEvent mEvent;

    public SMTimer(PushService service, SMTimerEvent event) {
        mService = service;
        mEvent = event;
    }

    @Override
    public void run() {
        mService.sendEventToServiceOnMainThread(202, mEvent);
    }
}
