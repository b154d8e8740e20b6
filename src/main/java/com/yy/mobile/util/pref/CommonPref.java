/*
 * App-wide preference store backed by the private SharedPreferences file "CommonPref" and exposed
 * as one lazily created instance.
 */
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

public class CommonPref extends YSharedPref {

    private static final String COMMONREF_NAME = "CommonPref";

    public static CommonPref instance() {
        return Holder.sInst;
    }

    /**
     * The JVM initializes the holder class on the first instance() call and runs that
     * initialization once, so the app context must already be set by then.
     */
    private static class Holder {
        static SharedPreferences pref = BasicConfig.getInstance().getAppContext()
                .getSharedPreferences(COMMONREF_NAME, Context.MODE_PRIVATE);
        static CommonPref sInst = new CommonPref(pref);
    }

    private CommonPref(SharedPreferences pref) {
        super(pref);
    }
}
