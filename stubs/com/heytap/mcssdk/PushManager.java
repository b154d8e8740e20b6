// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

/**
 * Registration with OPPO push. There is no OPPO push service here: isSupportPush answers false and
 * the requests do nothing.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
    }

    /** Asks again for the registration id; the answer comes to the register callback. */
    public void getRegister() {
    }

    public void requestNotificationPermission() {
    }
}
