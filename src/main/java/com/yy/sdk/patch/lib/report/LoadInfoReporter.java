/*
 * Extends the fetch reporter so that each download result, after the base handling, is also sent
 * as a patchdownload statistics event; a null plugin info is reported with an empty version and
 * URL.
 */
package com.yy.sdk.patch.lib.report;

import android.content.Context;

import com.yy.g.patch.fetch.DefaultFetchReporter;
import com.yy.sdk.patch.loader.PluginInfo;

public class LoadInfoReporter extends DefaultFetchReporter {
    private Context context;

    public LoadInfoReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onPatchResult(int resultCode, String resultMsg, PluginInfo pluginInfo) {
        super.onPatchResult(resultCode, resultMsg, pluginInfo);
        String patchVersion = (pluginInfo != null) ? pluginInfo.version : "";
        String downUrl = (pluginInfo != null) ? pluginInfo.url : "";
        PatchReporter.reportDownloadResult(context, resultCode, resultMsg, patchVersion, downUrl);
    }
}
