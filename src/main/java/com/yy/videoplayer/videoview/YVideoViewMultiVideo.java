/*
 * Composites several video slots onto one SurfaceView canvas from a dedicated render thread. Each
 * constructor sizes the per-slot arrays (positions, native view handles, pixel buffers, bitmaps,
 * statistics) and then starts that thread, whose run method prepares a Looper, creates
 * RenderHandler, creates one native view per slot in init and only then flags itself ready.
 * Requests from other threads become messages to RenderHandler, which calls the matching handle
 * method on the render thread; most requests are dropped while mReady is false. On every second
 * vsync the thread locks the canvas, draws the background, then copies each slot's ByteBuffer into
 * its Bitmap and draws it at the slot's position. release posts MSG_QUIT, after which run tears
 * everything down in deInit.
 */
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.YYVideoLibMgr;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.utils.TimeUtil;
import com.yy.videoplayer.utils.YMFLog;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SurfaceHolder.Callback delivers surface events on the caller's thread, Runnable is the render
 * thread body, and VsyncNotifier is the hook VsyncRelay calls on each vsync; all three forward
 * work to the render thread through mHandler.
 */
public class YVideoViewMultiVideo extends SurfaceView
		implements SurfaceHolder.Callback, Runnable, VsyncRelay.VsyncNotifier, YSpVideoView {
	public static final String TAG = "YVideoViewMultiVideo";
	/**
	 * State values handed to the native setSurfaceState for every slot by handleSurfaceCreated and
	 * handleSurfaceDestroyed.
	 */
	private static final int kSurfaceCreated = 0;
	private static final int kSurfaceDestroyed = 1;

	/**
	 * Message codes switched on by RenderHandler.handleMessage; a code with no case there falls to
	 * default and the message is dropped.
	 */
	public static final int MSG_QUIT = 0;
	private static final int MSG_SURFACE_REDRAWNEEDED = 1;
	private static final int MSG_SURFACE_CREATED = 2;
	private static final int MSG_SURFACE_CHANGED = 3;
	private static final int MSG_SURFACE_DESTROYED = 4;
	private static final int MSG_SET_SCALEMODE = 5;
	private static final int MSG_GET_SCREENSHOT = 6;
	private static final int MSG_SET_PLAYLISTENER = 7;
	private static final int MSG_LINKTOSTREAM = 8;
	private static final int MSG_UNLINKTOSTREAM = 9;
	private static final int MSG_SET_ORIENTATION = 10;
	private static final int MSG_VSYNC_ARRIVED = 11;
	private static final int MSG_LINKTOSTREAMEXT = 12;
	private static final int MSG_UNLINKTOSTREAMEXT = 13;
	// 异步更新多视频窗口参数
	private static final int MSG_UPDATE_LAYOUT = 14;

	/**
	 * 等比法方式，将视频内容完整居中显示，如果视频大于view，则按照view的宽度，居中显示 。
	 */
	public static final int kScaleModeAspectFit = 1;
	/**
	 * 原始显示方式
	 */
	public static final int kScaleModeFillParent = 0;
	/**
	 * 符合横纵比的显示方式，视频内容可能超过了view的大小，有部分视频内容无法显示，但填满view。
	 */
	public static final int kScaleModeClipToBounds = 2;

	/**
	 * 播放内容不旋转 *
	 */
	public static final int kRotateAngle0 = 0;
	/**
	 * 播放内容旋转90度
	 */
	public static final int kRotateAngle90 = 1;
	/**
	 * 播放内容旋转180度
	 */
	public static final int kRotateAngle180 = 2;
	/**
	 * 播放内容旋转270度
	 */
	public static final int kRotateAngle270 = 3;

	public static native int loadTest();
	/**
	 * Last color given to setClearColor, kept as the packed int the caller passed.
	 */
	private int bgColor = 0;

	/**
	 * Every native method below except createView and loadTest takes one slot's handle from the
	 * context array, the value createView returned for that slot; after releaseView the slot holds
	 * 0.
	 */
	private native void setSurfaceState(long context, int state);

	private native void changeFrame(long context, int x, int y, int width, int height);

	private native boolean setClearColor(long context, byte red, byte green, byte blue);

	private native boolean setScaleMode(long context, int scale_mode);

	private native int linkToVideoStream(long context, long usergroupid, long streamid);

	private native boolean isLinkToVideoStream(long context, long usergroupid, long streamid);

	private native int unlinkFromVideoStream(long context, long usergroupid, long streamid);

	/**
	 * Returns the native handle for one slot; init passes the slot's current width and height,
	 * which are 0 for grid slots laid out before the view has been measured.
	 */
	private native long createView(int width, int height, int videoIndex, boolean b);

	private native void releaseView(long context);

	private native void changeSurface(long context, Object surface);

	private native boolean setRotageAngle(long context, int rotateAngle);

	/**
	 * picHeight is also read by handleVsync's auto-orientation check, where it is compared against
	 * the slot's own real width.
	 */
	protected int picWidth = 0;
	protected int picHeight = 0;
	/**
	 * When true, handleVsync turns a slot by 90 degrees whenever the slot's orientation differs
	 * from the canvas's orientation.
	 */
	boolean mAutoOrientation = false;


    /**
     * 视频播放状态回调
     */
    PlayNotify playNotify;

	/**
	 * Set false once init has built a PlayNotify, set true by deInit, and reported by isReleased.
	 */
	boolean mIsReleased = false;

	/**
	 * 返回当前视图缩放模式
	 */
	@Override
	public VideoConstant.ScaleMode getScaleMode() {
		// Returns slot 0's enum mode as last stored by handleSetScaleModeEx; the native side only
		// ever receives the mapped int constant.
		return mScaleMode[0];
	}

	@Override
	public VideoConstant.ScaleMode getScaleModeEx(int videoIndex) {
		// The index is used as given, so it must lie in 0 to mTotalVideoCnt - 1.
		return mScaleMode[videoIndex];
	}
	/**
	 * 视频信息回调
	 */
	private IVideoInfoCallback mVideoInfoCallback = null;

	/**
	 * 构造函数
	 */
	public YVideoViewMultiVideo(Context context, boolean enableGCMode) {
		// Only starts the render thread: no per-slot arrays are allocated, so mTotalVideoCnt stays
		// 0 and the per-slot loops in init run zero times.
		super(context.getApplicationContext());
		initThread();
	}

	/**
	 * 构造函数
	 */
	public YVideoViewMultiVideo(Context context, int rowCnt, int colCnt, Bitmap background){
		// Grid layout: the slot count is rowCnt times colCnt, for example 2 by 3 gives six slots.
		// Both values must be positive, since updateVideoPosition divides by them.
		super(context.getApplicationContext());
		mRowCnt = rowCnt;
		mColCnt = colCnt;

		mTotalVideoCnt = mRowCnt * mColCnt;
		mDrawPosition = new VideoPosition[mTotalVideoCnt];
		mCurTime = new long[mTotalVideoCnt];
		mLastTime = new long[mTotalVideoCnt];
		mScaleMode = new VideoConstant.ScaleMode[mTotalVideoCnt];
		mFirstFrameSeeFlag = new boolean[mTotalVideoCnt];
		mFirstFrameArrivedTime = new long[mTotalVideoCnt];
		mLastStatisticsTime = new long[mTotalVideoCnt];
		mMissRenderFrameCount = new AtomicInteger[mTotalVideoCnt];
		mFrameRendered = new AtomicBoolean[mTotalVideoCnt];
		for (int i = 0; i < mTotalVideoCnt; i ++ ) {
			mDrawPosition[i] = new VideoPosition();
			mCurTime[i] = 0;
			mLastTime[i] = 0;
			mScaleMode[i] = VideoConstant.ScaleMode.AspectFit;
			mFirstFrameSeeFlag[i] = false;
			mFirstFrameArrivedTime[i] = 0;
			mLastStatisticsTime[i] = 0;
			mMissRenderFrameCount[i] = new AtomicInteger(0);
			mFrameRendered[i] = new AtomicBoolean(false);
		}
		bmpByteBuffer = new ByteBuffer[mTotalVideoCnt];
		drawBmp = new Bitmap[mTotalVideoCnt];
		this.context = new long[mTotalVideoCnt];
		mStreamId = new long[mTotalVideoCnt];
		mGroupId = new long[mTotalVideoCnt];

		mRenderCnt = new int[mTotalVideoCnt];
		picRealWidth = new int[mTotalVideoCnt];
		mFrameArrived = new boolean[mTotalVideoCnt];

		// Before the view has been laid out, getWidth and getHeight return 0, so the grid computed
		// next has zero-sized cells; handleSurfaceChanged recomputes it with the real surface size
		// because mRowCnt and mColCnt are positive here.
		mViewWidth = getWidth();
		mViewHeight = getHeight();

		updateVideoPosition();

		//preprae background
		mBackgroundBitmap = background;
		if (mBackgroundBitmap != null) {
			mBackgroundSrc = new Rect(0, 0, mBackgroundBitmap.getWidth(), mBackgroundBitmap.getHeight());
		}
		// Spans the whole view; handleSurfaceChanged replaces it with the surface size in grid
		// mode.
		mBackgroundDst = new Rect(0, 0, mViewWidth, mViewHeight);

		// Blocks the constructing thread for at most 100 ms while the render thread runs init.
		initThread();
	}

	/**
	 * Positions come from params instead of a grid, and mRowCnt and mColCnt keep their default 0,
	 * so handleSurfaceChanged never overwrites these positions with grid cells.
	 */
	public YVideoViewMultiVideo(Context context, YMultiVideoViewParams params) {

		super(context.getApplicationContext());
		mTotalVideoCnt = params.mTotalVideoCnt;
		mDrawPosition = new VideoPosition[mTotalVideoCnt];
		bmpByteBuffer = new ByteBuffer[mTotalVideoCnt];
		drawBmp = new Bitmap[mTotalVideoCnt];
		this.context = new long[mTotalVideoCnt];
		mStreamId = new long[mTotalVideoCnt];
		mGroupId = new long[mTotalVideoCnt];
		mRenderCnt = new int[mTotalVideoCnt];
		picRealWidth = new int[mTotalVideoCnt];
		mFrameArrived = new boolean[mTotalVideoCnt];

		mViewWidth = getWidth();
		mViewHeight = getHeight();
		mCurTime = new long[mTotalVideoCnt];
		mLastTime = new long[mTotalVideoCnt];
		mFirstFrameSeeFlag = new boolean[mTotalVideoCnt];
		mFirstFrameArrivedTime = new long[mTotalVideoCnt];
		mLastStatisticsTime = new long[mTotalVideoCnt];
		mMissRenderFrameCount = new AtomicInteger[mTotalVideoCnt];
		mFrameRendered = new AtomicBoolean[mTotalVideoCnt];
		mScaleMode = new VideoConstant.ScaleMode[mTotalVideoCnt];
		for (int i = 0; i < mTotalVideoCnt; i ++ ) {
			mDrawPosition[i] = new VideoPosition();
            // Each slot gets its own VideoPosition instance, filled from the matching params
            // entry, because drawCanvas and handleSurfaceChanged later write into these objects.
            YMultiVideoViewParams.clonePosition(params.mDrawPosition[i], mDrawPosition[i]);
			mCurTime[i] = 0;
			mLastTime[i] = 0;
			mScaleMode[i] = VideoConstant.ScaleMode.AspectFit;
			mFirstFrameSeeFlag[i] = false;
			mFirstFrameArrivedTime[i] = 0;
			mLastStatisticsTime[i] = 0;
			mMissRenderFrameCount[i] = new AtomicInteger(0);
			mFrameRendered[i] = new AtomicBoolean(false);
		}

		//preprae background
		mBackgroundBitmap = params.background;
		if (mBackgroundBitmap != null) {
			mBackgroundSrc = new Rect(0, 0, mBackgroundBitmap.getWidth(), mBackgroundBitmap.getHeight());
		}
		mBackgroundPosition = new VideoPosition();
        YMultiVideoViewParams.clonePosition(params.backgroudPosition, mBackgroundPosition);
		// Converts x, y, width and height into Rect edges: a position of x 10, y 20, width 100,
		// height 50 gives left 10, top 20, right 110, bottom 70.
		mBackgroundDst = new Rect(
                mBackgroundPosition.mX,
                mBackgroundPosition.mY,
				mBackgroundPosition.mX + mBackgroundPosition.mWidth,
				mBackgroundPosition.mY + mBackgroundPosition.mHeight);
		YMFLog.info(TAG, "YVideoViewMultiVideo : mBackgroundSrc " + (mBackgroundSrc == null ? "null" : mBackgroundSrc.toString())
		+ "-> mBackgroundDst " + mBackgroundDst.toString());

		StateMonitor.notifyMultiVideoOriginPosition(mDrawPosition, mBackgroundPosition);

		initThread();
	}

	/**
	 * Rebuilds every per-slot array from params exactly as the params constructor does, but starts
	 * no thread; it overwrites the context array, so any native views held there must already have
	 * been released, as handleUpdateMultiVideoViewParams does before calling it.
	 */
	private void initParams(YMultiVideoViewParams params) {
		mTotalVideoCnt = params.mTotalVideoCnt;
		mDrawPosition = new VideoPosition[mTotalVideoCnt];
		bmpByteBuffer = new ByteBuffer[mTotalVideoCnt];
		drawBmp = new Bitmap[mTotalVideoCnt];
		context = new long[mTotalVideoCnt];
		mStreamId = new long[mTotalVideoCnt];
		mGroupId = new long[mTotalVideoCnt];
		mRenderCnt = new int[mTotalVideoCnt];
		picRealWidth = new int[mTotalVideoCnt];
		mFrameArrived = new boolean[mTotalVideoCnt];

		mViewWidth = getWidth();
		mViewHeight = getHeight();
		mCurTime = new long[mTotalVideoCnt];
		mLastTime = new long[mTotalVideoCnt];
		mFirstFrameSeeFlag = new boolean[mTotalVideoCnt];
		mFirstFrameArrivedTime = new long[mTotalVideoCnt];
		mLastStatisticsTime = new long[mTotalVideoCnt];
		mMissRenderFrameCount = new AtomicInteger[mTotalVideoCnt];
		mFrameRendered = new AtomicBoolean[mTotalVideoCnt];
		mScaleMode = new VideoConstant.ScaleMode[mTotalVideoCnt];
		for (int i = 0; i < mTotalVideoCnt; i ++ ) {
			mDrawPosition[i] = new VideoPosition();
			YMultiVideoViewParams.clonePosition(params.mDrawPosition[i], mDrawPosition[i]);
			mCurTime[i] = 0;
			mLastTime[i] = 0;
			mScaleMode[i] = VideoConstant.ScaleMode.AspectFit;
			mFirstFrameSeeFlag[i] = false;
			mFirstFrameArrivedTime[i] = 0;
			mLastStatisticsTime[i] = 0;
			mMissRenderFrameCount[i] = new AtomicInteger(0);
			mFrameRendered[i] = new AtomicBoolean(false);
		}

		//preprae background
		mBackgroundBitmap = params.background;
		if (mBackgroundBitmap != null) {
			mBackgroundSrc = new Rect(0, 0, mBackgroundBitmap.getWidth(), mBackgroundBitmap.getHeight());
		}
		mBackgroundPosition = new VideoPosition();
		YMultiVideoViewParams.clonePosition(params.backgroudPosition, mBackgroundPosition);
		mBackgroundDst = new Rect(
				mBackgroundPosition.mX,
				mBackgroundPosition.mY,
				mBackgroundPosition.mX + mBackgroundPosition.mWidth,
				mBackgroundPosition.mY + mBackgroundPosition.mHeight);
		YMFLog.info(TAG, "YVideoViewMultiVideo : mBackgroundSrc " + (mBackgroundSrc == null ? "null" : mBackgroundSrc.toString())
				+ "-> mBackgroundDst " + mBackgroundDst.toString());

		StateMonitor.notifyMultiVideoOriginPosition(mDrawPosition, mBackgroundPosition);
	}

	/**
	 * 构造函数
	 */
	public YVideoViewMultiVideo(Context context, AttributeSet attrs){
		// Like the boolean constructor, this allocates no per-slot arrays and only starts the
		// render thread.
		super(context.getApplicationContext(), attrs);

		initThread();
	}

	/**
	 * Runs on the render thread, called from run. The Context parameter shadows the long array
	 * field of the same name, which is why the field is always reached as this.context here.
	 */
	private void init(Context context, boolean enableGCMode) {
		// Without the native library each handle is zeroed and init returns before registering the
		// surface callback, creating PlayNotify or subscribing to vsync; run still marks the view
		// ready afterwards.
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.init .");
			for (int index = 0; index < mTotalVideoCnt; index++) {
				if(this.context == null){
					break;
				}
				this.context[index] = 0;
			}
			return;
		}
		// From here on surfaceCreated, surfaceChanged and surfaceDestroyed are called for this
		// view.
		getHolder().addCallback(this);

		this.setFocusable(true);
		for (int index = 0; index < mTotalVideoCnt; index++) {
			if(this.mDrawPosition == null){
				break;
			}
			// Slots whose position or whose handle array is missing keep handle 0.
			if (this.mDrawPosition[index] != null && this.context != null) {
				this.context[index] = createView(this.mDrawPosition[index].mWidth, this.mDrawPosition[index].mHeight, index,
						enableGCMode);
			}
		}

		// A PlayNotify failure is only logged and init carries on, so later code that calls
		// playNotify depends on this step having succeeded.
		try {
			playNotify = new PlayNotify();
			playNotify.init();
			mIsReleased = false;
		} catch (Exception e) {
			YMFLog.error(this, "[call] failed to init notifier");
		}
		for (int index = 0; index < mTotalVideoCnt; index++) {
			if(this.context == null){
				break;
			}
			YMFLog.info(this, "[call] YVideoViewMultiVideo.init context: %d", this.context[index]);
		}
		// After registration onVsyncArrived starts receiving ticks, which become MSG_VSYNC_ARRIVED
		// messages once mReady is true.
		VsyncRelay.getInstance().registerVsyncNotifier(this);
	}

	/**
	 * The 100 ms wait ends early when run calls notifyAll on mStartLock right after setting
	 * mReady. If the wait times out first, the caller continues while mReady is still false, and
	 * requests that check mReady are silently dropped until init finishes.
	 */
	private void initThread() {
		mThread = new Thread(this);
		mThread.setName("YVideoViewMultiVideo");
		synchronized (mStartLock) {
			try{
				mThread.start();
				mStartLock.wait(100);
			}catch(Throwable th){
				YMFLog.error(this, th.getMessage());
			}

		}
	}

	/**
	 * Linear scan over every slot's stream id, including the 0 of never-linked slots and the -1 of
	 * unlinked ones.
	 */
	private boolean isStreamIdcontained(long streamid) {
		for (long temp : mStreamId) {
			if (temp == streamid) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Answers true as soon as any slot has displayed a first frame; the stream id only decides
	 * whether a warning is logged, not the result.
	 */
	@Override
	public boolean isFirstFrameRendered(long streamId) {
		if (!isStreamIdcontained(streamId)) {
			YMFLog.warn(this, TAG, "isFirstFrameRendered() warning : " + "mStreamId:" + Arrays.toString(mStreamId) + ", streamid " + streamId);
		}
		for (boolean isSee : mFirstFrameSeeFlag) {
			if (isSee) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The parameterless variant does nothing; unlinking needs the ids.
	 */
	@Override
	public void unLinkFromStream() {
	}

	@Override
	public void unLinkFromStream(long groupId, long streamId) {
		// Acts on slot 0.
		unLinkFromStreamExt(groupId, streamId, 0);
	}

	/**
	 * Only the upper bound of videoIndex is checked. The unlink itself runs later on the render
	 * thread through handleUnlinkFromStreamExt.
	 */
	@Override
	public void unLinkFromStreamExt(long userGroupId, long streamId, int videoIndex) {
		if (videoIndex >= mTotalVideoCnt) {
			YMFLog.error(TAG, "video Index error : " + videoIndex);
			return;
		}
		YMFLog.info(TAG, " unLinkFromStreamExt streamID " + streamId + " videoIndex " + videoIndex);
		StreamInfo streamInfo = new StreamInfo();
		streamInfo.userGroupId = userGroupId;
		streamInfo.streamId = streamId;
		streamInfo.videoIndex = videoIndex;
		// This request, like linkToStreamExt, is posted without checking mReady, so it goes
		// straight to mHandler.
		mHandler.sendMessage(mHandler.obtainMessage(MSG_UNLINKTOSTREAMEXT, streamInfo));
	}

	/**
	 * Runs on the render thread via handleUnlinkFromStreamExt. Returns true only when the native
	 * call returns 0.
	 */
	public boolean unlinkFromVideo(long groupId, long streamId, int videoIndex) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			// Each 64-bit id is logged as its high and low 32-bit halves: a group id of
			// 0x0000000500000007 prints as 5 and 7.
			YMFLog.error(
					this,
					"LoadLibarary failed, unlinkFromVideo groupId %d %d, streamId %d %d, context %d",
					(groupId >> 32), (groupId & 0xFFFFFFFFL), (streamId >> 32),
					(streamId & 0xFFFFFFFFL), context[videoIndex]);
			return false;
		}
		// result值，0代表正常。
		StateMonitor.instance().notifyRemoveView(streamId);
		int result = unlinkFromVideoStream(context[videoIndex], groupId, streamId);
		// -1 marks the slot as unlinked, which makes handleOnVsyncArrived skip it; a slot that was
		// never linked holds 0 instead.
		mGroupId[videoIndex] = -1;
		mStreamId[videoIndex] = -1;
		if (playNotify != null) {
			playNotify.endPlay(true);
		}
		YMFLog.info(this, "[call] YVideoViewMultiVideo.unlinkFromVideo groupId %d %d, streamId %d %d, res %d context %d",
				groupId >> 32, groupId & 0xFFFFFFFFL, streamId >> 32, streamId & 0xFFFFFFFFL, result, context[videoIndex]);
		return !(result != 0);
	}

	@Override
	public void linkToStream(long groupId, long streamId) {
		linkToStreamExt(groupId, streamId, 0);
	}

	@Override
	public void linkToStreamExt(long userGroupId, long streamId, int videoIndex) {
		if (videoIndex >= mTotalVideoCnt) {
			YMFLog.error(TAG, "video Index error : " + videoIndex);
			return;
		}
		YMFLog.info(TAG, " linkToStreamExt streamID " + streamId + " videoIndex " + videoIndex);
		StreamInfo streamInfo = new StreamInfo();
		streamInfo.userGroupId = userGroupId;
		streamInfo.streamId = streamId;
		streamInfo.videoIndex = videoIndex;
		mHandler.sendMessage(mHandler.obtainMessage(MSG_LINKTOSTREAMEXT, streamInfo));
	}

	/**
	 * Synchronizes on this, the same monitor drawCanvas and the per-slot draw in
	 * handleOnVsyncArrived use, so ids never change while a slot is being recorded or drawn.
	 */
	public boolean linkToVideo(long groupId, long streamId, int videoIndex) {
		synchronized (this) {
			if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
				YMFLog.error(
						this,
						"LoadLibarary failed, linkToVideo groupId %d %d, streamId %d %d, context %d",
						(groupId >> 32), (groupId & 0xFFFFFFFFL), (streamId >> 32),
						(streamId & 0xFFFFFFFFL), context[videoIndex]);
				return false;
			}
			// The ids are stored before the native call and stay stored even when the call returns
			// nonzero.
			mGroupId[videoIndex] = groupId;
			mStreamId[videoIndex] = streamId;
			// result值，0代表正常，不为0代表失败。
			int result = linkToVideoStream(context[videoIndex], groupId, streamId);
			YMFLog.info(this, "linkFromVideo groupId %d %d, streamId %d %d, res %d, context %d",
					groupId >> 32, groupId & 0xFFFFFFFFL, streamId >> 32, streamId & 0xFFFFFFFFL, result, context[videoIndex]);

	        // One PlayNotify serves all slots, so its ids are those of whichever stream was linked
	        // last.
	        playNotify.endPlay(false);
	        playNotify.setVideoIds(groupId,streamId);
			StateMonitor.instance().notifyAddView(streamId, videoIndex, VideoConstant.ViewType.NO_GL_VIDEO_VIEW_MULTIVIDEO, TAG);

			if (result != 0) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Queries the native view directly on the caller's thread rather than through the handler.
	 */
	public boolean isLinkToVideo(long groupId, long streamId, int videoIndex) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this,
					"[call] LoadLibarary failed, YVideoViewMultiVideo.isLinkToVideoStream");
			return false;
		}
		boolean IsLinkTOVS = false;
		IsLinkTOVS = isLinkToVideoStream(context[videoIndex], groupId, streamId);
		return IsLinkTOVS;
	}

	/**
	 * Called from run's finally block after the Looper has stopped. Order: release PlayNotify,
	 * detach the surface callback, recycle bitmaps and release native views, then always
	 * unregister from vsync and release any canvas still locked, and finally clear mThread so init
	 * can start a new thread.
	 */
	public void deInit() {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.deInit");
			for (int index = 0; index < mTotalVideoCnt; index++) {
				if(context == null){
					break;
				}
				context[index] = 0;
			}
			return;
		}
		for (int index = 0; index < mTotalVideoCnt; index++) {
			if(context == null){
				break;
			}
			YMFLog.info(this, "[call] YVideoViewMultiVideo.release context: %d", context[index]);
		}
		try{
			mIsReleased = true;
			if (null != playNotify) {
				playNotify.release();
				playNotify = null;
			}
		}catch (Exception e) {
			YMFLog.error(this, e.getMessage());
		}

		try {
			getHolder().removeCallback(this);

			for (int index = 0; index < mTotalVideoCnt; index++) {
				if(drawBmp != null){
					if (drawBmp[index] != null) {
						drawBmp[index].recycle();
						drawBmp[index] = null;
					}
				}
				if(bmpByteBuffer != null){
					bmpByteBuffer[index] = null;
				}
				if(context != null) {
					releaseView(context[index]);
					context[index] = 0;
				}
			}
			// Nulling the arrays means later per-slot calls must not run until a new thread has
			// rebuilt them.
			drawBmp = null;
			bmpByteBuffer = null;
			context = null;

		} finally {
			VsyncRelay.getInstance().unRegisterVsyncNotifier(this);

			// mDrawCanvas is non-null only if drawing stopped between lockCanvas and
			// unlockCanvasAndPost; posting it gives the surface lock back.
			if (mDrawCanvas != null) {
				getHolder().unlockCanvasAndPost(mDrawCanvas);
				mDrawCanvas = null;
			}

			mThread = null;
		}
	}

	/**
	 * Records a new frame for a slot: its real pixel width and the rectangle to draw it into.
	 * mFrameArrived makes the next draw count toward the render frame rate and is cleared once the
	 * slot has been drawn.
	 */
	public void drawCanvas(int videoIndex, int x, int y, int w, int h, int realW) {
		synchronized (this) {
			mFrameArrived[videoIndex] = true;
			picRealWidth[videoIndex] = realW;
			mDrawPosition[videoIndex].mX = x;
			mDrawPosition[videoIndex].mY = y;
			mDrawPosition[videoIndex].mWidth = w;
			mDrawPosition[videoIndex].mHeight = h;
		}
	}

	// 返回当前视频播放屏幕截图
	@Override
	public Bitmap getVideoScreenshot(){
		// Acts on slot 0.
		return getVideoScreenshotExt(0);
	}

	@Override
	public Bitmap getVideoScreenshotExt(int videoIndex) {
		Bitmap screenshotMap = null;
		ScreenShotInfo info = new ScreenShotInfo();
		info.isSuccess = false;
		info.videoIndex = videoIndex;
		if (mReady.get()) {
			synchronized (mScreenShotLock) {
				mHandler.sendMessage(mHandler.obtainMessage(MSG_GET_SCREENSHOT, info));
				try {
					mScreenShotLock.wait(500);
				} catch (Throwable th) {
					YMFLog.info(this, th.getMessage());
				}
			}
		}
		if(info.isSuccess){
			// The buffer is read as RGB_565, two bytes per pixel, whatever config the slot's
			// bitmap was created with.
			screenshotMap = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.RGB_565);
			if ( screenshotMap != null) {
				screenshotMap.copyPixelsFromBuffer(info.pixelBuffer);
			}else {
				YMFLog.error(this, " Bitmap.createBitmap failed!");
			}

		} else {
			// A stream id of 0 means the slot was never linked, so a black bitmap of the slot's
			// size is returned; an unlinked slot holds -1 and ends in the error branch with a null
			// result.
			if(mStreamId[info.videoIndex] == 0){
				screenshotMap = Bitmap.createBitmap(mDrawPosition[info.videoIndex].mWidth,
						mDrawPosition[info.videoIndex].mHeight, Bitmap.Config.RGB_565);
				if (screenshotMap != null) {
					screenshotMap.eraseColor(Color.BLACK);
				} else {
					YMFLog.error(this, " Bitmap.createBitmap failed!");
				}
				YMFLog.info(TAG, "[Render]handleGetVideoScreenshotExt black ");
			}else{
				YMFLog.error(this, "[Render]YCustomGLVideoView GetScreenShot something wrong " + mStreamId[info.videoIndex]);
			}
		}

		YMFLog.info(this, "[Render]YVideoViewMultiVideo GetScreenShot isSuccess "
				+ info.isSuccess
				+ " width " + info.width + " height " + info.height);
		return screenshotMap;
	}


	/**
	 * 设置所有视频窗口的缩放模式。
	 */
	public boolean setScaleMode(int scale_mode) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(
					this,
					"[call] LoadLibarary failed, YVideoViewMultiVideo.setScaleMode, mode %d",
					scale_mode);
			return false;
		}
		YMFLog.info(this, "[call] YVideoViewMultiVideo.setScaleMode, mode %d",
				scale_mode);
		for (int index = 0; index < mTotalVideoCnt; index++) {
			setScaleMode(context[index], scale_mode);
		}
		return true;
	}

	@Override
	public boolean setScaleMode(VideoConstant.ScaleMode mode) {
		if (mReady.get()) {
			ScaleModeInfo info = new ScaleModeInfo(mode, 0);
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, info));
		}
		return true;
	}

	@Override
	public boolean setScaleModeEx(int index, VideoConstant.ScaleMode mode) {
		if (mReady.get()) {
			ScaleModeInfo info = new ScaleModeInfo(mode, index);
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, info));
		}
		return true;
	}

	/**
	 * Splits the packed ARGB color into red, green and blue bytes and drops alpha: 0xFF336699
	 * gives 0x33, 0x66 and 0x99, the last arriving in Java as the signed byte -103.
	 */
	public boolean setClearColor(int Color) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this,
					"[call] LoadLibarary failed, YVideoViewMultiVideo.setClearColor, color %d", Color);
			return false;
		}
		YMFLog.error(this, "[call] YVideoViewMultiVideo setClearColor, color %d", Color);
		this.bgColor = Color;
		for (int index = 0; index < mTotalVideoCnt; index++) {
			setClearColor(context[index], (byte) android.graphics.Color.red(Color), (byte) android.graphics.Color.green(Color),
					(byte) android.graphics.Color.blue(Color));
		}
		return true;

	}

	/**
	 * The angle is passed unchanged to every slot's native view; the kRotateAngle constants 0 to 3
	 * are the values it expects.
	 */
	public boolean setRotateAngle(int rotateAngle) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this,
					"[call] LoadLibarary failed, YVideoViewMultiVideo.setRotateAngle, rotateAngle %d", rotateAngle);
			return false;
		} else {
			YMFLog.info(this,
					"[call] YVideoViewMultiVideo.setRotateAngle, rotateAngle %d",
					rotateAngle);
			for (int index = 0; index < mTotalVideoCnt; index++) {
				setRotageAngle(context[index], rotateAngle);
			}
			return true;
		}
	}

	/**
	 * 视频播放状态回调监听器，用于返回播放状态。
	 */
	@Override
	public void setPlayListner(PlayNotify.PlayListner listner) {
		// Dropped when the view is not ready, because mHandler may not exist yet.
		if (mReady.get()) {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_PLAYLISTENER, listner));
		}
	}

	/**
	 * 获取视频窗口的创建时的上下文。
	 */
	public long getViewContext() {
		// Handle of slot 0 only.
		return context[0];
	}

	@Override
	public YSpVideoView.ViewType getViewType() {
		return YSpVideoView.ViewType.SFView;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onVsyncArrived(long timestamp) {
		// The timestamp travels boxed as a Long in msg.obj; handleOnVsyncArrived does not use it
		// for timing.
		if (mReady.get()) {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_VSYNC_ARRIVED, timestamp));
		}
	}

	/**
	 * The parameter shadows the field vsyncT, which is reached through this and marks the start of
	 * a logging window; vsyncCnt is logged and reset once more than 6000 ms have passed.
	 */
	public void handleOnVsyncArrived(long vsyncT) {
		vsyncCnt++;
		long timenow = System.currentTimeMillis();
		if (timenow - this.vsyncT > 6000L) {
			this.vsyncT = timenow;
			YMFLog.debug(this, "[Render]YVideoViewMultiVideo vsync count in 6 seconds " + vsyncCnt);
			vsyncCnt = 0L;
		}
		index++;
		// 每两个vsync绘制一次
		if (index % 2 == 0) {
			// lockCanvas may return null when the surface is not available; the slot loop still
			// runs, handleVsync returns early for a null canvas, and each visited slot's arrival
			// flag is still cleared.
			mDrawCanvas = getHolder().lockCanvas();
			if (mDrawCanvas != null) {
				if (mBackgroundBitmap != null) {
					mDrawCanvas.drawBitmap(mBackgroundBitmap, mBackgroundSrc, mBackgroundDst, null);
				}
			}
			for (int i = 0; i < mTotalVideoCnt; i++) {
				// The lock is taken per slot rather than for the whole frame, so drawCanvas can
				// update another slot between draws.
				synchronized (this) {
					// Unlinked slots (-1) are skipped; never-linked slots (0) are visited, and
					// handleVsync returns early for them while their buffer is null.
					if (mStreamId[i] != -1) {
						handleVsync(i, mDrawCanvas);
						mFrameArrived[i] = false;
					}
				}
			}
			if (mDrawCanvas != null) {
				getHolder().unlockCanvasAndPost(mDrawCanvas);
				mDrawCanvas = null;
			}
		}
	}

	/**
	 * Draws one slot: copies its ByteBuffer into its Bitmap, scales the part picRealWidth wide
	 * into the slot rectangle, and updates first-frame and frame-rate statistics. Returns early
	 * for a null canvas, an out-of-range index or a slot with no buffer yet.
	 */
	public void handleVsync(int videoIndex, Canvas canvas) {
        if ((canvas == null) || (videoIndex >= this.mTotalVideoCnt)) {
            YMFLog.error(this, "[call] Invalid parameter!");
            return;
        }
		if (bmpByteBuffer[videoIndex] == null) {
			return;
		}
        if (drawBmp[videoIndex] != null && (!drawBmp[videoIndex].isRecycled())) {
            // The source width is the per-slot real width and the height is the slot's bitmap height.
            Rect src = new Rect(0, 0, picRealWidth[videoIndex], drawBmp[videoIndex].getHeight());

            VideoPosition position = mDrawPosition[videoIndex];
            RectF dst = new RectF(position.mX, position.mY, position.mX + position.mWidth, position.mY + position.mHeight);
            try {
            	// copyPixelsFromBuffer reads from the buffer's position and advances it, so
            	// without rewind the next draw of the same slot would start at the end of the data
            	// and fail.
            	bmpByteBuffer[videoIndex].rewind();
                drawBmp[videoIndex].copyPixelsFromBuffer(bmpByteBuffer[videoIndex]);

                // Notified once per slot per drawn frame.
                playNotify.drawNotify();

                // The first displayed frame reports the time since createByteBuffer allocated this
                // slot's buffer.
                if (!mFirstFrameSeeFlag[videoIndex]) {
                    YYVideoLibMgr.instance().onFirstFrameSeeNotify(mGroupId[videoIndex], mStreamId[videoIndex],
                            System.currentTimeMillis() - mFirstFrameArrivedTime[videoIndex]);
                    mFirstFrameSeeFlag[videoIndex] = true;
                }

                // 自动横竖屏
				if (mAutoOrientation) {
					boolean videoVertical = picRealWidth[videoIndex] < picHeight;
					boolean screenVertical = canvas.getWidth() < canvas.getHeight();
					if (videoVertical != screenVertical) {
						// The rectangle is first refit with the view's width and height swapped,
						// then the canvas is turned 90 degrees about its center, so the turned
						// image fills the view.
						caculateNewRenderDstRect(dst);
						canvas.rotate(90, (dst.left + dst.right)/2, (dst.top + dst.bottom)/2);
					}
				}
				canvas.drawBitmap(drawBmp[videoIndex], src, dst, null);

                // Only frames announced by drawCanvas count toward the rate. The first counted
                // frame starts the window and reports first-frame-rendered; after 1000 ms or more
                // the count is reported and reset, so 25 frames drawn in one window report 25.
                if (mFrameArrived[videoIndex] == true) {
                    mRenderCnt[videoIndex]++;
                    mCurTime[videoIndex] = TimeUtil.getTickCountLong();
                    if (mLastTime[videoIndex] == 0) {
                        mLastTime[videoIndex] = mCurTime[videoIndex];
                        StateMonitor.notifyFirstFrameRendered(mStreamId[videoIndex], TimeUtil.getTickCountLong());
                    }
                    if (mCurTime[videoIndex] - mLastTime[videoIndex] >= 1000) {
                        StateMonitor.instance().notifyRenderFrameRate(mStreamId[videoIndex], mRenderCnt[videoIndex]);
                        mLastTime[videoIndex] = mCurTime[videoIndex];
                        mRenderCnt[videoIndex] = 0;
                    }
                }
				// newRenderFrameArrived reads and clears this flag to count frames that were
				// replaced before being drawn.
				mFrameRendered[videoIndex].set(true);
            } catch (Throwable th) {
                YMFLog.error(this, th.getMessage());
            }
		}
	}

	/**
	 * 根据目标rect和view的大小，计算出按比例缩放后的新dst
	 */
	private void caculateNewRenderDstRect(RectF dst) {
		float sizeY = dst.bottom - dst.top;
		float sizeX = dst.right - dst.left;
		float complexWidth = getWidth();
		float complexHeight = getHeight();

		float ratioY = sizeY / complexWidth;
		float ratioX = sizeX / complexHeight;
		float newSizeX = 0;
		float newSizeY = 0;

		if (ratioY >= ratioX) {
			// 以高为标准
			newSizeY = complexWidth;
			newSizeX = sizeX / ratioY;
		} else {
			// 以宽为标准
			newSizeX = complexHeight;
			newSizeY = sizeY / ratioX;
		}
		float startX = (complexWidth - newSizeX) / 2.0f;
		float startY = (complexHeight - newSizeY) / 2.0f;

		dst.left = startX;
		dst.right = startX + newSizeX;
		dst.top = startY;
		dst.bottom = startY + newSizeY;
	}

	/**
	 * Prepares a slot for frames of w by h at 32 or 16 bits per pixel and returns the buffer the
	 * frame data must be written to; any other depth returns null after the old bitmap has already
	 * been recycled. The buffer holds bytes per pixel times w times h, so 640 by 360 at 16 bits is
	 * 460800 bytes.
	 */
	public ByteBuffer createByteBuffer(int videoIndex, int w, int h, int pixel) {
		if(drawBmp[videoIndex]!=null){
			drawBmp[videoIndex].recycle();
			drawBmp[videoIndex] = null;
			bmpByteBuffer[videoIndex] = null;
		}
		// picWidth and picHeight are shared by all slots and hold the size of the last slot
		// resized.
		picWidth = w;
		picHeight = h;
		try {
			if (pixel == 32) {
				drawBmp[videoIndex] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			} else if (pixel == 16) {
				drawBmp[videoIndex] = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			} else {
				return null;
			}
		} catch (OutOfMemoryError oom) {
			YMFLog.error(this, "[call] createBitmap out of memory! YYVideoView.createByteBuffer");
			return null;
		}
		// The old buffer is only cleared together with an existing bitmap, so a buffer left over
		// from a slot with no bitmap is returned as it is.
		if (bmpByteBuffer[videoIndex] != null) {
			return bmpByteBuffer[videoIndex];
		}
		try {
			bmpByteBuffer[videoIndex] = ByteBuffer.allocateDirect((pixel / 8) * w * h);
		} catch (Throwable th) {
			YMFLog.error(this, th.getMessage());
		}
		// Starting point for the first-frame latency reported by handleVsync; not reached when the
		// existing buffer was returned above.
		mFirstFrameArrivedTime[videoIndex] = System.currentTimeMillis();
		return bmpByteBuffer[videoIndex];
	}

	/**
	 * Per-slot Bitmap that handleVsync fills from bmpByteBuffer before drawing; recycled on
	 * resize, layout change and deInit.
	 */
	private Bitmap[] drawBmp;
	/**
	 * Grid dimensions used by updateVideoPosition; 0 means positions come from
	 * YMultiVideoViewParams and no grid is laid out.
	 */
	private int mRowCnt;
	private int mColCnt;
	private ByteBuffer[] bmpByteBuffer;

	/**
	 * Per-slot ids: 0 until linked, the linked ids while linked, -1 after unlinking.
	 */
	private long[] mStreamId;
	private long[] mGroupId;
	private Thread mThread;
	/**
	 * Created in run on the render thread, so it is null until that thread has started.
	 */
	private RenderHandler mHandler;

	/**
	 * Holds the view only weakly; once the view has been collected, every message except MSG_QUIT
	 * is dropped with a warning.
	 */
	private static class RenderHandler extends Handler {
		private WeakReference<YVideoViewMultiVideo> mWeakWay = null;

		public RenderHandler(YVideoViewMultiVideo multiVideoRender) {
			mWeakWay = new WeakReference<YVideoViewMultiVideo>(multiVideoRender);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Handled before the weak reference is read, so the render loop can stop even
				// after the view has been collected; quitting returns Looper.loop in run, which
				// then calls deInit.
				case MSG_QUIT: {
					final Looper looper = Looper.myLooper();
					if (looper != null) {
						looper.quit();
						// Pending messages are discarded so none of them runs against a view being
						// torn down.
						this.removeCallbacksAndMessages(null);
					}
					return;
				}
			}

			YVideoViewMultiVideo multiVideoRender = mWeakWay.get();
			if (multiVideoRender == null) {
				YMFLog.warn(TAG, "[Render]YVideoViewMultiVideo RenderHandler.handleMessage: multiVideoRender is null");
				return;
			}

			switch (msg.what) {
				case MSG_SURFACE_CREATED:
					multiVideoRender.handleSurfaceCreated((Surface) msg.obj);
					break;
				case MSG_SURFACE_CHANGED:
					multiVideoRender.handleSurfaceChanged((Surface) msg.obj, msg.arg1, msg.arg2);
					break;
				case MSG_SURFACE_DESTROYED:
					multiVideoRender.handleSurfaceDestroyed((Surface) msg.obj);
					break;
				case MSG_SET_SCALEMODE: {
					ScaleModeInfo info = (ScaleModeInfo) msg.obj;
					multiVideoRender.handleSetScaleModeEx(info.videoIndex, info.mode);
					break;
				}
				case MSG_GET_SCREENSHOT: {
					multiVideoRender.handleGetScreenShot((ScreenShotInfo) msg.obj);
					break;
				}
				case MSG_SET_PLAYLISTENER: {
					multiVideoRender.handleSetPlayListner((PlayNotify.PlayListner) msg.obj);
					break;
				}
				case MSG_VSYNC_ARRIVED: {
					multiVideoRender.handleOnVsyncArrived((Long) msg.obj);
					break;
				}
				case MSG_LINKTOSTREAMEXT: {
					StreamInfo streamInfo = (StreamInfo) msg.obj;
					multiVideoRender.handleLinktoStreamExt(streamInfo.userGroupId, streamInfo.streamId, streamInfo.videoIndex);
					break;
				}
				case MSG_UNLINKTOSTREAMEXT: {
					StreamInfo streamInfo = (StreamInfo) msg.obj;
					multiVideoRender.handleUnlinkFromStreamExt(streamInfo.userGroupId, streamInfo.streamId, streamInfo.videoIndex);
					break;
				}
				case MSG_UPDATE_LAYOUT: {
					YMultiVideoViewParams params = (YMultiVideoViewParams)msg.obj;
					multiVideoRender.handleUpdateMultiVideoViewParams(params);
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * Native view handles, one per slot, as returned by createView; 0 when no view exists.
	 */
	private long context[];
	private Object mLock[];
	/**
	 * Width drawCanvas reports for each slot's frame; handleVsync uses it as the source width, so
	 * only that many columns of the bitmap are shown.
	 */
	private int picRealWidth[];
	private int[] mRenderCnt;
	/**
	 * Held only between lockCanvas and unlockCanvasAndPost in handleOnVsyncArrived, so deInit can
	 * release it if drawing stopped in between.
	 */
	Canvas mDrawCanvas = null;
	private int mViewWidth;
	private int mViewHeight;
	private long[] mCurTime;
	private long[] mLastTime;
	private VideoPosition[] mDrawPosition;
	VideoConstant.ScaleMode[] mScaleMode;
	/**
	 * Start time and count of the 6-second vsync logging window in handleOnVsyncArrived.
	 */
	long vsyncT = 0L;
	long vsyncCnt = 0L;
	private boolean[] mFirstFrameSeeFlag;
	private long[] mFirstFrameArrivedTime;

	/**
	 * True from the end of init until Looper.loop returns; most public requests check it before
	 * posting to mHandler.
	 */
	private AtomicBoolean mReady = new AtomicBoolean(false);
	/**
	 * mStartLock pairs initThread with run, mQuitLock pairs release with run's finally block, and
	 * mScreenShotLock pairs getVideoScreenshotExt with handleGetScreenShot.
	 */
	private final Object mStartLock = new Object();
	private final Object mQuitLock = new Object();
	private final Object mScreenShotLock = new Object();

	/**
	 * Set by drawCanvas and cleared after each slot is drawn; it decides whether a draw counts
	 * toward the render frame rate.
	 */
	private boolean[] mFrameArrived;
	private Bitmap mBackgroundBitmap = null;
	private Rect mBackgroundSrc;
	private Rect mBackgroundDst;
	private VideoPosition mBackgroundPosition;
	private int mTotalVideoCnt;
	/**
	 * Counts every vsync handled; only even values trigger a draw.
	 */
	long index = 0;
	// 统计模块所需字段
	private long[] mLastStatisticsTime;
	/**
	 * Frames replaced before being drawn in the current window, and whether the latest frame has
	 * been drawn; both are kept in atomics because newRenderFrameArrived and handleVsync use them
	 * together.
	 */
	private AtomicInteger[] mMissRenderFrameCount;
	private AtomicBoolean[] mFrameRendered;

	@Override
	public void onParentSizeChanged(int width, int height) {

	}

	@Override
	public void setVideoInfoCallback(IVideoInfoCallback callback ) {
		mVideoInfoCallback = callback;
	}

	/**
	 * Render-thread side of unLinkFromStreamExt; the boolean result is not passed on.
	 */
	public void handleUnlinkFromStreamExt(long groupId, long streamId,int videoIndex) {
		unlinkFromVideo(groupId, streamId, videoIndex);


	}

	/**
	 * Render-thread side of linkToStreamExt; the boolean result is not passed on.
	 */
	public void handleLinktoStreamExt(long groupId, long streamId,int videoIndex) {
		linkToVideo(groupId, streamId, videoIndex);


	}

	/**
	 * Every slot's native view receives the same Surface, then each is marked created. The error
	 * log reads slot 0's handle, so the context array must exist here.
	 */
	public void handleSurfaceCreated(Surface surface) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(
					this,
					"[call] LoadLibarary failed, YVideoViewMultiVideo.setSurfaceState, context %d, state %d",
					context[0], kSurfaceCreated);
			return;
		}
		for (int index = 0; index < mTotalVideoCnt; index++) {
			if(context == null){
				break;
			}
			changeSurface(context[index], surface);
		}

		for (int index = 0; index < mTotalVideoCnt; index++) {
			if(context == null){
				break;
			}
			setSurfaceState(context[index], kSurfaceCreated);
			YMFLog.info(this,
					"[call] YVideoViewMultiVideo.setSurfaceState, context %d, state %d",
					context[index], kSurfaceCreated);
		}
	}

	/**
	 * Stores the new size, lays out the grid again in grid mode, and expands a lone slot whose
	 * position is -2 by -2 to the whole surface; then it sends every slot's rectangle to its
	 * native view through changeFrame.
	 */
	public void handleSurfaceChanged(Surface surface, int width, int height) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this, "[call] LoadLibarary failed, YVideoViewMultiVideo.changeFrame");
			return;
		}

		YMFLog.info(
				this,
				"[call] YVideoViewMultiVideo.changeFrame, width: %d, height: %d ",
				width, height);
			mViewWidth = width;
			mViewHeight = height;
			// Only grid mode recomputes positions; params-driven layouts keep their positions and
			// background rectangle unchanged.
			if (mRowCnt > 0 && mColCnt > 0) {
				updateVideoPosition();
				mBackgroundDst = new Rect(0, 0, width, height);
			}
			// if multiVideo is actually single video and no specification  defined in YYVideoMultiVideoView, rendering in full screen
			if (mTotalVideoCnt == 1 && mDrawPosition[0].mHeight == -2 && mDrawPosition[0].mWidth == -2) {
				mDrawPosition[0].mX = 0;
				mDrawPosition[0].mY = 0;
				mDrawPosition[0].mWidth = width;
				mDrawPosition[0].mHeight = height;
				mBackgroundDst = new Rect(
						0,
						0,
						width,
						height);
			}
				StateMonitor.notifyMultiVideoSurfaceChangePosition(mDrawPosition, mBackgroundPosition);
			for (int index = 0; index < mTotalVideoCnt; index++) {
				changeFrame(context[index], mDrawPosition[index].mX,
						mDrawPosition[index].mY, mDrawPosition[index].mWidth,
						mDrawPosition[index].mHeight);
			}
	}

	public void handleSetPlayListner(PlayNotify.PlayListner listner) {
		// Runs on the render thread, so it relies on playNotify having been created in init.
		playNotify.setPlayListner(listner);
	}

	/**
	 * The mode is stored before mapping, so an unmapped enum value is remembered but makes this
	 * return false without reaching the native side.
	 */
	public boolean handleSetScaleModeEx(int index, VideoConstant.ScaleMode mode) {
		mScaleMode[index] = mode;
		YMFLog.info(TAG, "handleSetScaleModeEx mScaleMode[ " + index + "] scaleMode: " + mode);
		if (mode == VideoConstant.ScaleMode.AspectFit) {
			return setScaleMode(context[index], kScaleModeAspectFit);
		} else if (mode == VideoConstant.ScaleMode.ClipToBounds) {
			return setScaleMode(context[index], kScaleModeClipToBounds);
		} else if (mode == VideoConstant.ScaleMode.FillParent) {
			return setScaleMode(context[index], kScaleModeFillParent);
		}
		return false;
	}

	/**
	 * Runs on the render thread. A different slot count rebuilds everything: old bitmaps and
	 * native views are released, arrays rebuilt by initParams, new views created, and a valid
	 * surface is replayed through handleSurfaceCreated and handleSurfaceChanged. The same count
	 * only replaces the background and copies new positions, which reach the native views at the
	 * next handleSurfaceChanged.
	 */
	public void handleUpdateMultiVideoViewParams(YMultiVideoViewParams params) {
		if (params != null) {
			// Positions now come from the params, so a surface change no longer lays out a grid.
			mRowCnt = 0;
			mColCnt = 0;
			if (params.mTotalVideoCnt != mTotalVideoCnt) {
				boolean libLoaded = YYVideoLibMgr.instance().isLibraryLoaded();
				for (int index = 0; index < mTotalVideoCnt; index++) {
					if (drawBmp != null && drawBmp[index] != null) {
						drawBmp[index].recycle();
						drawBmp[index] = null;
					}
					if (libLoaded && context != null) {
						releaseView(context[index]);
						context[index] = 0;
					}
				}
				initParams(params);
				if (libLoaded) {
					for (int index = 0; index < mTotalVideoCnt; index++) {
						// Sized from the new params positions; the GC flag is always true here.
						context[index] = createView(mDrawPosition[index].mWidth, mDrawPosition[index].mHeight, index, true);
					}
					Surface surface = getHolder().getSurface();
					if (surface != null && surface.isValid()) {
						handleSurfaceCreated(surface);
						handleSurfaceChanged(surface, getWidth(), getHeight());
					}
				}
				return;
			}
			// A null background in params keeps the current bitmap.
			if (params.background != null) {
				mBackgroundBitmap = params.background;
			}
			if (mBackgroundBitmap != null) {
				mBackgroundSrc = new Rect(0, 0, mBackgroundBitmap.getWidth(), mBackgroundBitmap.getHeight());
			}

			mBackgroundPosition = new VideoPosition();
			YMultiVideoViewParams.clonePosition(params.backgroudPosition, mBackgroundPosition);
			mBackgroundDst = new Rect(
					mBackgroundPosition.mX,
					mBackgroundPosition.mY,
					mBackgroundPosition.mX + mBackgroundPosition.mWidth,
					mBackgroundPosition.mY + mBackgroundPosition.mHeight);
			for (int index = 0; index < mTotalVideoCnt; index++) {
				YMultiVideoViewParams.clonePosition(params.mDrawPosition[index], mDrawPosition[index]);
			}
		}
	}

	/**
	 * Marks every slot's native view as having lost its surface; nothing is drawn until the next
	 * handleSurfaceCreated.
	 */
	public void handleSurfaceDestroyed(Surface surface) {
		if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
			YMFLog.error(this,
					"[call] LoadLibarary failed, YYVideoView.setSurfaceState, state %d.",
					kSurfaceDestroyed);
			return;
		}

		for (int index = 0; index < mTotalVideoCnt; index++) {
			setSurfaceState(context[index], kSurfaceDestroyed);
			YMFLog.info(this,
					"[call] YYVideoView.setSurfaceState, context: %d state %d.",
					context[index], kSurfaceDestroyed);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		YMFLog.info(TAG, "[Render]surface created");
		if (mReady.get()) {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CREATED, holder.getSurface()));
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		YMFLog.info(TAG, "[Render]surface changed width height " + width + " " + height);
		if (mReady.get()) {
			// Width and height travel in arg1 and arg2, the Surface in obj.
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CHANGED, width, height, holder.getSurface()));
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		YMFLog.info(TAG, "[Render]surface destroyed");
		if (mReady.get()) {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_DESTROYED, holder.getSurface()));
		}
	}

	@Override
	public void release() {
		this.getHolder().removeCallback(this);
		if (mReady.get()) {
			synchronized (mQuitLock) {
				try {
					mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
					mQuitLock.wait(500);
					YMFLog.info(this, "[Render]YVideoViewMultiVideo Quit");
				} catch (Throwable th) {
					YMFLog.error(this, "[Render]YVideoViewMultiVideo Quit throwable " + th.getMessage());
				}
			}
		}
	}

	@Override
	public void run() {
		try {
			Looper.prepare();
			mHandler = new RenderHandler(this);

			// No Context is needed here because init only uses the view itself; the GC flag is
			// always true.
			init(null, true);
			mReady.set(true);
			YMFLog.info(this, "[Render]YVideoViewMultiVideo construct done ");

			synchronized (mStartLock) {
				mStartLock.notifyAll();
			}

			Looper.loop();
			mReady.set(false);
		} catch (Throwable th) {
			YMFLog.error(this, "[Render]YVideoViewMultiVideo end looper throwable " + th.getMessage());
		} finally {
			YMFLog.info(this, "[Render]YVideoViewMultiVideo end ");
			try {
				deInit();
			}catch (Throwable th){
				YMFLog.error(this, "[Render]YVideoViewMultiVideo throwable " + th.getMessage());
			}
			synchronized (mQuitLock) {
				mQuitLock.notifyAll();
			}
		}
	}

	/**
	 * True when any slot has a frame recorded by drawCanvas that has not been drawn yet.
	 */
	boolean checkFrameArrived() {
		for (int i = 0; i < mTotalVideoCnt; i ++) {
			if (mFrameArrived[i] == true) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void init() {
		if (mThread == null) {
			initThread();
		}
	}

	@Override
	public YspVideoViewInfo getVideoViewInfo(long streamId) {
		return null;
	}

	@Override
	public YYRenderFrameBuffer getRenderFrameBuffer() {
		return null;
	}

	@Override
	public void setOrientation(YSpVideoView.OrientationType ot, int degree, boolean autoOrientation) {
	}

	/**
	 * Counts frames lost before drawing: each arrival while the previous frame is still undrawn
	 * adds one miss. After 6000 ms or more, misses per second are reported and counting restarts,
	 * for example 30 misses over 6000 ms report 5.0. The flag is cleared so handleVsync can mark
	 * this frame as drawn.
	 */
	public void newRenderFrameArrived(int videoIndex) {
		if (mLastStatisticsTime[videoIndex] == 0) {
			mLastStatisticsTime[videoIndex] = System.currentTimeMillis();
		}
		if (mFrameRendered[videoIndex].get() == false) {
			mMissRenderFrameCount[videoIndex].getAndIncrement();
		}
		long currentTimeStamp = System.currentTimeMillis();
		if ((currentTimeStamp - mLastStatisticsTime[videoIndex]) >= 6000) {
			StateMonitor.notifyRenderLostRate(mStreamId[videoIndex], (float) (mMissRenderFrameCount[videoIndex].getAndSet(0) * 1000)
					/ (currentTimeStamp - mLastStatisticsTime[videoIndex]));
			mLastStatisticsTime[videoIndex] = currentTimeStamp;
		}
		mFrameRendered[videoIndex].set(false);
	}

	/**
	 * Posted only when ready; the layout change is applied on the render thread.
	 */
	public void updateMultiVideoViewParams(YMultiVideoViewParams params) {
		if (mReady.get()) {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_LAYOUT, params));
		}
	}

	/**
	 * 按行列数把view均分成网格，依次排列各视频窗口的位置
	 */
	public void updateVideoPosition() {
		int width = mViewWidth / mRowCnt;
		int height = mViewHeight / mColCnt;
		YMFLog.info(TAG, "updateVideoPosition mViewWidth " + mViewWidth + " mViewHeight " + mViewHeight
				+ " x 0 y 0 width " + width + " height " + height);
		int videoIndex = 0;
		int y = 0;
		for (int col = 0; col < mColCnt; col++) {
			int x = 0;
			for (int row = 0; row < mRowCnt; row++) {
				mDrawPosition[videoIndex].mIndex = videoIndex;
				mDrawPosition[videoIndex].mX = x;
				mDrawPosition[videoIndex].mY = y;
				mDrawPosition[videoIndex].mWidth = width;
				mDrawPosition[videoIndex].mHeight = height;
				YMFLog.info(TAG, "updateVideoPosition videoIndex " + videoIndex + " x " + mDrawPosition[videoIndex].mX
						+ " y " + mDrawPosition[videoIndex].mY + " w " + mDrawPosition[videoIndex].mWidth
						+ " h " + mDrawPosition[videoIndex].mHeight);
				videoIndex++;
				x += width;
			}
			y += height;
		}
	}

	@Override
	public void stopRender() {

	}

	@Override
	public void setVrStream(boolean isVr) {

	}

	@Override
	public boolean isReleased() {
		return mIsReleased;
	}

	/**
	 * Runs on the render thread. Fills info only when the slot exists, has been linked at least
	 * once, and has both a bitmap and a buffer; the finally block always wakes the waiting caller,
	 * success or not.
	 */
	private void handleGetScreenShot(ScreenShotInfo info) {
		try {
			info.isSuccess = false;

			if (info.videoIndex < this.mTotalVideoCnt && drawBmp != null
					&& bmpByteBuffer != null && mStreamId[info.videoIndex] != 0
					&& drawBmp[info.videoIndex] != null && bmpByteBuffer[info.videoIndex] != null) {
				info.height = drawBmp[info.videoIndex].getHeight();
				info.width = drawBmp[info.videoIndex].getWidth();
				// The returned buffer wraps the slot's backing array, so its contents are those of
				// the latest frame written there.
				info.pixelBuffer = ByteBuffer.wrap(bmpByteBuffer[info.videoIndex].array());
				info.isSuccess = true;
			}
		} catch (Throwable th){
			YMFLog.error(this, "[Render]YVideoViewMultiVideo handleGetScreenShot throwable "
					+ th.getMessage());
		} finally {
			synchronized(mScreenShotLock){
				mScreenShotLock.notifyAll();
			}
		}
	}

	/**
	 * Carries the slot index and enum mode from setScaleMode and setScaleModeEx to
	 * handleSetScaleModeEx.
	 */
	private class ScaleModeInfo {
		public int videoIndex;
		public VideoConstant.ScaleMode mode;
		public ScaleModeInfo(VideoConstant.ScaleMode mode, int videoIndex) {
			this.mode = mode;
			this.videoIndex = videoIndex;
		}
	}

	/**
	 * Shared between the caller waiting in getVideoScreenshotExt and the render thread; isSuccess
	 * stays false unless handleGetScreenShot set every other field.
	 */
	private static class ScreenShotInfo {
		public int width;
		public int height;
		public Buffer pixelBuffer;
		public int videoIndex;
		public boolean isSuccess;
	}

	/**
	 * Carries ids and slot index from the link and unlink requests to their render-thread
	 * handlers.
	 */
	private static class StreamInfo {
		public long userGroupId;
		public long streamId;
		public int videoIndex;
	}

}
