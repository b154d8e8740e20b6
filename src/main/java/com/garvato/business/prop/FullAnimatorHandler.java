/*
 * Main-looper handler for FullAnimatorQueue: each NEXT_MSG starts the next queued task, and any
 * other what value, such as the 0 from clearTasks, does nothing here.
 */
package com.garvato.business.prop;

import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.SafeDispatchHandler;

class FullAnimatorHandler extends SafeDispatchHandler {
    final FullAnimatorQueue owner;

    FullAnimatorHandler(FullAnimatorQueue owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case FullAnimatorQueue.NEXT_MSG:
                owner.startNext();
                break;
        }
    }
}
