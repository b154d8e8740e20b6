/*
 * Hands an incoming Message to a MessageProcessor only when its type marks it as a push message
 * and a processor is given; anything else is dropped silently.
 */
package com.heytap.mcssdk.dispatch;

import android.content.Context;

import com.heytap.mcssdk.callback.MessageProcessor;
import com.heytap.mcssdk.message.Message;
import com.heytap.mcssdk.message.PushMessage;

public final class MessageDispatcher implements MessageHandler {
    @Override
    public final void dispatch(Context context, Message message, MessageProcessor messageProcessor) {
        // A null message returns quietly instead of throwing.
        if (message == null) {
            return;
        }
        int intentMessageType = message.getType();
        // Only messages of type 4103 are push messages handled here
        if (intentMessageType == 4103) {
            // The cast assumes every type 4103 message is a PushMessage; any other class would
            // throw ClassCastException.
            PushMessage pushMessage = (PushMessage) message;
            // With a null processor the message is dropped without error.
            if (messageProcessor != null) {
                messageProcessor.processMessage(context,pushMessage);
            }
        }
    }
}
