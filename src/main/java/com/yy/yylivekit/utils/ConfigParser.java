package com.yy.yylivekit.utils;

import android.os.Build;

import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.model.LiveMeta;
import com.yy.yylivekit.model.VideoQuality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the anchor's publish configuration from its JSON form:
 * {"anchor":{"blackCodec":[...],"blackModel":[...]}} for the hardware encoder blacklist and
 * {"anchor":{"resolutionModifyInterval":n,"resolution2":[...]}} for the encode levels.
 */
public class ConfigParser {
    private static final int HARD_ENCODER_H264 = 200;
    private static final int SOFT_ENCODER_X264 = 201;
    private static final int HARD_ENCODER_H265 = 220;
    private static final int SOFT_ENCODER_H265 = 221;

    public static HardwareEncodeBlacklist parseBlacklist(String json) {
        return parseHardwareEncodeBlacklist(json);
    }

    /**
     * An unreadable text gives an empty blacklist.
     */
    public static HardwareEncodeBlacklist parseHardwareEncodeBlacklist(String json) {
        Set<String> codecs = new HashSet<String>();
        Set<String> models = new HashSet<String>();
        try {
            JSONObject anchor = new JSONObject(json).optJSONObject("anchor");
            if (anchor != null) {
                addAll(codecs, anchor.optJSONArray("blackCodec"));
                addAll(models, anchor.optJSONArray("blackModel"));
            }
        } catch (JSONException e) {
            return new HardwareEncodeBlacklist(Collections.<String>emptySet(), Collections.<String>emptySet());
        }
        return new HardwareEncodeBlacklist(codecs, models);
    }

    /**
     * "modifyInterval" (Integer) and "encodeMetaMap" (encode levels by their "key").
     */
    public static Map<String, Object> parseAnchorConfig(String json, HardwareEncodeBlacklist blacklist) throws JSONException {
        JSONObject anchor = new JSONObject(json).optJSONObject("anchor");
        Map<String, Object> result = new HashMap<String, Object>();
        if (anchor == null) {
            return result;
        }
        result.put("modifyInterval", anchor.optInt("resolutionModifyInterval", 10));
        Map<Integer, LiveMeta.EncodeMeta> metas = new HashMap<Integer, LiveMeta.EncodeMeta>();
        JSONArray levels = anchor.optJSONArray("resolution2");
        if (levels != null) {
            for (int i = 0; i < levels.length(); i++) {
                JSONObject level = levels.optJSONObject(i);
                if (level != null) {
                    LiveMeta.EncodeMeta meta = parseEncodeMeta(level, blacklist);
                    metas.put(meta.key, meta);
                }
            }
        }
        result.put("encodeMetaMap", metas);
        return result;
    }

    /**
     * As {@link #parseAnchorConfig}, with the encode levels keyed by their quality; an unreadable
     * text gives the defaults (interval 10, no levels).
     */
    public static Map<String, Object> parseStreamConfig(String json, HardwareEncodeBlacklist blacklist) {
        Map<String, Object> result;
        try {
            result = parseAnchorConfig(json, blacklist);
        } catch (JSONException e) {
            result = new HashMap<String, Object>();
        }
        Map<VideoQuality, LiveMeta.EncodeMeta> byQuality = new HashMap<VideoQuality, LiveMeta.EncodeMeta>();
        Object metas = result.get("encodeMetaMap");
        if (metas instanceof Map) {
            for (Object value : ((Map<?, ?>) metas).values()) {
                LiveMeta.EncodeMeta meta = (LiveMeta.EncodeMeta) value;
                byQuality.put(VideoQualityCalc.getQualityForBitrate(meta.codeRate, meta.type), meta);
            }
        }
        result.put("encodeMetaMap", byQuality);
        if (!result.containsKey("modifyInterval")) {
            result.put("modifyInterval", 10);
        }
        return result;
    }

    private static LiveMeta.EncodeMeta parseEncodeMeta(JSONObject level, HardwareEncodeBlacklist blacklist) {
        int type = encoderFor(level.optInt("encode_id", HARD_ENCODER_H264), blacklist);
        String param = level.optString("param", "");
        List<LiveMeta.ModifyMeta> modifies = new ArrayList<LiveMeta.ModifyMeta>();
        JSONArray modifyConfig = level.optJSONArray("modifyConfig");
        if (modifyConfig != null) {
            for (int i = 0; i < modifyConfig.length(); i++) {
                JSONObject m = modifyConfig.optJSONObject(i);
                if (m != null) {
                    modifies.add(new LiveMeta.ModifyMeta(m.optInt("width"), m.optInt("height"),
                            m.optInt("minCodeRate"), m.optInt("maxCodeRate"),
                            m.optInt("minFrameRate"), m.optInt("maxFrameRate"), type, param));
                }
            }
        }
        return new LiveMeta.EncodeMeta(level.optInt("isDefault"), level.optInt("key"),
                level.optInt("width"), level.optInt("height"), level.optInt("codeRate"),
                level.optInt("currate", -1), level.optInt("minrate", -1), level.optInt("maxrate", -1),
                level.optInt("frameRate"), type, param,
                level.optInt("pvWidth", -1), level.optInt("pvHeight", -1), level.optInt("pvFrameRate", -1),
                modifies);
    }

    /**
     * A hardware encoder becomes the software one of its codec on a blacklisted device.
     */
    private static int encoderFor(int encodeId, HardwareEncodeBlacklist blacklist) {
        if (blacklist == null || !blacklist.isBlacklisted(Build.MODEL)) {
            return encodeId;
        }
        if (encodeId == HARD_ENCODER_H264) {
            return SOFT_ENCODER_X264;
        }
        if (encodeId == HARD_ENCODER_H265) {
            return SOFT_ENCODER_H265;
        }
        return encodeId;
    }

    private static void addAll(Set<String> into, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            String item = array.optString(i, null);
            if (item != null) {
                into.add(item);
            }
        }
    }
}
