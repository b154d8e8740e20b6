/*
 * Identifies an audio stream and carries its config map. Equality and hashing use only appId and
 * streamName, so two objects that differ in uid, channel, mic or flags still count as equal. The
 * config map is stored without copying, so enableFastAccess writes into the caller's map, while
 * clone hands the new object a fresh copy. liveStreamInfo passes that same config map on to the
 * media layer.
 */
package com.yy.yylivekit.model;

import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.norletix.video.MediaVideoMsg;
import com.bratevik.utils.FP;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 音频流的标识，结合appId和streamName唯一确定一个流
 */
public class AudioInfo implements Serializable, Cloneable {
    /**
     * 流来源的标识
     */
    public final int source;
    public final int appId;
    public final long uid;

    /**
     * 流所在的频道
     */
    public final Channel channel;

    /**
     * 流在频道中的通道号
     */
    public final int micNo;

    /**
     * 音频流的标识
     */
    public final String streamName;

    /**
     * 配对标识
     */
    public final int pair;

    /**
     * 是否为混音流
     */
    public final boolean isMix;

    /**
     * 是否是OBS
     */
    public final boolean isObs;
    /**
     * Holds the constructor argument directly; the map has to be non-null and mutable for
     * enableFastAccess to work.
     */
    private final Map<Integer, Integer> config;

    public AudioInfo(int appId, long uid, Channel channel, int micNo, String streamName, int source, boolean isObs, int pair, boolean isMix,
            Map<Integer, Integer> cfg) {
        this.appId = appId;
        this.uid = uid;
        this.channel = channel;
        this.micNo = micNo;
        this.streamName = streamName;
        this.source = source;
        this.pair = pair;
        this.isMix = isMix;
        this.config = cfg;
        this.isObs = isObs;
    }

    public void enableFastAccess(boolean fast) {
        // Stores 1 for true and 0 for false under the fast-access key, replacing any earlier
        // value.
        config.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_ENABLE_FAST_ACCESS, fast ? 1 : 0);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals an
        // AudioInfo.
        if (o == null || o.getClass() != AudioInfo.class) {
            return false;
        }

        AudioInfo other = (AudioInfo) o;

        if (this.appId != other.appId) {
            return false;
        }

        // A null name matches only another null name.
        return streamName != null ? streamName.equals(other.streamName) : other.streamName == null;
    }

    @Override public int hashCode() {
        int result = appId;
        // Consistent with equals: appId 3 with a null streamName hashes to 31*3+0 = 93.
        result = 31 * result + (streamName != null ? streamName.hashCode() : 0);
        return result;
    }

    public MediaInvoke.LiveStreamInfo liveStreamInfo() {
        // Hands over the config map itself, so later calls to enableFastAccess change what this
        // info holds.
        return new MediaInvoke.LiveStreamInfo(streamName, config);
    }

    @Override public String toString() {
        return "\nAudioInfo" + "{" + "appId=" + appId + ", uid=" + uid + ", channel=" + channel + ", micNo="
                + micNo + ", streamName='" + streamName + '\'' + ", pair=" + pair + ", isMix=" + isMix
                + ", source=" + source + ", isObs=" + isObs + ", config=" + config + '}';
    }

    @Override public AudioInfo clone() {
        // Gives the clone its own map, so its fast-access setting does not affect the original;
        // channel is still shared.
        Map<Integer, Integer> cfg = new HashMap<>();
        if (!FP.empty(config)) {
            cfg.putAll(config);
        }
        return new AudioInfo(this.appId, this.uid, this.channel, this.micNo, this.streamName, this.source, this.isObs, this.pair, this.isMix, cfg);
    }
}
