/*
 * Builds a form-encoded POST to the all-plugins endpoint. Query fields go into a JSON object with
 * a pluginVers array of patch id and version pairs. The JSON text is encrypted to hex by
 * CryptoUtils and then percent-encoded as the data field next to the app id and an empty sign.
 */
package com.yy.sdk.patch.loader.request;

import java.util.List;

import com.yy.g.patch.PatchQuery;
import com.yy.g.patch.util.CryptoUtils;
import com.yy.g.patch.util.PatchLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * patch 插件列表请求
 */
public class PluginListRequest extends GenericRequest {
    public PluginListRequest(String appId, PatchQuery query, boolean useTestServer) {
        super(
                "https://gray-component.example/v4/plugin/android/all",
                "POST",
                null,
                "");
        if (useTestServer) {
            setUrl("https://testgray-conponent.example/v4/plugin/android/all");
        }
        String body = buildBody(query);
        body = encodeBody(body);
        // Hex digits need no escaping, so this encode changes the data only when encryption failed
        // and plain JSON is sent.
        setBody("appId=" + encode(String.valueOf(appId)) + "&sign=&data=" + encode(body));
    }

    private JSONArray buildPluginArray(PatchQuery query) {
        JSONArray array = new JSONArray();
        List<PatchQuery.PatchFileItem> fileList = query.patchFiles;

        // An empty list yields an empty array, serialised as [].
        if (fileList.isEmpty()) {
            return array;
        }

        try {
            for (int index = 0; index < fileList.size(); index++) {
                JSONObject json = new JSONObject();
                json.put("", fileList.get(index).patchId);
                json.put("version", fileList.get(index).version);

                array.put(json);
            }
        } catch (JSONException e) {
            PatchLog.error(
                    "patchsdk.PatchRequest", "buildPluginInfo error msg: " + e.getMessage());
        } finally {
            // After a JSONException the entries added so far are kept, because finally returns the
            // array anyway.
            return array;
        }
    }

    private String buildBody(PatchQuery query) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", query.sdkVersion);
            json.put("systemVer", query.osVersion);
            json.put("", query.channel);
            json.put("appChannel", query.appId);
            json.put("device", query.model);
            json.put("manufacturer", query.brand);
            json.put("imei", query.networkType);
            json.put("sequence", query.timestamp);

            // errorCode is sent as a one-element array under loadMode, so 3 becomes [3].
            JSONArray array = new JSONArray();
            array.put(query.errorCode);
            json.put("loadMode", array);
            json.put("retainVer", query.token);
            json.put("pluginVers", buildPluginArray(query));
        } catch (JSONException e) {
            PatchLog.error("patchsdk.PatchRequest", "buildVerInfo error msg: " + e.getMessage());
        } finally {
            // As in buildPluginArray, finally returns the fields put before any failure.
            return json.toString();
        }
    }

    private String encodeBody(String msg) {
        try {
            // On any exception the plain JSON text is returned, so the request still goes out
            // unencrypted.
            return CryptoUtils.encryptToHex(msg, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
}
