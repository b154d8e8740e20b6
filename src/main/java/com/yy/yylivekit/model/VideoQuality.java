package com.yy.yylivekit.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Four video quality levels, with an int decoder, weights for ordering and display labels.
 */
public enum VideoQuality {
    Standard,
    HD,
    Super,
    BlueRay;

    public static VideoQuality quality(int value) {
        // 0, 1 and 2 map to Standard, HD and Super; every other value, including negatives, gives
        // BlueRay.
        switch (value) {
            case 0:
                return Standard;
            case 1:
                return HD;
            case 2:
                return Super;
            default:
                return BlueRay;
        }
    }

    /**
     * Weights 1 to 4 rank the levels, and lowerQuality compares by them.
     */
    private static final Map<VideoQuality, Integer> weights =
            new HashMap<VideoQuality, Integer>() {
                {
                    put(Standard, 1);
                    put(HD, 2);
                    put(Super, 3);
                    put(BlueRay, 4);
                }
            };

    public static int weight(VideoQuality quality ) {
        return weights.get(quality);
    }

    public static VideoQuality lowerQuality(VideoQuality q1 , VideoQuality q2) {
        // On equal weights, q1 is returned.
        return weight(q1) > weight(q2) ? q2 : q1;
    }

    public static String description(VideoQuality videoQuality) {
        // Builds a new map on each call and returns the level's Chinese label.
        return new HashMap<VideoQuality, String>() {
            {
                put(VideoQuality.Standard, "标清");
                put(VideoQuality.HD, "高清");
                put(VideoQuality.Super, "超清");
                put(VideoQuality.BlueRay, "蓝光");
            }
        }.get(videoQuality);
    }
}
