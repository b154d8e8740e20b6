/*
 * Runs on the main looper and turns a finished task's result into its callback. Successful calls
 * onSuccess with the data, Failed calls onError with the error, and any other result code calls
 * nothing.
 */
package com.garvato.common.db;

import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.SafeDispatchHandler;

class ResultHandler extends SafeDispatchHandler {
    final DbThread owner;

    ResultHandler(DbThread owner2, Looper looper) {
        super(looper);
        this.owner = owner2;
    }

    @Override // com.yy.mobile.util.SafeDispatchHandler
    public void handleMessage(Message msg) {
        // Only code 2 is handled here.
        if (msg.what == 2) {
            DbTask op = (DbTask) msg.obj;
            if (op != null) {
                DbResult result = op.getResult();
                switch (result.resultCode) {
                    case Successful:
                        op.onSuccess(result.data);
                        break;
                    case Failed:
                        op.onError(result.error);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
