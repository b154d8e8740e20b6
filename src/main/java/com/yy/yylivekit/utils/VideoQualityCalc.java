/*
 * Maps a bitrate to a VideoQuality level using two static threshold arrays, one chosen by code
 * type, and picks the closest available quality from a list. The thresholds start at built-in
 * values, and updateCodeRateRange replaces them from a YLKMediaConfigs, which loadConfig can fetch
 * remotely. loadConfig only hands the result to the callback, so the caller must pass it to
 * updateCodeRateRange for it to take effect.
 */
package com.yy.yylivekit.utils;

import android.content.Context;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.VideoQuality;
import com.yy.yylivekit.model.YLKMediaConfigs;
import com.yy.yylivekit.services.OpGetCenterConfig;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.services.retry.EndlessRetry;
import com.bratevik.utils.FP;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import junit.framework.Assert;

public class VideoQualityCalc {

    private static Integer[] defaultThresholds = {800, 1800, 3999};
    private static Integer[] alternateThresholds = {700, 1500, 3000};


    public interface ConfigCallback {
        void onConfig(YLKMediaConfigs configs);
    }

    public static void loadConfig(Context context, ConfigCallback callback) {
        OpGetCenterConfig.CodeRateConfigParser parser = new OpGetCenterConfig.CodeRateConfigParser(new ConfigCallbackAdapter(callback));
        OpGetCenterConfig op = new OpGetCenterConfig(context, parser);
        Service.getInstance().send(op, null, new EndlessRetry(3000L));
    }

    public static YLKMediaConfigs getDefaultConfig() {
        // Arrays.asList gives list views backed by the current static arrays.
        return new YLKMediaConfigs(Arrays.asList(defaultThresholds), Arrays.asList(alternateThresholds), 0, null);
    }

    public static void updateCodeRateRange(YLKMediaConfigs configs) {
        YYSdkLogger.i("VideoQualityCalc", "updateCodeRateRange called with: configs = [" + configs + "]");
        Integer[] defaultTEM = {800, 1800, 3999};
        Integer[] alternateTEM = {700, 1500, 3000};
        if(null == configs){
            defaultThresholds = defaultTEM;
            alternateThresholds = alternateTEM;
            return;
        }
        // An empty array for either codec keeps the built-in values for that array only, so the
        // other array can still be replaced.
        Integer[] h264Configs = configs.getH264Thresholds();
        Integer[] h265Configs = configs.getH265Thresholds();
        defaultThresholds = !FP.empty(h264Configs) ? configs.getH264Thresholds() : defaultTEM;
        alternateThresholds = !FP.empty(h265Configs) ? configs.getH265Thresholds() : alternateTEM;
    }

    public static VideoQuality getQualityForBitrate(int bitrate, int codeType) {
        Integer[] thresholds;
        boolean mapToTough = codeType == 220 || codeType == 221;
        if (mapToTough) {
            thresholds = alternateThresholds;
        } else {
            thresholds = defaultThresholds;
        }

        VideoQuality[] values = VideoQuality.values();

        int i = 0;
        // Counts how many thresholds the bitrate strictly exceeds. With {800, 1800, 3999}, a
        // bitrate of 800 gives index 0, 1000 gives 1 and 5000 gives 3; an index past the enum's
        // last value falls back to the last quality.
        while (i < thresholds.length && bitrate > thresholds[i]) {
            i++;
        }

        if (i >= values.length) {
            return values[values.length - 1];
        }
        return values[i];
    }

    /**
     * 从给定的列表中选择一个档位：排序后从末尾向前遍历，直到列表项的排序值不大于目标档位的排序值；若都大于则取第一项
     * @param list 品质列表，如果为空会抛出异常
     * @param goal 目标档位
     */
    public static VideoQuality selectQualityLevel(List<VideoQuality> list, VideoQuality goal) {
        Assert.assertTrue("无法从一个空列表中进行档位选择", list.size() > 0);
        // Sorts the caller's list in place. Example by ordinal: {3, 0, 2} with goal 1 becomes {0,
        // 2, 3} and returns ordinal 0; goal 0 with {2, 3} returns ordinal 2.
        Collections.sort(list, new VideoQualityComparator());
        int i = list.size() - 1;

        while (i >= 0 && goal.ordinal() < list.get(i).ordinal()) {
            i--;
        }

        if (i < 0) {
            return list.get(0);
        }

        return list.get(i);
    }

}
