/*
 * Describes one published video stream: owner uid, channel, stream name, encoding parameters, mix
 * layout and a mutable key/value stream config. liveStreamInfo builds the media-layer stream info,
 * optionally overlaying extra config keys. changeStreamLine and enableFastAccess write into the
 * same config map, so later liveStreamInfo results show their changes. Identity is appId plus
 * streamName, and clone gives an independent copy of config and tags.
 */
package com.yy.yylivekit.model;

import android.util.Log;

import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.norletix.video.MediaVideoMsg;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.utils.VideoQualityCalc;
import com.bratevik.utils.FP;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoInfo implements Serializable, Cloneable {
    private static final String TAG = "VideoInfo";

    public final int appId;
    public final long uid;
    public final Channel channel;
    public final int micNo;
    public final String streamName;
    public final int source;

    public final int codeRate;
    public final int encode;
    public final int fps;
    public final int width;
    public final int height;
    public final int pair;

    public final BuzInfo buzInfo;
    public final MixVideoLayout mixLayout;

    public final boolean isMix;
    public final Set<String> tags;
    // 流配置, key-value 形式
    private final Map<Integer, Integer> config;

    // 是不是录屏源
    public final boolean isObs;

    // 附加元数据
    public final String metaData;

    /**
     * Parameter names differ from field names: vb is codeRate, encodeType is encode and fr is fps.
     * config and tags are stored as given.
     */
    public VideoInfo(
        int appid,
        long uid, Channel channel, int micNo, String stream, int source, boolean isObs,
        int width, int height, int vb, int encodeType, int fr, int pair,
        BuzInfo buzInfo, MixVideoLayout mixLayout, boolean isMix,
        Map<Integer, Integer> config,
        Set<String> tags,
        String metaData
    ) {
        this.appId = appid;
        this.uid = uid;
        this.channel = channel;
        this.micNo = micNo;
        this.streamName = stream;
        this.source = source;

        this.codeRate = vb;
        this.encode = encodeType;
        this.fps = fr;
        this.width = width;
        this.height = height;

        this.pair = pair;
        this.buzInfo = buzInfo;
        this.mixLayout = mixLayout;
        this.isMix = isMix;
        this.config = config;
        this.tags = tags;
        this.isObs = isObs;
        this.metaData = metaData;
    }

    /**
     * 把流管理的编码值转换为视频编码类型
     * @param videoType 流管理的编码值
     * @return 视频编码类型
     */
    public static int fromStreamManagementCodec(int videoType) {
        // Only 100 maps to 200 and 101 to 220. Any other value throws RuntimeException, which also
        // makes quality() throw.
        switch (videoType) {
            case 100: return 200;
            case 101: return 220;
            default:
                throw new RuntimeException("Unsupported streamManagement codec value: " + videoType);
        }
    }



    public Map<Integer, Long> getMetaData(){
        // Empty metaData yields an immutable empty map; otherwise a fresh mutable map is filled.
        if (FP.empty(metaData)) {
            return Collections.emptyMap();
        } else {
            Map<Integer, Long> metaMap = new HashMap<>();
            try {
                JSONObject metaObj = new JSONObject(metaData);
                Iterator<String> keys = metaObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys must parse as integers through Integer.valueOf. A string value counts
                    // as 1 only when it is exactly "true", and any other string counts as 0.
                    // Numbers go through their text form, and JSON booleans, nulls and nested
                    // values are skipped. For example, {"5":"true","7":30,"8":true} gives {5=1,
                    // 7=30}.
                    Object value = metaObj.opt(key);
                    if (value instanceof String) {
                        metaMap.put(Integer.valueOf(key), value.equals("true") ? 1L : 0L);
                    } else if (value instanceof Number) {
                        metaMap.put(Integer.valueOf(key), Long.valueOf(value.toString()));
                    }
                }
            } catch (JSONException je) {
                // Invalid JSON is logged and an empty map is returned, because the JSONObject
                // constructor fails before any entry is added.
                YYSdkLogger.error(TAG, "getMetaData failed " + Log.getStackTraceString(je));
            }
            return metaMap;
        }
    }

    public MediaInvoke.LiveStreamInfo liveStreamInfo(Map<Integer, Integer> newmap) {
        // Copies config first so the overrides never touch the stored map. newmap entries replace
        // values with the same key: config {1=0} with newmap {1=2, 3=1} gives {1=2, 3=1}.
        Map<Integer, Integer> conf = new HashMap<>(config);
        for (Map.Entry<Integer, Integer> entry : newmap.entrySet()) {
            conf.put(entry.getKey(), entry.getValue());
        }
        return new MediaInvoke.LiveStreamInfo(streamName, conf);
    }

    public MediaInvoke.LiveStreamInfo liveStreamInfo() {
        // Passes the stored config map itself, unlike the overload above, which builds a copy.
        return new MediaInvoke.LiveStreamInfo(streamName, config);
    }

    public int changeStreamLine(int streamlineid) {
        // Without a mix layout nothing is written and 4 is returned. Otherwise the line id is
        // stored under the stream-line key and 0 is returned.
        if (mixLayout == null) {
            return 4;
        } else {
            config.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_LINE, streamlineid);
            return 0;
        }
    }

    public void enableFastAccess(boolean enable) {
        // Stored as 1 or 0 in config, where later liveStreamInfo calls pick it up.
        config.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_ENABLE_FAST_ACCESS, enable ? 1 : 0);
    }

    public VideoQuality quality() {
        // encode is first mapped from its stream-management value, for example 100 to 200, and
        // then combined with codeRate to pick a quality.
        return VideoQualityCalc.getQualityForBitrate(codeRate, VideoInfo.fromStreamManagementCodec(encode));
    }

    @Override
    public String toString() {
        return "\nVideoInfo{" +
            "appId=" + appId +
            ", uid=" + uid +
            ", channel=" + channel +
            ", streamName='" + streamName + '\'' +
            ", codeRate=" + codeRate +
            ", encode=" + encode +
            ", fps=" + fps +
            ", width=" + width +
            ", height=" + height +
            ", pair=" + pair +
            ", buzInfo=" + buzInfo +
            ", mixLayout=" + mixLayout +
            ", isMix=" + isMix +
            ", tags=" + tags +
            ", source=" + source +
            ", isObs=" + isObs +
            ", config=" + config +
            '}';
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also uses only appId and streamName.
        int result = appId;
        result = 31 * result + (streamName != null ? streamName.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoInfo videoInfo = (VideoInfo) o;

        if (appId != videoInfo.appId) return false;
        return streamName != null ? streamName.equals(videoInfo.streamName) : videoInfo.streamName == null;
    }

    @Override
    public VideoInfo clone() throws CloneNotSupportedException {
        // A null or empty config or tags set becomes a fresh empty collection. channel and
        // metaData are shared, and buzInfo and mixLayout are cloned when present.
        Map<Integer, Integer> copyConf = new HashMap<>();
        if (!FP.empty(config)) {
            copyConf.putAll(config);
        }
        Set<String> copyTags = new HashSet<>();
        if (!FP.empty(tags)) {
            copyTags.addAll(tags);
        }
        return new VideoInfo(appId,
            uid, channel, micNo, streamName, source, isObs, width, height,
            codeRate, encode, fps, pair, buzInfo == null ? null : buzInfo.clone(),
            mixLayout == null ? null : mixLayout.clone(), isMix, copyConf, copyTags, metaData);
    }
}
