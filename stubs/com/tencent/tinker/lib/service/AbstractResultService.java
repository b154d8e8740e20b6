// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

/** Receives the result of a patch in its own service; no patch runs here, so it gets none. */
public abstract class AbstractResultService extends IntentService {
    public AbstractResultService() {
        super("TinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    public abstract void onPatchResult(PatchResult result);
}
