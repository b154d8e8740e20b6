// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only what this project calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Registration with Xiaomi push; there is no Xiaomi push service here, so nothing is registered. */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
