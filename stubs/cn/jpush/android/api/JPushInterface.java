// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only what this project calls.
package cn.jpush.android.api;

import android.content.Context;

/** JPush's entry point; there is no JPush service here, so there is no registration id. */
public class JPushInterface {
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
