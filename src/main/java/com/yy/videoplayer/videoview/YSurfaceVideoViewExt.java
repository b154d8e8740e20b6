package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.videoplayer.decoder.HardDecodeWay;
import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.VideoDecoderCenterExt;
import com.yy.videoplayer.decoder.VideoSurfaceListener;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.YMFLog;

import java.lang.ref.WeakReference;

/**
 * SurfaceView that renders one linked stream through a hardware decoder found by stream id.
 * Surface lifecycle events and view settings (size, rotation, scale, VR) are forwarded to that
 * decoder whenever both a decoder and a surface exist.
 */
public class YSurfaceVideoViewExt
        extends SurfaceView
        implements SurfaceHolder.Callback2, YSpVideoView, YLightweightVideoViewExt {
    private static final String TAG = "YSurfaceVideoViewExt";

    private long mUserGroupId;
    private long mStreamId;
    /**
     * Sizes start at 64x64 until surfaceChanged and onParentSizeChanged supply real values.
     */
    private int mWidth = 64;
    private int mHeight = 64;
    private int mParentWidth = 64;
    private int mParentHeight = 64;
    /**
     * The view never keeps the decoder alive. Every use calls get() and treats a cleared reference
     * like an unlinked view.
     */
    private WeakReference<HardDecodeWay> mWeakHard;
    private SurfaceHolder mSurfaceHolder;
    private PlayNotify mPlayNotify;
    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    private OrientationType mOrientationType = OrientationType.Normal;
    private int mRotateAngle = 0;
    private boolean mIsReleased = false;
    private boolean mIsVrStream = false;
    private IVideoInfoCallback mVideoInfoCallback = null;

    /**
     * Guards link, unlink, release and surface notification so one of them cannot see the other
     * half-done.
     */
    private Object mLockObject = new Object();

    /**
     * Constructor
     *
     * @param context the context to be passed to super constructor
     */
    public YSurfaceVideoViewExt(Context context) {
        // The view keeps the application context, never the passed one, so an Activity given here
        // is not held by the view.
        super(context.getApplicationContext());
        init();
    }

    /**
     * Constructor
     *
     * @param context the context to be passed to super constructor
     * @param attrs   the attrs to be passed to super constructor
     */
    public YSurfaceVideoViewExt(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        init();
    }

    /**
     * Constructor
     *
     * @param context      the context to be passed to super constructor
     * @param attrs        the attrs to be passed to super constructor
     * @param defStyleAttr the defStyleAttr to be passed to super constructor
     */
    public YSurfaceVideoViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
        init();
    }

    /**
     * Constructor
     *
     * @param context      the context to be passed to super constructor
     * @param attrs        the attrs to be passed to super constructor
     * @param defStyleAttr the defStyleAttr to be passed to super constructor
     * @param defStyleRes  the defStyleRes to be passed to super constructor
     */
    public YSurfaceVideoViewExt(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context.getApplicationContext(), attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * unlink stream params
     */
    @Override
    public void unLinkFromStream(long userGroupId, long streamId) {
        YMFLog.info(
                this,
                "[Render][fastVideo]YSurfaceVideoView unlinktostream streamId = " + streamId +
                ", userGroupId = " + userGroupId
        );
        synchronized (mLockObject) {
            // This must run before mWeakHard is cleared below. With mWeakHard null,
            // notifyDecoderStaffToReleaseSurface returns without touching the decoder.
            notifyDecoderStaffToReleaseSurface();
            VideoDecoderCenterExt.unlink(streamId);
            if (mPlayNotify != null) {
                mPlayNotify.endPlay(true);
            }
            mWeakHard = null;

            // 记录用户退订
            StateMonitor.instance().notifyRemoveView(mStreamId);
            ViewLiveStatManager
                    .getInstace()
                    .notifyEventTime(4, 0);
        }
    }

    @Override
    public void unLinkFromStreamExt(long userGroupId, long streamId, int renderIndex) {
        // renderIndex is ignored: this view has a single render target.
        unLinkFromStream(userGroupId, streamId);
    }

    /**
     * unlink stream
     */
    @Override
    public void unLinkFromStream() {
        YMFLog.info(
                this,
                "[Render][fastVideo]YSurfaceVideoView unlinktostream no param, mStreamId = " +
                mStreamId
        );
        synchronized (mLockObject) {
            notifyDecoderStaffToReleaseSurface();
            VideoDecoderCenterExt.unlink(mStreamId);
            if (mPlayNotify != null) {
                mPlayNotify.endPlay(true);
            }
            mWeakHard = null;
        
            // 记录用户退订
            StateMonitor.instance().notifyRemoveView(mStreamId);
            ViewLiveStatManager
                    .getInstace()
                    .notifyEventTime(4, 0);
        }
    }

    /**
     * link to stream
     *
     * @param userGroupId user group id
     * @param streamId    stream id
     */
    @Override
    public void linkToStream(long userGroupId, long streamId) {
        YMFLog.info(
                this,
                "[Render][fastVideo]YSurfaceVideoView linktostream streamId = " +
                streamId + ", userGroupId = " + userGroupId
        );
        synchronized (mLockObject) {
            mUserGroupId = userGroupId;
            mStreamId = streamId;
            if (mPlayNotify != null) {
                // Ends any earlier play with false, unlike the unlink paths, which pass true,
                // before the new ids are set.
                mPlayNotify.endPlay(false);
                mPlayNotify.setVideoIds(userGroupId, streamId);
            }
            // mStreamId is assigned above because this call and holdDecoderStaff read the field,
            // not the arguments.
            VideoDecoderCenterExt.link(mStreamId, YSurfaceVideoViewExt.this);
            holdDecoderStaff();
            // 记录用户拉流
            StateMonitor.instance().notifyAddView(mStreamId, 0,
                    VideoConstant.ViewType.SURFACE_VIDEO_VIEW,
                    "YSurfaceVideoViewExt");
            ViewLiveStatManager
                    .getInstace()
                    .notifyEventTime(0, 0);
        }
    }

    @Override
    public void linkToStreamExt(long userGroupId, long streamId, int renderIndex) {

    }

    /**
     * Called when a surface is first created. Good place for setting up rendering resources.
     *
     * @param holder surface holder which is created
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the holder is kept here. Size is unknown until surfaceChanged, which sends the full
        // surface description to the decoder.
        mSurfaceHolder = holder;
        notifySurfaceCreatedToDecoderStaff();
        YMFLog.infoWithoutLineNum(
                this,
                "[Render][fastVideo]YSurfaceVideoView surfaceCreated streamId = " + mStreamId +
                ", userGroupId = " + mUserGroupId
        );
    }

    /**
     * This is called immediately before a surface is being destroyed. Tells the decoder staff to
     * release the surface.
     *
     * @param holder surface holder which is destroyed
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        YMFLog.infoWithoutLineNum(
                this,
                "[Render][fastVideo]YSurfaceVideoView surfaceDestroyed streamId = " + mStreamId +
                ", userGroupId = " + mUserGroupId
        );
        // The holder is stored first because notifyDecoderStaffToReleaseSurface reads the surface
        // from mSurfaceHolder. It is cleared afterwards so later setting changes return early
        // until the next surfaceChanged.
        mSurfaceHolder = holder;
        notifyDecoderStaffToReleaseSurface();
        mSurfaceHolder = null;
    }

    /**
     * This is called immediately after any structural changes (format or size) have been made to
     * the surface.
     *
     * @param holder surface holder
     * @param format surface format
     * @param width  surface width
     * @param height surface height
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        YMFLog.infoWithoutLineNum(
                this,
                "[Render]YSurfaceVideoView surfaceChanged streamId " +
                mStreamId +
                " userGroupId " +
                mUserGroupId +
                " width " +
                width +
                " height " +
                height
        );
        // Size fields are updated before the notify, which reads them. true marks this as a real
        // surface change, unlike the setting changes, which pass false.
        mSurfaceHolder = holder;
        mWidth = width;
        mHeight = height;
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
    }

    /**
     * The surface has changed such that it may need to be redrawn, tell the decoder staff to
     * redraw
     *
     * @param holder surface holder for which allowed to redraw
     */
    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        notifySurfaceRedrawToDecoderStaff();
    }

    /**
     * Set or change the orientationType and rotate angle of the views. By default, orientationType
     * should be Normal without rotation. This method is to set explicitly
     *
     * @param orientationType new orientationType
     * @param rotateAngle     new rotate angle
     */
    @Override
    public void setOrientation(OrientationType orientationType, int rotateAngle, boolean mirror) {
        YMFLog.info(
                this,
                "[Render]YSurfaceVideoView setOrientation " +
                "orientationType " + orientationType + " rotateAngle " + rotateAngle
        );
        mOrientationType = orientationType;
        mRotateAngle = rotateAngle;
        // Without a decoder or surface this does nothing, but the stored values are sent on the
        // next surfaceChanged or holdDecoderStaff.
        notifySurfaceToDecoderStaff(false);
    }

    /**
     * Set whether the view to be vr mode. This method is to set explicitly.
     *
     * @param isVrStream new vr mode
     */
    @Override
    public void setVrStream(boolean isVrStream) {
        // Not pushed now. The flag reaches the decoder on the next notifySurfaceToDecoderStaff.
        mIsVrStream = isVrStream;
    }

    /**
     * get the scale mode
     *
     * @return scale mode
     */
    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    /**
     * to set the scale mode
     *
     * @param scaleMode the new scale mode
     * @return success or not
     */
    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        YMFLog.infoWithoutLineNum(this, "[Render]YSurfaceVideoView setScaleMode " + scaleMode);
        mScaleMode = scaleMode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int renderIndex) {
        return mScaleMode;
    }

    @Override
    public Bitmap getVideoScreenshot() {
        // Returns null when never linked, unlinked, or when the decoder has been collected.
        if (null == mWeakHard) {
            return null;
        }
        YMFLog.info(
                this,
                "[Render]YSurfaceVideoView getVideoScreenshot"
        );
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (null == hardDecodeWay) {
            return null;
        }
        return hardDecodeWay.getScreenShot();
    }

    @Override
    public Bitmap getVideoScreenshotExt(int renderIndex) {
        return getVideoScreenshot();
    }

    @Override
    public boolean setScaleModeEx(int renderIndex, VideoConstant.ScaleMode scaleMode) {
        YMFLog.info(this, "[Render]YSurfaceVideoView setScaleMode " + scaleMode);
        mScaleMode = scaleMode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return null;
    }

    @Override
    public YSpVideoView.ViewType getViewType() {
        return YSpVideoView.ViewType.SFHardView;
    }

    /**
     * when system is on rotated, parent layer should be aware of the width-height turn of
     * surfaceview briefly invoke requst surfacechanged to tigger renderer change
     *
     * @param desW new width
     * @param desH new height
     */
    @Override
    public void onParentSizeChanged(int desW, int desH) {
        YMFLog.info(
                this,
                "[Render]YSurfaceVideoView onParentSizeChanged width " +
                desW +
                " height " +
                desH
        );
        mParentWidth = desW;
        mParentHeight = desH;
        notifySurfaceToDecoderStaff(false);
    }

    /**
     * OnPause method of this view
     */
    @Override
    public void onPause() {
    }

    /**
     * OnResume method of this view
     */
    @Override
    public void onResume() {
    }

    @Override
    public void stopRender() {
    }

    @Override
    public boolean isFirstFrameRendered(long streamId) {
        if (null == mWeakHard) {
            YMFLog.error(
                    this,
                    "[Render]isFirstFrameRendered() error, mWeakHard == null"
            );
            return false;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (null == hardDecodeWay) {
            YMFLog.error(this, "[Render]isFirstFrameRendered() " +
                               "error, hardDecodeWay == null");
            return false;
        }

        // A mismatch only logs. The query still uses the streamId argument.
        if (streamId !=
            mStreamId) //mStreamId和streamId应当相等，不等时只告警
        {
            YMFLog.warn(
                    this,
                    "[Render] isFirstFrameRendered() warning: mStreamId:" + mStreamId +
                    ", streamid " + streamId);
        }

        return mWeakHard.get().isFirstFrameRendered(streamId);
    }

    /**
     * Get SpVideoViewInfo
     */
    @Override
    public YspVideoViewInfo getVideoViewInfo(long streamId) {
        if (null == mWeakHard) {
            YMFLog.error(
                    this,
                    "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null"
            );
            return null;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (null == hardDecodeWay) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface " +
                               "hardDecodeWay == null");
            return null;
        }
        return hardDecodeWay.getVideoViewInfo(streamId);
    }

    /**
     * set play listener
     */
    @Override
    public void setPlayListner(PlayNotify.PlayListner listner) {
        mPlayNotify.setPlayListner(listner);
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback videoInfoCallback) {
        // The callback is stored even without a decoder so holdDecoderStaff can pass it on later.
        mVideoInfoCallback = videoInfoCallback;
        if (null == mWeakHard) {
            YMFLog.error(
                    this,
                    "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null"
            );
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (null == hardDecodeWay) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface " +
                               "hardDecodeWay == null");
            return;
        }
        hardDecodeWay.setVideoInfoCallback(videoInfoCallback);
    }

    /**
     * Init member variables
     */
    @Override
    public void init() {
        // Failures are logged, not thrown, so mPlayNotify can remain null. Callers check it for
        // null.
        try {
            YMFLog.info(this, "[Render]YSurfaceVideoView init");
            this.setFocusable(true);
            this.getHolder().addCallback(this);
            this.setBackgroundColor(Color.TRANSPARENT);
            mPlayNotify = new PlayNotify();
            mPlayNotify.init();
            mIsReleased = false;
        } catch (Exception ex) {
            YMFLog.error(
                    this,
                    "[Render]YSurfaceVideoView failed to init notifier exception " +
                    ex.toString()
            );
        }
    }

    /**
     * release the class instance
     */
    @Override
    public void release() {
        YMFLog.info(this, "[Render]YSurfaceVideoView release");
        synchronized (mLockObject) {
            try {
                // Only the notifier is released. The stream link and the decoder's surface are
                // left to unLinkFromStream and surfaceDestroyed.
                mIsReleased = true;
                if (mPlayNotify != null) {
                    mPlayNotify.release();
                    mPlayNotify = null;
                }
            } catch (Exception ex) {
                YMFLog.error(this, "[Render]" + ex.getMessage());
            }
        }
    }

    /**
     * If already released
     *
     * @return whether release() has been called
     */
    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

    /**
     * Link the view with the decoder staff. Datasource will be handled and passed to decoder then
     */
    @Override
    public void holdDecoderStaff() {
        // If no decoder is registered for mStreamId, mWeakHard is left as it was.
        HardDecodeWay hardDecodeWay = VideoDecoderCenterExt.getDecoderStaff(mStreamId);

        YMFLog.info(
                this,
                "[Render]YSurfaceVideoView holdDecoderStaff mStreamId " +
                mStreamId +
                " hardDecodeWay =" +
                (hardDecodeWay != null)
        );
        if (hardDecodeWay != null) {
            // Must be set before notifySurfaceToDecoderStaff, which returns early while mWeakHard
            // is null.
            mWeakHard = new WeakReference<>(hardDecodeWay);
            notifySurfaceToDecoderStaff(false);
            hardDecodeWay.setVideoInfoCallback(mVideoInfoCallback);
        }
    }

    private void notifySurfaceToDecoderStaff(final boolean isSurfaceChangeNotify) {
        synchronized (mLockObject) {
            // Both a decoder and a surface are needed. Linking and surface creation can come in
            // either order, because each path ends here and only the later one reaches the
            // decoder.
            if (null == mWeakHard || null == mSurfaceHolder) {
                return;
            }
            HardDecodeWay hardDecodeWay = mWeakHard.get();
            if (null == hardDecodeWay) {
                return;
            }
            try {
                if (null == mSurfaceHolder) {
                    return;
                }
                // The notifier is attached again on each call because
                // notifyDecoderStaffToReleaseSurface detaches it.
                hardDecodeWay.setPlayNotify(mPlayNotify);
                hardDecodeWay.setVrStream(mIsVrStream);
                hardDecodeWay.onSurfaceChanged(
                        YSurfaceVideoViewExt.this,
                        mSurfaceHolder.getSurface(),
                        mWidth,
                        mHeight,
                        mParentWidth,
                        mParentHeight,
                        mRotateAngle,
                        mOrientationType,
                        mScaleMode
                );
            } catch (Exception ex) {
                YMFLog.error(
                        TAG,
                        " notifySurfaceToDecoderStaff error:" + YMFLog.stackTraceOf(ex)
                );
            }
        }
    }

    private void notifyDecoderStaffToReleaseSurface() {
        if (null == mWeakHard) {
            YMFLog.error(
                    this,
                    "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null"
            );
            return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (null == hardDecodeWay) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface " +
                               "hardDecodeWay == null");
            return;
        }
        //先去除playNotify
        hardDecodeWay.setPlayNotify(null);
        if (null != mSurfaceHolder) {
            hardDecodeWay.onSurfaceDestroyed(mSurfaceHolder.getSurface());
            // The callback is cleared only when a surface was present. holdDecoderStaff sets
            // mVideoInfoCallback again on the next link.
            hardDecodeWay.setVideoInfoCallback(null);
        } else {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface " +
                               "mSurfaceHolder == null");
        }
    }

    /**
     * surfaceCreated may arrive before any link. Then nothing is sent here, and holdDecoderStaff
     * delivers the surface once the decoder is found.
     */
    private void notifySurfaceCreatedToDecoderStaff() {
        if (null == mWeakHard) {
            return;
        }
        VideoSurfaceListener hardDecodeWay = mWeakHard.get();
        if (null == hardDecodeWay) {
            return;
        }
        hardDecodeWay.onSurfaceCreated();
    }

    private void notifySurfaceRedrawToDecoderStaff() {
        if (null == mWeakHard) {
            return;
        }
        VideoSurfaceListener hardDecodeWay = mWeakHard.get();
        if (null == hardDecodeWay) {
            return;
        }
        hardDecodeWay.onSurfaceRedraw();
    }
}
