package com.yy.sdk.patch.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Screen state of the device. */
public final class ScreenStateHelper {
    private ScreenStateHelper() {
    }

    /** Tells its listener once, the next time the screen goes off. */
    public static class Watcher {
        public interface Listener {
            void onScreenOff();
        }

        public Watcher(final Context context, final Listener listener) {
            final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        app.unregisterReceiver(this);
                        if (listener != null) {
                            listener.onScreenOff();
                        }
                    }
                }
            }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }
}
