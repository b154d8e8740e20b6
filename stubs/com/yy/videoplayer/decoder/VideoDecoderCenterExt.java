/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Which view each stream is linked to, and the hardware decoder of each stream.
 */
public class VideoDecoderCenterExt {
    private static final Map<Long, Object> views = new HashMap<Long, Object>();
    private static final Map<Long, HardDecodeWay> decoders = new HashMap<Long, HardDecodeWay>();

    public static synchronized void link(long streamId, Object view) {
        views.put(streamId, view);
    }

    public static synchronized void unlink(long streamId) {
        views.remove(streamId);
    }

    /**
     * The hardware decoder of the stream, or null while it has none.
     */
    public static synchronized HardDecodeWay getDecoderStaff(long streamId) {
        return decoders.get(streamId);
    }
}
