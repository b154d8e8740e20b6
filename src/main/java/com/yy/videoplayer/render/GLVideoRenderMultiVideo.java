package com.yy.videoplayer.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.videoview.YMultiVideoViewParams;
import com.yy.videoplayer.videoview.YSpVideoView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of a multi-video GL view: keeps which stream each video place shows and its scale
 * mode, and clears the surface on every frame.
 */
public class GLVideoRenderMultiVideo implements GLSurfaceView.Renderer {
    private PlayNotify playNotify;
    private YYRenderFrameBuffer frameBuffer;
    private int totalVideoCnt;
    private long[] groupIds;
    private long[] streamIds;
    private VideoConstant.ScaleMode scaleMode = VideoConstant.ScaleMode.AspectFit;
    private VideoConstant.ScaleMode[] scaleModes;
    private volatile boolean stopped;

    public GLVideoRenderMultiVideo(PlayNotify playNotify, boolean noCache, int rowCount, int colCount, Bitmap background) {
        setVideoCount(rowCount * colCount);
        init(playNotify, noCache);
    }

    public GLVideoRenderMultiVideo(PlayNotify playNotify, boolean noCache, YMultiVideoViewParams params) {
        setVideoCount(params == null ? 1 : params.mTotalVideoCnt);
        init(playNotify, noCache);
    }

    private void setVideoCount(int count) {
        totalVideoCnt = Math.max(count, 1);
        groupIds = new long[totalVideoCnt];
        streamIds = new long[totalVideoCnt];
        scaleModes = new VideoConstant.ScaleMode[totalVideoCnt];
        for (int i = 0; i < totalVideoCnt; i++) {
            scaleModes[i] = VideoConstant.ScaleMode.AspectFit;
        }
    }

    public void init(PlayNotify playNotify, boolean noCache) {
        this.playNotify = playNotify;
        frameBuffer = new YYRenderFrameBuffer(true);
        stopped = false;
    }

    public void updateMultiVideoViewParams(YMultiVideoViewParams params) {
        if (params != null && params.mTotalVideoCnt != totalVideoCnt) {
            setVideoCount(params.mTotalVideoCnt);
        }
    }

    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return frameBuffer;
    }

    public VideoConstant.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {
        return videoIndex >= 0 && videoIndex < totalVideoCnt ? scaleModes[videoIndex] : scaleMode;
    }

    public boolean setScaleMode(VideoConstant.ScaleMode mode) {
        scaleMode = mode;
        return true;
    }

    public boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode mode) {
        if (videoIndex < 0 || videoIndex >= totalVideoCnt) {
            return false;
        }
        scaleModes[videoIndex] = mode;
        return true;
    }

    public void setOrientation(YSpVideoView.OrientationType type, int value, boolean autoRotation) {
    }

    /**
     * Nothing is drawn, so there is no screenshot.
     */
    public Bitmap getBitmap() {
        return null;
    }

    public Bitmap getBitmapExt(int videoIndex) {
        return null;
    }

    public boolean isFirstFrameRendered(long streamId) {
        return false;
    }

    public void linkToStream(long groupId, long streamId, int videoIndex) {
        if (videoIndex < 0 || videoIndex >= totalVideoCnt) {
            return;
        }
        groupIds[videoIndex] = groupId;
        streamIds[videoIndex] = streamId;
        if (videoIndex == 0 && frameBuffer != null) {
            frameBuffer.linkToStream(groupId, streamId);
        }
    }

    public void unLinkFromStream(long groupId, long streamId, int videoIndex) {
        if (videoIndex < 0 || videoIndex >= totalVideoCnt) {
            return;
        }
        groupIds[videoIndex] = 0;
        streamIds[videoIndex] = 0;
        if (videoIndex == 0 && frameBuffer != null) {
            frameBuffer.unLinkFromStream(groupId, streamId);
        }
        if (playNotify != null) {
            playNotify.endPlay(true);
        }
    }

    public void stopRender() {
        stopped = true;
    }

    public void release() {
        stopped = true;
        if (frameBuffer != null) {
            frameBuffer.release();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
