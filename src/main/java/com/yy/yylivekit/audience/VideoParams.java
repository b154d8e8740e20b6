/*
 * Value object for a chosen video quality, line and source, compared and hashed by all three
 * fields.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.VideoQuality;
import com.yy.yylivekit.utils.ArrayUtils;

import junit.framework.Assert;

public class VideoParams {
    public final VideoQuality quality;
    public final int line;
    public final int source;

    public VideoParams(VideoQuality videoQuality, int videoLine, int videoSource) {
        // A negative source, such as -1, fails the junit assertion and throws an
        // AssertionFailedError; zero is allowed.
        Assert.assertTrue("videoSource must not >= 0", 0 <= videoSource);

        quality = videoQuality;
        line = videoLine;
        source = videoSource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || VideoParams.class != other.getClass()) {
            return false;
        } else {
            VideoParams videoParams = (VideoParams) other;
            // line and source are compared as ints, and quality by reference. hashCode passes the
            // same three values to ArrayUtils.hash.
            return (line != videoParams.line || source != videoParams.source) ? false
                    : quality == videoParams.quality;
        }
    }

    @Override
    public int hashCode() {
        return ArrayUtils.hash(quality, line, source);
    }

    @Override
    public String toString() {
        return "VideoParams{" +
                "quality=" + quality +
                ", videoLine=" + line +
                ", videoSource=" + source +
                '}';
    }
}
