/*
 * A GLSurfaceView video view that hands rendering, scale mode, orientation, screenshots and stream
 * linking to one GLVideoRender, and reports play state through a PlayNotify shared with that
 * render. Every constructor runs init, which builds the PlayNotify and attaches the render as the
 * GL renderer. Linking and unlinking also notify StateMonitor and ViewLiveStatManager. Most
 * indexed Ext variants ignore the index and act on the single render, while linkToStreamExt does
 * nothing. release stops rendering and drops both the render and the PlayNotify.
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
import com.yy.videoplayer.render.GLVideoRender;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.YMFLog;

public class YGLVideoViewExt extends GLSurfaceView implements YSpVideoView
{

    private static final String TAG = "YGLVideoViewExt";
    private GLVideoRender mVideoRender = null;

    //播放相关状态监控
    PlayNotify playNotify = null ;

    /**
     * isReleased reports mIsReleased; mStopRender makes stopRender act once and makes
     * isFirstFrameRendered return false afterwards.
     */
    boolean mIsReleased = false;
    boolean mStopRender = false;

    /**
     * Saved by linkToStream so the no-argument unLinkFromStream can unlink the same stream.
     */
    private long mStreamId;
    private long mUserGroupId;
    private IVideoInfoCallback mVideoInfoCallback = null;

    public YGLVideoViewExt(Context context, boolean asTransSurface)
    {
        // The view is built on the application context, not the context passed in.
        super(context.getApplicationContext());
        init(asTransSurface);
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode()
    {
        return mVideoRender.getScaleMode();
    }

    /**
     * The index is ignored; there is one render and one scale mode.
     */
    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int index)
    {
        return mVideoRender.getScaleMode();
    }

    @Override
    public Bitmap getVideoScreenshot()
    {
        return mVideoRender.getBitmap();
    }

    @Override
    public Bitmap getVideoScreenshotExt(int index) {
        return getVideoScreenshot();
    }

    public YspVideoViewInfo getVideoViewInfo(long sid) {
        return null;
    }

    @Override
    public ViewType getViewType()
    {
        return ViewType.GLView;
    }

    public void init()
    {
        init(true);
    }

    @Override
    public boolean isFirstFrameRendered(long sid) {
        if (!mStopRender && mVideoRender != null) {
            return mVideoRender.isFirstFrameRendered(sid);
        } else {
            return false;
        }
    }

    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

    @Override
    public void linkToStream(long userGroupId, long sid)
    {
        // The ids are stored even without a render. Any play session held by playNotify is ended
        // with endPlay(false) before its ids switch to the new stream.
        mStreamId = sid;
        mUserGroupId = userGroupId;
        if (mVideoRender != null) {
            mVideoRender.linkToStream(userGroupId, sid);
        }
        if (null != playNotify){
            playNotify.endPlay(false);
            playNotify.setVideoIds(userGroupId, sid);
        }
        StateMonitor.instance().notifyAddView(sid, 0, VideoConstant.ViewType.GL_VIDEO_VIEW, "YGLVideoViewExt");
        ViewLiveStatManager.getInstace().notifyEventTime(0,4);
    }

    @Override
    public void linkToStreamExt(long userGroupId, long sid, int index)
    {
    }

    @Override
    public void onParentSizeChanged(int width, int height) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void release()
    {
        // The view is marked released first, then rendering stops while mVideoRender is still set,
        // because stopRender does nothing once it is null.
        mIsReleased = true;
        stopRender();

        if (mVideoRender != null) {
            mVideoRender.release();
            mVideoRender = null;
        }

        if (null != playNotify){
            playNotify.release();
            playNotify = null;
        }
        YMFLog.info(this, "[Render]YGLVideoView release");
    }

    @Override
    public void setOrientation(OrientationType type, int degree, boolean mirror) {
        if (null != mVideoRender){
            mVideoRender.setOrientation(type, degree, mirror);
        }
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner playListner)
    {
        playNotify.setPlayListner(playListner);
    }

    @Override
    public boolean setScaleMode(final VideoConstant.ScaleMode vsm)
    {
        if (null == mVideoRender){
            Log.e(TAG, "not init yet, cannot set scale mode now.");
            return false;
        }
        return mVideoRender.setScaleMode(vsm);
    }

    @Override
    public boolean setScaleModeEx(int index, final VideoConstant.ScaleMode vsm)
    {
        if (null == mVideoRender){
            Log.e(TAG, "not init yet, cannot set scale mode now.");
            return false;
        }
        return mVideoRender.setScaleMode(vsm);
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback callback)
    {
        mVideoInfoCallback = callback;
    }

    @Override
    public void setVrStream(boolean isVrStream){

    }

    /**
     * 停止渲染任务
     */
    @Override
    public void stopRender() {
        YMFLog.info(TAG, "stopRender :" + mStopRender + " VideoRender " + mVideoRender);
        if (!mStopRender && mVideoRender != null) {
            mStopRender = true;
            mVideoRender.stopRender();
            onDetachedFromWindow();
        }
    }

    @Override
    public void unLinkFromStream(long userGroupId, long sid)
    {
        if (mVideoRender != null) {
            mVideoRender.unLinkFromStream(userGroupId, sid);
        }
        if (null != playNotify){
            playNotify.endPlay(true);
        }
        StateMonitor.instance().notifyRemoveView(sid);
        ViewLiveStatManager.getInstace().notifyEventTime(4,4);
    }

    @Override
    public void unLinkFromStream()
    {
        if (mVideoRender != null) {
            mVideoRender.unLinkFromStream(mUserGroupId, mStreamId);
        }
        if (null != playNotify){
            playNotify.endPlay(true);
        }
        StateMonitor.instance().notifyRemoveView(mStreamId);
        ViewLiveStatManager.getInstace().notifyEventTime(4,4);
    }

    @Override
    public void unLinkFromStreamExt(long userGroupId, long sid, int index)
    {
        unLinkFromStream(userGroupId, sid);
    }

    public YGLVideoViewExt(Context context)
    {
        super(context.getApplicationContext());
        init(true);
    }

    public YGLVideoViewExt(Context context, AttributeSet attrs)
    {
        super(context.getApplicationContext(), attrs);
        init(true);
    }

    /**
     * Each call creates and initialises a fresh PlayNotify. The first call sets the GLES 2 context
     * version before setRenderer, as GLSurfaceView requires, creates the render and clears
     * mStopRender. A later call, such as through init(), re-initialises the existing render with
     * the new PlayNotify instead.
     */
    private void init(boolean asTransSurface)
    {
        YMFLog.info(this, "[Render]YGLVideoView init");

        playNotify = new PlayNotify();
        playNotify.init();

        if (mVideoRender == null) {
            setEGLContextClientVersion(2);
            mVideoRender = new GLVideoRender(playNotify, asTransSurface);
            setRenderer(mVideoRender);
            mStopRender = false;
        } else {
            mVideoRender.init(playNotify, asTransSurface);
        }
        mIsReleased = false;
    }

    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        // Returns null after release, because release clears mVideoRender.
        if (mVideoRender != null) {
            return mVideoRender.getRenderFrameBuffer();
        }
        return null;
    }
}
