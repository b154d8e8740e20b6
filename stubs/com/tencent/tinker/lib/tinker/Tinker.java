// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {
    private static volatile Tinker instance;
    private final Context context;

    private Tinker(Context context) {
        this.context = context;
    }

    public static Tinker with(Context context) {
        if (instance == null) {
            synchronized (Tinker.class) {
                if (instance == null) {
                    instance = new Tinker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    /** Removes the installed patch; there is none here. */
    public void cleanPatch() {
    }
}
