/*
 * Delivers transfer state changes on the Looper of the thread that created the listener.
 * transferStateChanged posts the state as a Message, and UiHandler later calls
 * HandleTransferStateChanged.
 */
package com.yy.yycloud.bs2.event;

import android.os.Handler;
import android.os.Message;

import com.yy.yycloud.bs2.transfer.Transfer;

import java.lang.ref.WeakReference;

public abstract class UiTransferStateChangeListener implements TransferStateChangeListener {

    private Handler handler;

    public UiTransferStateChangeListener() {
        handler = new UiHandler(this);
    }

    public abstract void HandleTransferStateChanged(Transfer.TransferState transferState);

    @Override
    public void transferStateChanged(Transfer.TransferState transferState) {
        Message message = new Message();
        message.obj = transferState;
        handler.sendMessage(message);
    }

    /**
     * Keeps only a weak reference so pending messages don't keep the listener alive; messages for
     * a collected listener are discarded.
     */
    static class UiHandler extends Handler {
        WeakReference<UiTransferStateChangeListener> listenerReference;

        UiHandler(UiTransferStateChangeListener transferStateChangeListener) {
            listenerReference = new WeakReference<UiTransferStateChangeListener>(
                    transferStateChangeListener);
        }

        @Override
        public void handleMessage(Message message) {
            UiTransferStateChangeListener listener = listenerReference.get();
            if (listener == null) {
                return;
            }
            Object object = message.obj;
            if (object instanceof Transfer.TransferState) {
                listener.HandleTransferStateChanged((Transfer.TransferState) object);
            }
        }
    }
}
