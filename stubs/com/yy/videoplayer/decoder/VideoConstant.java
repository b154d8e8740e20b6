/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * Enumerations of the video player's settings.
 */
public class VideoConstant {

    /**
     * How a video fills its view.
     */
    public enum ScaleMode {
        FillParent,
        AspectFit,
        ClipToBounds
    }

    /**
     * The kinds of video view, as reported to {@link StateMonitor}.
     */
    public enum ViewType {
        NO_GL_VIDEO_VIEW,
        GL_VIDEO_VIEW,
        SURFACE_VIDEO_VIEW,
        CUSTOM_GL_VIDEO_VIEW_LOW,
        NO_GL_VIDEO_VIEW_MULTIVIDEO,
        GL_VIDEO_VIEW_MULTIVIDEO
    }

    public enum CameraType {
        FACING_FRONT,
        FACING_BACK
    }

    public enum RotationAngle {
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }

    public enum WaterMarkOrigin {
        LeftTop,
        LeftBottom,
        RightTop,
        RightBottom
    }
}
