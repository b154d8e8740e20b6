/*
 * Converts the stream entries of a ChannelStreamInfo into audience-side model objects: audio and
 * video descriptions, group entries, transcoding configs and per-uid metadata maps. parseStreamMap
 * routes each entry by its level and format. Original streams (format 1 or 2) go straight to the
 * audio and video builders. Mixed streams (format 3) first pass through the visibility rules in
 * AcceptanceRules. Both builders read the JSON carried in the codec field and call
 * buildStreamConfig to produce the integer-keyed media config map, while parseMetaData is a
 * separate pass over JSON held in the url field of video entries.
 */
package com.yy.yylivekit.audience.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norletix.video.MediaVideoMsg;
import com.yy.channel.proto.ChannelStreamInfo;
import com.yy.channel.proto.FieldRegion;
import com.yy.channel.proto.ObjectRegion;
import com.yy.channel.proto.StreamInfo;
import com.yy.channel.proto.StreamVisibilityRule;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.BuzInfo;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.MetaData;
import com.yy.yylivekit.model.MixVideoLayout;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.services.core.Uint32;
import com.yy.yylivekit.utils.ArrayUtils;
import com.yy.yylivekit.utils.JsonUtils;
import com.yy.yylivekit.utils.RuleFormatter;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static helpers and keeps no per-call state, so its methods can be called in any
 * order.
 */
class LiveInfoFactory {
    /**
     * Maps codec JSON attribute names to media config keys. buildStreamConfig looks up every name
     * here and copies the attribute's integer value when the codec has it, so a name added here
     * flows into every audio and video config.
     */
    private static final Map<String, Integer> configKeyMap = new HashMap<String, Integer>() {
        {
            put("rate", Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_CODE_RATE));
            put("encoderType", Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_ENCODE_TYPE));
            put("channel", Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREMA_CONFIG_KEY_AUDIO_CHANNELS));
            put("sample_rate", Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_AUDIO_SAMPLERATE));
            put("fps", Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_FRAME_RATE));
            put("width", Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_RESOLUTION_WIDTH));
            put("height", Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_RESOLUTION_HEIGHT));
        }
    };
    /**
     * Attributes that a video codec JSON must all contain. createVideoInfo rejects the entry
     * otherwise and later reads each one with getAsInt. Audio entries are not checked against this
     * list.
     */
    private static final String[] requiredAttrs = {"rate", "encoderType", "width", "height", "fps"};

    /**
     * Builds an original, non-mixed stream model: level 1 yields AudioInfo and level 2 yields
     * VideoInfo, both with the mixed flag false. Callers cast the result by the level they already
     * switched on, and any other level gives null.
     */
    private static Object createStreamInfo(StreamInfo streamInfo) {
        switch (streamInfo.level) {
            case 1:
                return createAudioInfo(streamInfo, false);
            case 2:
                return createVideoInfo(streamInfo, false);
            default:
                return null;
        }
    }

    // Returns the first trans_config entry that carries meta_data.
    private static Object parseTransConfig(StreamInfo streamInfo) {
        // Only original streams (format 1 or 2) can carry a transcoding config, and of those only
        // video (level 2) reaches the parsing below.
        if (streamInfo.format != 1 && streamInfo.format != 2) {
            return null;
        }
        switch (streamInfo.level) {
            case 1:
                return null;
            case 2:
                // The bitrate field converted through Uint32.toUInt. buildStreamConfig stores this
                // same number as the speaker uid, and here it becomes the TransConfig's first
                // argument.
                long uInt = Uint32.toUInt(streamInfo.bitrate).longValue();
                if (FP.empty(streamInfo.codec)) {
                    return null;
                }
                JsonElement parse = new JsonParser().parse(streamInfo.codec);
                if (parse == null) {
                    return null;
                }
                // The path walked is codec, then compat, then the trans_config array. A missing or
                // JSON-null compat ends the search with null.
                JsonElement jsonElement = parse.getAsJsonObject().get("compat");
                if (jsonElement == null || jsonElement.isJsonNull()) {
                    return null;
                }
                JsonElement jsonElement2 = jsonElement.getAsJsonObject().get("trans_config");
                if (jsonElement2 != null) {
                    Iterator<JsonElement> it = jsonElement2.getAsJsonArray().iterator();
                    while (it.hasNext()) {
                        JsonElement next = it.next();
                        JsonElement jsonElement3 = next.getAsJsonObject().get("channel_id");
                        JsonElement jsonElement4 = next.getAsJsonObject().get("meta_data");
                        if (jsonElement4 != null && !jsonElement4.isJsonNull()) {
                            MetaData metaData2 = new MetaData();
                            // Each meta_data key must be a decimal short string and each value a
                            // boolean or an integer. For example, {"3":true,"9":25} becomes {3→1,
                            // 9→25}. A key that is not a short makes Short.valueOf throw out of
                            // this method and out of parseStreamMap.
                            for (Map.Entry<String, JsonElement> entry : jsonElement4.getAsJsonObject().entrySet()) {
                                String key = entry.getKey();
                                JsonElement value = entry.getValue();
                                int i = 0;
                                if (value.getAsJsonPrimitive().isBoolean()) {
                                    if (value.getAsBoolean()) {
                                        i = 1;
                                    }
                                } else {
                                    i = value.getAsInt();
                                }
                                metaData2.put(Short.valueOf(key), Integer.valueOf(i));
                            }
                            // Entries before this one that lack meta_data are skipped, and entries
                            // after it are never read.
                            return new TransConfig(uInt, jsonElement3.getAsInt(), metaData2);
                        }
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Maps the converted bitrate field of each original video entry (format 1 or 2, level 2) to a
     * short-keyed metadata map taken from the JSON object in its url field. Example: bitrate 7
     * with url {"1":true,"4":"30"} yields {7 → {1→1, 4→30}}. Entries with an empty url or an empty
     * object add nothing, and a later entry with the same converted bitrate replaces an earlier
     * one.
     */
    public static Map<Long, Map<Short, Long>> parseMetaData(ChannelStreamInfo channelStreamInfo) {
        StreamInfo[] emptyArray;
        HashMap hashMap = new HashMap();
        // A null or empty entry array is swapped for an empty one, so the loop simply yields an
        // empty map.
        if (!FP.empty(channelStreamInfo.streamEntries)) {
            emptyArray = channelStreamInfo.streamEntries;
        } else {
            emptyArray = StreamInfo.emptyArray();
        }
        for (StreamInfo streamInfo : emptyArray) {
            if ((streamInfo.format == 1 || streamInfo.format == 2) && streamInfo.level == 2) {
                String str = streamInfo.url;
                HashMap hashMap2 = new HashMap();
                // Any parse failure (bad JSON, a non-numeric key or value) is caught per entry and
                // logged, and the remaining entries are still processed. The entry's partial map
                // is dropped because it is only stored after its loop completes.
                try {
                    if (!FP.empty(str)) {
                        JSONObject jSONObject = new JSONObject(str);
                        if (jSONObject.length() != 0) {
                            Iterator<String> keys = jSONObject.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                Object opt = jSONObject.opt(next);
                                long j = 0;
                                // Booleans and the strings "true" or "false" in any case become 1
                                // or 0. Everything else is read through its string form as a long:
                                // 12 gives 12, while 12.5 or other text throws into the catch
                                // below.
                                Boolean bool = toBooleanOrNull(opt);
                                if (bool != null) {
                                    if (bool.booleanValue()) {
                                        j = 1;
                                    } else {
                                        j = 0;
                                    }
                                } else {
                                    j = Long.valueOf(String.valueOf(opt)).longValue();
                                }
                                hashMap2.put(Short.valueOf(next), Long.valueOf(j));
                            }
                            hashMap.put(Long.valueOf(Uint32.toUInt(streamInfo.bitrate).longValue()), hashMap2);
                        }
                    }
                } catch (Throwable th) {
                    YYSdkLogger.error("MetaDataFactory", "make parse metadata failed:" + th);
                }
            }
        }
        return hashMap;
    }

    /**
     * Builds a VideoInfo from an entry whose codec holds a JSON object with all requiredAttrs. It
     * logs and returns null when the entry is null, the codec is empty or an attribute is missing.
     * The z flag marks a mixed stream and is passed through unchanged. Width and height are taken
     * twice: from the entry fields for Channel, and from the codec JSON.
     */
    private static VideoInfo createVideoInfo(StreamInfo streamInfo, boolean z) {
        if (streamInfo == null) {
            YYSdkLogger.error("LiveInfoFactory", "服务器返回了错误的视频流信息（主信息错误）: " + streamInfo);
            return null;
        } else if (FP.empty(streamInfo.codec)) {
            YYSdkLogger.error("LiveInfoFactory", "服务器视频数据为null");
            return null;
        } else {
            JsonElement parse = new JsonParser().parse(streamInfo.codec);
            // This check runs before the getAsInt reads below, so those reads of rate,
            // encoderType, width, height and fps never meet a missing key.
            if (!JsonUtils.hasKeys(parse, requiredAttrs)) {
                YYSdkLogger.error("LiveInfoFactory", "服务器返回了错误的视频流信息（属性信息错误）: " + streamInfo.codec);
                return null;
            }
            Integer id = streamInfo.type;
            String str = streamInfo.title;
            int i = streamInfo.frameRate;
            long uInt = Uint32.toUInt(streamInfo.bitrate).longValue();
            Channel channel = new Channel(streamInfo.width, streamInfo.height);
            // The A/V pair id prefers a positive profile and otherwise falls back to
            // defaultAvPairId. For example, profile 0 with defaultAvPairId 5 gives 5, and profile
            // 2 gives 2.
            Integer valueOf = Integer.valueOf(streamInfo.profile > 0 ? streamInfo.profile : streamInfo.defaultAvPairId);
            JsonObject asJsonObject = parse.getAsJsonObject();
            int asInt = asJsonObject.get("rate").getAsInt();
            int asInt2 = asJsonObject.get("encoderType").getAsInt();
            int asInt3 = asJsonObject.get("width").getAsInt();
            int asInt4 = asJsonObject.get("height").getAsInt();
            int asInt5 = asJsonObject.get("fps").getAsInt();
            // source is optional: when absent its value is 0, and whether it was present is passed
            // to VideoInfo as a separate boolean.
            JsonElement jsonElement = asJsonObject.get("source");
            int asInt6 = jsonElement != null ? jsonElement.getAsInt() : 0;
            HashSet hashSet = new HashSet();
            // With no tag array the set defaults to the single tag "mob". An empty tag array gives
            // an empty set.
            JsonElement jsonElement2 = asJsonObject.get("tag");
            if (jsonElement2 != null) {
                Iterator<JsonElement> it = jsonElement2.getAsJsonArray().iterator();
                while (it.hasNext()) {
                    hashSet.add(it.next().getAsString());
                }
            } else {
                hashSet.add("mob");
            }
            // businessInfo is split into lianmaiType and seat, each -1 when absent, plus every
            // other key kept as raw JSON text. A string value therefore keeps its quotes:
            // "room":"a" is stored as "\"a\"".
            JsonElement jsonElement3 = asJsonObject.get("businessInfo");
            BuzInfo buzInfo = null;
            if (jsonElement3 != null) {
                List list = FP.toList(new String[]{"lianmaiType", "seat"});
                JsonElement jsonElement4 = jsonElement3.getAsJsonObject().get("lianmaiType");
                JsonElement jsonElement5 = jsonElement3.getAsJsonObject().get("seat");
                int asInt7 = jsonElement4 != null ? jsonElement4.getAsInt() : -1;
                int asInt8 = jsonElement5 != null ? jsonElement5.getAsInt() : -1;
                HashMap hashMap = new HashMap();
                for (String str2 : jsonElement3.getAsJsonObject().keySet()) {
                    if (!list.contains(str2)) {
                        JsonElement jsonElement6 = jsonElement3.getAsJsonObject().get(str2);
                        if (jsonElement6 != null) {
                            hashMap.put(str2, jsonElement6.toString());
                        }
                    }
                }
                buzInfo = new BuzInfo(asInt7, asInt8, hashMap);
            }
            // Without businessInfo, both fields default to -1 through the two-argument
            // constructor.
            if (buzInfo == null) {
                buzInfo = new BuzInfo(-1, -1);
            }
            // A layout array in the codec gives a mixed layout; otherwise a one-cell layout is
            // built from the converted bitrate and the frameRate field. The stream config is built
            // with type 2 (video) and the same pair id.
            return new VideoInfo(id, uInt, channel, i, str, asInt6, jsonElement != null, asInt3, asInt4, asInt, asInt2, asInt5, valueOf, buzInfo, asJsonObject.get("layout") != null ? parseMixLayout(asJsonObject) : createSingleLayout(uInt, i), z, buildStreamConfig(streamInfo, valueOf, uInt, 2), hashSet, streamInfo.url);
        }
    }

    /**
     * Sorts every entry into six sets returned under fixed keys: GroupInfo, OriginAudio,
     * OriginVideo, MixAudio, MixVideo and TransConfig. All six keys are always present, even when
     * their sets are empty. Mixed entries (format 3) are filtered by acceptanceRules; original
     * ones (format 1 or 2) are not. Entries whose level is not 1, 2, 3 or 5, or whose format is in
     * neither set, are dropped.
     */
    public static Map<String, Object> parseStreamMap(final AcceptanceRules acceptanceRules, ChannelStreamInfo channelStreamInfo) {
        StreamInfo[] emptyArray;
        if (!FP.empty(channelStreamInfo.streamEntries)) {
            emptyArray = channelStreamInfo.streamEntries;
        } else {
            emptyArray = StreamInfo.emptyArray();
        }
        // Formats that mark original streams.
        final Set<Integer> set = new HashSet<Integer>() {
            {
                add(1);
                add(2);
            }
        };
        // The format that marks mixed streams; only these are filtered by the visibility rules.
        final Set<Integer> set2 = new HashSet<Integer>() {
            {
                add(3);
            }
        };
        final Set<TransConfig> hashSet = new HashSet<>();
        final Set hashSet2 = new HashSet();
        final Set hashSet3 = new HashSet();
        final Set hashSet4 = new HashSet();
        final Set hashSet5 = new HashSet();
        final Set hashSet6 = new HashSet();
        // Inside this switch, break and continue both move on to the next entry; break just leaves
        // the switch first.
        for (StreamInfo streamInfo : emptyArray) {
            switch (streamInfo.level) {
                case 1:
                    if (set.contains(Integer.valueOf(streamInfo.format))) {
                        // The cast holds because createStreamInfo returns AudioInfo for level 1,
                        // the case being handled.
                        AudioInfo audioInfo = (AudioInfo) createStreamInfo(streamInfo);
                        if (audioInfo != null) {
                            hashSet3.add(audioInfo);
                            break;
                        } else {
                            continue;
                        }
                    } else if (set2.contains(Integer.valueOf(streamInfo.format))) {
                        AudioInfo audioInfo2 = (AudioInfo) createAcceptedStream(streamInfo, acceptanceRules);
                        if (audioInfo2 != null) {
                            hashSet5.add(audioInfo2);
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                case 2:
                    if (set.contains(Integer.valueOf(streamInfo.format))) {
                        // Video and its transcoding config are collected independently: a
                        // TransConfig is still added when the VideoInfo could not be built, and
                        // the reverse also holds.
                        VideoInfo videoInfo = (VideoInfo) createStreamInfo(streamInfo);
                        if (videoInfo != null) {
                            hashSet4.add(videoInfo);
                        }
                        TransConfig transConfig = (TransConfig) parseTransConfig(streamInfo);
                        if (transConfig == null) {
                            break;
                        } else {
                            hashSet.add(transConfig);
                            break;
                        }
                    } else if (set2.contains(Integer.valueOf(streamInfo.format))) {
                        VideoInfo videoInfo2 = (VideoInfo) createAcceptedStream(streamInfo, acceptanceRules);
                        if (videoInfo2 != null) {
                            hashSet6.add(videoInfo2);
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                // Levels 3 and 5 become group entries whatever their format.
                case 3:
                case 5:
                    GroupInfo createGroupInfo = createGroupInfo(streamInfo);
                    if (createGroupInfo != null) {
                        hashSet2.add(createGroupInfo);
                        break;
                    } else {
                        continue;
                    }
            }
        }
        return new HashMap<String, Object>() {
            {
                put("GroupInfo", hashSet2);
                put("OriginAudio", hashSet3);
                put("OriginVideo", hashSet4);
                put("MixAudio", hashSet5);
                put("MixVideo", hashSet6);
                put("TransConfig", hashSet);
            }
        };
    }

    /**
     * Returns a mixed-stream model, or null when the entry is rejected. A flags value of 100 is
     * always rejected. Otherwise an empty rule list accepts everything, and a non-empty list
     * accepts when any single rule accepts, checked in order until the first match. Accepted level
     * 1 and 2 entries are built with the mixed flag true.
     */
    private static Object createAcceptedStream(StreamInfo streamInfo, AcceptanceRules acceptanceRules) {
        boolean shouldAccept;
        if (streamInfo.flags == 100) {
            return null;
        }
        if (FP.empty(acceptanceRules.visibilityRules)) {
            shouldAccept = true;
        } else {
            StreamVisibilityRule[] streamVisibilityRuleArr = acceptanceRules.visibilityRules;
            shouldAccept = false;
            for (StreamVisibilityRule streamVisibilityRule : streamVisibilityRuleArr) {
                shouldAccept = shouldAccept(streamVisibilityRule, streamInfo);
                if (shouldAccept) {
                    break;
                }
            }
        }
        if (!shouldAccept) {
            return null;
        }
        switch (streamInfo.level) {
            case 1:
                return createAudioInfo(streamInfo, true);
            case 2:
                return createVideoInfo(streamInfo, true);
            default:
                return null;
        }
    }

    /**
     * Translates the local level code (1 audio, 2 video) into the media library's stream type. Any
     * other code becomes -1.
     */
    private static int mapStreamType(int i) {
        switch (i) {
            case 1:
                return MediaVideoMsg.LiveStreamType.STREAM_TYPE_AUDIO;
            case 2:
                return MediaVideoMsg.LiveStreamType.STREAM_TYPE_VIDEO;
            default:
                return -1;
        }
    }

    /**
     * Only levels 3 and 5 produce a group entry, built from type, backupUrl and the level itself.
     */
    private static GroupInfo createGroupInfo(StreamInfo streamInfo) {
        switch (streamInfo.level) {
            case 3:
            case 5:
                return new GroupInfo(streamInfo.type, streamInfo.backupUrl, streamInfo.level);
            default:
                return null;
        }
    }

    /**
     * Checks one value against a region; a null region or a null value means no constraint. For
     * regionType 0, a non-empty integer list is a membership test, and otherwise a float region is
     * an inclusive range: start 10 and end 20 admit 20 but not 21. For regionType 1, a non-empty
     * rect value list is a membership test. Any other region shape allows the value.
     */
    private static boolean isValueAllowed(FieldRegion fieldRegion, Object obj) {
        if (fieldRegion == null || obj == null) {
            return true;
        }
        boolean z = true;
        if (fieldRegion.regionType == 0 && fieldRegion.integerRegion != null && fieldRegion.integerRegion.integers != null && !FP.empty(fieldRegion.integerRegion.integers.values)) {
            z = Arrays.asList(ArrayUtils.toIntegerArray(fieldRegion.integerRegion.integers.values)).contains(obj);
        } else if (fieldRegion.regionType == 0 && fieldRegion.integerRegion != null && fieldRegion.integerRegion.floatRegion != null) {
            // The range branch casts to Integer, so it needs an integer value; every regionType 0
            // caller shown passes an Integer.
            int intValue = ((Integer) obj).intValue();
            z = fieldRegion.integerRegion.floatRegion.start <= intValue && intValue <= fieldRegion.integerRegion.floatRegion.end;
        }
        if (fieldRegion.regionType == 1 && fieldRegion.rectRegion != null && !FP.empty(fieldRegion.rectRegion.values)) {
            z = Arrays.asList(fieldRegion.rectRegion.values).contains(obj);
        }
        return z;
    }

    /**
     * Checks the codec JSON text against per-key regions; absent regions or empty text allow
     * everything. Only keys present in both the regions and the JSON are checked, and the first
     * failing key returns false. For an array value the key passes if any element passes: a region
     * {1,2} with [5,2] passes at the second element. regionType 2 recurses into the nested object
     * with the nested region.
     */
    private static boolean isObjectAllowed(ObjectRegion objectRegion, String str) {
        if (objectRegion == null || FP.empty(objectRegion.regions)) {
            return true;
        }
        if (FP.empty(str)) {
            return true;
        }
        boolean z = true;
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<Map.Entry<String, FieldRegion>> it = objectRegion.regions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, FieldRegion> next = it.next();
                String key = next.getKey();
                FieldRegion value = next.getValue();
                if (jSONObject.has(key) && jSONObject.get(key) != null) {
                    switch (value.regionType) {
                        case 0:
                            // A scalar value is read with optInt, so a non-numeric value is tested
                            // as 0.
                            JSONArray optJSONArray = jSONObject.optJSONArray(key);
                            if (optJSONArray != null) {
                                // An empty array leaves z as it was, so the key passes.
                                for (int i = 0; i < optJSONArray.length(); i++) {
                                    z = isValueAllowed(value, Integer.valueOf(optJSONArray.optInt(i)));
                                    if (z) {
                                        break;
                                    }
                                }
                            } else {
                                z = isValueAllowed(value, Integer.valueOf(jSONObject.optInt(key)));
                            }
                            break;
                        case 1:
                            JSONArray optJSONArray2 = jSONObject.optJSONArray(key);
                            if (optJSONArray2 != null) {
                                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                                    z = isValueAllowed(value, optJSONArray2.optString(i2));
                                    if (z) {
                                        break;
                                    }
                                }
                            } else {
                                z = isValueAllowed(value, jSONObject.optString(key));
                            }
                            break;
                        case 2:
                            // getJSONObject throws when the value is not an object, and the
                            // exception lands in the catch below.
                            JSONObject jSONObject2 = jSONObject.getJSONObject(key);
                            String str2 = null;
                            if (jSONObject2 != null) {
                                str2 = jSONObject2.toString();
                            }
                            z = isObjectAllowed(value.objectRegion, str2);
                            break;
                        default:
                            break;
                    }
                    if (!z) {
                        return z;
                    }
                }
            }
            return z;
        } catch (Throwable th) {
            YYSdkLogger.error("LiveInfoFactory", "checkObjectRegion Throwable:" + th);
            return z;
        }
    }

    /**
     * A stream passes one rule only when all five checks pass. They run left to right and stop at
     * the first failure: allowRule against level, denyRule against format, geoRule against flags,
     * timeRule against type, and fallbackRule against the codec JSON. A rejection is logged with
     * both the stream and the rule formatted by RuleFormatter.
     */
    private static boolean shouldAccept(StreamVisibilityRule streamVisibilityRule, StreamInfo streamInfo) {
        boolean z = isValueAllowed(streamVisibilityRule.allowRule, Integer.valueOf(streamInfo.level)) && isValueAllowed(streamVisibilityRule.denyRule, Integer.valueOf(streamInfo.format)) && isValueAllowed(streamVisibilityRule.geoRule, Integer.valueOf(streamInfo.flags)) && isValueAllowed(streamVisibilityRule.timeRule, Integer.valueOf(streamInfo.type)) && isObjectAllowed(streamVisibilityRule.fallbackRule, streamInfo.codec);
        if (!z) {
            StringBuffer stringBuffer = new StringBuffer();
            RuleFormatter.appendStreamInfo(streamInfo, stringBuffer);
            stringBuffer.append("\n");
            RuleFormatter.appendVisibilityRule(streamVisibilityRule, stringBuffer);
            YYSdkLogger.info("LiveInfoFactory", "shouldAccept isValid:" + z + "," + ((Object) stringBuffer));
        }
        return z;
    }

    /**
     * Builds an AudioInfo. Unlike video, the codec JSON is optional and only its source attribute
     * is read here; buildStreamConfig copies the configKeyMap attributes. With an empty codec,
     * source is 0 and the has-source flag is false.
     */
    private static AudioInfo createAudioInfo(StreamInfo streamInfo, boolean z) {
        boolean z2 = false;
        int asInt = 0;
        Integer id = streamInfo.type;
        String str = streamInfo.title;
        long uInt = Uint32.toUInt(streamInfo.bitrate).longValue();
        Channel channel = new Channel(streamInfo.width, streamInfo.height);
        int i = streamInfo.frameRate;
        int i2 = streamInfo.profile > 0 ? streamInfo.profile : streamInfo.defaultAvPairId;
        Map<Integer, Integer> buildStreamConfig = buildStreamConfig(streamInfo, Integer.valueOf(i2), uInt, 1);
        String str2 = streamInfo.codec;
        if (!FP.empty(str2)) {
            // The codec must parse to a JSON object; any other JSON makes getAsJsonObject throw
            // out of the method.
            JsonObject asJsonObject = new JsonParser().parse(str2).getAsJsonObject();
            if (asJsonObject != null) {
                JsonElement jsonElement = asJsonObject.get("source");
                asInt = jsonElement != null ? jsonElement.getAsInt() : 0;
                if (jsonElement != null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
            }
        }
        return new AudioInfo(id, uInt, channel, i, str, asInt, z2, i2, z, buildStreamConfig);
    }

    /**
     * Builds the integer-keyed config for the media layer. It starts from four base entries:
     * stream type from i, speaker uid from j, the A/V pair id, and fast access set to 1. It then
     * adds every configKeyMap attribute present in the codec JSON. An empty codec gives only the
     * four base entries.
     */
    private static Map<Integer, Integer> buildStreamConfig(StreamInfo streamInfo, final Integer num, final long j, final int i) {
        final Map<Integer, Integer> hashMap = new HashMap<Integer, Integer>() {
            {
                put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_TYPE), Integer.valueOf(LiveInfoFactory.mapStreamType(i)));
                // The long is narrowed to its low 32 bits, so 4294967295 becomes -1, while values
                // up to 2147483647 pass unchanged.
                put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_SPEAKER_UID), Integer.valueOf((int) j));
                put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_A_V_PAIR_ID), num);
                put(Integer.valueOf(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_ENABLE_FAST_ACCESS), 1);
            }
        };
        String str = streamInfo.codec;
        if (FP.empty(str)) {
            return hashMap;
        }
        JsonObject asJsonObject = new JsonParser().parse(str).getAsJsonObject();
        if (asJsonObject != null) {
            for (String str2 : configKeyMap.keySet()) {
                if (asJsonObject.has(str2)) {
                    // Each copied attribute must be readable as an int, or getAsInt throws out of
                    // the method.
                    hashMap.put(configKeyMap.get(str2), Integer.valueOf(asJsonObject.get(str2).getAsInt()));
                }
            }
        }
        return hashMap;
    }

    /**
     * Reads each layout entry's h, w, x, y, mic and uid into Params; all six are required, and uid
     * is read as a long. The entries are then ordered with MicComparator when there are at least
     * two.
     */
    private static MixVideoLayout parseMixLayout(JsonObject jsonObject) {
        JsonElement jsonElement = jsonObject.get("layout");
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = jsonElement.getAsJsonArray().iterator();
        while (it.hasNext()) {
            JsonObject asJsonObject = it.next().getAsJsonObject();
            arrayList.add(new MixVideoLayout.Params(asJsonObject.get("h").getAsInt(), asJsonObject.get("w").getAsInt(), asJsonObject.get("x").getAsInt(), asJsonObject.get("y").getAsInt(), asJsonObject.get("mic").getAsInt(), asJsonObject.get("uid").getAsLong()));
        }
        if (FP.size(arrayList) > 1) {
            Collections.sort(arrayList, new MicComparator());
        }
        return new MixVideoLayout(MixVideoLayout.Style.NA, arrayList);
    }

    /**
     * One cell with zero geometry, carrying i as its mic value and j as its uid, in the same
     * parameter order parseMixLayout uses.
     */
    private static MixVideoLayout createSingleLayout(final long j, final int i) {
        return new MixVideoLayout(MixVideoLayout.Style.NA, new ArrayList<MixVideoLayout.Params>() {
            {
                add(new MixVideoLayout.Params(0, 0, 0, 0, i, j));
            }
        });
    }

    /**
     * Recognises Boolean objects and the strings "true" and "false" in any letter case. Anything
     * else, including numbers and "1", returns null, so parseMetaData falls back to numeric
     * parsing.
     */
    static Boolean toBooleanOrNull(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            if ("true".equalsIgnoreCase(str)) {
                return true;
            }
            if ("false".equalsIgnoreCase(str)) {
                return false;
            }
        }
        return null;
    }
}
