// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves: only what this project calls.
package com.igexin.sdk;

import android.content.Context;

/** GeTui's entry point; there is no GeTui service here, so nothing is started. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
    }
}
