package com.yy.udbauth.report;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which app (app id, app key) started the auth SDK and for which user, with the time of
 * the first start, so the start is recorded once per app and user.
 */
public class AuthTracker {
    private static final AuthTracker INSTANCE = new AuthTracker();
    private static final String PREFS = "udbauth_tracker";

    public static AuthTracker getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String appId, String appKey, long uid) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = appId + "_" + appKey + "_" + uid;
        if (!sp.contains(key)) {
            sp.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }
}
