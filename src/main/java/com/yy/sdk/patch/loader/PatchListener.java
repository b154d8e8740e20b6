/*
 * Callbacks for load progress, failures, messages, errors and a loaded plugin.
 */
package com.yy.sdk.patch.loader;

public interface PatchListener {
    void onStart();
    void onFailure(int type, String message);
    void onMessage(String message);
    void onError(int type, String message);
    void onLoaded(PluginInfo plugin);
}
