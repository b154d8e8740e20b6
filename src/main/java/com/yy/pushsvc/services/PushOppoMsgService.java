/*
 * Subclasses the com.heytap.mcssdk PushService. For app, SPT data and command messages, the base
 * class handles each message first, and then its content is written to the Android log. Command
 * messages are logged with response code, command and params. All three log at error level
 * whatever the outcome.
 */
package com.yy.pushsvc.services;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.message.AppMessage;
import com.heytap.mcssdk.message.CommandMessage;
import com.heytap.mcssdk.message.SptDataMessage;

public class PushOppoMsgService extends PushService {
    private static final String TAG = "PushOppoMsgService" ;

    @Override
    public void processMessage(final Context context, final AppMessage appMessage) {
        // Base handling runs first, so the log line appears only if it returns without throwing.
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage, AppMessage:" + appMessage.getContent());
    }

    @Override
    public void processMessage(final Context context, final SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage, SptDataMessage:" + sptDataMessage.getContent());
    }





    @Override
    public void processMessage(final Context context, final CommandMessage commandMessage) {

        super.processMessage(context, commandMessage);
        Log.e(TAG, "processMessage, CommandMessage:" + commandMessage.getResponseCode()
                + ", command:" + commandMessage.getCommand()
                + ",params = " + commandMessage.getParams());


    }
}
