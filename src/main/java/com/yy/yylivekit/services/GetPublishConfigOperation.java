/*
 * Builds and handles the publish-config request. encodeRequest packs the channel ids, the user id,
 * the requested config keys and a JSON blob of device factors into a GetStreamConfigReq payload.
 * onResponse decodes a GetStreamConfigResp and hands its entries map to the PublishConfigSource
 * callback. PublishConfigParser is the built-in source: it picks four keys by business tag, then
 * turns the four returned config strings into a hardware-encoder blacklist, an interval, an fps
 * range, stream names and a quality-to-EncodeMeta map for a ConfigListener. The same source object
 * supplies the keys before sending and receives the result afterwards, so its key order must match
 * what its onResponse reads.
 */
package com.yy.yylivekit.services;

import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import com.google.protobuf.nano.MessageNano;
import com.yy.channel.proto.GetStreamConfigReq;
import com.yy.channel.proto.GetStreamConfigResp;
import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.anchor.EncodeConfig;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.FpsRange;
import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.model.VideoQuality;
import com.yy.yylivekit.model.LiveMeta.EncodeMeta;
import com.yy.yylivekit.services.core.OpRequest;
import com.yy.yylivekit.services.core.PackBuffer;
import com.yy.yylivekit.utils.JsonUtils;
import com.yy.yylivekit.utils.DeviceInfo;
import com.yy.yylivekit.utils.VideoQualityCalc;
import com.bratevik.db.DCImpl;
import com.bratevik.utils.FP;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取推流配置
 */
public class GetPublishConfigOperation implements Service.Operation {
    /**
     * Channel whose top and sub ids go into the request; it may be null, in which case both ids
     * are sent as 0.
     */
    private final Channel configSource;
    /**
     * Supplies the requested keys and extra factors when encoding, and receives the decoded
     * entries on response.
     */
    private final PublishConfigSource callback;

    public GetPublishConfigOperation(Channel channel, PublishConfigSource callback) {
        this.configSource = channel;
        this.callback = callback;
    }

    @Override
    public int getServiceType() {
        return 9700;
    }

    @Override
    public int getSubType() {
        return 51;
    }

    @Override
    public int getRoutingId() {
        return 10588;
    }

    @Override
    public int getTerminalType() {
        // Unlike the fixed routing values above, the terminal type is read from the app id of the
        // environment model on each call.
        return Env.getInstance().getModel().appId;
    }

    @Override
    public Channel getChannel() {
        return configSource;
    }

    @Override
    public PackType type() {
        return PackType.Normal;
    }

    @Override
    public void encodeRequest(OpRequest request) {
        // Any throwable while building or serializing is logged and swallowed, so on failure the
        // request is left without the payload that is set at the end of this block.
        try {
            GetStreamConfigReq getStreamConfigReq = new GetStreamConfigReq();
            getStreamConfigReq.timestamp = System.currentTimeMillis();
            getStreamConfigReq.sdkVersion = YLKLive.instance().getSdkVersion();
            getStreamConfigReq.reserved = 0;
            // top and sub are cast to int; with no channel both are sent as 0.
            getStreamConfigReq.top = configSource != null ? (int) configSource.top : 0;
            getStreamConfigReq.sub = configSource != null ? (int) configSource.sub : 0;
            getStreamConfigReq.uid = (int) DCImpl.getUserId();
            getStreamConfigReq.keys = callback.getKeys();
            // The device factors are serialized to JSON and sent as UTF-8 bytes; extra params from
            // the source override fixed factors of the same name.
            getStreamConfigReq.data = buildLvalueFactors(callback.getExtraParams()).getBytes("UTF-8");
            getStreamConfigReq.text = DeviceInfo.getVersionName(Env.getInstance().getContext());

            // Reached only when every field above was built, since any exception skips straight to
            // the catch.
            request.setPayload(MessageNano.toByteArray(getStreamConfigReq));
            YYSdkLogger.info("OpGetPublishConfig", " requestSeq:" + getStreamConfigReq.timestamp
                    + ",uid:" + DCImpl.getUserId()
                    + ",serviceType:" + getRoutingId() + ",channel:" + configSource);
        } catch (Throwable e) {
            YYSdkLogger.error("OpGetPublishConfig", " packRequest Throwable:" + e);
        }
    }

    @Override
    public void onResponse(int opId, PackBuffer decoded) {
        GetStreamConfigResp resp = new GetStreamConfigResp();
        byte[] data = decoded.toByteArray();
        // A merge failure is logged and processing continues, so the callback still receives
        // whatever resp.entries holds at that point.
        try {
            MessageNano.mergeFrom(resp, data);
        } catch (Throwable e) {
            YYSdkLogger.error("OpGetPublishConfig", " processResponse Throwable:" + Log.getStackTraceString(e));
        }
        YYSdkLogger.info("OpGetPublishConfig", " response seq:" + resp.seq + ",ret:" + resp.code);
        // The response code is only logged; the entries are forwarded whatever its value.
        callback.onResponse(resp.entries);
    }

    /**
     * Fills the factor object with the app version, device model, OS and Android release, plus
     * fixed zeros for battery, power source, terminal type and video size, then copies each extra
     * param over it. JSONObject.put replaces an existing key, so an extra named "bitrate" replaces
     * the fixed 0. On any throwable, the partly filled object is still serialized and returned.
     */
    private String buildLvalueFactors(Map<String, Object> extraParams) {
        JSONObject lvalueFactors = new JSONObject();
        try {
            lvalueFactors.put("version", Env.getInstance().getModel().appVer);
            lvalueFactors.put("model", android.os.Build.MODEL);
            lvalueFactors.put("os", "android");
            lvalueFactors.put("osversion", android.os.Build.VERSION.RELEASE);
            lvalueFactors.put("ismac", false);
            lvalueFactors.put("electric_quantity", 0);
            lvalueFactors.put("power_source", 0);  //当前版本没有电源状态判断。
            lvalueFactors.put("terminalType", 0);
            lvalueFactors.put("bitrate", 0);
            lvalueFactors.put("width", 0);
            lvalueFactors.put("framerate", 0);
            lvalueFactors.put("height", 0);
            // Extras are merged only when the map is non-empty; PublishConfigParser supplies null
            // here.
            if (!FP.empty(extraParams)) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    lvalueFactors.put(entry.getKey(), entry.getValue());
                }
            }
            YYSdkLogger.info("OpGetPublishConfig", "lvalueFactors lvalue = [" + lvalueFactors.toString() + "]");
        } catch (Throwable e) {
            YYSdkLogger.error("YLK", "OpGetMediaMeta lvalueFactors Throwable:" + e);
        }
        return lvalueFactors.toString();
    }

    /**
     * Contract between the operation and the config consumer: getKeys and getExtraParams are read
     * during encodeRequest, and onResponse is called with the decoded entries.
     */
    public interface PublishConfigSource {
        String[] getKeys();

        Map<String, Object> getExtraParams();

        void onResponse(Map<String, String> params);
    }

    /**
     * Default source. Both key sets keep a fixed slot order (system params, hardware encoder
     * blacklist, anchor uplink config, anchor stream), which onResponse reads by index 0 to 3.
     */
    public static class PublishConfigParser implements PublishConfigSource {
        // 解析结果回调
        final ConfigListener listener;
        // 请求Keys
        final String[] keys;
        // 按频道获取终端推流上下行的拉取哪种配置
        private final Map<String, String[]> keysByChannel = new HashMap<String, String[]>(2) {
            {
                // Only this business tag gets a different key set; its slot order matches
                // defaultKeys, so the index-based reads stay valid.
                put("yym101and", new String[]{"sysparam", "mob_hwEncoder_config", "yijian_anchor_config", "yijian_anchor_stream"});
            }
        };
        private final String[] defaultKeys = new String[]{"sysparam", "mob_hwEncoder_config", "mob_anchor_config", "mob_anchor_stream"};

        /**
         * Looks up the key set by business tag; an unknown tag or an empty entry falls back to
         * defaultKeys. For example, "yym101and" makes keys[2] "yijian_anchor_config", while any
         * other tag makes it "mob_anchor_config".
         */
        public PublishConfigParser(String bizTag, ConfigListener listener) {
            this.listener = listener;
            String[] keysArray = keysByChannel.get(bizTag);
            if (!FP.empty(keysArray)) {
                this.keys = keysArray;
            } else {
                this.keys = defaultKeys;
            }
        }

        @Override
        public String[] getKeys() {
            return keys;
        }

        @Override
        public void onResponse(Map<String, String> normalConfig) {
            // An empty entries map is reported as failure code 0x06 without any parsing.
            if (FP.empty(normalConfig)) {
                YYSdkLogger.error("OpGetPublishConfig", " processResponse NormalConfig null");
                listener.onConfigFailed(0x06, "Parse NormalConfig failed!");
                return;
            }
            // Every parse step runs inside one try, so a JSON error, a missing object or a bad
            // cast in any slot reports the same 0x06 failure and delivers no partial result.
            try {
                // The blacklist is parsed first because parseAnchorConfig needs it.
                final HardwareEncodeBlacklist hardwareEncodeBlacklist = parseHardwareEncodeBlacklist(normalConfig.get(keys[1]));
                Map<String, Object> uplinkConfig = parseAnchorConfig(normalConfig.get(keys[2]), hardwareEncodeBlacklist);

                // Falls back to 10 when the uplink config has no modifyInterval, which includes
                // the case where that slot was empty; the cast unboxes the stored value.
                final int modifyInterval = uplinkConfig.containsKey("modifyInterval") ? ((int) uplinkConfig.get("modifyInterval")) : 10;
                // A missing encodeMetaMap yields an empty map, which mergeQualityConfigs turns
                // into an empty result.
                final Map<Integer, EncodeMeta> encodeMetaMap = uplinkConfig.containsKey("encodeMetaMap") ? ((Map<Integer, EncodeMeta>) uplinkConfig.get("encodeMetaMap")) : Collections.<Integer, EncodeMeta>emptyMap();

                final FpsRange fpsRange = parseSysParam(normalConfig.get(keys[0]));
                final SparseArray<String> streamData = parseAnchorStream(normalConfig.get(keys[3]));
                listener.onConfigLoaded(
                        modifyInterval,
                        hardwareEncodeBlacklist,
                        fpsRange,
                        streamData,
                        mergeQualityConfigs(encodeMetaMap));
            } catch (Exception e) {
                YYSdkLogger.error("OpGetPublishConfig", " parse failed :" + Log.getStackTraceString(e));
                listener.onConfigFailed(0x06, "Parse data failed!");
            }
        }

        /**
         * An empty value yields a blacklist built from two empty sets instead of a parse.
         */
        private HardwareEncodeBlacklist parseHardwareEncodeBlacklist(String value) {
            YYSdkLogger.info("OpGetPublishConfig", "parseHardwareEncodeBlacklist " + value);
            if (FP.empty(value)) {
                final Set<String> emptySet = Collections.emptySet();
                return new HardwareEncodeBlacklist(emptySet, emptySet);
            }
            return JsonUtils.parseHardwareEncodeBlacklist(value);
        }

        /**
         * Returns FpsRange(6, 30) when the value is empty. Otherwise it reads video_heartbeat_time
         * and only_audio_heartbeat_time from the nested "sysparam" object and passes them in the
         * same order as the default, video first. optInt gives 0 for an absent field, but a
         * missing "sysparam" object makes the call throw, which onResponse reports as a parse
         * failure.
         */
        private FpsRange parseSysParam(String value) throws JSONException {
            YYSdkLogger.error("OpGetPublishConfig", "parseSysParam " + value);
            if (FP.empty(value)) {
                return new FpsRange(6, 30);
            }
            JSONObject sysparamConfig = new JSONObject(value).optJSONObject("sysparam");
            final int audioOnlyFramesPerSecond = sysparamConfig.optInt("only_audio_heartbeat_time");
            final int videoAndAudioFramesPerSecond = sysparamConfig.optInt("video_heartbeat_time");

            return new FpsRange(videoAndAudioFramesPerSecond, audioOnlyFramesPerSecond);
        }

        /**
         * An empty uplink yields an empty map, so onResponse falls back to its defaults for both
         * the interval and the encode metas.
         */
        private Map<String, Object> parseAnchorConfig(String uplink, HardwareEncodeBlacklist blacklist) throws JSONException {
            YYSdkLogger.info("OpGetPublishConfig", "parseAnchorConfig " + uplink);
            if (FP.empty(uplink)) {
                return Collections.emptyMap();
            }
            return JsonUtils.parseEncodeMeta(uplink, blacklist);
        }

        /**
         * Reads the array at stream.default. Items whose type is neither 1 nor 2 are skipped, and
         * a later item of the same type overwrites the entries of an earlier one. If "stream" or
         * "default" is absent, the lookup returns null and the call throws.
         */
        private SparseArray<String> parseAnchorStream(String value) throws JSONException {
            YYSdkLogger.info("OpGetPublishConfig", "parseAnchorStream " + value);
            if (FP.empty(value)) {
                // An empty value gives an empty array rather than null.
                return new SparseArray<>(0);
            }
            SparseArray<String> streamData = new SparseArray<String>(3);
            JSONObject jsonObject = new JSONObject(value);
            JSONArray streamConfig = jsonObject.optJSONObject("stream").optJSONArray("default");

            for (int i = 0; i < streamConfig.length(); i++) {
                JSONObject itemObj = streamConfig.optJSONObject(i);

                // A missing type reads as 0, which no case matches.
                int streamType = itemObj.optInt("type", 0);
                // type 1: video stream (key 1) and its group (key 3); type 2: audio stream (key 2)
                switch (streamType) {
                    case 1:
                        String stream = itemObj.optString("stream_name", "");
                        String streamGroup = itemObj.optString("stream_group", "");
                        streamData.put(1, stream);
                        streamData.put(3, streamGroup);
                        break;
                    case 2:
                        String audioStream = itemObj.optString("stream_name", "");
                        streamData.put(2, audioStream);
                        break;
                }
            }

            return streamData;
        }

        /**
         * Splits the encode metas into two groups by type, with 200/201 going to the top map and
         * 220/221 to the sub map; any other type is dropped. Each meta is keyed by the quality
         * bucket VideoQualityCalc derives from its code rate and type. Within one group, two metas
         * in the same bucket overwrite each other, and which one survives follows HashMap
         * iteration order.
         */
        private Map<VideoQuality, EncodeMeta> mergeQualityConfigs(Map<Integer, EncodeMeta> encodeMetaMap) {
            Map<VideoQuality, EncodeMeta> topMediaMap = new HashMap<>();
            Map<VideoQuality, EncodeMeta> subMediaMap = new HashMap<>();

            for (EncodeMeta encodeMeta : encodeMetaMap.values()) {
                switch (encodeMeta.type) {
                    case 200:
                    case 201:
                        topMediaMap.put(VideoQualityCalc.getQualityForBitrate(encodeMeta.codeRate, encodeMeta.type), encodeMeta);
                        break;
                    case 220:
                    case 221:
                        subMediaMap.put(VideoQualityCalc.getQualityForBitrate(encodeMeta.codeRate, encodeMeta.type), encodeMeta);
                        break;
                }
            }
            // entries from subMediaMap take precedence over topMediaMap for the same quality
            Map<VideoQuality, EncodeMeta> mergeMediaMap = new HashMap<>(subMediaMap);
            // Top entries only fill buckets the sub map lacks: with top buckets {A, B} and sub
            // bucket {B}, the result holds A from top and B from sub.
            for (Map.Entry<VideoQuality, EncodeMeta> topMediaEntry : topMediaMap.entrySet()) {
                if (!subMediaMap.keySet().contains(topMediaEntry.getKey())) {
                    mergeMediaMap.put(topMediaEntry.getKey(), topMediaEntry.getValue());
                }
            }
            return mergeMediaMap;
        }

        @Override
        public Map<String, Object> getExtraParams() {
            // No extra factors are sent for this source.
            return null;
        }

        /**
         * Receives the parsed config from onResponse, or a code and a message when the entries are
         * empty or fail to parse.
         */
        public interface ConfigListener {
            void onConfigLoaded(int intervalSeconds,
                                HardwareEncodeBlacklist hardwareEncodeBlacklist,
                                FpsRange fpsRange,
                                SparseArray<String> streamData,
                                Map<VideoQuality, EncodeMeta> encodeMetaMap);

            void onConfigFailed(int errorCode, String errorMessage);
        }
    }

    /**
     * Partial source that leaves the interface methods to subclasses and provides a codec-name
     * helper.
     */
    public static abstract class CodecConfig implements PublishConfigSource {
        boolean useH265;
        EncodeConfig anchorConfig;

        /**
         * Maps both H.265 encoder types to "h265"; every other type, hardware or software, maps to
         * "h264".
         */
        String getCodecName(VideoEncoderType type) {
            switch (type) {
                case SOFT_ENCODER_H265:
                case HARD_ENCODER_H265:
                    return "h265";
                default:
                    return "h264";
            }
        }
    }
}
