// Stand-in for the Umeng push SDK (com.umeng), which no registry serves: only what this project calls.
package com.umeng.message;

import android.content.Context;

/**
 * Umeng push for this app. There is no Umeng push service here: register answers a failure and
 * the settings are only kept.
 */
public class PushAgent {
    private static PushAgent sInstance;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private int displayNotificationNumber;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "umeng push is not available");
        }
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public String getNotificationChannelName() {
        return null;
    }
}
