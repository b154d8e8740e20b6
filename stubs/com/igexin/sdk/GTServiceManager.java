// Stand-in for the GeTui push SDK (com.igexin.sdk), which no registry serves: only what this project calls.
package com.igexin.sdk;

import android.app.Activity;

/** Lets GeTui start its service from an activity; here it does nothing. */
public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
    }
}
