/*
 * Shows hardware-decoded video on a TextureView by handing the view's Surface, with its size,
 * parent size, rotation, orientation and scale mode, to the HardDecodeWay that
 * VideoDecoderCenterExt links to the current stream id. The decoder is held only through a
 * WeakReference, so every call into it first checks both the reference and its referent, and
 * quietly does nothing if either is gone. Layout and mode setters store their value and re-push
 * the whole state, so a change made before a surface or decoder exists is kept and applied on the
 * next push. Linking to a stream and the surface becoming available can happen in either order:
 * whichever comes second delivers the surface to the decoder.
 */
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.yy.videoplayer.decoder.HardDecodeWay;
import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.VideoDecoderCenterExt;
import com.yy.videoplayer.decoder.VideoSurfaceListener;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.YMFLog;

import java.lang.ref.WeakReference;

/**
 * 基于TextureView实现的高解码渲染控件
 */
public class YTextureVideoViewExt extends TextureView implements
        YSpVideoView, TextureView.SurfaceTextureListener, YLightweightVideoViewExt {
	/**
	 * Size values start at 64 until onSurfaceTextureAvailable, onSurfaceTextureSizeChanged or
	 * onParentSizeChanged supply real ones.
	 */
	private int mWidth = 64;  
    private int mHeight = 64;  
    private int mParentWidth = 64;
    private int mParentHeight = 64;

    private Surface mSurface;
    private long mStreamId;
    private long mUserGroupId;
    /**
     * Weak, so this view does not keep the decoder alive; it is set by holdDecoderStaff and
     * cleared on unlink.
     */
    private WeakReference<HardDecodeWay> mWeakHard;

    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    private OrientationType mOrientationType = OrientationType.Normal;
    private int mRotateAngle = 0;

    private PlayNotify mPlayNotify;
    boolean mIsReleased = false;
    /**
     * Kept so holdDecoderStaff can apply a callback that was set before any decoder was linked.
     */
    private IVideoInfoCallback mVideoInfoCallback = null;

    /*
     * 高解码控件构造函数
     */
    public YTextureVideoViewExt(Context context) {
        // Each constructor passes the application context rather than the given one to the
        // superclass, then runs init.
        super(context.getApplicationContext());
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        init();
    }

    public YTextureVideoViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
        init();
    }
    
    public YTextureVideoViewExt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context.getApplicationContext(), attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The play notifier is detached even when no surface exists; onSurfaceDestroyed and clearing
     * the info callback happen only if a Surface was created.
     */
    private void notifyDecoderStaffToReleaseSurface() {
        if (mWeakHard == null) {
            return;
        }

        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }

        hardDecodeWay.setPlayNotify(null);
        if(mSurface != null) {
            hardDecodeWay.onSurfaceDestroyed(mSurface);
            hardDecodeWay.setVideoInfoCallback(null);
        }
    }

    /**
     * Requires both a live decoder and a Surface; otherwise it returns and the stored state waits
     * for the next call. It sends onSurfaceCreated before onSurfaceChanged, passing every stored
     * size, rotation, orientation and scale value in one call.
     */
    private void notifySurfaceToDecoderStaff(boolean firstView) {
        if (mWeakHard == null) {
            return;
        }
        if(mSurface == null){
        	return;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }

        hardDecodeWay.setPlayNotify(mPlayNotify);
        notifySurfaceCreatedToDecoderStaff();
		hardDecodeWay.onSurfaceChanged(YTextureVideoViewExt.this, mSurface, mWidth, mHeight, mParentWidth, mParentHeight,
				 mRotateAngle, mOrientationType, mScaleMode);
    }

    private void notifySurfaceCreatedToDecoderStaff() {
        if (mWeakHard == null) {
            return;
        }
        // Cast to HardDecodeWay and then held as VideoSurfaceListener, so only the listener method
        // onSurfaceCreated is called here.
        VideoSurfaceListener hardDecodeWay = (HardDecodeWay)mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }

        hardDecodeWay.onSurfaceCreated();
    }
    
    private void notifySurfaceRedrawToDecoderStaff() {
        if (mWeakHard == null) {
            return;
        }
        VideoSurfaceListener hardDecodeWay = (HardDecodeWay)mWeakHard.get();
        if (hardDecodeWay == null) {
            return;
        }

        hardDecodeWay.onSurfaceRedraw();
    }

    @Override
    public YSpVideoView.ViewType getViewType() {
        return ViewType.TXHardView;
    }

    @Override
    public void init() {
        // Registers this view for its own SurfaceTexture callbacks, which drive the surface
        // hand-off below.
        setSurfaceTextureListener(this);

        try {
            setFocusable(true);
            // The transparent background is set only on API level M and below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                setBackgroundColor(Color.TRANSPARENT);
            }

            // A failure while creating the notifier is logged and swallowed, so mPlayNotify may
            // stay null; later uses check for null where noted.
            mPlayNotify = new PlayNotify();
            mPlayNotify.init();
            mIsReleased = false;
        } catch (Exception e) {
        	YMFLog.error(this, "[call] failed to init notifier");
        }
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int trackIndex) {
        // The track index is ignored: one scale mode serves every track.
        return mScaleMode;
    }

    @Override
    public YspVideoViewInfo getVideoViewInfo(long streamId) {
        // Returns null when no decoder is linked or it has been collected.
        if (mWeakHard == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null");
            return null;
        }

        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface hardDecodeWay == null");
            return null;
        }

        return hardDecodeWay.getVideoViewInfo(streamId);
    }

    @Override
    public Bitmap getVideoScreenshot() {
        if (mWeakHard == null) {
            return null;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            return null;
        }

        return hardDecodeWay.getScreenShot();
    }

    @Override
    public Bitmap getVideoScreenshotExt(int trackIndex) {
        // Ignores the track index and returns the single decoder's screenshot.
        return getVideoScreenshot();
    }

    /*
     * 判断当前有没有渲染帧
     */
    @Override
    public boolean isFirstFrameRendered(long streamId) {
        if(mWeakHard == null){
        	YMFLog.error(this, "[Render]isFirstFrameRendered() mWeakHard == null");
        	return false;
        }
        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if(hardDecodeWay == null){
        	YMFLog.error(this, "[Render]isFirstFrameRendered() error, hardDecodeWay == null");
        	return false;
        }
        // A mismatch with the linked id is only logged; the decoder is still asked about the
        // caller's streamId.
        if(streamId != mStreamId){
        	YMFLog.warn(this, "[Render] isFirstFrameRendered() warning: mStreamId:" + 
        		      mStreamId + ", streamid " + streamId );
        	
        }
        return mWeakHard.get().isFirstFrameRendered(streamId);
    }

    @Override
    public boolean isReleased() {
        return mIsReleased;
    }

    @Override
    public void linkToStream(long userGroupId, long streamId) {
    	YMFLog.info(this, "fastVideo linktostream streamId = " + streamId + ", userGroupId = " + userGroupId);
    	// mStreamId must be stored before holdDecoderStaff, which looks up the decoder by it.
    	mUserGroupId = userGroupId;
    	mStreamId = streamId;
        if(mPlayNotify != null) {
            // Ends any earlier play with endPlay(false), while unlinking uses endPlay(true),
            // before the notifier takes the new ids.
            mPlayNotify.endPlay(false);
            mPlayNotify.setVideoIds(userGroupId, streamId);
        }

    	VideoDecoderCenterExt.link(streamId, this);
    	holdDecoderStaff();
        ViewLiveStatManager.getInstace().notifyEventTime(0, 1);
    }

    @Override
    public void linkToStreamExt(long userGroupId, long streamId, int trackIndex) {
    }

    @Override
    public void holdDecoderStaff(){
    	// If no decoder is registered for mStreamId, mWeakHard keeps whatever it held before. When
    	// one is found, the surface (if any) is pushed first and the stored info callback is then
    	// attached.
    	HardDecodeWay hardDecodeWay = VideoDecoderCenterExt.getDecoderStaff(mStreamId);
    	if(hardDecodeWay != null){
    		mWeakHard = new WeakReference<HardDecodeWay>(hardDecodeWay);
    		notifySurfaceToDecoderStaff(false);
    		hardDecodeWay.setVideoInfoCallback(mVideoInfoCallback);
    	}		
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture arg0, int width, int height) {
        // Wraps the new SurfaceTexture and records its size; if a decoder is already held, it gets
        // the surface at once, then a redraw request.
        mSurface = new Surface(arg0);
        YMFLog.info(this, "fastVideo SurfaceTextureAvailable"  + " streamId = " + mStreamId + ", userGroupId = " + mUserGroupId + 
        		",width="+width+",height="+height );
        mWidth = width;
        mHeight = height;
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture arg0) {
    	YMFLog.info(this, "fastVideo SurfaceTextureDestroyed"  + " streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);
        // The decoder is told to drop the surface before the Surface itself is released, so it is
        // never left holding a released Surface.
        notifyDecoderStaffToReleaseSurface();
        mSurface.release();
        mSurface = null;

        // Returning true lets TextureView release the SurfaceTexture itself after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int width,
            int height) {
    	YMFLog.info(this, "TextureSize:width=" + width + ",height=" + height );
    	mWidth = width;  
        mHeight = height;
        // Re-sends the full state with the new size and asks for a redraw, so the decoder re-lays
        // out to the resized view.
        notifySurfaceToDecoderStaff(true);
        notifySurfaceRedrawToDecoderStaff();
        
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture arg0) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onParentSizeChanged(int width, int height) {
        // Stores the container size and re-pushes; without a Surface or decoder the value is only
        // kept for the next push.
        mParentWidth = width;
        mParentHeight = height;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void release() {
        try{
            // Marks the view released and frees the notifier; it does not unlink from the stream
            // or release the Surface.
            mIsReleased = true;
            if(mPlayNotify != null) {
                mPlayNotify.release();
                mPlayNotify = null;
            }
        } catch (Exception e) {
            YMFLog.error(this, e.getMessage());
        }
    }

    @Override
    public void setOrientation(OrientationType orientationType, int angle, boolean foradjustView) {
        // Stored even when no decoder is linked, so the orientation is applied on the next surface
        // push.
        mOrientationType = orientationType;
        mRotateAngle = angle;
        notifySurfaceToDecoderStaff(false);
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner listner) {
        mPlayNotify.setPlayListner(listner);
    }

    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode mode) {
        // Always returns true: the mode is stored whether or not a decoder is present to receive
        // it.
        mScaleMode = mode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public boolean setScaleModeEx(int trackIndex, VideoConstant.ScaleMode mode) {
        mScaleMode = mode;
        notifySurfaceToDecoderStaff(false);
        return true;
    }

    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        // no use in this class
        return null;
    }

    @Override
    public void setVrStream(boolean isVrStream) {
    }

    @Override
    public void stopRender() {
    }

    @Override
    public void unLinkFromStream(long userGroupId, long streamId) {
        // The surface is released from the decoder before the view is unlinked and the weak
        // reference dropped, while mWeakHard still points at the decoder.
        notifyDecoderStaffToReleaseSurface();
        // Unlinks the stream id passed in, which may differ from mStreamId, unlike the no-argument
        // overload.
        VideoDecoderCenterExt.unlink(streamId);
        if(mPlayNotify != null) {
            mPlayNotify.endPlay(true);
        }
        mWeakHard = null;
        ViewLiveStatManager.getInstace().notifyEventTime(4, 1);
        YMFLog.info(this, "fastVideo unlinktostream streamId = " + streamId + ", userGroupId = " + userGroupId);
    }

    @Override
    public void unLinkFromStreamExt(long userGroupId, long streamId, int trackIndex) {
        unLinkFromStream(userGroupId, streamId);
    }

    @Override
    public void unLinkFromStream() {
    	YMFLog.info(this, "fastVideo unlinktostream no param,streamId = " + mStreamId);
        notifyDecoderStaffToReleaseSurface();
        // Uses the stored mStreamId, so it undoes the most recent linkToStream.
        VideoDecoderCenterExt.unlink(mStreamId);
        if(mPlayNotify != null) {
            mPlayNotify.endPlay(true);
        }
        mWeakHard = null;
        ViewLiveStatManager.getInstace().notifyEventTime(4, 1);
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback callback) {
        // Stored first so that a decoder linked later still gets it through holdDecoderStaff, even
        // when no decoder is held now.
        mVideoInfoCallback = callback;
        if (mWeakHard == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface mWeakHard == null");
            return;
        }

        HardDecodeWay hardDecodeWay = mWeakHard.get();
        if (hardDecodeWay == null) {
            YMFLog.error(this, "[Render]notifyDecoderStaffToReleaseSurface hardDecodeWay == null");
            return;
        }

        hardDecodeWay.setVideoInfoCallback(callback);
    }
}
