package com.yy.videoplayer.videoview;

/**
 * Told the size and presentation time of the frames a video view shows.
 */
public interface IVideoInfoCallback {
    void onUpdateVideoSizeChanged(long streamId, int width, int height);

    void onUpdatePts(long streamId, long pts);
}
