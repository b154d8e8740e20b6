package com.yy.pushsvc.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.pushsvc.PushService;

/** Hands events to the push service on the main thread: what is the event type, obj its data. */
public class PushEventHandler extends Handler {
    private final PushService mService;

    public PushEventHandler(PushService service) {
        super(Looper.getMainLooper());
        mService = service;
    }

    @Override
    public void handleMessage(Message msg) {
        mService.sendEventToService(msg.what, msg.obj);
    }
}
