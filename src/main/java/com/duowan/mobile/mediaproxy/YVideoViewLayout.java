/*
 * Hosts one video-rendering child view and picks its concrete class from device capabilities and
 * from static, process-wide mode settings. The static setters, guarded by mLock, push config
 * values to the media video service through ServiceLocator and record single-video or multi-video
 * mode. Multi-video mode uses either explicit draw positions or a row-by-column grid, and every
 * layout instance reads these settings. Each clearAndCreate method removes all children, releases
 * the previous view and runs HwCodecConfig.doCodecConfigOnce. It then chooses by hardware decode
 * availability or a caller-given decoder type, GLES 2.0 support, API level and a cached
 * window-surface probe, adds the new view and pushes the cached size to it. Until
 * checkWindowsSurfaceSupport runs, the cached probe result is false, so only the non-EGL GL views
 * can be chosen.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.mobile.utils.YYSdkLogger;
import com.norletix.video.HwCodecConfig;
import com.yy.ServiceLocator;
import com.yy.videoplayer.decoder.GLVersionUtils;
import com.yy.videoplayer.decoder.H264DecRender;
import com.yy.videoplayer.decoder.H265DecRender;
import com.yy.videoplayer.glesunder43.EglCore;
import com.yy.videoplayer.glesunder43.WindowSurface;
import com.yy.videoplayer.utils.YMFLog;
import com.yy.videoplayer.videoview.VideoPosition;
import com.yy.videoplayer.videoview.YCustomGLTextrueViewHighEGL;
import com.yy.videoplayer.videoview.YCustomGLTextureViewLowEGL;
import com.yy.videoplayer.videoview.YCustomGLVideoViewHighEGLExt;
import com.yy.videoplayer.videoview.YCustomGLVideoViewHighEGLMultiVideo;
import com.yy.videoplayer.videoview.YCustomGLVideoViewLowEGLExt;
import com.yy.videoplayer.videoview.YCustomGLVideoViewLowEGLMultiVideo;
import com.yy.videoplayer.videoview.YGLVideoViewExt;
import com.yy.videoplayer.videoview.YGLVideoViewMultiVideo;
import com.yy.videoplayer.videoview.YMultiVideoViewParams;
import com.yy.videoplayer.videoview.YSpVideoView;
import com.yy.videoplayer.videoview.YSurfaceVideoViewExt;
import com.yy.videoplayer.videoview.YTextureVideoViewExt;
import com.yy.videoplayer.videoview.YVideoViewExt;
import com.yy.videoplayer.videoview.YVideoViewMultiVideo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLSurface;

/**
 * Layout container that selects, creates and hosts the video view.
 */
public class YVideoViewLayout extends FrameLayout {
	private static final String TAG = "YVideoViewLayout";

	/**
	 * Passes the application context to FrameLayout instead of the caller's context, so
	 * getContext(), which every created video view receives, is the application context. It then
	 * adds a plain SurfaceView as the first child and re-sends the library config through
	 * setUseYYVideoLib, which reaches the media service on every construction.
	 */
	public YVideoViewLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context.getApplicationContext(), attrs, defStyle);
 		addView( new SurfaceView(context.getApplicationContext()) );
 		setUseYYVideoLib(true); // default to use new YYVideoLib
	}

	/**
	 * Same setup as the three-argument constructor, without a default style.
	 */
	public YVideoViewLayout(Context context, AttributeSet attrs) {
		super(context.getApplicationContext(), attrs);
 		addView( new SurfaceView(context.getApplicationContext()) );
 		setUseYYVideoLib(true); // default to use new YYVideoLib
	}

	/**
	 * Same setup again; the placeholder SurfaceView stays until a clearAndCreate call or
	 * removeAllVideoViews clears all children.
	 */
	public YVideoViewLayout(Context context) {
		super(context.getApplicationContext());
 		addView( new SurfaceView(context.getApplicationContext()) );
 		setUseYYVideoLib(true); // default to use new YYVideoLib
	}

	/**
	 * A single lock shared by all instances. It serializes the static mode setters and
	 * removeAllVideoViews; the isUse getters and the clearAndCreate methods read the fields
	 * without it.
	 */
	private static Object mLock = new Object();

	/**
	 * Process-wide settings shared by every layout. The view factories read them only at creation
	 * time, so a change affects views created afterwards, not the current child.
	 */
	private static boolean mUseYYVideoLib = true; // default to true
	private static boolean mUseMultiVideoView = false; // default to false
	private static int mRowCnt = 1; // default to 1
	private static int mColCnt = 1; // default to 1
	/**
	 * Explicit draw positions for multi-video mode; null means the mRowCnt by mColCnt grid is used
	 * instead. The grid setter clears it, and the params setter always leaves it non-null.
	 */
	private static YMultiVideoViewParams mYMultiVideoViewParams = null;

	/**
	 * The argument is overwritten with true before use, so config key 352 is always sent as 1 and
	 * mUseYYVideoLib always ends true. The push to the service happens inside the lock, so the
	 * service config and the field change together.
	 */
	public static void setUseYYVideoLib(boolean useYYVideoLib) {
		synchronized (mLock) {
			YYSdkLogger.info(TAG, "setUseYYVideoLib : " + true);
			// always true
			useYYVideoLib = true;
			Map<Integer, Integer> changeMap = new HashMap<Integer, Integer>();
			changeMap.put(352, useYYVideoLib ? 1 : 0);
			ServiceLocator.getInstance().getMediaVideo().setConfigs(0, changeMap);
			mUseYYVideoLib = useYYVideoLib;
		}
	}

	public static boolean isUseYYVideoLib() {
		YYSdkLogger.info(TAG, "isUseYYVideoLib mUseYYVideoLib : " + mUseYYVideoLib);
		return mUseYYVideoLib;
	}
	
	/**
	 * Enabling is refused while the library flag is off, and nothing is sent or stored. Otherwise
	 * config key 353 gets 1 or 0, the flag is stored and params is kept. The row and column counts
	 * are left as they were, but because params is now non-null, the factories use the params
	 * instead of the grid.
	 */
	public static void setUseMultiVideoView(boolean useMultiVideoView,
			YMultiVideoViewParams params) {
		synchronized (mLock) {
			YYSdkLogger.info(TAG,
					"setUseMultiVideoView : " + useMultiVideoView
					+ " mUseYYVideoLib " + mUseYYVideoLib);
			// ignore when not use yylivesdk , because multi video only supported
			// by yylivesdk
			if (useMultiVideoView == true && mUseYYVideoLib == false) {
				YMFLog.error("YVideoViewLayout",
						"Multi video mode only supported by new YYVideoLib.");
				return;
			}

			int newConfigVal = useMultiVideoView ? 1 : 0;
			Map<Integer, Integer> changeMap = new HashMap<Integer, Integer>();
			changeMap.put(353, newConfigVal);
			ServiceLocator.getInstance().getMediaVideo()
			.setConfigs(0, changeMap);

			mUseMultiVideoView = useMultiVideoView;
			if (params != null) {
				mYMultiVideoViewParams = params;
			} else {
				// A null params becomes a one-video layout whose only position is index 0 at (0,
				// 0), with the WRAP_CONTENT constant as both width and height.
				mYMultiVideoViewParams = new YMultiVideoViewParams(1);
				VideoPosition p = new VideoPosition();
				p.mIndex = 0;
				p.mX = 0;
				p.mY = 0;
				p.mHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
				p.mWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
				mYMultiVideoViewParams.mDrawPosition[0] = p;
			}
			YYSdkLogger.info(TAG, " setUseMultiVideoView mTotalVideoCnt " +
					mYMultiVideoViewParams.mTotalVideoCnt);
		}
	}

	/**
	 * Non-positive counts return before taking the lock, which leaves all state and the service
	 * config unchanged. Otherwise the multi-video flag goes to config key 353 and the grid is
	 * stored.
	 */
	public static void setUseMultiVideoView(boolean useMultiVideoView, int rowCnt, int colCnt) {
		if (rowCnt <= 0 || colCnt <= 0) {
			return;
		}
		synchronized (mLock) {
			YYSdkLogger.info(TAG,
					"setUseMultiVideoView : " + useMultiVideoView
					+ " mUseYYVideoLib " + mUseYYVideoLib);
			// ignore when not use yylivesdk, because multi video only supported
			// by yylivesdk
			if (useMultiVideoView == true && mUseYYVideoLib == false) {
				YMFLog.error("YVideoViewLayout",
						"Multi video mode only supported by new YYVideoLib.");
				return;
			}

			int newConfigVal = useMultiVideoView ? 1 : 0;
			Map<Integer, Integer> changeMap = new HashMap<Integer, Integer>();
			changeMap.put(353, newConfigVal);
			ServiceLocator.getInstance().getMediaVideo()
			.setConfigs(0, changeMap);

			mUseMultiVideoView = useMultiVideoView;
			// Disabling forces the grid to 1 x 1. For example, (true, 2, 3) stores a 2 x 3 grid,
			// while (false, 2, 3) stores 1 x 1.
			mRowCnt = !mUseMultiVideoView ? 1 : rowCnt;
			mColCnt = !mUseMultiVideoView ? 1 : colCnt;
			// Clearing the params makes clearAndCreateMultiVideoViewWithParams fall back to this
			// grid on the next view creation.
			mYMultiVideoViewParams = null;
			YYSdkLogger.info(TAG, " setUseMultiVideoView mRowCnt " + mRowCnt
					+ " mColCnt " + mColCnt);
		}
	}

	public static boolean isUseMultiVideoView() {
		YYSdkLogger.info(TAG, "isUseMultiVideoView mUseMultiVideoView : "
				+ mUseMultiVideoView);
		return mUseMultiVideoView;
	}

	// Checks whether window surface creation works on this device and caches the result.
	private static boolean mIsWindowSurfaceCreationSupported = false;
	/**
	 * Blocks the calling thread for up to 500 ms while the probe runs on its own thread, then
	 * caches the result for every later view selection. It is not guarded by mLock, and each call
	 * replaces the cached value.
	 */
	public static void checkWindowsSurfaceSupport() {
		mIsWindowSurfaceCreationSupported = testWindowSurfaceCreation();
		YYSdkLogger.info(TAG, "[Render]mIsWindowSurfaceCreationSupported: "
				+ mIsWindowSurfaceCreationSupported);
	}

	public static boolean isWindowSurfaceCreationSupport() {
		return mIsWindowSurfaceCreationSupported;
	}

	/**
	 * The current video child. Each clearAndCreate call releases it, but does not clear it, before
	 * replacing it; only removeAllVideoViews sets it to null, and getExistingView can fill it from
	 * the children.
	 */
	private YSpVideoView mVideoView = null;
	/**
	 * Last size seen by onSizeChanged. A view created before the first layout pass receives the 64
	 * x 64 defaults.
	 */
	private int width = 64;
	private int height = 64;

	/**
	 * Caches the new size and forwards it to the current view. Views created later get the cached
	 * size at creation, so both paths keep the child in step with the parent.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		if(mVideoView != null)
			mVideoView.onParentSizeChanged(width, height);
	}

	/**
	 * Builds an i by j multi-video view. For example, GLES 2.0 on API 17 with a working
	 * window-surface probe gives the low-EGL view, and API 21 with a failed probe gives the plain
	 * GL multi-video view. Without GLES 2.0 it gives the non-GL view on any API level.
	 */
	private YSpVideoView clearAndCreateMultiVideoView(int i, int j) {

		if (mUseYYVideoLib == false) {
			YMFLog.error(this,
					" MultiVideoView Must call setUseYYVideoLib(true) First ! ");
			return null;
		}

		// This also drops the placeholder SurfaceView added by the constructors, and the old view
		// is released before any choice is made.
		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		/**
		 * <ol>
		 * <li>If GLES2.0 is not supported, we use
		 * {@link YVideoViewMultiVideo};</li>
		 * <li>If driver supported GLES2.0, Android API below 16 or without
		 * windowSurface creation use {@link YGLVideoViewMultiVideo}, [16, 17] use
		 * {@link YCustomGLVideoViewLowEGLMultiVideo}, [18, +] use
		 * {@link YCustomGLVideoViewHighEGLMultiVideo} video view;
		 * </ol>
		 */
		if (GLVersionUtils.isGLES20Supported() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& mIsWindowSurfaceCreationSupported) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				mVideoView = new YCustomGLVideoViewHighEGLMultiVideo(
						getContext(), i, j, null);
				YYSdkLogger.info(
						this,
						"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLMultiVideo selected");
			} else {
				mVideoView = new YCustomGLVideoViewLowEGLMultiVideo(
						getContext(), i, j, null);
				YYSdkLogger.info(
						this,
						"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLMultiVideo selected");
			}
		} else if (GLVersionUtils.isGLES20Supported() == true) {
			mVideoView = new YGLVideoViewMultiVideo(getContext(), i, j, null);
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewMultiVideo selected");

		} else {
			mVideoView = new YVideoViewMultiVideo(getContext(), i, j, null);
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YVideoViewMultiVideo selected");
		}

		// Keep-screen-on is set on the new view. The cached parent size is pushed at once, because
		// onSizeChanged fires only when the parent's size actually changes.
		this.addView((View) mVideoView);
		((View) mVideoView).setKeepScreenOn(true);
		mVideoView.onParentSizeChanged(width, height);

		return mVideoView;

	}

	/**
	 * A null p falls back to the mRowCnt x mColCnt grid.
	 */
	private YSpVideoView clearAndCreateMultiVideoViewWithParams(
			YMultiVideoViewParams p) {

		if (p == null) {
			return clearAndCreateMultiVideoView(mRowCnt, mColCnt);
		}

		// Same checks and selection chain as the grid variant, but each view is built from the
		// draw positions in p instead of a row and column count.
		if (mUseYYVideoLib == false) {
			YMFLog.error(this,
					" MultiVideoView Must call setUseYYVideoLib(true) First ! ");
			return null;
		}

		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		/**
		 * <ol>
		 * <li>If GLES2.0 is not supported, we use
		 * {@link YVideoViewMultiVideo};</li>
		 * <li>If driver supported GLES2.0, Android API below 16 or without
		 * windowSurface creation use {@link YGLVideoViewMultiVideo}, [16, 17] use
		 * {@link YCustomGLVideoViewLowEGLMultiVideo}, [18, +] use
		 * {@link YCustomGLVideoViewHighEGLMultiVideo} video view;
		 * </ol>
		 */
		if (GLVersionUtils.isGLES20Supported() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& mIsWindowSurfaceCreationSupported) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				mVideoView = new YCustomGLVideoViewHighEGLMultiVideo(
						getContext(), p);
				YYSdkLogger.info(
						this,
						"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLMultiVideo selected");
			} else {
				mVideoView = new YCustomGLVideoViewLowEGLMultiVideo(
						getContext(), p);
				YYSdkLogger.info(
						this,
						"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLMultiVideo selected");
			}
		} else if (GLVersionUtils.isGLES20Supported() == true) {
			mVideoView = new YGLVideoViewMultiVideo(getContext(), p);
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewMultiVideo selected");

		} else {
			mVideoView = new YVideoViewMultiVideo(getContext(), p);
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YVideoViewMultiVideo selected");
		}

		this.addView((View) mVideoView);
		((View) mVideoView).setKeepScreenOn(true);
		mVideoView.onParentSizeChanged(width, height);

		return mVideoView;

	}

	// decoderType 1 selects the surface view, 0 a GL or plain view; anything else creates nothing
	private YSpVideoView clearAndCreateNewViewExt(int decoderType) {
		// In multi-video mode decoderType is ignored and the stored params or grid decide the view.
		if (mUseMultiVideoView) {
			return clearAndCreateMultiVideoViewWithParams(mYMultiVideoViewParams);
		}

		// Reached only in single-video mode. Here decoderType chooses directly, without checking
		// hardware decoder availability.
		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		// Type 1 takes the surface view without checking GLES or API level. For example, type 0 on
		// API 18 with GLES 2.0 and a working probe gives the high-EGL view, and type 0 without
		// GLES 2.0 gives the plain view.
		if (decoderType == 1){
			mVideoView = new YSurfaceVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");
			
		} else if ((decoderType == 0) 
				&& (GLVersionUtils.isGLES20Supported() == true)){
				
			/**
			 * <ol>
			 * <li>If driver supported GLES2.0, Android API below 16 or without
			 * windowSurface creation use {@link YGLVideoViewExt}, [16, 17] use
			 * {@link YCustomGLVideoViewLowEGLExt}, [18, +] use
			 * {@link YCustomGLVideoViewHighEGLExt} video view;
			 * </ol>
			 */
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && mIsWindowSurfaceCreationSupported) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
					YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
				} else {
					mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
					YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewExt selected");
				}
	
			} else {
				mVideoView = new YGLVideoViewExt(getContext());
				YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
			}

		} else if (decoderType == 0) {
			mVideoView = new YVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
		}else {
			// By this point the children are already removed and the old view released, and
			// mVideoView still refers to that released view.
			YYSdkLogger.error(this, "[Render]YVideoViewLayout clearAndCreateNewView: no view selected");
			return null;
		}

		this.addView((View) mVideoView);
		((View) mVideoView).setKeepScreenOn(true);
		mVideoView.onParentSizeChanged(width, height);

		return mVideoView;
	}

	/**
	 * Without a decoder type, hardware decode availability decides. If H.264 or H.265 hardware
	 * decoding is enabled in HwCodecConfig and its matching render reports available, the surface
	 * view wins over every GL choice; otherwise the GLES, API level and probe chain applies.
	 * Multi-video mode still takes precedence.
	 */
	private YSpVideoView clearAndCreateNewViewExt() {
		if (mUseMultiVideoView) {
			return clearAndCreateMultiVideoViewWithParams(mYMultiVideoViewParams);
		}

		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		/**
		 * <ol>
		 * <li>If GLES2.0 is not supported, we use
		 * {@link YVideoViewExt};</li>
		 * <li>If driver supported GLES2.0, Android API below 16 or without
		 * windowSurface creation use {@link YGLVideoViewExt}, [16, 17] use
		 * {@link YCustomGLVideoViewLowEGLExt}, [18, +] use
		 * {@link YCustomGLVideoViewHighEGLExt} video view;
		 * </ol>
		 */
		if ((HwCodecConfig.isHw264DecodeEnabled() == true && H264DecRender.isAvailable() == true)
				|| (HwCodecConfig.isHw265DecodeEnabled() == true && H265DecRender.isAvailable() == true))
		{
			mVideoView = new YSurfaceVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");
		}
		else if (GLVersionUtils.isGLES20Supported() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& mIsWindowSurfaceCreationSupported) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
				YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
			} else {
				mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
				YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLExt selected");
			}

		} else if (GLVersionUtils.isGLES20Supported() == true) {

			mVideoView = new YGLVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");

		} else {
			mVideoView = new YVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
		}

		this.addView((View) mVideoView);
		((View) mVideoView).setKeepScreenOn(true);
		mVideoView.onParentSizeChanged(width, height);

		return mVideoView;
	}
	
	/**
	 * Texture-view counterpart of clearAndCreateNewViewExt() that checks neither multi-video mode
	 * nor the library flag. With hardware decode available it builds the texture video view;
	 * otherwise it picks a GL texture view by API level. Without a passing probe or without GLES
	 * 2.0, both fallback branches build the GL ext view, so this method has no non-GL choice.
	 */
	public YSpVideoView clearAndCreateNewViewPreferTextureView() {
		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		if ((HwCodecConfig.isHw264DecodeEnabled() == true && H264DecRender.isAvailable() == true) || 
	            (HwCodecConfig.isHw265DecodeEnabled() == true && H265DecRender.isAvailable() == true)) {
			mVideoView = new YTextureVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YSpVideoView: YTextureVideoView selected");

		} else {
			/**
			 * <ol>
			 * <li>If GLES2.0 is not supported, we use
			 * {@link YGLVideoViewExt};</li>
			 * <li>If driver supported GLES2.0, Android API below 16 or without
			 * windowSurface creation use {@link YGLVideoViewExt}, [16, 17] use
			 * {@link YCustomGLTextureViewLowEGL}, [18, +] use
			 * {@link YCustomGLTextrueViewHighEGL} video view;
			 * </ol>
			 */
			if (GLVersionUtils.isGLES20Supported() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
					&& mIsWindowSurfaceCreationSupported) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					mVideoView = new YCustomGLTextrueViewHighEGL(getContext());
					YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGL selected");
				} else {
					mVideoView = new YCustomGLTextureViewLowEGL(getContext());
					YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoView selected");
				}

			} else if (GLVersionUtils.isGLES20Supported() == true) {

				mVideoView = new YGLVideoViewExt(getContext());
				YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoView selected");

			} else {
				mVideoView = new YGLVideoViewExt(getContext());
				YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YVideoView selected");
			}
		}

		this.addView((View) mVideoView);
		((View) mVideoView).setKeepScreenOn(true);
		mVideoView.onParentSizeChanged(width, height);

		return mVideoView;
	}


	/**
	 * Same selection as clearAndCreateNewViewExt(), but it always builds a single-video view,
	 * because it consults neither multi-video mode nor the library flag.
	 */
	public YSpVideoView clearAndCreateView4Playback() {
		YMFLog.info(this,
				"[Render]YVideoViewLayout clearAndCreateView4Playback..");

		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		if ((HwCodecConfig.isHw264DecodeEnabled() == true && H264DecRender.isAvailable() == true) || 
		        (HwCodecConfig.isHw265DecodeEnabled() == true && H265DecRender.isAvailable() == true)) {
			mVideoView = new YSurfaceVideoViewExt(getContext());
			YYSdkLogger.info(this,
					"[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");
		}

		else if (GLVersionUtils.isGLES20Supported() == true
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && mIsWindowSurfaceCreationSupported) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
					YYSdkLogger.info(this,
								"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
					} else {
						mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
						YYSdkLogger.info(this,
								"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewLowEGLExt selected");
					}

				} else if (GLVersionUtils.isGLES20Supported() == true) {

					mVideoView = new YGLVideoViewExt(getContext());
					YYSdkLogger.info(this,
							"[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");

				} else {
					mVideoView = new YVideoViewExt(getContext());
					YYSdkLogger.info(this,
							"[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
				}

			this.addView((View) mVideoView);
			((View) mVideoView).setKeepScreenOn(true);
			mVideoView.onParentSizeChanged(width, height);

			return mVideoView;

	}
	
	/**
	 * Same decoder-type selection as clearAndCreateNewViewExt(int), without the multi-video and
	 * library checks. An unknown type returns null only after the children are removed and the old
	 * view released.
	 */
	public YSpVideoView clearAndCreateView4Playback(int decoderType) {
		YMFLog.info(this,
				"[Render]YVideoViewLayout clearAndCreateView4Playback with params: " + decoderType);
		
		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		if (decoderType == 1) {
			//使用硬解码，支持硬解类视频解码的view
			mVideoView = new YSurfaceVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YSurfaceVideoViewExt selected");

		} else if (decoderType == 0 && GLVersionUtils.isGLES20Supported() == true) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && mIsWindowSurfaceCreationSupported) {
	
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
						mVideoView = new YCustomGLVideoViewHighEGLExt(getContext());
						YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGLExt selected");
					} else {
						mVideoView = new YCustomGLVideoViewLowEGLExt(getContext());
						YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewExt selected");
					}
	
				} else {
					mVideoView = new YGLVideoViewExt(getContext());
					YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoViewExt selected");
				}
		} else if (decoderType == 0) {
			mVideoView = new YVideoViewExt(getContext());
			YYSdkLogger.info(this, "[Render]YVideoViewLayout clearAndCreateNewView: YYVideoLibView selected");
		} else {
			YYSdkLogger.error(this, "[Render]YVideoViewLayout clearAndCreateNewView: no view selected");
			return null;
		}

		this.addView((View) mVideoView);
		((View) mVideoView).setKeepScreenOn(true);
		mVideoView.onParentSizeChanged(width, height);

		return mVideoView;

	}


	/**
	 * Both surface-preferring entry points are plain aliases of the playback factories.
	 */
	public YSpVideoView clearAndCreateNewViewPreferSurfaceView(int decoderType) {
		return clearAndCreateView4Playback(decoderType);
	}

	public YSpVideoView clearAndCreateNewViewPreferSurfaceView() {
		return clearAndCreateView4Playback();
	}

	/**
	 * Type 1 builds the texture video view directly. Type 0 picks a GL texture view by API level
	 * and probe, falling back to the GL ext view. Any other type returns null after the children
	 * are removed and the old view released.
	 */
	public YSpVideoView clearAndCreateNewViewPreferTextureView(int decoderType) {

		this.removeAllViews();

		if (mVideoView != null) {
			mVideoView.release();
		}

		HwCodecConfig.doCodecConfigOnce();

		if (decoderType == 1) {

			mVideoView = new YTextureVideoViewExt(getContext());
			YYSdkLogger.info(this,
					"[Render]YSpVideoView: YTextureVideoView selected");

		} else if (decoderType == 0) {
			/**
			 * <ol>
			 * <li>If GLES2.0 is not supported, we use
			 * {@link YGLVideoViewExt};</li>
			 * <li>If driver supported GLES2.0, Android API below 16 or without
			 * windowSurface creation use {@link YGLVideoViewExt}, [16, 17] use
			 * {@link YCustomGLTextureViewLowEGL}, [18, +] use
			 * {@link YCustomGLTextrueViewHighEGL} video view;
			 * </ol>
			 */
			if (GLVersionUtils.isGLES20Supported() == true
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && mIsWindowSurfaceCreationSupported) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					mVideoView = new YCustomGLTextrueViewHighEGL(getContext());
					YYSdkLogger.info(
							this,
							"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoViewHighEGL selected");
				} else {
					mVideoView = new YCustomGLTextureViewLowEGL(getContext());
					YYSdkLogger.info(
							this,
							"[Render]YVideoViewLayout clearAndCreateNewView: YCustomGLVideoView selected");
				}

			} else if (GLVersionUtils.isGLES20Supported() == true) {

				mVideoView = new YGLVideoViewExt(getContext());
				YYSdkLogger.info(
						this,
						"[Render]YVideoViewLayout clearAndCreateNewView: YGLVideoView selected");

			} else {
				mVideoView = new YGLVideoViewExt(getContext());
				YYSdkLogger.info(
						this,
						"[Render]YVideoViewLayout clearAndCreateNewView: YVideoView selected");
			}

		} else {

			YYSdkLogger.error(this,
					"[Render]YVideoViewLayout clearAndCreateNewView: no view selected");

			return null;
		}

		this.addView((View) mVideoView);
		((View) mVideoView).setKeepScreenOn(true);
		mVideoView.onParentSizeChanged(width, height);

		return mVideoView;

	}

	/**
	 * Entry point that honours both static modes. It returns null when the library flag is off;
	 * otherwise it calls clearAndCreateNewViewExt(int), which switches to a multi-video view when
	 * that mode is on and then ignores decoderType.
	 */
	public YSpVideoView clearAndCreateNewView(int decoderType) {
		YMFLog.info(this,
				"[Render]YVideoViewLayout clearAndCreateNewView with params, decoderType: " + decoderType);
		if (!mUseYYVideoLib) {
			return null;
		}
		return clearAndCreateNewViewExt(decoderType);
	}

	/**
	 * No-argument form with the same flag and mode checks; hardware decode availability then
	 * chooses the single view.
	 */
	public YSpVideoView clearAndCreateNewView() {
		YMFLog.info(this,
				"[Render]YVideoViewLayout clearAndCreateNewView..");
		if (!mUseYYVideoLib) {
			return null;
		}
		return clearAndCreateNewViewExt();
	}

	/**
	 * Returns the cached view, or on first use scans the children in order and caches the first
	 * one that is a YSpVideoView, so the placeholder SurfaceView is skipped. After
	 * removeAllVideoViews, both the field and the children are gone, so this returns null until a
	 * view is created again.
	 */
	public YSpVideoView getExistingView() {

		if (mVideoView == null) {

			// get video view from layout
			int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				View v = getChildAt(i);
				if (v instanceof YSpVideoView) {
					mVideoView = (YSpVideoView) v;
					return mVideoView;
				}
			}

			YYSdkLogger.error(this,
					"[Render]YVideoViewLayout getExistingView mVideoView not exist!");
			return null;

		} else {

			return mVideoView;

		}
	}

	/**
	 * Held under the static mLock, so it does not interleave with the static setters. mVideoView
	 * is released and cleared, so getExistingView returns null afterwards.
	 */
	public void removeAllVideoViews() {
		synchronized (mLock) {
			this.removeAllViews();
			if (mVideoView != null) {
				mVideoView.release();
				mVideoView = null;
			}
		}
		YYSdkLogger.info(this, "[Render]YVideoViewLayout removeAllVideoViews .");
	}

	// Verify windowSurface creation availability, waiting at most 500 ms for the test thread
	public static boolean testWindowSurfaceCreation() {
		boolean ret = false;
		// Result holder written by the probe thread. It starts false, so a timeout before the
		// probe succeeds reads false.
		AtomicBoolean waiter = new AtomicBoolean(false);
		TestWindowSurfaceTask task = new TestWindowSurfaceTask(waiter);
		Thread thread = new Thread(task, "YY_yylivesdk_TestWindowSurface_Thread");

		// The thread starts while this thread holds locker, and the task must take locker before
		// notifyAll, which it can do only once wait releases it. So the notification cannot arrive
		// before this thread is waiting. After 500 ms the probe thread may keep running, but its
		// result is no longer read.
		synchronized (locker) {
			try {
				thread.start();
				locker.wait(500);
				ret = waiter.get();
			} catch(Exception e) {
				// An interrupted wait counts as unsupported.
				ret = false;
			}
		}

		YYSdkLogger.info(TAG, "testWindowSurfaceCreation: ret:" + ret);
		return ret;
	}
	/**
	 * Monitor used only for the probe handshake, separate from mLock.
	 */
	static final Object locker = new Object();

	// Test windowSurface creation instance
	private static class TestWindowSurfaceTask implements Runnable {
		private AtomicBoolean mResult = null;

		public TestWindowSurfaceTask(AtomicBoolean result) {
			mResult = result;
		}

		/**
		 * Builds an EGL core and a window surface on a Surface backed by a SurfaceTexture, then
		 * releases that window surface. It next makes a 320 x 240 offscreen surface current and
		 * drops it again. True is recorded only if every step completes.
		 */
		@Override
		public void run() {
			// With no holder it returns before the notify, so a waiting caller would wake only on
			// its timeout.
			if (mResult == null) {
				return;
			}
			try {
				// Reset first, so any failure below leaves false, including one in the EglCore or
				// SurfaceTexture constructors outside the inner try.
				mResult.set(false);

				EglCore core = new EglCore();
				SurfaceTexture surfaceTexture = new SurfaceTexture(1);
				Surface surface = new Surface(surfaceTexture);
				WindowSurface ws = null;
				EGLSurface tmpSurface = null;
				try {
					ws = new WindowSurface(core, surface, false);
					ws.release();

					tmpSurface = core.createOffscreenSurface(320, 240);

					core.makeCurrent(tmpSurface);

					core.makeNothingCurrent();

					// Test surface is safe
					mResult.set(true);
				} catch(Throwable ex) {
					mResult.set(false);
					YYSdkLogger.error(TAG, "[Render]TestWindowSurfaceTask test surface throwable " + ex.getMessage());
				} finally {
					if (tmpSurface != null) {
						core.releaseSurface(tmpSurface);
					}
					surface.release();
					surfaceTexture.release();

					core.release();

					YYSdkLogger.info(TAG, "[Render]TestWindowSurfaceTask waiter:" + mResult.get());
				}
			} catch (Throwable t) {
				YYSdkLogger.error(TAG, "[Render]TestWindowSurfaceTask throwable " + t.getMessage());
			}

			// Taking locker here blocks until the caller is inside wait or has already timed out.
			synchronized (locker) {
				locker.notifyAll();
			}
		}
	}
	
	/**
	 * Static flag shared by all layouts; it is set and read without mLock.
	 */
	public static void switch360Render(boolean useRender) {
		m360Render = useRender;
	}
	
	public static boolean get360Render() {
		return m360Render;
	}

	private static boolean m360Render = false;
}
