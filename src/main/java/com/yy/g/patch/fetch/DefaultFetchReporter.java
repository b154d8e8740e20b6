/*
 * Implements PatchResultListener by only writing each result code, description and plugin info to
 * the info log; it keeps no state.
 */
package com.yy.g.patch.fetch;

import com.yy.patch.api.PatchResultListener;
import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.loader.PluginInfo;

public class DefaultFetchReporter implements PatchResultListener {
    @Override
    public void onPatchResult(int result, String resultDesc, PluginInfo patch) {
        PatchLog.info("patchsdk.DefaultFetchReporter","fetch patch finish result: " + result + ",msg: " + resultDesc + ",patch info: " + patch);
    }
}
