/*
 * Wraps a GLSurfaceView around one multi-video renderer that draws several streams, each in its
 * own slot, and passes the view interface calls on to that renderer. Each constructor fixes the
 * slot count in mTotalVideoCnt. An init overload then builds a PlayNotify and, on first use, the
 * renderer with an OpenGL ES 2.0 context. Link and unlink calls check the slot index, pass the
 * stream to the renderer, update the PlayNotify and report to the state monitors. stopRender and
 * release share the mStopRender and mIsReleased flags; after release the renderer and PlayNotify
 * are null, so the null-guarded methods return null or false, or do nothing.
 */
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.render.GLVideoRenderMultiVideo;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.YMFLog;

public class YGLVideoViewMultiVideo extends GLSurfaceView implements YSpVideoView{
    private  static final String TAG = "YGLVideoViewMultiVideo";
    private GLVideoRenderMultiVideo mVideoRender = null;
    PlayNotify playNotify = null;
    boolean mIsReleased = false;
    private IVideoInfoCallback mVideoInfoCallback = null;
    /**
     * Set once stopRender has run; it makes stopRender act only once and keeps
     * updateMultiVideoViewParams and isFirstFrameRendered away from a stopped renderer.
     */
    private boolean mStopRender = false;
    private int mRowCnt;
    private int mColCnt;
    /**
     * Upper bound for slot indexes in the Ext methods: valid indexes are below it. For example, 2
     * rows by 3 columns gives 6 slots, so index 6 is rejected.
     */
    private int mTotalVideoCnt;
    private Bitmap mBackgroundBitmap;

    public YGLVideoViewMultiVideo(Context context, YMultiVideoViewParams inputMultiVideoParams)
    {
        super(context.getApplicationContext());
        // Here the layout comes from the params object, so mRowCnt and mColCnt keep their default
        // of 0 and only the slot count is taken.
        mTotalVideoCnt = inputMultiVideoParams.mTotalVideoCnt;
        YMFLog.info(TAG," mTotalVideoCnt :"+mTotalVideoCnt);
        init(true,inputMultiVideoParams);
    }

    public YGLVideoViewMultiVideo(Context context, int rowCount, int colCount, Bitmap backgroundBitmap)
    {
        super(context.getApplicationContext());
        mRowCnt = rowCount;
        mColCnt = colCount;
        mTotalVideoCnt = mRowCnt * mColCnt;
        mBackgroundBitmap = backgroundBitmap;
        YMFLog.info(TAG," rowCount "+rowCount+" colCount "+colCount);
        // The row, column and background fields must be assigned before this call, because init
        // passes them to the renderer's constructor.
        init(true);
    }

    @Override
    public void init()
    {
        init(true);
    }

    public YGLVideoViewMultiVideo(Context context, boolean noCache)
    {
        super(context.getApplicationContext());
        // This constructor sets up a single slot, so slot 0 is the only valid index.
        mTotalVideoCnt = 1;
        init(noCache);
    }

    public YGLVideoViewMultiVideo(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        mTotalVideoCnt = 1;
        init(true);
    }

    private void init(boolean noCache)
    {
        YMFLog.info(this, "[Render]YGLVideoView init");

        // A fresh PlayNotify is built on each init, replacing any earlier one.
        playNotify = new PlayNotify();
        playNotify.init();

        // GLSurfaceView accepts setRenderer only once per view, so a repeated init keeps the
        // existing renderer and re-initialises it with the new PlayNotify. The client version must
        // be set before setRenderer.
        if (mVideoRender == null) {
            this.setEGLContextClientVersion(2);
            mVideoRender = new GLVideoRenderMultiVideo(playNotify, noCache,mRowCnt,mColCnt,mBackgroundBitmap);
            this.setRenderer(mVideoRender);
        }
        else {
            mVideoRender.init(playNotify, noCache);
        }
        mIsReleased = false;

    }

    private void init(boolean noCache,YMultiVideoViewParams inputMultiVideoParams)
    {
        YMFLog.info(this, "[Render]YGLVideoView init");

        playNotify = new PlayNotify();
        playNotify.init();

        // Same flow as the grid init, but the renderer takes its layout from the params object,
        // and mStopRender is cleared only when a renderer is created.
        if (mVideoRender == null) {
            this.setEGLContextClientVersion(2);
            mVideoRender = new GLVideoRenderMultiVideo(playNotify, noCache,inputMultiVideoParams);

            this.setRenderer(mVideoRender);
            mStopRender = false;
        }
        else {
            mVideoRender.init(playNotify, noCache);
        }
        mIsReleased = false;

    }
    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mVideoRender.getScaleMode();
    }
    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {return mVideoRender.getScaleModeEx(videoIndex);}

    @Override
    public Bitmap getVideoScreenshot() {
        return mVideoRender.getBitmap();
    }

    @Override
    public Bitmap getVideoScreenshotExt(int videoIndex) {
        // An index at or above the slot count, or a released view, gives null instead of a bitmap.
        if(videoIndex < mTotalVideoCnt && mVideoRender != null)
            return mVideoRender.getBitmapExt(videoIndex);
        return null;
    }

    @Override
    public YSpVideoView.ViewType getViewType() {
        return YSpVideoView.ViewType.GLView;
    }

    @Override
    public boolean isFirstFrameRendered(long inTimestamp) {
        // After stopRender or release this reports false whatever the timestamp.
        if (!mStopRender && mVideoRender != null) {
            return mVideoRender.isFirstFrameRendered(inTimestamp);
        }
        return false;
    }

    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

    @Override
    public void linkToStream(long lobbyId, long streamID) {
        // The single-stream calls map to slot 0.
        linkToStreamExt(lobbyId,streamID,0);
    }

    @Override
    public void linkToStreamExt(long lobbyId, long streamId, int videoIndex) {

        // Rejects indexes outside the slot range before anything is linked or reported, so the
        // renderer and monitors never see them.
        if(videoIndex >= mTotalVideoCnt)
        {
            YMFLog.error(TAG,"video Index error : "+videoIndex);
            return;
        }
        YMFLog.info(TAG," linkToStreamExt streamID "+streamId+" videoIndex "+videoIndex);
        if (mVideoRender != null) {
            mVideoRender.linkToStream(lobbyId, streamId, videoIndex);
        }

        // endPlay(false) closes the previous play session before the new lobby and stream ids are
        // stored; unlinking calls endPlay(true) instead.
        if (playNotify != null) {
            playNotify.endPlay(false);
            playNotify.setVideoIds(lobbyId, streamId);
        }

        StateMonitor.instance().notifyAddView(streamId, videoIndex,
                VideoConstant.ViewType.GL_VIDEO_VIEW_MULTIVIDEO, "YGLVideoViewMultiVideo");
        ViewLiveStatManager.getInstace().notifyEventTime(0, 4);
    }

    @Override
    public void release() {
        // The flag is set first, and stopRender runs before the renderer is released, because
        // stopRender skips its work once mVideoRender is null.
        mIsReleased = true;

        stopRender();

        if (mVideoRender != null) {
            mVideoRender.release();
            mVideoRender = null;
        }
        if (playNotify != null) {
            playNotify.release();
            playNotify = null;
        }
        YMFLog.info(this, "[Render]YGLVideoViewMultiVideo release");
    }

    @Override
    public void onParentSizeChanged(int width, int height) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void setOrientation(YSpVideoView.OrientationType type, int value, boolean autoRotation) {
        if (mVideoRender!= null) {
            mVideoRender.setOrientation(type, value, autoRotation);
        }
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner lis) {
        playNotify.setPlayListner(lis);
    }

    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        if (mVideoRender == null) {
            Log.e(TAG, "not init yet, cannot set scale mode now.");
            return false;
        }

        return mVideoRender.setScaleMode(scaleMode);
    }

    @Override
    public boolean setScaleModeEx(int videoIndex,VideoConstant.ScaleMode scaleMode) {
        if (mVideoRender == null) {
            Log.e(TAG, "not init yet, cannot set scale mode now.");
            return false;
        }
        YMFLog.info(this," setScaleModeEx videoIndex " + videoIndex+" mode " + scaleMode);
        return mVideoRender.setScaleModeEx(videoIndex, scaleMode);
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback videoInfoCallback) {
        mVideoInfoCallback = videoInfoCallback;
    }

    @Override
    public void setVrStream(boolean vr) {

    }

    @Override
    public void stopRender() {
        YMFLog.info(TAG,"stopRender :"+mStopRender + " VideoRender "+mVideoRender);
        // Repeated calls are harmless: only the first call with a live renderer stops it.
        if (!mStopRender && mVideoRender != null) {
            mStopRender = true;
            mVideoRender.stopRender();
            // GLSurfaceView's onDetachedFromWindow shuts down its GL thread, so drawing stops even
            // while the view stays attached.
            onDetachedFromWindow();
        }
    }

    @Override
    public void unLinkFromStream(long lobbyId, long streamID) {
        unLinkFromStreamExt(lobbyId,streamID,0);
    }

    @Override
    public void unLinkFromStreamExt(long lobbyId, long streamId, int videoIndex) {
        // Same index check as linking, so an out-of-range unlink leaves the renderer, PlayNotify
        // and monitors untouched.
        if(videoIndex >= mTotalVideoCnt)
        {
            YMFLog.error(TAG,"video Index error : "+videoIndex);
            return;
        }

        YMFLog.info(TAG," unLinkFromStreamExt streamID "+streamId+" videoIndex "+videoIndex);

        if (mVideoRender != null) {
            mVideoRender.unLinkFromStream(lobbyId, streamId, videoIndex);
        }

        if (playNotify != null) {
            playNotify.endPlay(true);
        }

        // Removal is reported by stream id alone, unlike notifyAddView, which also takes the slot.
        StateMonitor.instance().notifyRemoveView(streamId);
        ViewLiveStatManager.getInstace().notifyEventTime(4, 4);
    }

    @Override
    public void unLinkFromStream() {

    }

    @Override
    public YspVideoViewInfo getVideoViewInfo(long streamID) {
        return null;
    }


    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        if (mVideoRender != null) {
            return mVideoRender.getRenderFrameBuffer();
        }
        return null;
    }
    public void updateMultiVideoViewParams(final YMultiVideoViewParams inputMultiVideoParams)
    {
        // The update runs later on the GL thread through queueEvent, so the renderer's layout
        // changes between frames. Once rendering has stopped, nothing is queued.
        if (!mStopRender) {
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mVideoRender.updateMultiVideoViewParams(inputMultiVideoParams);
                    }
                });
        }
    }
}
