// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.mcssdk.message.AppMessage;
import com.heytap.mcssdk.message.CommandMessage;
import com.heytap.mcssdk.message.SptDataMessage;

/** The service OPPO push delivers messages to; the handlers do nothing unless overridden. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, AppMessage message) {
    }

    public void processMessage(Context context, SptDataMessage message) {
    }

    public void processMessage(Context context, CommandMessage message) {
    }
}
