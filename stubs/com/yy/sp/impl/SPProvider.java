package com.yy.sp.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/**
 * Stand-in for the YY SharedPreferences provider SDK (com.yy.sp), which no registry serves:
 * hands out the platform's SharedPreferences of the base context (the caller overrides
 * getSharedPreferences itself and routes it here).
 */
public class SPProvider {
    private SPProvider() {
    }

    public static SharedPreferences get(Context context, String name, int mode) {
        Context base = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
        return base.getSharedPreferences(name, mode);
    }
}
