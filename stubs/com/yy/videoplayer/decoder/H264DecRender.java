/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * The hardware H264 decoder; not available without the native libraries.
 */
public class H264DecRender {

    public static boolean isAvailable() {
        return false;
    }
}
