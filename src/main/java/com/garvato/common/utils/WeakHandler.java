/*
 * Delivers messages on the main thread to a listener, but only while a given target object is
 * still reachable. The target is held through a WeakReference, so pending messages do not keep it
 * alive.
 */
package com.garvato.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private WeakReference<Object> targetRef;
    private MessageListener callback;

    public WeakHandler(Object target, MessageListener callback) {
        // Bound to the main looper regardless of which thread constructs the handler.
        super(Looper.getMainLooper());
        this.targetRef = new WeakReference<>(target);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once the target has been collected, incoming messages are dropped. The callback itself
        // is held strongly.
        if (targetRef.get() != null && callback != null) {
            callback.handleMessage(msg);
        }
    }

    public interface MessageListener {
        void handleMessage(Message msg);
    }
}
