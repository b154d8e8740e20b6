/*
 * Shows decoded video on a SurfaceView by software drawing. createByteBuffer allocates a Bitmap
 * and a direct ByteBuffer of the picture size; the ByteBuffer is filled with pixels, and
 * drawCanvas then copies it into the Bitmap and draws it onto the locked surface canvas.
 * newRenderFrameArrived and drawCanvas share the mFrameRendered flag, which lets arrivals with no
 * successful draw be counted and reported as a loss rate. Link and unlink calls attach a native
 * view context to a group and stream, and also drive PlayNotify and StateMonitor. Surface
 * callbacks forward the surface lifecycle to the native context, and release tears everything down
 * in order.
 */
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.YYVideoLibMgr;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.TimeUtil;
import com.yy.videoplayer.utils.YMFLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 扩展了开始和停止播放事件分发
 */
public class YVideoViewExt extends SurfaceView implements SurfaceHolder.Callback, YSpVideoView {
    /**
     * Integer scale codes for the native setScaleMode(long, int); the ScaleMode overloads map each
     * enum value onto one of these.
     */
    public static final int kScaleModeFillParent = 0;
    public static final int kScaleModeAspectFit = 1;
    public static final int kScaleModeClipToBounds = 2;

    /** Rotate angle */
    public static final int kRotateAngle0 = 0;
    /**
     * These are quarter-turn indices, not degrees; setRotateAngle passes its argument to the
     * native call unchanged.
     */
    public static final int kRotateAngle90 = 1;
    public static final int kRotateAngle180 = 2;
    public static final int kRotateAngle270 = 3;

    /**
     * Native view handle from createView, passed first to every native call; it is 0 when the
     * library was not loaded at construction and after release.
     */
    private long context = 0;
    /**
     * Set by setClearColor and passed to drawColor before each frame is drawn.
     */
    private int bgColor = 0;
    /**
     * Bitmap of picWidth by picHeight, replaced on every createByteBuffer call and recycled by
     * release; it is always nulled together with bmpByteBuffer.
     */
    private Bitmap drawBmp = null;
    /**
     * Direct buffer of width * height * bytes per pixel, copied into drawBmp on each draw.
     */
    private ByteBuffer bmpByteBuffer = null;
    /**
     * Size from the last createByteBuffer call; picHeight also bounds the source rect in
     * drawCanvas and the screenshot.
     */
    protected int picWidth = 0;
    protected int picHeight = 0;
    // 未放大的图片实际宽度
    int mPicRealWidth = 0;

    /**
     * Cached for the getters; it is stored before the enum is mapped, so an unmapped value is
     * still cached even though false is returned.
     */
    VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    boolean mAutoOrientation = false; // 视频流是横屏,设备是竖屏,则自动旋转到竖屏播放
    /**
     * Set to false only after PlayNotify init succeeds, and set to true by release; reported by
     * isReleased.
     */
    boolean mIsReleased = false;

    /**
     * Null when the library was not loaded at construction, and null again after release.
     */
    PlayNotify playNotify;

    //统计帧率所需
    private long mStreamId = -1;//开始播放 后 才有
    /**
     * A value of -1 for both ids means unlinked; release checks this before it unlinks.
     */
    private long mGroupId = -1;//开始播放 后 才有
    /**
     * Counts draws since mLastTime; it is reported and reset once a window of at least 1000 ms
     * ends.
     */
    private int mRenderCnt = 0;//视频帧率计算
    private long mCurTime = 0;
    /**
     * Tick counts; a mLastTime of 0 means no frame has been drawn yet, and that triggers the
     * first-frame report.
     */
    private long mLastTime = 0;

    /**
     * Only stored; no shown code reads it.
     */
    private IVideoInfoCallback mVideoInfoCallback = null; 
    
    /**
     * frame seen for the first time
     * */
    private boolean mFirstFrameSeeFlag = false;
    /**
     * Wall-clock time set when createByteBuffer completes; drawCanvas subtracts it to report
     * first-frame latency.
     */
    private long mFirstFrameArrivedTime = 0;
    
    /**
     * for render ui block warning
     * */
    private long mLastStatisticsTime = 0;
    // for render ui block warning,checkRenderUIBlock
    private AtomicInteger mMissRenderFrameCount = new AtomicInteger(0);
    /**
     * Handshake with newRenderFrameArrived: drawCanvas sets it after a successful draw, and each
     * arrival reads it and then clears it.
     */
    private AtomicBoolean mFrameRendered = new AtomicBoolean(false);

    //notify render
    private static final int kSurfaceCreated = 0;
    /**
     * State codes passed to the native setSurfaceState.
     */
    private static final int kSurfaceDestroyed = 1;

    /**
     * Both the view and init receive the application context, so the passed context is used only
     * to get it.
     */
    public YVideoViewExt(Context context) {
        super(context.getApplicationContext());
        init(context.getApplicationContext(), true);
    }

    public YVideoViewExt(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        init(context.getApplicationContext(), true);
    }

    /**
     * renderAll is forwarded to createView; the other constructors pass true.
     */
    public YVideoViewExt(Context context, boolean renderAll) {
        super(context.getApplicationContext());
        init(context.getApplicationContext(), renderAll);
    }

    /**
     * 旋转绘制时, 重新计算居中于视图的目标区域
     * */
    private void caculateNewRenderDstRect(RectF dst) {
        
        // 竖屏时适应
        float dstHeight = dst.bottom - dst.top;
        // With a 90 degree rotation, dst's width maps onto the view's height and its height onto
        // the view's width, so each ratio pairs a dst side with the opposite view side.
        float dstWidth = dst.right - dst.left;

        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float viewRatio = dstWidth / viewHeight;

        float srcRatio = dstHeight / viewWidth;
        

        float argH = 0.0f, argW = 0.0f;
        // The larger ratio decides which view side gets filled. Example: view 1080x1920, dst
        // 1080x608; viewRatio = 0.5625 and srcRatio ≈ 0.563, so argW ≈ 1080 / 0.563 ≈ 1918 and
        // argH = 1080.
        if (srcRatio >= viewRatio) {
            argW = dstWidth / srcRatio;
            argH = viewWidth;
        } else {
            argH = dstHeight / viewRatio;
            argW = viewHeight;
        }
        // The box is centred before rotation. Continuing the example, left ≈ -419 and top = 420,
        // so after the 90 degree turn about its centre the box covers about 1080x1918 of the view.
        float left = (viewWidth - argW) / 2.0f;
        float top = (viewHeight - argH) / 2.0f;
        float right = left + argW;
        float bottom = top + argH;


        dst.left = left;
        dst.right = right;
        dst.top = top;
        dst.bottom = bottom;
    }

	private void init( Context context, boolean renderAll ) {
        // On failure the method returns early, leaving context at 0 and playNotify null; the other
        // entry points guard on the same check.
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.init context: %d", this.context);
            this.context = 0;
            return;
        }
        // Surface lifecycle events reach the native context only through this callback; release
        // removes it.
        getHolder().addCallback(this);//SurfaceHolder.Callback接口管理程序
        setFocusable(true);
        // The view is not laid out yet, so these sizes are 0 here; surfaceChanged later passes the
        // real size through changeFrame.
        this.context = createView( getWidth(), getHeight(), renderAll );
        try {
            playNotify = new PlayNotify();
            playNotify.init();
            mIsReleased = false;
        } catch (Exception e) {
            YMFLog.error(this, "[call] failed to init notifier");
        }
        YMFLog.info(this, "[call] YYVideoView.init context: %d", this.context);
    }
	
	
	// 获取与Bitmap关联的byteBuffer, 供JNI层写入像素.
    // 如果出错返回null
    public ByteBuffer createByteBuffer(int chanelId, int width, int height, int bitCount) {
        // Any previous bitmap is recycled and the buffer dropped first, so each call starts from a
        // fresh pair.
        if (drawBmp != null) {
            drawBmp.recycle();
            drawBmp = null;
            bmpByteBuffer = null;
        }
        // The sizes are updated before the bitmap is created, so they hold the new values even
        // when null is returned.
        picWidth = width;
        picHeight = height;
        
        try {
             // Only 32 (ARGB_8888) and 16 (RGB_565) are accepted; any other bitCount returns null.
             // Example: 640x360 at 32 bits gives 640*360*4 = 921600 bytes, matching the bitmap's
             // byte count.
             switch (bitCount) {
               case 32: drawBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                   break;
               case 16: drawBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                   break;
               default: 
                   return null;
           }
        } catch (OutOfMemoryError e) {
            YMFLog.error(this, "[call] createBitmap out of memory! YYVideoView.createByteBuffer");
            return null;
        }

        if (bmpByteBuffer != null) {
            return bmpByteBuffer;
        }

        try {
        	// If allocation throws, null is returned but drawBmp is kept; drawCanvas then rejects
        	// every draw until the next successful call.
        	bmpByteBuffer = ByteBuffer.allocateDirect(width * height * (bitCount / 8));
        } catch (Throwable t) {
            YMFLog.error(this,t.getMessage());
        }
        // Overwritten on each successful call; only the first draw ever reads it.
        mFirstFrameArrivedTime = System.currentTimeMillis();
        return bmpByteBuffer;
    }
	
    /**
     * Empty overrides; drawing happens only through drawCanvas.
     */
    @Override
	public void stopRender() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
	
	@Override
    public void onParentSizeChanged(int width, int height) {
	}
    
	/**
	 * Called once per arriving frame. If no draw succeeded since the previous arrival, the frame
	 * counts as missed. Every 6000 ms or more, the missed count becomes a rate per second: 90
	 * misses over 6000 ms gives 1000 * 90 / 6000 = 15.0.
	 */
	public void newRenderFrameArrived(int channel) {
		// The first call starts the first statistics window.
		if (mLastStatisticsTime == 0) {
		    mLastStatisticsTime = System.currentTimeMillis();
		}
		
		boolean hasRendered = mFrameRendered.get();
		if (!hasRendered) {
		    mMissRenderFrameCount.getAndIncrement();
		}
		
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastStatisticsTime >= 6000) {
            int loseFrames = mMissRenderFrameCount.getAndSet(0);
            float lossRate = (float) (1000 * loseFrames) / (currentTime - mLastStatisticsTime);
            
            StateMonitor.notifyRenderLostRate(mStreamId,lossRate);
            
            mLastStatisticsTime = currentTime;
        }
        
	    // Cleared so the next arrival counts as missed unless drawCanvas succeeds in between.
	    mFrameRendered.set(false);
	}
	
    public void drawCanvas(int channel, int left, int top, int right, int bottom, int picRealWidth) {
        
        // Both come from createByteBuffer; a failed or missing call leaves one of them null.
        if (bmpByteBuffer == null) {
            YMFLog.error(this, "[call] Invalid draw canvas request, byte buffer is not found!");
            return;
        }
        if (drawBmp == null || drawBmp.isRecycled()) {
            YMFLog.error(this, "[call] Invalid draw canvas request, draw bitmap is not found!");
            return;
        }

        mPicRealWidth = picRealWidth;
        // The source uses the real width rather than picWidth, so any columns past the real
        // picture width are not drawn; dst is the target rect given by the caller.
        Rect src = new Rect(0, 0, picRealWidth, picHeight);
        RectF dst = new RectF(left, top, right, bottom);
        
        try {
            // copyPixelsFromBuffer reads from the buffer's position and advances it, so without
            // this rewind the next draw would start at the end.
            bmpByteBuffer.rewind();
            
            drawBmp.copyPixelsFromBuffer(bmpByteBuffer);
            playNotify.drawNotify();
            
            // 首帧渲染耗时日志记录
            if (!mFirstFrameSeeFlag) {
                long timeInterval = System.currentTimeMillis() - mFirstFrameArrivedTime;
                YYVideoLibMgr.instance().onFirstFrameSeeNotify(mGroupId, mStreamId, timeInterval);
                mFirstFrameSeeFlag = true;
            }
            
            
            // lockCanvas returns null when the surface is not valid; the frame is then skipped and
            // mFrameRendered stays false, so it counts as missed.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                canvas.drawColor(bgColor, PorterDuff.Mode.CLEAR);
                
                // Rotates only when the picture's orientation differs from the canvas's
                // orientation, for example 1280x720 video on a 1080x1920 canvas.
                if (mAutoOrientation && (picRealWidth < picHeight) != (canvas.getWidth() < canvas.getHeight())) {
                    caculateNewRenderDstRect(dst);
                    // The rotation pivots on the centre of the recalculated rect, so the rotated
                    // image stays centred in the view.
                    canvas.rotate(90.0f, (dst.left + dst.right) / 2.0f, (dst.top + dst.bottom) / 2.0f);
                }
                
                canvas.drawBitmap(drawBmp, src, dst, null);
                getHolder().unlockCanvasAndPost(canvas);
                
                mRenderCnt++;
                mCurTime = TimeUtil.getTickCountLong();
                if ( mLastTime == 0 ) 
                {
                    mLastTime = mCurTime;
                    StateMonitor.notifyFirstFrameRendered(mStreamId,TimeUtil.getTickCountLong());//绘制第一帧时间
                }
                // Example: if 25 draws land in the window that closes at 1000 ms or more, 25 is
                // reported, including the draw that closed the window.
                if ( mCurTime - mLastTime >= 1000 ) {
                    StateMonitor.instance().notifyRenderFrameRate(mStreamId, mRenderCnt);//上报渲染帧率
                    mLastTime = mCurTime;
                    mRenderCnt = 0;
                }
                // Tells the next newRenderFrameArrived call that this frame was shown.
                mFrameRendered.set(true);
                
            } else {
                YMFLog.error(this, "[call] Lock canvas failed!");
            }
        } catch (Throwable e) {
            YMFLog.error(this,e.getMessage());
        }
        
        
        
    }

    @Override
    public boolean setScaleMode( VideoConstant.ScaleMode mode ) {
		this.mScaleMode = mode;
		if ( mode == VideoConstant.ScaleMode.FillParent ) {
		    return setScaleMode(kScaleModeFillParent);
		} else if ( mode == VideoConstant.ScaleMode.AspectFit ) {
		    return setScaleMode(kScaleModeAspectFit);
		} else if (mode == VideoConstant.ScaleMode.ClipToBounds) {
		    return setScaleMode(kScaleModeClipToBounds);
		}

		return false;
	}

    /**
     * Returns false without a native call when the library is not loaded.
     */
    public boolean setScaleMode(int mode) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setScaleMode, mode %d", mode);
            return false;
        }

        YMFLog.info(this, "[call] YYVideoView.setScaleMode, mode %d", mode);
        return setScaleMode(context, mode);
    }
    
    /**
     * The channel is ignored; this behaves the same as setScaleMode(ScaleMode).
     */
    @Override
    public boolean setScaleModeEx(int channel, VideoConstant.ScaleMode mode) {
		this.mScaleMode = mode;
		if ( mode == VideoConstant.ScaleMode.FillParent ) {
		    return setScaleMode(kScaleModeFillParent);
		} else if ( mode == VideoConstant.ScaleMode.AspectFit ) {
		    return setScaleMode(kScaleModeAspectFit);
		} else if (mode == VideoConstant.ScaleMode.ClipToBounds) {
		    return setScaleMode(kScaleModeClipToBounds);
		}

		return false;
	}
	
	@Override
    public VideoConstant.ScaleMode getScaleMode() {
		return mScaleMode;
	}
	
	/**
	 * The channel is ignored.
	 */
	@Override
    public VideoConstant.ScaleMode getScaleModeEx(int channel) {
	        return mScaleMode;
    }

    /**
     * Alpha is dropped. Color.red and the other getters return 0 to 255, and the byte cast wraps
     * values above 127 (200 becomes -56) while keeping the same bits.
     */
    public boolean setClearColor( int color ) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setClearColor, color %d", color);
            return false;
        }

        YMFLog.error(this, "[call] YYVideoView setClearColor, color %d", color);
        bgColor = color;
        return setClearColor(context, (byte)Color.red(color), (byte)Color.green(color), (byte)Color.blue(color));
    }
    
    /**
     * Returns true only when the native link returns 0, yet PlayNotify and StateMonitor are
     * updated even when the link fails.
     */
    public boolean linkToVideo( long groupId, long streamId ) {
        boolean success = false;
        synchronized (this) {
            if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
                // Ids are logged as high and low 32-bit halves; for example, 0x0000000100000002
                // logs as 1 and 2.
                YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.linkToVideo groupId %d %d, streamId %d %d, context %d",
                        groupId >> 32, groupId & 0xFFFFFFFFL, streamId >> 32, streamId & 0xFFFFFFFFL, this.context);
                return success;
            }
            int res = linkToVideoStream(context, groupId, streamId);
            YMFLog.info(this, "[call] YYVideoView.linkFromVideo groupId %d %d, streamId %d %d, res %d, context %d",
                    groupId >> 32, groupId & 0xFFFFFFFFL,
                    streamId >> 32, streamId & 0xFFFFFFFFL,
                    res, this.context);
            // Any earlier play is ended before the new ids are bound.
            playNotify.endPlay(false);
            playNotify.setVideoIds(groupId, streamId);

            StateMonitor.instance().notifyAddView(streamId, 0, VideoConstant.ViewType.NO_GL_VIDEO_VIEW, "YVideoViewExt");
            
            success = (res == 0);
        }
        return success;
    }
    
    public boolean isLinkToVideo(long groupId, long streamId) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.isLinkToVideoStream");
            return false;
        }
        return isLinkToVideoStream(context, groupId, streamId);
    }
    
    public void linkToStream(long groupId, long streamId) {
        // The ids are stored before linking, even if the link fails, so release still unlinks
        // them.
        mStreamId = streamId;
        mGroupId = groupId;
        linkToVideo(groupId, streamId);
    }

    /**
     * Empty; linking with a channel has no effect on this view.
     */
    @Override
    public void linkToStreamExt(long groupId, long streamId, int channel) {
    }

    public boolean unlinkFromVideo( long groupId, long streamId ) {
        boolean success = false;
        
        // Not synchronized, unlike linkToVideo.
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, context %d",
                    groupId >> 32, groupId & 0xFFFFFFFFL, streamId >> 32, streamId & 0xFFFFFFFFL, this.context);
            return success;
        }
        
        // The view is removed from StateMonitor before the native unlink, whatever the unlink's
        // result.
        StateMonitor.instance().notifyRemoveView(streamId);

        int res = unlinkFromVideoStream(context, groupId, streamId);
        
        // playNotify is already null when this is reached from release.
        if (playNotify != null) {
            playNotify.endPlay(true);
        }
        
        YMFLog.info(this, "[call] YYVideoView.unlinkFromVideo groupId %d %d, streamId %d %d, res %d context %d",
                groupId >> 32, groupId & 0xFFFFFFFFL, streamId >> 32, streamId & 0xFFFFFFFFL, res, this.context);
        success = (res == 0);

        return success;
    }

    /**
     * The ids are cleared even when the unlink fails.
     */
    public void unLinkFromStream() {
        unlinkFromVideo(mGroupId,mStreamId);
        mStreamId = -1;
        mGroupId = -1;
    }

    @Override
    public void unLinkFromStream(long grouId, long streamId) {
        // The stored ids are reset to -1 whichever ids were passed in.
        unlinkFromVideo(grouId, streamId);
        mStreamId = -1;
        mGroupId = -1;
    }

    @Override
    public void unLinkFromStreamExt(long grouId, long steamId, int channel) {
        unLinkFromStream(grouId, steamId);
    }

    /**
     * Order matters: mark released, release the notifier, remove the surface callback so no more
     * events reach the context, free the bitmap, unlink if linked, and only then free the native
     * view.
     */
    public void release() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YVideoView.release");
            this.context = 0;
            return;
        }
        
        YMFLog.info(this, "[call] YYVideoView.release context: %d", this.context);
        try {
            mIsReleased = true;
            if (playNotify != null) {
                playNotify.release();
                playNotify = null;
            }
        } catch (Exception e) {
            YMFLog.error(this,e.getMessage());
        }
        
        getHolder().removeCallback(this);
        if (drawBmp != null) {
            drawBmp.recycle();
            drawBmp = null;
            bmpByteBuffer = null;
        }
        
        // Both ids at -1 means the view is already unlinked.
        if ((mStreamId != -1) || (mGroupId != -1)) {
            unLinkFromStream(mGroupId, mStreamId);
        }
        
        
        releaseView(context);
        // Zeroed so getViewContext reports no view after release.
        context = 0;
        if (drawBmp != null) {
            drawBmp.recycle();
            drawBmp = null;
            bmpByteBuffer = null;
        }
        
    }

    public long getViewContext() {
        return context;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SFView;
    }

    @Override
    public boolean isFirstFrameRendered(long streamId) {
        // The id is compared only for logging; the flag is returned for any stream.
        if (streamId != mStreamId) {
             YMFLog.warn(this, "[Render]", " isFirstFrameRendered() warning : mStreamId:" + mStreamId + ", streamid " + streamId);
        }
        return mFirstFrameSeeFlag;
    }

    @Override
    public Bitmap getVideoScreenshot() {
        // mPicRealWidth is 0 until the first draw; the screenshot covers only the real-width
        // columns.
        if (null != drawBmp && !drawBmp.isRecycled() && mPicRealWidth != 0) {
            return Bitmap.createBitmap(drawBmp, 0, 0, mPicRealWidth, picHeight);
        } else {
            return  null;
        }
    }
    
    @Override
    public Bitmap getVideoScreenshotExt(int channel) {
        return getVideoScreenshot();
    }

    public void setPlayListner(PlayNotify.PlayListner listner) {
		// playNotify must be non-null, so this requires a loaded library and an unreleased view.
		playNotify.setPlayListner(listner);
	}

	//--------------------------------SurfaceHolderCallBack--------------------//
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.changeFrame");
            return;
        }

        YMFLog.info(
                this, "[call] YYVideoView.changeFrame, width: %d, height: %d, context: %d", width, height, this.context);
        // The whole surface is passed as a frame at the origin; this is where the native view gets
        // its real size.
        changeFrame(context, 0, 0, width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setSurfaceState, context %d, state %d", this.context, kSurfaceCreated);
            return;
        }
        // The surface is handed over before the created state, so the native side has it when told
        // it exists.
        changeSurface(context, holder.getSurface());
        YMFLog.info(this, "[call] YYVideoView.setSurfaceState, context %d, state %d", this.context, kSurfaceCreated);
        setSurfaceState(context, kSurfaceCreated);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setSurfaceState, context: %d state %d.", this.context, kSurfaceDestroyed);
            return;
        }
        YMFLog.info(this, "[call] YYVideoView.setSurfaceState, context: %d state %d.", this.context, kSurfaceDestroyed);

        // Only the state changes; the native side gets no new surface here.
        setSurfaceState(context, kSurfaceDestroyed);
	}

	@Override
	public boolean isReleased() {
		return mIsReleased;
	}

	/**
	 * Each call takes the handle returned by createView.
	 */
	private native int linkToVideoStream( long ctx, long groupId, long streamId );
    private native boolean isLinkToVideoStream( long ctx, long groupId, long streamId );
    private native int unlinkFromVideoStream( long ctx, long groupId, long streamId );
	private native boolean setScaleMode( long ctx, int mode );
	private native boolean setRotageAngle( long ctx, int rotageAngle );
    private native void releaseView( long ctx );
    private native void changeFrame( long ctx, int l, int t, int w, int h );
    private native void setSurfaceState( long ctx, int state );
    private native boolean setClearColor( long ctx, byte r, byte g, byte b );
    private native long createView( int w, int h, boolean render_all );
    private native void changeSurface( long ctx, Object surface );

    public static native int loadTest();

    /**
     * Runs the same setup as the constructors with renderAll true; init does not read its context
     * argument.
     */
    public void init() {
        init(null, true);
    }

    /**
     * Only stored.
     */
    @Override
    public void setVideoInfoCallback(IVideoInfoCallback callback) {
        mVideoInfoCallback = callback;
    }

    @Override
    public boolean setRotateAngle(int angle) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[call] LoadLibarary failed, YYVideoView.setRotateAngle, rotateAngle %d", angle);
            return false;
        }
        YMFLog.info(this, "[call] YYVideoView.setRotateAngle, rotateAngle %d", angle);
        // The angle is passed unchanged; see the kRotateAngle constants.
        return setRotageAngle(context, angle);
    }

    @Override
    public void setVrStream(boolean isVrStream) {

    }

    /**
     * These overrides do nothing or return null for this view type.
     */
    @Override
    public YspVideoViewInfo getVideoViewInfo(long streamId) {
        return null;
    }

    @Override
    public void setOrientation(YSpVideoView.OrientationType type, int channel, boolean needBackImg) {
    }
    
    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return null;
    }
}
