package com.yy.sdk.patch.loader.model;

import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.loader.PluginInfo;
import com.yy.sdk.patch.loader.result.QueryResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The patch server's answer to the plugin list request: a JSON object whose "data" lists the plugins. */
public class PatchInfoResponse extends QueryResult {
    private int code = -1;
    private String raw = "";

    public PatchInfoResponse(InputStream in) {
        try {
            raw = readAll(in);
            JSONObject json = new JSONObject(raw);
            code = json.optInt("code", json.optInt("result", -1));
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    if (item != null) {
                        plugins.add(toPlugin(item));
                    }
                }
            }
        } catch (Exception e) {
            PatchLog.error("patchsdk.PatchInfoResponse", "parse error msg: " + e.getMessage());
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static PluginInfo toPlugin(JSONObject item) {
        PluginInfo info = new PluginInfo();
        info.pluginId = item.optString("id", "");
        info.version = item.optString("version", "");
        info.url = item.optString("url", "");
        info.urlPath = item.optString("urlPath", "");
        info.name = item.optString("name", "");
        info.packageName = item.optString("packageName", "");
        info.loadMode = item.optInt("loadMode", 0);
        info.launchMode = item.optInt("launchMode", 0);
        info.enabled = item.optInt("enabled", 0);
        info.ruleId = item.optString("ruleId", "");
        return info;
    }

    /** True when the server answered with at least one plugin. */
    public boolean isValid() {
        return !plugins.isEmpty();
    }

    @Override
    public String toString() {
        return "PatchInfoResponse{code=" + code + ", body=" + raw + "}";
    }
}
