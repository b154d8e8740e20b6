/*
 * Builds a form-encoded POST that reports a plugin download. The user id and the plugin's id,
 * version and rule id go into a JSON string, which is percent-encoded as the data field beside the
 * app id and an empty sign.
 */
package com.yy.sdk.patch.loader.request;

import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.loader.PluginInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件下载上报请求
 */
public class DownloadReportRequest extends GenericRequest {
    public DownloadReportRequest(
            String appId, PluginInfo plugin, long uid, boolean useTestUrl) {
        super(
                "https://gray-component.example/v2/plugin/android/downloaded_report",
                "POST");
        // The test flag swaps in the test host before getUrl first resolves and caches the URL.
        if (useTestUrl) {
            setUrl("https://testgray-conponent.example/v2/plugin/android/downloaded_report");
        }
        String body = buildReportBody(plugin, uid);
        setBody("appId=" + encode(String.valueOf(appId)) + "&sign=&data=" + encode(body));
    }

    public String buildReportBody(
            PluginInfo plugin, long uid) {
        JSONObject json = new JSONObject();

        try {
            json.put("uid", uid);
            json.put("pluginId", plugin.pluginId);
            json.put("pluginVer", plugin.version);
            json.put("ruleId", plugin.ruleId);
            json.put("imei", "");
        } catch (JSONException e) {
            PatchLog.error(
                    "patchsdk.DownloadReportRequest", "buildVerInfo error msg: " + e.getMessage());
        } finally {
            // Returning from finally sends whatever fields were put, even after a JSONException.
            return json.toString();
        }
    }
}
