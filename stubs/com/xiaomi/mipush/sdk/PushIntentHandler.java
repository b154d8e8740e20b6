// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only what this project calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

/** Hands an intent of the push help screen to the SDK; there is no push service here, so nothing is done. */
public final class PushIntentHandler {
    private PushIntentHandler() {
    }

    public static void handleIntent(Context context, Intent intent, Object callback) {
    }
}
