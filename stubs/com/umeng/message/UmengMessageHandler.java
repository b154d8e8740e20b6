// Stand-in for the Umeng push SDK (com.umeng), which no registry serves: only what this project calls.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

/** Handles messages from Umeng push; the handlers do nothing unless overridden. */
public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }

    /** The small icon for the message; -1 when none was given. */
    public int getSmallIconId(Context context, UMessage message) {
        return -1;
    }

    /** The expanded image for the message; null when none was given. */
    public Bitmap getExpandImage(Context context, UMessage message) {
        return null;
    }

    /** The large icon for the message; null when none was given. */
    public Bitmap getLargeIcon(Context context, UMessage message) {
        return null;
    }
}
