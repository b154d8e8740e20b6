package com.yy.sdk.patch.loader.result;

import com.yy.sdk.patch.loader.PluginInfo;

import java.util.ArrayList;
import java.util.List;

/** The plugins the patch server lists for this app. */
public class QueryResult {
    protected final List<PluginInfo> plugins = new ArrayList<>();

    public List<PluginInfo> getPlugins() {
        return plugins;
    }

    /** The plugin with this id, or null. */
    public PluginInfo findPlugin(String pluginId) {
        for (PluginInfo info : plugins) {
            if (info.pluginId != null && info.pluginId.equals(pluginId)) {
                return info;
            }
        }
        return null;
    }
}
