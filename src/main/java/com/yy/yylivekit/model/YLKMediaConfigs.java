/*
 * Decoder settings: global H.264 and H.265 threshold lists, an H.265 decode mode and per-channel
 * threshold overrides. Each threshold getter looks up the channel that YLKLive currently reports
 * in the override map. It uses that channel's "h264" or "h265" list when FP.empty finds the list
 * non-empty, and the global list otherwise.
 */
package com.yy.yylivekit.model;

import android.os.Build;

import com.norletix.video.HwCodecConfig;
import com.yy.videoplayer.decoder.H264DecRender;
import com.yy.yylivekit.YLKLive;
import com.bratevik.utils.FP;

import java.util.List;
import java.util.Map;

public class YLKMediaConfigs {
    private final List<Integer> h264Thresholds, h265Thresholds;
    private final Integer h265DecodeEnable;
    private final Map<Channel, Map<String, List<Integer>>> specialConfig;

    /**
     * specialConfig arrives as a raw Map and is assumed to map Channel to codec-name keys with
     * Integer lists.
     */
    public YLKMediaConfigs(List<Integer> d264, List<Integer> d265, Integer inabled, Map specialConfig) {
        this.h264Thresholds = d264;
        this.h265Thresholds = d265;
        this.h265DecodeEnable = inabled;
        this.specialConfig = specialConfig;
    }

    public Integer[] getH264Thresholds() {
        if (!FP.empty(specialConfig)) {
            Channel channel = YLKLive.instance().getChannel();
            // The lookup uses Channel equality on top and sub only, so delayJoin does not affect
            // the match.
            Map<String, List<Integer>> channelCfg = specialConfig.get(channel);
            if (!FP.empty(channelCfg)) {
                List<Integer> c = channelCfg.get("h264");
                if (!FP.empty(c))
                    return c.toArray(new Integer[0]);
            }
        }
        return h264Thresholds.toArray(new Integer[0]);
    }

    public Integer[] getH265Thresholds() {
        if (!FP.empty(specialConfig)) {
            Channel channel = YLKLive.instance().getChannel();
            Map<String, List<Integer>> channelCfg = specialConfig.get(channel);
            if (!FP.empty(channelCfg)) {
                List<Integer> c = channelCfg.get("h265");
                if (!FP.empty(c))
                    return c.toArray(new Integer[0]);
            }
        }
        return h265Thresholds.toArray(new Integer[0]);
    }

    public boolean isH264DecodeSupported() {
        // Requires API level 16 or higher, a decoder support level other than UNSUPPORTED, and an
        // available H264DecRender. The SDK check runs first and short-circuits the other two.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && HwCodecConfig.getH264DecoderSupport() != HwCodecConfig.Support.UNSUPPORTED
                && H264DecRender.isAvailable();
    }

    public boolean isH265DecodeStrict() {
        // Mode 2 means strict and also enabled, 1 means enabled only, and 0 or less disables H.265
        // decoding.
        return h265DecodeEnable == 2;
    }

    public boolean isH265DecodeEnabled() {
        return h265DecodeEnable > 0;
    }

    @Override
    public String toString() {
        return "YLKMediaConfigs{" +
                "h264Thresholds=" + h264Thresholds +
                ", h265Thresholds=" + h265Thresholds +
                ", h265DecodeEnable=" + h265DecodeEnable +
                ", specialConfig=" + specialConfig +
                '}';
    }
}
