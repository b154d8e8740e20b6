// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk.callback;

import android.content.Context;

import com.heytap.mcssdk.message.PushMessage;

public interface MessageProcessor {
    void processMessage(Context context, PushMessage message);
}
