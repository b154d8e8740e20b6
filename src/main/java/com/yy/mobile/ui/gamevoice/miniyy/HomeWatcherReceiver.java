package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;

/**
 * Hears the system close the system dialogs because the home key was pressed and tells the game
 * voice clients (onHomeClick), so the mini window can go away.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String KEY_REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra(KEY_REASON))) {
            CoreManager.notifyClients(IGameVoiceClient.class, "onHomeClick");
        }
    }
}
