package com.yy.videoplayer.videoview;

import android.graphics.Bitmap;

/**
 * Layout of a multi-video view: the place of each video and of the background.
 */
public class YMultiVideoViewParams {
    public int mTotalVideoCnt;
    public VideoPosition[] mDrawPosition;
    public VideoPosition backgroudPosition = new VideoPosition();
    public Bitmap background;

    public YMultiVideoViewParams(int totalVideoCnt) {
        mTotalVideoCnt = totalVideoCnt;
        mDrawPosition = new VideoPosition[totalVideoCnt];
    }

    public static void clonePosition(VideoPosition src, VideoPosition dst) {
        if (src == null || dst == null) {
            return;
        }
        dst.mIndex = src.mIndex;
        dst.mX = src.mX;
        dst.mY = src.mY;
        dst.mWidth = src.mWidth;
        dst.mHeight = src.mHeight;
    }
}
