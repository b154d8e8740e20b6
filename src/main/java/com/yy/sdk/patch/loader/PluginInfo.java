/*
 * Mutable holder of one plugin's metadata. Every field starts as an empty string or zero, so a
 * field reads null only if a caller assigns null.
 */
package com.yy.sdk.patch.loader;

public class PluginInfo {

    public String pluginId = "";
    public String version = "";
    public String url = "";
    public String urlPath = "";
    public String name = "";
    public String packageName = "";
    public int loadMode = 0;
    public int launchMode = 0;
    // 启用状态
    public int enabled = 0;
    // 灰度投放规则id
    public String ruleId = "";

    @Override
    public String toString() {
        return "" + pluginId +
                ",version: " + version +
                ",url: " + url +
                "" + urlPath +
                ",name: " + name +
                ",packageName: " + packageName +
                ",loadMode: " + loadMode +
                ",launchMode: " + launchMode +
                ",enable: " + enabled +
                ",ruleId: " + ruleId +
                "}";
    }
}
