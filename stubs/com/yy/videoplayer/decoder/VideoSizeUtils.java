/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * Where a video is drawn on a surface for a scale mode.
 */
public class VideoSizeUtils {

    public static class Size {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /**
     * FillParent stretches over the surface; AspectFit fits the whole video, centred;
     * ClipToBounds covers the surface, centred, cutting the overflow.
     */
    public static Size calcFitSize(int videoWidth, int videoHeight, int surfaceWidth, int surfaceHeight,
                                   VideoConstant.ScaleMode mode) {
        Size size = new Size();
        if (videoWidth <= 0 || videoHeight <= 0 || mode == VideoConstant.ScaleMode.FillParent) {
            size.width = surfaceWidth;
            size.height = surfaceHeight;
            return size;
        }
        float scaleW = (float) surfaceWidth / videoWidth;
        float scaleH = (float) surfaceHeight / videoHeight;
        float scale = mode == VideoConstant.ScaleMode.ClipToBounds ? Math.max(scaleW, scaleH) : Math.min(scaleW, scaleH);
        size.width = Math.round(videoWidth * scale);
        size.height = Math.round(videoHeight * scale);
        size.x = (surfaceWidth - size.width) / 2;
        size.y = (surfaceHeight - size.height) / 2;
        return size;
    }
}
