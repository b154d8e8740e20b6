/*
 * Handles a tapped push notification in an activity that is never shown. On create, on a new
 * intent and on resume it reads a channel id and a click payload from the intent, passes them to
 * NotificationDispatcher, and then closes itself.
 */
package com.yy.pushsvc.keeplive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

/**
 * 被唤醒的Activity。
 */

public class AppWakeupActivity extends Activity
{
    private static final String TAG = "AppWakeupActivity";
    public static final String KEY_CHANNEL = "KEY_FROM_CHANNEL";
    public static final String KEY_PARMAS = "KEY_CLICK_PARMAS";

    /**
     * Dispatch happens only when the channel id is non-empty. The payload bytes become a string in
     * the platform default charset. If the payload is missing, the resulting exception is caught
     * and logged like any other failure.
     */
    private void handleClickAction()
    {
        PushLog.inst().log("AppWakeupActivity- handleClickAction: ");
        try {
            Intent intent = getIntent();
            String channelId = intent.getStringExtra(KEY_CHANNEL);
            byte[] clickParams = intent.getByteArrayExtra(KEY_PARMAS);

            if (!StringUtil.isNullOrEmpty(channelId))
            {
                NotificationDispatcher.getInstance().dispatcherNotification(getApplicationContext(), "ClickedNotificationMsgID", channelId, new String(clickParams));
            }
        }
        catch (Throwable e)
        {
            PushLog.inst().log("AppWakeupActivity- handleClickAction: "+ Log.getStackTraceString(e));
        }
        finally
        {
            // Because this sits in finally, finish() is queued on the UI thread whether dispatch
            // worked, was skipped or threw.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    finish();
                }
            });
        }
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hides the window before any click handling so nothing shows on screen.
        setVisible(false);
        handleClickAction();
    }

    @Override
    protected final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleClickAction();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        handleClickAction();
    }

    @Override
    protected final void onStart()
    {
        super.onStart();
    }

    @Override
    protected final void onStop()
    {
        super.onStop();
    }

    @Override
    protected final void onDestroy()
    {
        super.onDestroy();
    }
}
