/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.utils;

public class VideoEntities {

    /**
     * Sizes of a video, of the surface it is drawn on and of the part of the view it takes.
     */
    public static class VideoSizes {
        public int mVideoWidth;
        public int mVideoHeight;
        public int mVideoSurfaceWidth;
        public int mVideoSurfaceHeight;
        public int mViewX;
        public int mViewY;
        public int mViewWidth;
        public int mViewHeight;
    }
}
