// Stand-in for the Umeng push SDK (com.umeng), which no registry serves: only what this project calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Handles taps on Umeng push notifications; the handlers do nothing unless overridden. */
public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }

    public void launchApp(Context context, UMessage message) {
    }
}
