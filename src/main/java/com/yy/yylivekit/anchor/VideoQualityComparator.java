/*
 * Orders VideoQuality values by enum declaration order; ordinals are small and non-negative, so
 * the subtraction cannot overflow.
 */
package com.yy.yylivekit.anchor;

import com.yy.yylivekit.model.VideoQuality;

import java.util.Comparator;

class VideoQualityComparator implements Comparator<VideoQuality> {

    final Publisher publisher;

    VideoQualityComparator(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public int compare(VideoQuality first, VideoQuality second) {
        // Ordinals 0 and 2 give -2, so the first sorts earlier.
        return first.ordinal() - second.ordinal();
    }
}
