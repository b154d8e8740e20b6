package com.yy.videoplayer.videoview;

/**
 * The place of one video in a multi-video view.
 */
public class VideoPosition {
    public int mIndex;
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
}
