// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener implements PatchListener {
    public static final int ERROR_PATCH_DISABLE = -1;

    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    /** Patching is not available here: every patch is refused. */
    @Override
    public int onPatchReceived(String path) {
        return ERROR_PATCH_DISABLE;
    }
}
