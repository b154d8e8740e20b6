/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * Told of the surface a hardware decoder draws on.
 */
public interface VideoSurfaceListener {
    void onSurfaceCreated();

    void onSurfaceRedraw();
}
