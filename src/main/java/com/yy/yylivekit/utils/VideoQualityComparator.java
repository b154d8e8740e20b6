/*
 * Orders VideoQuality values by ascending ordinal; subtracting small ordinals cannot overflow.
 */
package com.yy.yylivekit.utils;

import com.yy.yylivekit.model.VideoQuality;

import java.util.Comparator;

final class VideoQualityComparator implements Comparator<VideoQuality> {

    @Override
    public int compare(VideoQuality o1, VideoQuality o2) {
        return o1.ordinal() - o2.ordinal();
    }
}
