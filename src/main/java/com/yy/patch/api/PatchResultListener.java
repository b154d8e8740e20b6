/*
 * Receives an outcome code, a message and the related patch info.
 */
package com.yy.patch.api;

import com.yy.sdk.patch.loader.PluginInfo;

public interface PatchResultListener {
    void onPatchResult(int code, String message, PluginInfo pluginInfo);
}
