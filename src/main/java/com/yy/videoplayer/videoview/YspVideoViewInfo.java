package com.yy.videoplayer.videoview;

/**
 * Where a video view draws its video.
 */
public class YspVideoViewInfo {
    public int viewX;
    public int viewY;
}
