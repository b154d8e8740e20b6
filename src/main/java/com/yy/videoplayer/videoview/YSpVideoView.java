package com.yy.videoplayer.videoview;

import android.graphics.Bitmap;

import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.render.YYRenderFrameBuffer;

/**
 * A view that shows decoded video streams. The defaults are for the views that do not support a
 * call: they do nothing and report nothing.
 */
public interface YSpVideoView {

    enum ViewType {
        GLView,
        CustomGLView,
        SFView,
        SFHardView,
        TXHardView
    }

    enum OrientationType {
        Normal,
        Auto,
        Force
    }

    ViewType getViewType();

    YYRenderFrameBuffer getRenderFrameBuffer();

    VideoConstant.ScaleMode getScaleMode();

    VideoConstant.ScaleMode getScaleModeEx(int videoIndex);

    boolean setScaleMode(VideoConstant.ScaleMode mode);

    boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode mode);

    Bitmap getVideoScreenshot();

    Bitmap getVideoScreenshotExt(int videoIndex);

    boolean isFirstFrameRendered(long streamId);

    boolean isReleased();

    void linkToStreamExt(long userGroupId, long streamId, int videoIndex);

    void unLinkFromStream(long userGroupId, long streamId);

    void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex);

    void onParentSizeChanged(int width, int height);

    void onPause();

    void onResume();

    void setOrientation(OrientationType type, int degree, boolean mirror);

    void setVideoInfoCallback(IVideoInfoCallback callback);

    void setVrStream(boolean isVrStream);

    void stopRender();

    default YspVideoViewInfo getVideoViewInfo(long streamId) {
        return null;
    }

    default void init() {
    }

    default void holdDecoderStaff() {
    }

    default void linkToStream(long userGroupId, long streamId) {
    }

    default void unLinkFromStream() {
    }

    default void release() {
    }

    default void setPlayListner(PlayNotify.PlayListner listener) {
    }

    default boolean setRotateAngle(int angle) {
        return false;
    }
}
