// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only what this project calls.
package com.meizu.cloud.pushsdk;

import android.content.Context;

/** Registration with Meizu push; there is no Meizu push service here, so nothing is registered. */
public class PushManager {
    public static void enableCacheRequest(Context context, boolean enable) {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
