/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import android.graphics.Bitmap;
import android.view.Surface;

import com.yy.videoplayer.videoview.IVideoInfoCallback;
import com.yy.videoplayer.videoview.YSpVideoView;
import com.yy.videoplayer.videoview.YspVideoViewInfo;

/**
 * The hardware decoder of one stream, drawing on a view's surface.
 */
public class HardDecodeWay implements VideoSurfaceListener {
    private volatile Surface surface;
    private volatile PlayNotify playNotify;
    private volatile IVideoInfoCallback videoInfoCallback;
    private volatile boolean vrStream;

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceRedraw() {
    }

    public void onSurfaceChanged(Object view, Surface surface, int width, int height, int parentWidth,
                                 int parentHeight, int rotateAngle, YSpVideoView.OrientationType orientation,
                                 VideoConstant.ScaleMode scaleMode) {
        this.surface = surface;
    }

    public void onSurfaceDestroyed(Surface surface) {
        if (this.surface == surface) {
            this.surface = null;
        }
    }

    public void setPlayNotify(PlayNotify playNotify) {
        this.playNotify = playNotify;
    }

    public void setVideoInfoCallback(IVideoInfoCallback callback) {
        videoInfoCallback = callback;
    }

    public void setVrStream(boolean vrStream) {
        this.vrStream = vrStream;
    }

    public boolean isFirstFrameRendered(long streamId) {
        return false;
    }

    public Bitmap getScreenShot() {
        return null;
    }

    public YspVideoViewInfo getVideoViewInfo(long streamId) {
        return null;
    }
}
