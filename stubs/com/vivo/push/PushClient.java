// Stand-in for the vivo push SDK (com.vivo.push), which no registry serves: only what this project calls.
package com.vivo.push;

import android.content.Context;

/**
 * The vivo push client. There is no vivo push service here: turning push on fails with state
 * 101 (not supported) and there is no registration id.
 */
public class PushClient {
    public static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient sInstance;

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
