/*
 * Turns one encode meta entry from the live meta into an encode configuration for the publisher.
 * Every rate field is multiplied by 1000 on the way in. The codec id is resolved through
 * EncoderCodecs. Each resolution-modify entry becomes a ResolutionModifyConfig.
 * Publisher.buildVideoParams creates one from the chosen quality and orientation, and
 * startVideoPublish reads its size, frame rate, codec and current rate.
 */
package com.yy.yylivekit.anchor;

import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.mediaframework.inteligence.common.ResolutionModifyConfig;
import com.yy.yylivekit.model.LiveMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EncodeConfig {
    public final int key;
    public final int isDefault;
    public final int width;
    public final int height;

    public final int codeRate;
    public final int currate;
    /**
     * This is the only mutable flag; all the other settings are fixed once the constructor
     * finishes.
     */
    public boolean lowDelay = false;

    public final int frameRate;
    public final int minrate;
    public final int maxrate;

    public final VideoEncoderType encodeType;
    public final String encodeParam;
    public final int intervalSeconds;

    public final int preViewWidth;
    public final int preViewHeight;
    public final int preViewFrameRate;
    public final List<ResolutionModifyConfig> modifyConfigs;

    final int[] h264Default = {
            800,
            1800,
            3999,
    };
    final int[] h265Default = {
            700,
            1500,
            3000
    };

    /**
     * Rates are scaled by 1000. For example, a meta curRate of 1200 becomes currate 1200000, which
     * startVideoPublish divides by 1000 again before passing it to the engine.
     */
    EncodeConfig(LiveMeta.EncodeMeta encodeMeta, int modifyInterval) {
        key = encodeMeta.key;
        isDefault = encodeMeta.isDefault;
        width = encodeMeta.width;
        height = encodeMeta.height;
        codeRate = encodeMeta.codeRate * 1000;
        currate = encodeMeta.curRate * 1000;
        minrate = encodeMeta.minRate * 1000;
        maxrate = encodeMeta.maxRate * 1000;
        frameRate = encodeMeta.frameRate;
        // encodeType comes from the meta's type id through EncoderCodecs.fromCodecId, the same
        // mapping each modify entry uses for its encodeId.
        encodeType = EncoderCodecs.fromCodecId(encodeMeta.type);
        encodeParam = encodeMeta.param;
        // The modify interval comes from the caller's publish config, not from the encode meta.
        intervalSeconds = modifyInterval;

        preViewWidth = encodeMeta.pvWidth;
        preViewHeight = encodeMeta.pvHeight;
        preViewFrameRate = encodeMeta.pvFrameRate;
        modifyConfigs = new ArrayList<>();
        // Each modify entry has its min and max code rate scaled by 1000, like the top-level
        // rates, while its frame rates are copied unscaled; the list keeps the meta's order.
        for (LiveMeta.ModifyMeta info : encodeMeta.modifyMetaList) {
            modifyConfigs.add(new ResolutionModifyConfig(info.width, info.height, info.minCodeRate * 1000, info.maxCodeRate * 1000, info.minFrameRate, info.maxFrameRate, EncoderCodecs.fromCodecId(info.encodeId), info.encodeParam));
        }
    }

    @Override
    public String toString() {
        // The output is labelled VideoParams, matching how Publisher logs this object.
        return "VideoParams{" +
                "key=" + key +
                ", isDefault=" + isDefault +
                ", width=" + width +
                ", height=" + height +
                ", codeRate=" + codeRate +
                ", currate=" + currate +
                ", lowDelay=" + lowDelay +
                ", frameRate=" + frameRate +
                ", minrate=" + minrate +
                ", maxrate=" + maxrate +
                ", encodeType=" + encodeType +
                ", encodeParam='" + encodeParam + '\'' +
                ", intervalSeconds=" + intervalSeconds +
                ", preViewWidth=" + preViewWidth +
                ", preViewHeight=" + preViewHeight +
                ", preViewFrameRate=" + preViewFrameRate +
                ", modifyConfigs=" + modifyConfigs +
                ", h264Default=" + Arrays.toString(h264Default) +
                ", h265Default=" + Arrays.toString(h265Default) +
                '}';
    }
}
