/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import com.yy.videoplayer.utils.YMFLog;
import com.yy.videoplayer.videoview.VideoPosition;

/**
 * Logs the state of the video views: views added and removed, frame rates, first frames.
 */
public class StateMonitor {
    private static final StateMonitor instance = new StateMonitor();

    public static StateMonitor instance() {
        return instance;
    }

    public void notifyAddView(long streamId, int videoIndex, VideoConstant.ViewType type, String tag) {
        YMFLog.info("StateMonitor", "add view " + tag + " " + type + " stream " + streamId + " index " + videoIndex);
    }

    public void notifyRemoveView(long streamId) {
        YMFLog.info("StateMonitor", "remove view of stream " + streamId);
    }

    public void notifyRenderFrameRate(long streamId, int frames) {
        YMFLog.info("StateMonitor", "stream " + streamId + " rendered " + frames + " frames");
    }

    public static void notifyFirstFrameRendered(long streamId, long tick) {
        YMFLog.info("StateMonitor", "stream " + streamId + " first frame at " + tick);
    }

    public static void notifyPts(long streamId, long pts) {
    }

    public static void notifyClearPts(long streamId) {
    }

    public static void notifyRenderLostRate(long streamId, float lossRate) {
        YMFLog.info("StateMonitor", "stream " + streamId + " render loss " + lossRate);
    }

    public static void notifyMultiVideoOriginPosition(VideoPosition[] positions, VideoPosition background) {
    }

    public static void notifyMultiVideoSurfaceChangePosition(VideoPosition[] positions, VideoPosition background) {
    }
}
