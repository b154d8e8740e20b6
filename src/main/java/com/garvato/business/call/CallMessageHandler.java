/*
 * Looper-bound handler that unpacks call messages and forwards them to MicUnionCallImpl, invites
 * to handleCallInvite and operations to handleCallOperation. Messages with any other what value,
 * or whose obj is null or of the wrong type, are dropped silently.
 */
package com.garvato.business.call;

import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.SafeDispatchHandler;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallOpInfo;

class CallMessageHandler extends SafeDispatchHandler {


    final MicUnionCallImpl callImpl;

    CallMessageHandler(MicUnionCallImpl callImpl, Looper looper) {
        // The looper passed in decides which thread handleMessage runs on, and so the thread of
        // both handle calls.
        super(looper);
        this.callImpl = callImpl;
    }

    @Override
    public void handleMessage(Message message) {
        // 1：收到呼叫邀请，2：收到呼叫操作
        switch (message.what) {
            case 1: {
                Object obj = message.obj;
                if (obj != null && obj instanceof CallInviteInfo) {
                    CallInviteInfo invitation = (CallInviteInfo) obj;
                    callImpl.handleCallInvite(invitation);
                }
            }
            break;
            case 2: {
                Object obj = message.obj;
                if (obj != null && obj instanceof CallOpInfo) {
                    CallOpInfo opInfo = (CallOpInfo) obj;
                    callImpl.handleCallOperation(opInfo);
                }
            }
            break;
        }
    }
}
