/*
 * Moves ProgressListener callbacks, which may come from any thread, onto the Handler created in
 * the constructor. Each event is wrapped in a Message, and UiHandler calls the matching abstract
 * Handle method. A no-argument Handler uses the constructing thread's Looper, so a subclass must
 * be created on the thread that should receive the callbacks.
 */
package com.yy.yycloud.bs2.event;

import android.os.Handler;
import android.os.Message;

import com.yy.yycloud.bs2.transfer.PersistableTransfer;

import java.lang.ref.WeakReference;

public abstract class UiProgressListener implements ProgressListener {

    private Handler handler;

    public UiProgressListener() {
        handler = new UiHandler(this);
    }

    /**
     * Static, and it holds the listener only weakly, so queued messages don't keep the listener
     * alive; once the listener is collected, pending events are dropped.
     */
    static class UiHandler extends Handler {

        WeakReference<UiProgressListener> listenerReference;

        UiHandler(UiProgressListener listener) {
            listenerReference = new WeakReference<UiProgressListener>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            UiProgressListener listener = listenerReference.get();
            if (listener == null) {
                return;
            }
            Object object = msg.obj;
            // Dispatch is by payload type, and any other payload is ignored.
            if (object instanceof ProgressEvent) {
                listener.HandleProgressChanged((ProgressEvent) object);
            } else if (object instanceof PersistableTransfer) {
                listener.HandlePersistableTransfer((PersistableTransfer) object);
            }
        }
    }

    @Override
    public void onPersistableTransfer(PersistableTransfer persistableTransfer) {
        Message message = new Message();
        message.obj = persistableTransfer;
        handler.sendMessage(message);
    }

    @Override
    public void progressChanged(ProgressEvent progressEvent) {
        Message message = new Message();
        message.obj = progressEvent;
        handler.sendMessage(message);
    }

    public abstract void HandlePersistableTransfer(PersistableTransfer pt);

    public abstract void HandleProgressChanged(ProgressEvent pe);
}
