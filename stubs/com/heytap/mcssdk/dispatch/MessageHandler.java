// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk.dispatch;

import android.content.Context;

import com.heytap.mcssdk.callback.MessageProcessor;
import com.heytap.mcssdk.message.Message;

public interface MessageHandler {
    void dispatch(Context context, Message message, MessageProcessor messageProcessor);
}
