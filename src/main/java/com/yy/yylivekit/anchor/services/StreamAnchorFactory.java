/*
 * Builds the stream descriptors an anchor hands to the heartbeat layer, and formats them for logs.
 * createVideoStreamAttr and createAudioStreamAttr each fill one StreamAttr from the LiveMeta
 * stream names and the encode settings. createTransferInfos turns each TransferInfo target into a
 * TransferInfoProto. The two private helpers serialize the metadata maps into JSON strings that
 * travel inside those objects. The three toString helpers print the filled objects with labels
 * that mirror how the factory methods reuse the StreamAttr, TransferInfoProto and StopInfo fields.
 * The class keeps no mutable state, so its static methods can be called in any order.
 */
package com.yy.yylivekit.anchor.services;

import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.yy.stream.heartbeat.StopInfo;
import com.yy.stream.heartbeat.StreamAttr;
import com.yy.stream.heartbeat.TransferInfoProto;
import com.yy.yylivekit.anchor.EncodeConfig;
import com.yy.yylivekit.anchor.EncoderCodecs;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.LiveMeta;
import com.yy.yylivekit.model.TransferInfo;
import com.yy.yylivekit.services.core.Uint32;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamAnchorFactory {

    /**
     * Log tag used by every error log in this class.
     */
    private static final String TAG = "StreamAnchorFactory";

    /**
     * 视频流类型
     */
    private static final int sVIDEO = 2;

    /**
     * 构造要推送视频流
     * @param streamMeta 音视频流信息
     * @param videoConfig 推送的视频参数， config
     * @param videoStatus 推送的视频参数， 状态
     * @param channelMetaData 要推送的频道流信息 map
     * @return StreamAttr
     */
    public static StreamAttr createVideoStreamAttr(LiveMeta streamMeta, EncodeConfig videoConfig, EncodeConfig videoStatus, Map<Long, MediaInvoke.ChannelMetaData> channelMetaData) {
        // The result is returned even when a step below throws. Any Throwable, including a null
        // argument or a JSONException from put, is logged and swallowed. Fields assigned before
        // the failure keep their values, and later ones stay at StreamAttr's defaults.
        StreamAttr result = new StreamAttr();
        try {
            // The JSON profile takes its numbers from videoStatus, while the plain fields further
            // down take theirs from videoConfig, so the two sources can disagree.
            JSONObject json = new JSONObject();
            json.put("fps", videoStatus.frameRate);                 // 帧率
            // Integer division drops the remainder: a codeRate of 1,500,000 gives 1500, and any
            // value under 1000 gives 0.
            json.put("rate", videoStatus.codeRate / 1000);     // 码率（bps->kbps）
            json.put("width", videoStatus.width);             // 编码宽/高
            json.put("height", videoStatus.height);
            json.put("encoderType", EncoderCodecs.getStreamCodecId(videoStatus.encodeType));
            result.key = streamMeta.video.name;
            result.valueType = sVIDEO;
            // From here the fields come from videoConfig and hold other data than their names
            // suggest: the codec id goes into priority, the frame rate into minBitrate, the kbps
            // rate into maxBitrate, the width into minFps and the height into maxFps.
            // streamAttrsToString labels them back the same way.
            result.priority = EncoderCodecs.getStreamCodecId(videoConfig.encodeType);
            result.minBitrate = videoConfig.frameRate;
            result.maxBitrate = videoConfig.codeRate / 1000;
            result.minFps = videoConfig.width;
            result.maxFps = videoConfig.height;
            result.profile = json.toString();
            // When FP.empty reports the channel map empty this becomes "{}"; otherwise it is an
            // object with one trans_config array.
            result.level = buildChannelMetaJson(channelMetaData).toString();
        } catch (Throwable e) {
            YYSdkLogger.error(TAG, "makeVideoStreamAttr Throwable:" + e);
        }
        return result;
    }

    /**
     * 构造要推送音频流
     * @param streamMeta 音视频流信息
     * @param videoValid 能否推视频
     * @return StreamAttr
     */
    public static StreamAttr createAudioStreamAttr(LiveMeta streamMeta, boolean videoValid) {
        // Only key, valueType and priority are set; every other field keeps StreamAttr's default.
        // priority is 35 when video can be pushed and 1 otherwise.
        StreamAttr result = new StreamAttr();
        result.key = streamMeta.audio.name;
        result.valueType = 1; // 音频填1
        result.priority = videoValid? 35 : 1;
        return result;
    }

    /**
     * 构造 音视频流 流信息
     * @param channelMap 要推送的频道信息
     * @param streamMeta 音视频流信息
     * @param streamMetaData 要推送的流信息 map
     * @return TransferInfoProto
     */
    public static TransferInfoProto[] createTransferInfos(List<TransferInfo> channelMap, final LiveMeta streamMeta, Map<Byte, Integer> streamMetaData) {
        // FilterType -> filterName
        final Map<TransferInfo.FilterType, String> filters = new HashMap<TransferInfo.FilterType, String>() {{
            // Nil maps to the empty string, so a target with no filter still gets a one-element
            // tags array. A filterType missing from this map would give a null tag.
            put(TransferInfo.FilterType.Nil, "");
            put(TransferInfo.FilterType.Video, streamMeta.video.name);
            put(TransferInfo.FilterType.Audio, streamMeta.audio.name);
        }};

        List<TransferInfoProto> judgeList = new ArrayList<>();

        // stream 流信息
        JSONObject streamMetaData2 = buildStreamMetaJson(streamMetaData);
        // The metadata is serialized once, and the same string becomes the label of every
        // TransferInfoProto built below.
        String metaDataString = streamMetaData2.toString();

        // A null or empty list yields an empty array, never null.
        if (channelMap != null && !channelMap.isEmpty()) {
            for (TransferInfo info : channelMap) {
                TransferInfoProto obj = new TransferInfoProto();
                // cid, sid and micNo are narrowed by (int) casts into type, level and count.
                // transferInfosToString reads type and level back through Uint32.toUInt.
                obj.type = (int)info.cid;
                obj.level = (int)info.sid;
                obj.count = (int)info.micNo;
                obj.tags = new String[]{filters.get(info.filterType)};
                obj.label = metaDataString;
                judgeList.add(obj);
            }
        }

        return judgeList.toArray(new TransferInfoProto[judgeList.size()]);
    }

    /**
     * 构造 流信息
     * @param channelMetaData 要推送的流信息 map
     * @return JSONObject
     */
    private static JSONObject buildStreamMetaJson(Map<Byte, Integer> channelMetaData) {
        // Each Byte key becomes its decimal string, so key 5 maps to "5" and key -1 to "-1". If
        // the map is null or a put fails, the error is logged and whatever was added so far is
        // returned; in the null case that is an empty object.
        JSONObject json = new JSONObject();
        try {
            // StreamMetaData
            Iterator<Map.Entry<Byte, Integer>> it = channelMetaData.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Byte, Integer> pairs = it.next();
                Byte key = pairs.getKey();
                Integer value = pairs.getValue();
                json.put(String.valueOf(key), value);
            }
        } catch (Throwable e) {
            YYSdkLogger.error(TAG, "makeStreamMetaData Throwable:" + e);
        }
        return json;
    }

    /**
     * 构造 频道流参数
     * @param metaData 要推送的频道流信息 map
     * @return jsonObject
     */
    private static JSONObject buildChannelMetaJson(Map<Long, MediaInvoke.ChannelMetaData> metaData) {
        // An empty map is logged as an error and gives an empty object, so the caller's level
        // string becomes "{}".
        if (FP.empty(metaData)) {
            YYSdkLogger.error(TAG, "makeChannelMetaData is null!");
            return new JSONObject();
        }

        // Each entry becomes a ChannelInfoJson, built from the channel key and a
        // ChannelMetaDataJson wrapper of its data, and is collected in map iteration order. The
        // array is put under trans_config only after the loop ends, so a failure mid-loop leaves
        // json with no trans_config key.
        JSONObject json = new JSONObject();
        try {
            JSONArray jArray = new JSONArray();
            Iterator<Map.Entry<Long, MediaInvoke.ChannelMetaData>> it = metaData.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, MediaInvoke.ChannelMetaData> pairs = it.next();
                Long key = pairs.getKey();
                MediaInvoke.ChannelMetaData data = pairs.getValue();
                ChannelMetaDataJson channelMetaData = new ChannelMetaDataJson(data);
                ChannelInfoJson channelInfo = new ChannelInfoJson(key, channelMetaData);
                jArray.put(channelInfo);
            }
            json.put("trans_config", jArray);
        } catch (Throwable e) {
            YYSdkLogger.error(TAG, "makeChannelMetaData Throwable:" + e);
        }
        return json;
    }

    /*
     * 输出流参数
     */
    public static String streamAttrsToString(StreamAttr[] attrs) {
        // Empty input prints "[]". A null element prints "StreamAttr{}", and the loop moves on to
        // the next one.
        if (FP.empty(attrs)) {
            return "[]";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (StreamAttr stream : attrs) {
            if (stream == null) {
                sb.append("StreamAttr{}");
                continue;
            }
            sb.append("StreamAttr{");
            // The labels follow createVideoStreamAttr's field use: priority prints as encodeType,
            // minBitrate as fps, minFps as width, and so on. value and codec are not assigned
            // anywhere in this class, so they print whatever the caller left in them.
            sb.append(",name:").append(stream.key);
            sb.append(",type:").append(stream.valueType);
            sb.append(",groupName:").append(stream.value);
            sb.append(",encodeType:").append(stream.priority);
            sb.append(",fps:").append(stream.minBitrate);
            sb.append(",rate:").append(stream.maxBitrate);
            sb.append(",width:").append(stream.minFps);
            sb.append(",height:").append(stream.maxFps);
            sb.append(",source:").append(stream.codec);
            sb.append(",orig:").append(stream.profile);
            sb.append(",compat:").append(stream.level);
            sb.append("}");
        }
        sb.append("]");
        return sb.toString();
    }

    /*
     * 输出流信息
     */
    public static String transferInfosToString(TransferInfoProto[] infos) {
        // Same shape as streamAttrsToString: empty input gives "[]", and a null element prints
        // "TransferInfo{}".
        if (FP.empty(infos)) {
            return "[]";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (TransferInfoProto info : infos) {
            if (info == null) {
                sb.append("TransferInfo{}");
                continue;
            }
            sb.append("TransferInfo{");
            // type and level hold the cid and sid cast in createTransferInfos. Both pass through
            // Uint32.toUInt and are printed as long values.
            sb.append(",toCid:").append(Uint32.toUInt(info.type).longValue());
            sb.append(",toSid:").append(Uint32.toUInt(info.level).longValue());
            sb.append(",micNo:").append(info.count);
            sb.append(",filterNames:").append(Arrays.toString(info.tags));
            sb.append(",metaData:").append(info.label);
            sb.append("}");
        }
        sb.append("]");
        return sb.toString();
    }

    /*
     * 输出停止信息
     */
    public static String stopInfosToString(StopInfo[] infos) {
        // Empty input gives "[]", and a null element prints "StopInfo{}". duration and statusCode
        // pass through Uint32.toUInt and are printed as longs, under the labels written here.
        if (FP.empty(infos)) {
            return "[]";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (StopInfo info : infos) {
            if (info == null) {
                sb.append("StopInfo{}");
                continue;
            }
            sb.append("StopInfo{");
            sb.append(",name:").append(info.reason);
            sb.append(",type:").append(info.stopType);
            sb.append(",toCid:").append(Uint32.toUInt(info.duration).longValue());
            sb.append(",toSid:").append(Uint32.toUInt(info.statusCode).longValue());
            sb.append("}");
        }
        sb.append("]");
        return sb.toString();
    }
}
