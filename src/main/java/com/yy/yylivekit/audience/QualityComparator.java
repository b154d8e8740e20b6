/*
 * Orders video qualities by ascending VideoQuality.weight for MixPlayer.sortQualities; equal
 * weights compare as 1, and a lighter q1 gives -1.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.VideoQuality;

import java.util.Comparator;

/**
 * 按清晰度权重比较
 */
class QualityComparator implements Comparator<VideoQuality> {
    final MixPlayer player;

    QualityComparator(MixPlayer player) {
        this.player = player;
    }

    @Override
    public int compare(VideoQuality q1, VideoQuality q2) {
        return VideoQuality.weight(q1) >= VideoQuality.weight(q2) ? 1 : -1;
    }
}
