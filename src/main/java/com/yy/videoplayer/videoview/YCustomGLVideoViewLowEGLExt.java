/*
 * Renders planar YUV video frames with OpenGL ES 2.0 onto this SurfaceView from a dedicated looper
 * thread that the view itself runs. Public methods and the SurfaceHolder and vsync callbacks
 * arrive on other threads. Once mReady is set, they post messages to RenderHandler, which calls
 * the matching handle method on the render thread, so EGL, textures, transforms and the frame
 * buffer are touched only there. On each relayed vsync, handleVsync takes the newest frame from
 * YYRenderFrameBuffer, uploads its Y, U and V planes into three luminance textures, refits the
 * viewport and texture matrix when the size changes, draws, and reports statistics. Startup,
 * surface destruction, screenshots and release make the caller wait, up to 500 ms each, on a lock
 * object that the render thread notifies.
 */
package com.yy.videoplayer.videoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.SmoothnessCounter;
import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.VideoSizeUtils;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.decoder.YYVideoLibMgr;
import com.yy.videoplayer.glesunder43.EglCore;
import com.yy.videoplayer.glesunder43.FullFrameRect;
import com.yy.videoplayer.glesunder43.Texture2dProgram;
import com.yy.videoplayer.glesunder43.WindowSurface;
import com.yy.videoplayer.render.VideoRenderNotify;
import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.stat.PlayerExceptionDataStat;
import com.yy.videoplayer.stat.VideoDataStatHelper;
import com.yy.videoplayer.utils.TimeUtil;
import com.yy.videoplayer.utils.VideoEntities;
import com.yy.videoplayer.utils.YMFLog;
import com.yy.videoplayer.vr.VRLibrary;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Implements Runnable so that the view is the body of its own render thread; VsyncNotifier and
 * SurfaceHolder.Callback2 callbacks are only forwarded as messages to that thread.
 */
public class YCustomGLVideoViewLowEGLExt extends SurfaceView
        implements Runnable, VsyncRelay.VsyncNotifier, SurfaceHolder.Callback2, YSpVideoView {

    private final static String TAG = "YCustomGLVideoViewLowEGLExt";
    /**
     * Success and failure counters are tested with a post-increment modulo this value, so the
     * first event logs and then every 500th after it (counts 0, 500, 1000 before increment).
     */
    private static final int VIDEO_DATA_LOG = 500;

    /**
     * Becomes null in release(); isReleased() reports exactly that, and init() starts a new thread
     * when it is null.
     */
    private Thread mThread;

    // messages for the render thread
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
    private static final int MSG_SETVIDEINFOCALLBACK = 12;
    /**
     * RenderHandler checks MSG_QUIT before it resolves the weak view reference, so the looper can
     * be quit even when no view is left to dispatch to.
     */
    private static final int MSG_QUIT = 0;

    /**
     * Set in run() only after EGL setup and mHandler exist, and cleared when the looper ends;
     * every public entry point checks it before using mHandler, and calls made while it is false
     * are silently dropped.
     */
    private AtomicBoolean mReady = new AtomicBoolean(false);
    /**
     * Each lock pairs a caller that holds it while posting and then calls wait(500) with a
     * render-thread notifyAll inside the same monitor, so the notify cannot slip in before the
     * wait starts; the timeout lets the caller go on even if no signal comes.
     */
    private final Object mStartLock = new Object();
    private final Object mQuitLock = new Object();
    private final Object mScreenShotLock = new Object();
    private final Object mSurfaceDestroyLock = new Object();
    private RenderHandler mHandler;


    /**
     * mSrcTransform crops stride padding and flips the vertical axis; mTransform is what is
     * actually drawn with, either a copy of it or it with the orientation rotation applied, and
     * updateDisplayRegion rebuilds it.
     */
    private float[] mSrcTransform;
    private float[] mTransform;

    /**
     * Size of the last uploaded frame. handleVsync recomputes the transform and display region
     * when any of the three differs from the frame buffer, so the first real frame, unless it
     * happens to be 64 by 64 with stride 64, triggers that setup.
     */
    private int mImageWidth = 64;
    private int mImageHeight = 64;
    private int mImageStrideWidth = 64;

    /**
     * Each pack remembers the size of its allocated storage so that an upload of the same size
     * updates in place instead of reallocating.
     */
    private TexturePack mYChannel; // Y plane texture
    private TexturePack mUChannel; // U plane texture
    private TexturePack mVChannel; // V plane texture

    private VideoEntities.VideoSizes mVideoSizes = new VideoEntities.VideoSizes(); // base data of scaling of video frame
    private SurfaceScaleInfo mSurfaceScaleInfo = new SurfaceScaleInfo(); // data of scaling of surface

    /**
     * Stays false until the first frame is uploaded, so surface and scale callbacks that come
     * earlier do not draw the empty textures.
     */
    private boolean mIsImageLoaded = false;
    private long mUserGroupId = 0;
    private long mStreamId = 0;

    private YYRenderFrameBuffer mFrameBuffer;

    private FullFrameRect mVideoScreen;
    private WindowSurface mVideoWindowSurface;
    private EglCore mEglCore;
    private EGLSurface mEnvSurface;

    private SmoothnessCounter mSmoothnessCounter = new SmoothnessCounter(5 * 1000);

    private PlayNotify mPlayNotify;
    /**
     * Reused list: onVideoRenderNotify adds one entry, hands the list over and clears it, so
     * between calls it is empty.
     */
    private ArrayList<VideoRenderNotify> mVideoRenderNotifys = new ArrayList<>();
    private IVideoInfoCallback mVideoInfoCallback = null;
    private YspVideoViewInfo mViewVideoInfo = new YspVideoViewInfo();
    private long mVideoDataCnt = 0;
    private long mRenderFailCnt = 0;

    private boolean mIsVrStream = false;
    private VRLibrary mVRLibrary;

    /**
     * Written by stopRender() and read at the top of handleVsync; nothing in this class sets it
     * back to false, so once set every later vsync returns without rendering.
     */
    private boolean mStopRender = false;

    /**
     * mFirstFrameTs is taken at the start of handling the first frame that has data and is used as
     * the base for the first-render and first-seen costs.
     */
    private boolean mFirstFrameRendered = false;
    private long mFirstFrameTs = 0;
    /**
     * Starts at -1 and is incremented before the first-frame notification, so that notification
     * reports 0 and later frames count up from there.
     */
    private int mFrames = -1;
    static final int kNofifySizeGap = 15;
    static final long kNotifyTimeGap = 500;

    /**
     * mRenderCnt counts frames drawn in the current window of about one second that starts at
     * mLastTime; mFirstFrameSeeFlag is set on the first successful draw and is what
     * isFirstFrameRendered returns.
     */
    private int mRenderCnt = 0;
    private long mCurTime = 0;
    private long mLastTime = 0;
    private boolean mFirstFrameSeeFlag = false;

    /**
     * Every constructor hands the application context, not the given one, to SurfaceView and then
     * starts the render thread, blocking for at most 500 ms while EGL is set up.
     */
    public YCustomGLVideoViewLowEGLExt(Context context) {
        super(context.getApplicationContext());
        initThread();
    }

    public YCustomGLVideoViewLowEGLExt(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        initThread();
    }

    public YCustomGLVideoViewLowEGLExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
        initThread();
    }

    @TargetApi(21)
    public YCustomGLVideoViewLowEGLExt(Context context, AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
        super(context.getApplicationContext(), attrs, defStyleAttr, defStyleRes);
        initThread();
    }

    /**
     * A textureId of -1 means no texture exists, and a width or height of -1 means no storage has
     * been allocated yet, so the first upload always uses glTexImage2D.
     */
    private static class TexturePack {
        public int textureId = -1;
        public int width = -1;
        public int height = -1;
    }

    /**
     * Carries both long ids through Message.obj, because Message.arg1 and arg2 hold only ints.
     */
    private static class StreamInfo {
        public long userGroupId;
        public long streamId;
    }

    /**
     * Render-thread state for fitting and rotating the picture; it defaults to no rotation, Normal
     * orientation and AspectFit, and deInitEGL sets the field to null.
     */
    private static class SurfaceScaleInfo {
        public View videoView = null;
        public Surface surface = null;
        public int width = 64;
        public int height = 64;
        public int parentWidth = 64;
        public int parentHeight = 64;
        public int rotateAngle = 0;
        public YSpVideoView.OrientationType orientationType = YSpVideoView.OrientationType.Normal;
        public VideoConstant.ScaleMode scaleMode = VideoConstant.ScaleMode.AspectFit;
    }

    /**
     * Filled on the render thread by handleGetScreenShot and read by getVideoScreenshot after its
     * wait returns.
     */
    private static class ScreenShotInfo {
        public boolean isSuccess;
        public Buffer pixelBuffer;
        public int width;
        public int height;
    }

    /**
     * Needs a current EGL context, which initEGL provides through the offscreen surface. Leaves
     * the new texture bound, with linear filtering and edge clamping so sampling at the borders
     * does not wrap to the opposite side.
     */
    private int genTexture() {
        int [] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        return texture[0];
    }

    /**
     * Uploads one 8-bit plane as GL_LUMINANCE, one byte per texel, reading from the buffer's
     * current position. Invalid input is logged and ignored, which leaves the texture holding its
     * previous plane. Because the check is textureId <= 0, id 0 is rejected as well.
     */
    private void loadDataToTexture(TexturePack textureInfo, Buffer data, int width, int height) {
        if (data == null || textureInfo.textureId <= 0 || width <= 0 || height <= 0)
        {
            YMFLog.error("YCustomGLVideoViewLowEGLExt", "loadDataToTexture invalid parameter");
            return;
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureInfo.textureId);
        // The texture state is not reset here: the unpack alignment is whatever the last
        // reallocation of any texture set. That is harmless for tightly packed rows, because
        // alignment 4 is only ever chosen for widths that are multiples of 4, where 1 and 4 read
        // the same rows.
        if (textureInfo.width == width && textureInfo.height == height)
        {
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        }
        else
        {
            // size changed: reallocate the texture storage
            if((width & 3) != 0)
            {
                // rows are not 4-byte aligned, so unpack with an alignment of 1
                YMFLog.info("YCustomGLVideoViewLowEGLExt", "glTexImage2D width:" + width + " GL_UNPACK_ALIGNMENT: 1");
                GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            }
            else
            {
                GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
            }
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
            textureInfo.height = height;
            textureInfo.width = width;
        }
    }

    /**
     * Deletes only when an id is held, then resets all fields, so a second call does nothing.
     */
    private void releaseTexture(TexturePack textureInfo) {
        if (textureInfo.textureId >= 0)
        {
            GLES20.glDeleteTextures(1, new int[]{textureInfo.textureId}, 0);
            textureInfo.textureId = -1;
            textureInfo.width = -1;
            textureInfo.height = -1;
        }
    }

    /**
     * Builds scale times a rotation of 180 degrees about x times a translation of -1 in y, which
     * maps (s, t) to (xscale * s, yscale * (1 - t)). For example, pixel width 640, stride 704 and
     * height 360 give xscale = 639 / 704, about 0.908, and yscale = 359 / 360, so the padded right
     * part of each row is not sampled and the image is flipped vertically.
     */
    private float[] calcSrcTransform(int texWidth, int texHeight, int alignWidth, int alignHeight) {
        float[] txMatrix = new float[]{
                        1.0f,  0.f,  0.f,  0.f,
                        0.f,  1.0f,  0.f,  0.f,
                        0.f,  0.f,  1.0f,  0.f,
                        0.f,  0.f,  0.f,  1.0f,
                };
        // 忽略非实际宽度部分，按照实际宽度进行缩放
        float xscale = (float)(texWidth - 1)/ alignWidth;
        float yscale = (float)(texHeight - 1) / alignHeight;

        // 每次变幻都基于上一次变换，先缩放
        Matrix.scaleM(txMatrix, 0, xscale, yscale, 1.0f);

        // y坐标系方向相反
        Matrix.rotateM(txMatrix, 0, 180.0f, 1.0f, 0.0f, 0.0f);
        Matrix.translateM(txMatrix, 0, 0.0f, -1.0f, 0.0f);

        return txMatrix;
    }

    /**
     * Must run on the render thread after initEGL, because it reads mSrcTransform and writes
     * mTransform. Rotation is applied only under Force, or under Auto when the video and the
     * surface disagree on portrait versus landscape. For example, a 720 by 1280 video on a 1920 by
     * 1080 surface has width < height while the surface has width >= height, so the rotated branch
     * is taken.
     */
    private void updateDisplayRegion() {
        if (mSurfaceScaleInfo == null)
        {
            return;
        }

        VideoSizeUtils.Size displaySize = null;
        if (mSurfaceScaleInfo.orientationType == YSpVideoView.OrientationType.Force ||
                (mSurfaceScaleInfo.orientationType == YSpVideoView.OrientationType.Auto &&
                        (
                                mVideoSizes.mVideoWidth < mVideoSizes.mVideoHeight && mVideoSizes.mVideoSurfaceWidth >= mVideoSizes.mVideoSurfaceHeight ||
                                        mVideoSizes.mVideoWidth >= mVideoSizes.mVideoHeight && mVideoSizes.mVideoSurfaceWidth < mVideoSizes.mVideoSurfaceHeight
                        )
                )
        ) {
            // For any angle other than 0 or 180, the video's width and height are swapped before
            // fitting, because the rotated picture occupies the surface the other way round.
            if(mSurfaceScaleInfo.rotateAngle == 0 || mSurfaceScaleInfo.rotateAngle == 180)
            {
                displaySize = VideoSizeUtils.calcFitSize(mVideoSizes.mVideoWidth, mVideoSizes.mVideoHeight, mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight, mSurfaceScaleInfo.scaleMode);
            }
            else
            {
                displaySize = VideoSizeUtils.calcFitSize(mVideoSizes.mVideoHeight, mVideoSizes.mVideoWidth, mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight, mSurfaceScaleInfo.scaleMode);
            }

            // rotate around the texture center
            Matrix.translateM(mTransform, 0, mSrcTransform, 0, 0.5f, 0.5f, 0.0f);
            Matrix.rotateM(mTransform, 0, mSurfaceScaleInfo.rotateAngle, 0f, 0f, 1f);
            Matrix.translateM(mTransform, 0, -0.5f, -0.5f, 0.0f);
        }
        else
        {
            {
                displaySize = VideoSizeUtils.calcFitSize(mVideoSizes.mVideoWidth, mVideoSizes.mVideoHeight, mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight, mSurfaceScaleInfo.scaleMode);
                // Without rotation, the drawing matrix is reset to the crop and flip alone,
                // discarding any earlier rotation.
                System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);
            }
        }

        // The fitted rectangle becomes the glViewport used by drawCurrentFrame; only its origin is
        // copied into the info object returned by getVideoViewInfo.
        mVideoSizes.mViewX = displaySize.x;
        mVideoSizes.mViewY = displaySize.y;
        mVideoSizes.mViewWidth = displaySize.width;
        mVideoSizes.mViewHeight = displaySize.height;

        mViewVideoInfo.viewX = mVideoSizes.mViewX;
        mViewVideoInfo.viewY = mVideoSizes.mViewY;
    }

    private void handleSurfaceRedrawNeeded(Surface surface) {
        drawCurrentFrame();
    }

    /**
     * Records the new surface size, which updateDisplayRegion compares with the video's shape, and
     * passes it to the VR viewport before refitting and redrawing.
     */
    private void handleSurfaceChanged(Surface surface, int width, int height){
        mVideoSizes.mVideoSurfaceWidth = width;
        mVideoSizes.mVideoSurfaceHeight = height;
        if (mVRLibrary != null) {
            mVRLibrary.updateViewport(mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight);
        }
        updateDisplayRegion();

        drawCurrentFrame();
        drawCurrentFrame();
    }

    /**
     * If a window surface already exists, the context is switched to the offscreen pbuffer before
     * that surface is released, so it never stays current on a released surface. If the
     * WindowSurface constructor throws, mVideoWindowSurface stays null and drawing is skipped
     * until the next create. Vsync registration comes last, so frames drive rendering only once a
     * surface has been attempted.
     */
    private void handleSurfaceCreated(Surface surface) {
        if (mVideoWindowSurface != null) {
            mEglCore.makeCurrent(mEnvSurface);
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }

        try {
            mSurfaceScaleInfo.surface = surface;
            mVideoWindowSurface = new WindowSurface(mEglCore, mSurfaceScaleInfo.surface, false);
            mVideoWindowSurface.makeCurrent();
        } catch (Throwable e) {
            YMFLog.error(this, "[Render]YCustomGLVideoView handleSurfaceCreated throwable " + e.getMessage());
        }
        mSmoothnessCounter.resetToInitialState();
        VsyncRelay.getInstance().registerVsyncNotifier(YCustomGLVideoViewLowEGLExt.this);
    }

    /**
     * Unregisters from vsync first; vsync messages that are already queued still run handleVsync,
     * which updates the textures, but drawCurrentFrame then skips because the window surface is
     * null. The notifyAll releases a surfaceDestroyed caller that is waiting, and it is harmless
     * when this runs from drawCurrentFrame's error path with no waiter.
     */
    private void handleSurfaceDestroyed(Surface surface) {
        VsyncRelay.getInstance().unRegisterVsyncNotifier(YCustomGLVideoViewLowEGLExt.this);
        if (mVideoWindowSurface != null) {
            mEglCore.makeCurrent(mEnvSurface);
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }
        if (mSurfaceScaleInfo != null) {
            mSurfaceScaleInfo.videoView = null;
            mSurfaceScaleInfo.surface = null;
        }
        synchronized (mSurfaceDestroyLock)
        {
            mSurfaceDestroyLock.notifyAll();
        }
    }

    private void handleSetScaleMode(VideoConstant.ScaleMode scaleMode) {
        mSurfaceScaleInfo.scaleMode = scaleMode;
        updateDisplayRegion();
        drawCurrentFrame();
    }

    /**
     * Reads the current picture as RGB565 without row padding and wraps its array as the pixel
     * buffer. The notify follows the try/catch, so a failure also wakes the caller at once instead
     * of letting it sit out the full timeout.
     */
    private void handleGetScreenShot(ScreenShotInfo info) {
        try {
            info.isSuccess = false;
            YYRenderFrameBuffer.RGB565ImageWithNoPadding imageData = new YYRenderFrameBuffer.RGB565ImageWithNoPadding();
            if (mFrameBuffer.getCurrentPictureDataRGB565(imageData)) {
                info.height = imageData.mHeight;
                info.width = imageData.mWidth;
                info.pixelBuffer = ByteBuffer.wrap(imageData.mData);
                info.isSuccess = true;
            }
        } catch (Throwable e) {
            YMFLog.error(this, "[Render]YCustomGLVideoView handleGetScreenShot throwable " + e.getMessage());
        }
        synchronized (mScreenShotLock)
        {
            mScreenShotLock.notifyAll();
        }
    }

    private void handleSetPlayListner(PlayNotify.PlayListner playListner) {
        mPlayNotify.setPlayListner(playListner);
    }

    /**
     * The ids stored here are the ones that handleVsync, the statistics calls and the no-argument
     * unLinkFromStream use later.
     */
    private void handleLinktoStream(long userGroupId, long streamId) {
        mUserGroupId = userGroupId;
        mStreamId = streamId;
        mFrameBuffer.linkToStream(userGroupId, streamId);
        mPlayNotify.endPlay(false);
        mPlayNotify.setVideoIds(userGroupId, streamId);
    }

    /**
     * The PTS state is cleared for the stored mStreamId, while the frame buffer is unlinked using
     * the ids passed in.
     */
    private void handleUnlinktoStream(long userGroupId, long streamid) {
        StateMonitor.notifyClearPts(mStreamId);
        mFrameBuffer.unLinkFromStream(userGroupId, streamid);
        if (mPlayNotify!=null) {
            mPlayNotify.endPlay(true);
        }
    }

    /**
     * orientation is the rotation angle in degrees taken from Message.arg1.
     */
    private void handleSetOrientation(int orientation, YSpVideoView.OrientationType orientationType) {
        mSurfaceScaleInfo.rotateAngle = orientation;
        mSurfaceScaleInfo.orientationType = orientationType;
        updateDisplayRegion();

        drawCurrentFrame();
    }

    /**
     * Counts vsyncs and logs the count about every 6 seconds; because vsyncT starts at 0, the very
     * first call already exceeds 6000 ms and logs a count of 1 before the window restarts.
     */
    long vsyncT = 0;
    long vsyncCnt = 0;
    public void handleOnVsyncArrived(long vsyncTimeStamp) {
        vsyncCnt++;
        long curTime = System.currentTimeMillis();
        if((curTime - vsyncT) > 6000){
            vsyncT = curTime;
            YMFLog.debug(this, "[Render]YCustomGLVideoView vsync count in 6 seconds " + vsyncCnt);
            vsyncCnt = 0;
        }
        handleVsync(vsyncTimeStamp);
    }

    /**
     * Runs on the render thread through MSG_SETVIDEINFOCALLBACK, so the callback is swapped
     * between frames rather than during one.
     */
    public void handleSetVideoInfoCallback(IVideoInfoCallback videoInfoCallback) {
        mVideoInfoCallback = videoInfoCallback;
    }


    /**
     * Sends exactly one render record per call to YYVideoLibMgr and clears the list afterwards.
     */
    private void onVideoRenderNotify(long userGroupId, long streamid, long pts, long renderTick, long decodeTimeStamp) {
        if(mVideoRenderNotifys == null)
        {
            return;
        }
        mVideoRenderNotifys.add(new VideoRenderNotify(userGroupId, streamid, pts, renderTick, decodeTimeStamp));
        if(!mFirstFrameRendered) {
            YMFLog.info(TAG,"first frame finish decode,onVideoRenderNotify");
        }
        YYVideoLibMgr.instance().onVideoRenderNotify(mVideoRenderNotifys);
        mVideoRenderNotifys.clear();
    }

    /**
     * SurfaceHolder.Callback2 interface.
     */
    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        // Surface callbacks arrive on the UI thread, and each one only forwards its Surface to the
        // render thread; if the thread is not ready, the event is lost.
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_REDRAWNEEDED, holder.getSurface()));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        YMFLog.info(TAG, "[Render]surface changed width height " + width + " " + height);
        if (mReady.get()) {
            // The new width and height travel in arg1 and arg2 and become the surface size in
            // handleSurfaceChanged.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_CHANGED, width, height, holder.getSurface()));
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
    public void surfaceDestroyed(SurfaceHolder holder) {
        YMFLog.info(TAG, "[Render]surface destroyed");
        // Blocks this thread for at most 500 ms so that the EGL window surface can be released on
        // the render thread before surfaceDestroyed returns, since the Surface must not be used
        // after that point.
        if (mReady.get()) {
            synchronized (mSurfaceDestroyLock) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SURFACE_DESTROYED, holder.getSurface()));
                try {
                    mSurfaceDestroyLock.wait(500);
                } catch (Throwable e) {
                    YMFLog.error(this, e.getMessage());
                }
            }
        }

       // Runs on the caller's thread after the GL thread has handled the destroy message or the
       // wait has ended.
       StateMonitor.notifyClearPts(mStreamId);
    }

    @Override
    public void init() {
        if (mThread == null) {
            initThread();
        }
    }

    @Override
    public boolean isFirstFrameRendered(long streamId) {
        if(streamId != mStreamId)
        {
            YMFLog.warn(this, TAG, "isFirstFrameRendered() warning : mStreamId:" + mStreamId + ", streamid " + streamId);
        }
        return mFirstFrameSeeFlag;
    }

    @Override
    public boolean isReleased() {
        return mThread == null;
    }

    @Override
    public void linkToStream(long userGroupId, long streamid) {
        YMFLog.info(this, "[Render][fastVideo]YCustomGLVideoView linktostream streamId = " + streamid + ", userGroupId = " + userGroupId);
        if (mReady.get()) {
            ViewLiveStatManager.getInstace().notifyEventTime(0, 2);
            StateMonitor.instance().notifyAddView(streamid, 0, VideoConstant.ViewType.CUSTOM_GL_VIDEO_VIEW_LOW, "YCustomGLVideoViewLowEGLExt");

            StreamInfo streamInfo = new StreamInfo();
            streamInfo.userGroupId = userGroupId;
            streamInfo.streamId = streamid;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LINKTOSTREAM, streamInfo));
        }
    }

    @Override
    public void linkToStreamExt(long userGroupId, long streamid, int extra) {
    }

    @Override
    public void onParentSizeChanged(int width, int height) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume(){
    }

    @Override
    public void onVsyncArrived(long vsyncTimeStamp) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_VSYNC_ARRIVED, vsyncTimeStamp));
        }
    }

    @Override
    public void release() {
        getHolder().removeCallback(this);

        if (mReady.get()) {
            synchronized (mQuitLock)
            {
                try {
                    mHandler.removeMessages(MSG_VSYNC_ARRIVED);
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
                    // wait for the render thread to tear down EGL
                    mQuitLock.wait(500);
                    YMFLog.info(this, "[Render]YCustomGLVideoView Quit");
                }catch (Throwable e)
                {
                    YMFLog.error(this, "[Render]YCustomGLVideoView Quit throwable " + e.getMessage());
                }
            }
            mThread = null;
        }
    }

    @Override
    public void run() {
        try {
            Looper.prepare();
            this.mHandler = new RenderHandler(YCustomGLVideoViewLowEGLExt.this);

            initEGL();

            mReady.set(true);
            YMFLog.info(this, "[Render]YCustomGLVideoView construct done GLThread");
            synchronized (mStartLock) {
                mStartLock.notifyAll();
            }
            Looper.loop();

            mReady.set(false);
        } catch (Throwable e) {
            PlayerExceptionDataStat.getInstance().pushPlayerExceptionDataStat(mStreamId, "2", "101", e.getMessage());
            YMFLog.error(this, "[Render]YCustomGLVideoView end looper throwable " + e.getMessage());
        } finally {
            YMFLog.info(this, "[Render]YCustomGLVideoView end GLThread");

            try {
                deInitEGL();
            }catch (Throwable e)
            {
                PlayerExceptionDataStat.getInstance().pushPlayerExceptionDataStat(mStreamId, "2", "103", e.getMessage());
                YMFLog.error(this, "[Render]YCustomGLVideoView DeInitEGL throwable " + e.getMessage());
            }
            synchronized (mQuitLock)
            {
                mQuitLock.notifyAll();
            }
        }
    }

    @Override
    public void setOrientation(YSpVideoView.OrientationType orientationType, int orientation, boolean isAdjust) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ORIENTATION, orientation, isAdjust ? 1 : 0, orientationType));
        }
    }

    @Override
    public void setPlayListner(PlayNotify.PlayListner playListner) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_PLAYLISTENER, playListner));
        }
    }

    /**
     * Returns true even when the thread is not ready and the request is dropped.
     */
    @Override
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, scaleMode));
        }
        return true;
    }

    /**
     * Behaves like setScaleMode; magicNum is not read.
     */
    @Override
    public boolean setScaleModeEx(int magicNum, VideoConstant.ScaleMode scaleMode) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_SCALEMODE, scaleMode));
        }
        return true;
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mSurfaceScaleInfo.scaleMode;
    }

    @Override
    public VideoConstant.ScaleMode getScaleModeEx(int magicNum) {
        return mSurfaceScaleInfo.scaleMode;
    }

    @Override
    public void setVideoInfoCallback(IVideoInfoCallback videoInfoCallback) {
        if (mReady.get()) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SETVIDEINFOCALLBACK, videoInfoCallback));
        }
    }

    @Override
    public YSpVideoView.ViewType getViewType() {
        return YSpVideoView.ViewType.CustomGLView;
    }

    @Override
    public void setVrStream(boolean isVrStream) {
        mIsVrStream = isVrStream;
    }

    @Override
    public void stopRender() {
        mStopRender = true;
    }

    @Override
    public Bitmap getVideoScreenshotExt(int magicNum) {
        return getVideoScreenshot();
    }

    @Override
    public YspVideoViewInfo getVideoViewInfo(long streamId) {
        if (streamId == mStreamId && mViewVideoInfo != null)
        {
            return mViewVideoInfo;
        }
        return null;
    }

    @Override
    public Bitmap getVideoScreenshot() {
        int timeOut = 500;
        Bitmap screenshotBitmap = null;
        ScreenShotInfo info = new ScreenShotInfo();
        info.isSuccess = false;

        if(mReady.get() == true)
        {
            synchronized (mScreenShotLock) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GET_SCREENSHOT, info));
                try {
                    mScreenShotLock.wait(timeOut);
                }catch (Throwable e)
                {
                    YMFLog.info(this, e.getMessage());
                }
            }
        }
        if (info.isSuccess) {
            screenshotBitmap = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.RGB_565);
            if (null != screenshotBitmap) {
                screenshotBitmap.copyPixelsFromBuffer(info.pixelBuffer);
            } else {
                YMFLog.error(this, " Bitmap.createBitmap failed!");
            }
        }
        YMFLog.info(this, "[Render]YCustomGLVideoView GetScreenShot isSuccess " + info.isSuccess + " width " + info.width + " height " + info.height);
        return screenshotBitmap;
    }

    @Override
    public void unLinkFromStream(long userGroupId, long streamid) {
        YMFLog.info(this, "[Render][fastVideo]YCustomGLVideoView unlinktostream streamId = " + streamid + ", userGroupId = " + userGroupId);
        if (mReady.get()) {
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.userGroupId = userGroupId;
            streamInfo.streamId = streamid;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_UNLINKTOSTREAM, streamInfo));
            StateMonitor.instance().notifyRemoveView(streamid);
            ViewLiveStatManager.getInstace().notifyEventTime(4, 2);
        }
    }

    @Override
    public void unLinkFromStreamExt(long userGroupId, long streamid, int magicNum) {
        unLinkFromStream(userGroupId, streamid);
    }

    @Override
    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return mFrameBuffer;
    }

    @Override
    public void unLinkFromStream() {
        YMFLog.info(this, "[Render][fastVideo]YCustomGLVideoView unlinktostream no param, streamId = "
                + mStreamId + ", userGroupId = " + mUserGroupId);
        if (mReady.get()) {
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.userGroupId = mUserGroupId;
            streamInfo.streamId = mStreamId;
            mHandler.sendMessage(mHandler.obtainMessage(MSG_UNLINKTOSTREAM, streamInfo));
            StateMonitor.instance().notifyRemoveView(mStreamId);
            ViewLiveStatManager.getInstace().notifyEventTime(4, 2);
        }
    }

    /**
     * Runs once per relayed vsync on the render thread. hasFrame is read before getFrame, so the
     * changed flag refers to the frame about to be taken. A null frame counts as a decode failure,
     * while an unchanged frame returns silently and leaves the last picture on screen without
     * redrawing.
     */
    private void handleVsync(long vsyncTimeStamp) {
        if (mStopRender) {
            YMFLog.error(this, "YCustomGLVideoViewLowEGL Render stopped ...");
            return;
        }
        boolean frameChanged = mFrameBuffer.hasFrame();
        ByteBuffer frameData = mFrameBuffer.getFrame();
        int pts = mFrameBuffer.getCurFramePts();
        if (frameData == null || !frameChanged)
        {
            if (frameData == null) {
                ViewLiveStatManager.getInstace().reportDecError(0);
                if (mRenderFailCnt++ % VIDEO_DATA_LOG == 0) {
                    YMFLog.info(this, "[Decoder]YCustomGLVideoView handleVsync failed, frameChanged:" + frameChanged
                            + ", count " + mRenderFailCnt);
                }
            }
            return;
        }

        StateMonitor.notifyPts(mStreamId, pts);
        ViewLiveStatManager.getInstace().reportFrameEvent(0);
        // mVideoDataCnt is post-incremented, so from here on it counts frames with data, and a
        // value of 1 below identifies the first one.
        if (mVideoDataCnt++ % VIDEO_DATA_LOG == 0)
        {
            YMFLog.info(this, "[Decoder]YCustomGLVideoView handleVsync frame count " + mVideoDataCnt);
        }

        if(!mFirstFrameRendered) {
            mFirstFrameTs = System.currentTimeMillis();
        }
        // A render record is reported only when the frame buffer's miss-render flag is false;
        // otherwise the frame is still drawn but only logged.
        if (mFrameBuffer.getMissRenderFlag() == false) {
            onVideoRenderNotify(mUserGroupId, mStreamId, pts, TimeUtil.getTickCountLong(), mFrameBuffer.getLastDecodeTimeStamp());
        } else {
            YMFLog.info(this, "[Decoder]YCustomGLVideoView getMissRenderFlag true pts : " + pts + " decode:" + mFrameBuffer.getLastDecodeTimeStamp() + "/" + TimeUtil.getTickCountLong());
        }

        // Example: a buffer with pixel width 640, stride 704 and height 360 replaces the 64 by 64
        // defaults, rebuilds the crop matrix from those numbers, refits the display region and
        // tells the info callback about the 640 by 360 size.
        if (mImageWidth != mFrameBuffer.getPixWidth() || mImageHeight != mFrameBuffer.getHeight() || mImageStrideWidth != mFrameBuffer.getWidth()) {
            mImageWidth = mFrameBuffer.getPixWidth();
            mImageHeight = mFrameBuffer.getHeight();
            mImageStrideWidth = mFrameBuffer.getWidth();

            mSrcTransform = calcSrcTransform(mImageWidth, mImageHeight, mImageStrideWidth, mImageHeight);
            System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);

            mVideoSizes.mVideoWidth = mImageWidth;
            mVideoSizes.mVideoHeight = mImageHeight;
            updateDisplayRegion();

            if (mVideoInfoCallback != null)
            {
                mVideoInfoCallback.onUpdateVideoSizeChanged(mStreamId, mImageWidth, mImageHeight);
            }
        }

        if (mVideoDataCnt == 1) {
            ViewLiveStatManager.getInstace().notifyEventTime(2, 3,
                    new ViewLiveStatManager.StatVideoHeaderInfo(mImageStrideWidth, mImageHeight));
        }

        // All three planes share one buffer, and its position is moved to each plane's offset
        // before that plane is uploaded. The cast binds the call to Buffer.position(int), which
        // exists on every runtime, rather than the ByteBuffer override added in Java 9.
        loadDataToTexture(mYChannel, ((Buffer) frameData).position(mFrameBuffer.getOffsetY()), mFrameBuffer.getWidthY(), mFrameBuffer.getHeightY());
        loadDataToTexture(mUChannel, ((Buffer) frameData).position(mFrameBuffer.getOffsetU()), mFrameBuffer.getWidthUV(), mFrameBuffer.getHeightUV());
        loadDataToTexture(mVChannel, ((Buffer) frameData).position(mFrameBuffer.getOffsetV()), mFrameBuffer.getWidthUV(), mFrameBuffer.getHeightUV());

        mIsImageLoaded = true;
        drawCurrentFrame();
        // The frame is marked rendered only after drawCurrentFrame, so hasFrame can report the
        // next frame as new.
        mFrameBuffer.setFrameRendered();
        ViewLiveStatManager.getInstace().reportFrameEvent(1);
        if (mVideoDataCnt == 1) {
            ViewLiveStatManager.getInstace().notifyEventTime(3, 2);
        }

        long renderTs = System.currentTimeMillis();
        // When renderOneFrame returns true, the interval coefficient of variation is computed, the
        // counter is reset and the result is reported.
        if (mSmoothnessCounter.renderOneFrame(mStreamId, renderTs)) {
            double coefficientOfVariation = mSmoothnessCounter.computeCoefficientOfVariationAndReset();
            YYVideoLibMgr.instance().onCoefficientOfVariationOfRenderInterval(mUserGroupId, mStreamId, mSmoothnessCounter.getIntervalMilliTs(), coefficientOfVariation);
        }

        ++mFrames;

        // The first-frame notification fires only once; its cost is the time from the start of
        // handling this frame to the end of drawing it.
        if(!mFirstFrameRendered) {
            YMFLog.info(this,"[Decoder][fastVideo]YCustomGLVideoViewLowEGL handleVsync notify first frame out, cost = " + (renderTs - mFirstFrameTs));
            YYVideoLibMgr.instance().onFirstFrameRenderNotify(mUserGroupId, mStreamId, renderTs, renderTs - mFirstFrameTs, mFrames);
            mFirstFrameRendered = true;
            StateMonitor.notifyFirstFrameRendered(mStreamId, TimeUtil.getTickCountLong());
        }

        mRenderCnt ++;
        // mLastTime of 0 means no window has started, so it is set to the first render tick. Once
        // 1000 ms or more have passed, the count is reported and the window restarts; for example,
        // 25 frames in a window report 25, including the frame that crossed the boundary.
        mCurTime = TimeUtil.getTickCountLong();
        if (mLastTime == 0) {
            mLastTime = mCurTime;
        }

        if (mCurTime - mLastTime >= 1000) {
            StateMonitor.instance().notifyRenderFrameRate(mStreamId, mRenderCnt);
            mLastTime = mCurTime;
            mRenderCnt = 0;
        }
    }

    /**
     * A 320 by 240 offscreen pbuffer gives the context a current surface before any window surface
     * exists, which the shader program and genTexture need. The initial mSrcTransform only flips
     * vertically with no crop, because no frame size is known yet. A null mSurfaceScaleInfo, as
     * left by deInitEGL, is recreated here.
     */
    private void initEGL() {
        mEglCore = new EglCore();
        mEnvSurface = mEglCore.createOffscreenSurface(320,240);
        mEglCore.makeCurrent(mEnvSurface);

        mVideoScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV));

        if (mSurfaceScaleInfo == null) {
            mSurfaceScaleInfo = new SurfaceScaleInfo();
        }

        mVRLibrary =  new VRLibrary(getContext().getApplicationContext());
        mVRLibrary.initLibrary(false);

        mSrcTransform = new float[]{
                1.0f, 0.f, 0.f, 0.f,
                0.f, 1.0f, 0.f, 0.f,
                0.f, 0.f, 1.0f, 0.f,
                0.f, 0.f, 0.f, 1.0f,
        };

        // y坐标系方向相反
        Matrix.rotateM(mSrcTransform, 0, 180.0f,  1.0f, 0.0f, 0.0f);
        Matrix.translateM(mSrcTransform, 0, 0.0f, -1.0f, 0.0f);

        mTransform = new float[16];
        System.arraycopy(mSrcTransform, 0, mTransform, 0, 16);

        mYChannel = new TexturePack();
        mYChannel.textureId = genTexture();
        mUChannel = new TexturePack();
        mUChannel.textureId = genTexture();
        mVChannel = new TexturePack();
        mVChannel.textureId = genTexture();

        mFrameBuffer = new YYRenderFrameBuffer(true);
        mPlayNotify = new PlayNotify();
        mPlayNotify.init();
        mVideoRenderNotifys.clear();
    }

    /**
     * Draws only when both a window surface and an uploaded image exist, but records the elapsed
     * render time in every case. The viewport is the fitted region, so the area outside it keeps
     * the black clear colour. Any exception is reported and the window surface is torn down
     * through handleSurfaceDestroyed, which also unregisters vsync, so nothing is drawn again
     * until a new surface is created.
     */
    private void drawCurrentFrame() {
        long tmTookMs = System.currentTimeMillis();
        if (mVideoWindowSurface != null && mIsImageLoaded) {
            try {
                if (null != mPlayNotify) mPlayNotify.drawNotify();

                if (!mFirstFrameSeeFlag) {
                    YYVideoLibMgr.instance().onFirstFrameSeeNotify(mUserGroupId, mStreamId, System.currentTimeMillis() - mFirstFrameTs);
                    mFirstFrameSeeFlag = true;
                }

                if (mVideoInfoCallback != null)
                {
                    mVideoInfoCallback.onUpdatePts(mStreamId, mFrameBuffer.getCurFramePts());
                }
                // Clear the color and depth buffers
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

                GLES20.glViewport(mVideoSizes.mViewX, mVideoSizes.mViewY, mVideoSizes.mViewWidth, mVideoSizes.mViewHeight);
                if (!mIsVrStream) {
                    mVideoScreen.drawFrame(mYChannel.textureId, mUChannel.textureId, mVChannel.textureId, mTransform);
                } else {
                    mVRLibrary.drawFrame(-1, mTransform, mYChannel.textureId, mUChannel.textureId, mVChannel.textureId);
                }

                mVideoWindowSurface.swapBuffers();
            } catch (Throwable e) {
                PlayerExceptionDataStat.getInstance().pushPlayerExceptionDataStat(mStreamId, "2", "102", e.getMessage());
                YMFLog.error(this, e.getMessage());
                handleSurfaceDestroyed(mSurfaceScaleInfo.surface);
            }
        }
        VideoDataStatHelper.putRenderTime(System.currentTimeMillis() - tmTookMs);
    }

    /**
     * Unregisters vsync first, then frees the frame buffer, textures, shader program and VR
     * library while the context is still current. After that the window surface is released,
     * nothing is made current before the pbuffer is released, and the EglCore goes last.
     * mFrameBuffer is released but not set to null.
     */
    private void deInitEGL() {
        YMFLog.info(this, "[Render]YCustomGLVideoView DeInitEGL");
        VsyncRelay.getInstance().unRegisterVsyncNotifier(YCustomGLVideoViewLowEGLExt.this);

        if (mFrameBuffer != null) {
            mFrameBuffer.release();
        }

        if (mPlayNotify != null) {
            mPlayNotify.release();
            mPlayNotify = null;
        }

        if(mSurfaceScaleInfo != null) {
            mSurfaceScaleInfo.videoView = null;
            mSurfaceScaleInfo.surface = null;
            mSurfaceScaleInfo = null;
        }

        if (mYChannel != null) {
            releaseTexture(mYChannel);
        }
        if (mUChannel != null) {
            releaseTexture(mUChannel);
        }
        if (mVChannel != null) {
            releaseTexture(mVChannel);
        }

        if (mVideoScreen != null) {
            mVideoScreen.release(true);
            mVideoScreen = null;
        }

        if(mVRLibrary != null){
            mVRLibrary.destroyLibrary();
        }

        if (mVideoWindowSurface != null) {
            mVideoWindowSurface.release();
            mVideoWindowSurface = null;
        }

        if (mEnvSurface != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEnvSurface);
            mEnvSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Holds mStartLock while starting the thread, so the notify in run() cannot happen before this
     * thread waits. After the 500 ms limit it returns even if EGL is not ready, and calls made
     * before mReady is set are dropped.
     */
    private void initThread() {
        getHolder().addCallback(this);
        YMFLog.info(this, "[Render]YCustomGLVideoView construct");
        mThread = new Thread(this);
        mThread.setName("YCustomGLVideoView");
        synchronized (mStartLock) {
            try {
                mThread.start();
                mStartLock.wait(500);
            }catch (Throwable e)
            {
                YMFLog.error(this, e.getMessage());
            }
        }
        YMFLog.info(this, "[Render]YCustomGLVideoView construct done Stack");
    }

    /**
     * Holds the view weakly; if that reference has been cleared, every message other than MSG_QUIT
     * is dropped with a warning.
     */
    private static class RenderHandler extends Handler {

        private WeakReference<YCustomGLVideoViewLowEGLExt> mWeakWay;

        public RenderHandler(YCustomGLVideoViewLowEGLExt way) {
            mWeakWay = new WeakReference<>(way);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            // Quitting the looper and discarding pending messages makes run() leave Looper.loop(),
            // clear mReady and tear down EGL in its finally block.
            if (what == MSG_QUIT) {
                Looper looper = Looper.myLooper();
                if (looper != null)    {
                    looper.quit();
                    this.removeCallbacksAndMessages(null);
                }
                return;
            }
            YCustomGLVideoViewLowEGLExt way = mWeakWay.get();
            if (way == null) {
                YMFLog.warn("YCustomGLVideoViewLowEGLExt",
                        "[Render]YCustomGLVideoView RenderHandler.handleMessage: hardDecodeWay is null");
                return;
            }
            switch (what) {
                case MSG_SURFACE_CREATED:
                    way.handleSurfaceCreated((Surface) inputMessage.obj);
                    break;
                case MSG_SURFACE_REDRAWNEEDED:
                    way.handleSurfaceRedrawNeeded((Surface) inputMessage.obj);
                    break;
                case MSG_SURFACE_CHANGED:
                    way.handleSurfaceChanged((Surface) inputMessage.obj, inputMessage.arg1, inputMessage.arg2);
                    break;
                case MSG_SURFACE_DESTROYED:
                    way.handleSurfaceDestroyed((Surface) inputMessage.obj);
                    break;
                case MSG_SET_SCALEMODE:
                    way.handleSetScaleMode((VideoConstant.ScaleMode)inputMessage.obj);
                    break;
                case MSG_GET_SCREENSHOT:
                    way.handleGetScreenShot((ScreenShotInfo)inputMessage.obj);
                    break;
                case MSG_SET_PLAYLISTENER:
                    way.handleSetPlayListner((PlayNotify.PlayListner) inputMessage.obj);
                    break;
                case MSG_LINKTOSTREAM: {
                    StreamInfo streamInfo = (StreamInfo) inputMessage.obj;
                    way.handleLinktoStream(streamInfo.userGroupId, streamInfo.streamId);
                    break;
                }
                case MSG_UNLINKTOSTREAM: {
                    StreamInfo streamInfo = (StreamInfo) inputMessage.obj;
                    way.handleUnlinktoStream(streamInfo.userGroupId, streamInfo.streamId);
                    break;
                }
                case MSG_SET_ORIENTATION :
                    way.handleSetOrientation(inputMessage.arg1, (YSpVideoView.OrientationType) inputMessage.obj);
                    break;
                case MSG_VSYNC_ARRIVED:
                    // Unboxes the timestamp that onVsyncArrived boxed into obj.
                    way.handleOnVsyncArrived((Long) inputMessage.obj);
                    break;
                case MSG_SETVIDEINFOCALLBACK:
                    way.handleSetVideoInfoCallback((IVideoInfoCallback) inputMessage.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
