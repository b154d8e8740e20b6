/*
 * Reads JSON configuration into encoder settings. parseHardwareEncodeBlacklist turns lists of
 * codec and model names into a HardwareEncodeBlacklist. parseEncodeMeta uses such a blacklist
 * while turning per-quality resolution entries into EncodeMeta values, each with its list of
 * ModifyMeta limits. Both parsers use a built-in JSON string when given empty input. Parse
 * failures are logged and give empty or null results, except for the cases noted at
 * parseHardwareEncodeBlacklist. hasKeys is a separate check on Gson elements.
 */
package com.yy.yylivekit.utils;

import android.os.Build;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.mediaframework.YYVideoCodec;
import com.yy.yylivekit.anchor.EncoderCodecs;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.model.LiveMeta;
import com.yy.yylivekit.model.VideoQuality;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Returns false for anything that is not a JSON object, and true only when every key is
     * present. An empty key array therefore passes any object, and a null element throws
     * NullPointerException.
     */
    public static boolean hasKeys(JsonElement jsonElement, String[] keys) {
        if (!jsonElement.isJsonObject()) {
            return false;
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        for (String key : keys) {
            if (!asJsonObject.has(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a map with "modifyInterval" (Integer) and "encodeMetaMap" (Map<VideoQuality,
     * EncodeMeta>). When the JSON cannot be parsed or has no "anchor" object, the exception is
     * logged and the map comes back empty, so callers must check for both keys.
     */
    public static Map<String, Object> parseEncodeMeta(String str, HardwareEncodeBlacklist hardwareEncodeBlacklist) {
        // Falls back to the built-in encoder config when none is given
        if (FP.empty(str)) {
            YYSdkLogger.error("JsonUtils", "HardwareEncodeBlacklist null params");
            str = "{\"anchor\":{\n    \"entEncode\":1,\n    \"bframeswitch\": 0,\n    \"resolutionModifyInterval\":10,\n    \"resolution2\":[\n        {\n            \"key\":1,\n            \"width\":368,\n            \"height\":640,\n            \"codeRate\":800,\n            \"currate\":800,\n            \"frameRate\":24,\n            \"isDefault\":0,\n            \"meiyan\":\"\",\n            \"encode_id\":200,\n            \"param\":\"\",\n            \"modifyConfig\":[\n                {\n                    \"width\":368,\n                    \"height\":640,\n                    \"minCodeRate\":200,\n                    \"maxCodeRate\":800,\n                    \"minFrameRate\":15,\n                    \"maxFrameRate\":24\n                }\n            ]\n        },\n        {\n            \"key\":2,\n            \"width\":544,\n            \"height\":960,\n            \"codeRate\":1200,\n            \"currate\":1200,\n            \"frameRate\":24,\n            \"isDefault\":1,\n            \"meiyan\":\"\",\n            \"encode_id\":200,\n            \"param\":\"\",\n            \"modifyConfig\":[\n                {\n                    \"width\":368,\n                    \"height\":640,\n                    \"minCodeRate\":200,\n                    \"maxCodeRate\":1000,\n                    \"minFrameRate\":15,\n                    \"maxFrameRate\":24\n                },\n                {\n                    \"width\":544,\n                    \"height\":960,\n                    \"minCodeRate\":600,\n                    \"maxCodeRate\":1200,\n                    \"minFrameRate\":15,\n                    \"maxFrameRate\":24\n                }\n            ]\n        }\n    ]\n}}";
        }
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("anchor");
            // A missing interval reads as 0.
            int modifyInterval = optJSONObject.optInt("resolutionModifyInterval");
            Map<VideoQuality, LiveMeta.EncodeMeta> encodeMetaMap = parseVideoConfigs(optJSONObject.optJSONArray("resolution2"), hardwareEncodeBlacklist);
            // Both keys are put only after parsing finishes, so the map never holds just one of
            // them. encodeMetaMap itself is null when parseVideoConfigs failed.
            map.put("modifyInterval", Integer.valueOf(modifyInterval));
            map.put("encodeMetaMap", encodeMetaMap);
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("parseEncodeMeta failed!");
            stringBuilder.append(Log.getStackTraceString(e));
            YYSdkLogger.error("JsonUtils", stringBuilder.toString());
        }
        return map;
    }

    /**
     * Only malformed JSON is caught, and it gives a blacklist with both sets empty. Valid JSON
     * without the "anchor" object or either array throws a NullPointerException that this method
     * does not catch.
     */
    public static HardwareEncodeBlacklist parseHardwareEncodeBlacklist(String str) {
        String str2 = "JsonUtils";
        if (FP.empty(str)) {
            YYSdkLogger.error(str2, "HardwareEncodeBlacklist null params");
            str = "{\"anchor\":{\"blackCodec\":[\"OMX.IMG.TOPAZ.VIDEO.Encoder\"],\"blackModel\":[\"SM-N9006\",\"SM-N900\",\"Moto X Pro\",\"HM 2A\",\"Lenovo A938t\",\"HUAWEI P7-L09\",\"HUAWEI P7-L07\",\"L39u\",\"Lenovo A788t\",\"Coolpad 8720L\",\"Coolpad 8705\",\"vivo X5Pro D\",\"SCL-CL00\",\"GT-I9300\",\"HS-X8T\",\"vivo V3M A\",\"vivo X5L\"]}}";
        }
        HashSet<String> hashSet = new HashSet<>();
        HashSet<String> hashSet2 = new HashSet<>();
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("anchor");
            JSONArray optJSONArray = optJSONObject.optJSONArray("blackCodec");
            for (int i = 0; i < optJSONArray.length(); i++) {
                hashSet.add(optJSONArray.optString(i));
            }
            optJSONArray = optJSONObject.optJSONArray("blackModel");
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                hashSet2.add(optJSONArray.optString(i2));
            }
        } catch (JSONException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("parseHardwareEncodeBlacklist failed!");
            stringBuilder.append(Log.getStackTraceString(e));
            YYSdkLogger.error(str2, stringBuilder.toString());
        }
        // The codec names are passed as the first set and the model names as the second.
        return new HardwareEncodeBlacklist(hashSet, hashSet2);
    }

    /**
     * Builds one EncodeMeta per array entry, keyed by VideoQuality.quality(key), and entries that
     * resolve to the same quality keep only the last one. Any exception, such as a null array or a
     * non-object entry, discards the whole result and returns null.
     */
    private static Map<VideoQuality, LiveMeta.EncodeMeta> parseVideoConfigs(JSONArray jsonArray, HardwareEncodeBlacklist hardwareEncodeBlacklist) {
        try {
            Map<VideoQuality, LiveMeta.EncodeMeta> map = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                // Missing fields default as follows: key, width, height, codeRate and frameRate to
                // 0; isDefault to 0; encode_id to 200; encode_param to empty; currate, minrate,
                // maxrate and the three preview fields to -1.
                int key = optJSONObject.optInt("key");
                int isDefault = optJSONObject.optInt("isDefault", 0);
                // The id is adjusted before the param check below, so that check sees the id that
                // will actually be stored.
                int encodeId = adjustEncodeId(optJSONObject.optInt("encode_id", 200), hardwareEncodeBlacklist);
                String encodeParam = optJSONObject.optString("encode_param", "");
                // A "default" param is dropped when the codec id is not supported
                String param = encodeParam.equals("default") && !EncoderCodecs.isSupportedCodecId(encodeId) ? "" : encodeParam;
                // A missing modifyConfig array becomes an empty list, not null, because
                // parseModifyConfigs catches the failure.
                map.put(VideoQuality.quality(key),
                        new LiveMeta.EncodeMeta(isDefault, key, optJSONObject.optInt("width"),
                        optJSONObject.optInt("height"), optJSONObject.optInt("codeRate"), optJSONObject.optInt("currate", -1),
                        optJSONObject.optInt("minrate", -1), optJSONObject.optInt("maxrate", -1), optJSONObject.optInt("frameRate"), encodeId, param,
                        optJSONObject.optInt("previewWidth", -1), optJSONObject.optInt("previewHeight", -1),
                        optJSONObject.optInt("previewFrameRate", -1), parseModifyConfigs(optJSONObject.optJSONArray("modifyConfig"))));
            }
            YYSdkLogger.info("YLK", " configsFromJsonArray configs = [" + map + "]");
            return map;
        } catch (Exception e) {
            YYSdkLogger.error("YLK", " configsFromJsonArray Exception: " + e);
            return null;
        }
    }

    // Switches to the alternate encoder id on blacklisted devices or codecs
    private static int adjustEncodeId(int i, HardwareEncodeBlacklist hardwareEncodeBlacklist) {
        // A null blacklist throws here, and parseVideoConfigs turns that into a null map.
        if (hardwareEncodeBlacklist.isBlacklisted(Build.MODEL) || hardwareEncodeBlacklist.isBlacklisted(YYVideoCodec.getH264EncodeName()) || hardwareEncodeBlacklist.isBlacklisted(YYVideoCodec.getH265EncodeName())) {
            // Only ids 200 and 220 have alternates (201 and 221). Any other id, such as 210, is
            // returned unchanged even when something is blacklisted.
            if (i == 200) {
                return 201;
            }
            if (i == 220) {
                return 221;
            }
        }
        return i;
    }

    /**
     * Reads each entry with every numeric field defaulting to 0 and encode_param defaulting to an
     * empty string. A null array or a non-object entry makes it log and return a new empty list
     * rather than null, dropping any entries already read.
     */
    private static List<LiveMeta.ModifyMeta> parseModifyConfigs(JSONArray jsonArray) {
        try {
            List<LiveMeta.ModifyMeta> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                list.add(new LiveMeta.ModifyMeta(optJSONObject.optInt("width", 0), optJSONObject.optInt("height", 0),
                        optJSONObject.optInt("minCodeRate", 0), optJSONObject.optInt("maxCodeRate", 0),
                        optJSONObject.optInt("minFrameRate", 0), optJSONObject.optInt("maxFrameRate", 0),
                        optJSONObject.optInt("encode_id", 0), optJSONObject.optString("encode_param", "")));
            }
            return list;
        } catch (Exception e) {
            YYSdkLogger.error("YLK", " modifyConfigFromJsonArray Exception: " + e);
            return new ArrayList<>();
        }
    }
}
