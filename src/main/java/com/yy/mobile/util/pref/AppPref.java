/*
 * Thin wrapper that gives YSharedPref access to a SharedPreferences object supplied by the caller.
 */
package com.yy.mobile.util.pref;

import android.content.SharedPreferences;

public class AppPref extends YSharedPref {

    public AppPref(SharedPreferences preference) {
        super(preference);
    }
}
