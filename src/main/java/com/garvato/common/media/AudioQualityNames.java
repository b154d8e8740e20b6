/*
 * Maps a quality value to its display name: 0 and 6 each have their own name, while 1 and every
 * other value share one default name.
 */
package com.garvato.common.media;

public class AudioQualityNames {

    public static String getQualityName(int mediaQuality) {
        String nameQuality;
        switch (mediaQuality) {
            case 0:
                nameQuality = "超低流量音质";
                break;
            case 6:
                nameQuality = "音乐音质";
                break;
            case 1:
            default:
                nameQuality = "标准音质";
                break;
        }
        return nameQuality;
    }
}
