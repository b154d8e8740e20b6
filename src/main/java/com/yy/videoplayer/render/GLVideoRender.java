/*
 * Draws decoded video frames from a YYRenderFrameBuffer onto a GLSurfaceView and reports playback
 * statistics. onSurfaceCreated tears down and rebuilds the shader, camera and monitor, which must
 * exist before onSurfaceChanged or onDrawFrame touch them. onSurfaceChanged sets the viewport, the
 * monitor size and the orientation. Each onDrawFrame clears the screen and, when a new frame is
 * present, uploads it as RGB or YUV according to its format code and fires first-frame, render,
 * smoothness and frame-rate reports. Stream links, scale mode and orientation are set from
 * outside, and mStopRender gates all drawing.
 */
package com.yy.videoplayer.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.yy.videoplayer.decoder.CatchError;
import com.yy.videoplayer.decoder.Monitor;
import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.SmoothnessCounter;
import com.yy.videoplayer.decoder.StateMonitor;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.decoder.VideoShader;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.decoder.YYVideoLibMgr;
import com.yy.videoplayer.utils.TimeUtil;
import com.yy.videoplayer.utils.YMFLog;
import com.yy.videoplayer.videoview.YSpVideoView;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLVideoRender implements GLSurfaceView.Renderer {
    static final int kNofifySizeGap = 15;
    static final long kNotifyTimeGap = 500L;
    /**
     * Log throttle: with post-increment counters, a line is written on counts 1, 501, 1001 and so
     * on.
     */
    private static final int VIDEO_DATA_LOG = 500;
    private final String mRenderName = "GLThread YYSDKGLVideoRender";
    private Camera mCamera;
    private Monitor mMonitor;
    private VideoShader mVideoShader;
    VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    YSpVideoView.OrientationType mOrientationType = YSpVideoView.OrientationType.Normal;
    int mRotateAngle = 0;
    /**
     * Its interval value is sent together with each coefficient of variation reported from
     * onDrawFrame.
     */
    private SmoothnessCounter mSmoothnessCounter = new SmoothnessCounter(5000L);
    private YYRenderFrameBuffer mFrameBuffer;
    private boolean mNeedRepaint = false;
    private long mUserGroupId = 0L;
    private long mStreamId = 0L;
    PlayNotify playNotify;
    private long mVideoDataCnt = 0;
    private long mRenderFailCnt = 0;
    private int mRenderCnt = 0;
    private long mCurTime = 0L;
    private long mLastTime = 0L;
    private boolean mFirstFrameSeeFlag = false;
    /**
     * Set by stopRender and destroy, cleared only by init, so recreating the surface resumes
     * drawing after a stopRender call.
     */
    private boolean mStopRender = false;
    /**
     * Reused for every notification: filled with one entry, handed over, then cleared.
     */
    private ArrayList<VideoRenderNotify> mVideoRenderNotifys = new ArrayList<VideoRenderNotify>();


    public GLVideoRender(PlayNotify playNotify, boolean isSuportGLV30) {
        this.playNotify = playNotify;
        mFrameBuffer = new YYRenderFrameBuffer(isSuportGLV30);
    }


    /**
     * The monitor is destroyed before the shader is nulled, because it needs the shader's handles.
     * On the first surface creation both are null and only the stop flag changes.
     */
    private void destroy() {
        mStopRender = true;
        //clear all shader code
        if (mMonitor != null) {
            mMonitor.destroy(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle);
            mMonitor = null;
        }
        if (mVideoShader != null) {
            mVideoShader.destroy();
            mVideoShader = null;
        }
    }


    private void onVideoRenderNotify(long userGroupId, long streamId, long pts, long render, long decode) {
        if (mVideoRenderNotifys == null) {
            return;
        }

        mVideoRenderNotifys.add(new VideoRenderNotify(userGroupId, streamId, pts, render, decode));
        YYVideoLibMgr.instance().onVideoRenderNotify(mVideoRenderNotifys);
        mVideoRenderNotifys.clear();
    }

    /**
     * Renames only threads whose names start with "GLThread" and that are not already renamed,
     * appending the thread id.
     */
    private void setThreadName() {
        Thread current = Thread.currentThread();
        String threadName = current.getName();
        String correctName = mRenderName + " " + current.getId();
        if (threadName.startsWith("GLThread") && (!threadName.equals(correctName))) {
            current.setName(correctName);
        }
    }


    /**
     * Returns null when the frame buffer has no picture data. The pixel array is assumed to hold
     * width × height RGB565 pixels with no row padding, matching the bitmap's layout.
     */
    public Bitmap getBitmap() {
        YYRenderFrameBuffer.RGB565ImageWithNoPadding image = new YYRenderFrameBuffer.RGB565ImageWithNoPadding();
        if (!mFrameBuffer.getCurrentPictureDataRGB565(image)) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(image.mWidth, image.mHeight, Bitmap.Config.RGB_565);

        if (bitmap != null) {
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(image.mData));
        } else {
            YMFLog.error(this, " Bitmap.createBitmap failed!");
        }

        return bitmap;
    }


    public YYRenderFrameBuffer getRenderFrameBuffer() {
        return mFrameBuffer;
    }

    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public void init(PlayNotify playNotify, boolean isSuportGLV30) {
        this.playNotify = playNotify;
        mFrameBuffer = new YYRenderFrameBuffer(isSuportGLV30);
    }

    /**
     * The flag is shared by all streams, so a mismatched id is only logged and the same flag is
     * still returned.
     */
    public boolean isFirstFrameRendered(long streamId) {
        if (streamId != mStreamId) {
            YMFLog.warn(this, "GLVideoRender, isFirstFrameRendered() warning : mStreamId:" + mStreamId +
                    ", streamid " + streamId);
        }
        return mFirstFrameSeeFlag;
    }

    /**
     * The ids are kept here for the notifications and stat reports sent from onDrawFrame.
     */
    public void linkToStream(long userGroupId, long streamId) {
        mUserGroupId = userGroupId;
        mStreamId = streamId;
        mFrameBuffer.linkToStream(userGroupId, streamId);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mStopRender) {
            YMFLog.info(this, " onDrawFrame has stopRender.");
            return;
        }

        GLES20.glClearColor(.0f, .0f, .0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // A non-null buffer without a new frame skips upload and stats, but the refresh below
        // still redraws the last uploaded textures.
        boolean changed = mFrameBuffer.hasFrame();
        ByteBuffer buffer = mFrameBuffer.getFrame();
        if (buffer != null && changed) {
            ViewLiveStatManager.getInstace().reportFrameEvent(0);
            // Tested before the increment below, so the header info carries the size of the very
            // first frame.
            if (mVideoDataCnt == 0) {
                ViewLiveStatManager.getInstace().notifyEventTime(2, 3,
                        new ViewLiveStatManager.StatVideoHeaderInfo(mFrameBuffer.getWidth(), mFrameBuffer.getHeight()));
            }
            if (mVideoDataCnt++ % VIDEO_DATA_LOG == 0) {
                YMFLog.info(this, "[Decoder]GLVideoRender onDrawFrame frame count " + mVideoDataCnt);
            }
            // video render callback

            if (playNotify != null) {
                playNotify.drawNotify();
            }

            // first frame, status change.
            if (!mFirstFrameSeeFlag) {
                // The latency is wall-clock time since the buffer recorded the first frame's
                // arrival. It is sent once because the flag is never reset here.
                YYVideoLibMgr.instance().onFirstFrameSeeNotify(mUserGroupId, mStreamId,
                        System.currentTimeMillis() - mFrameBuffer.mFirstFrameArrivedTime);
                mFirstFrameSeeFlag = true;
            }
            // When the buffer marks the frame as missed, the per-frame render notification is
            // replaced by a log line.
            if (!mFrameBuffer.getMissRenderFlag()) {
                onVideoRenderNotify(mUserGroupId, mStreamId, mFrameBuffer.getCurFramePts()
                        , TimeUtil.getTickCountLong(), mFrameBuffer.getLastDecodeTimeStamp());
            } else {
                YMFLog.info(this, "[Decoder]YCustomGLVideoView getMissRenderFlag true pts : " + mFrameBuffer.getCurFramePts() + " decode:"
                        + mFrameBuffer.getLastDecodeTimeStamp() + "/" + TimeUtil.getTickCountLong());
            }
            mNeedRepaint = false;
            // The matrix, format and render size are set before the upload, so the texture update
            // uses the current frame's geometry.
            mCamera.pressShutter(mVideoShader.mMatrixHandle);
            int formatFree = mFrameBuffer.getFrameFormat();
            mMonitor.setRenderFormat(mVideoShader.mFormat, formatFree);
            mMonitor.updateRenderSizeIfNeed(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), mFrameBuffer.getPixWidth(), mScaleMode);
            // Format 0 uploads with the Y-plane dimensions, 3 uploads 5-6-5 packed pixels with the
            // frame dimensions, 4 is only logged, and every other value goes through the YUV path.
            if (formatFree == 0) {
                mMonitor.updateAsRGB(mFrameBuffer.getWidthY(), mFrameBuffer.getHeightY(), GLES20.GL_UNSIGNED_BYTE, buffer);
            } else if (3 == formatFree) {
                mMonitor.updateAsRGB(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), GLES20.GL_UNSIGNED_SHORT_5_6_5, buffer);
            } else if (4 == formatFree) {
                YMFLog.error("GLVideoRender", "UNKNOWN FRAME FORMAT");
            } else {
                mMonitor.updateAsYUV(mFrameBuffer);
            }
            ViewLiveStatManager.getInstace().reportFrameEvent(1);
            // The counter was already incremented above, so 1 means this draw was the first frame.
            if (mVideoDataCnt == 1) {
                StateMonitor.notifyFirstFrameRendered(mStreamId, TimeUtil.getTickCountLong());
                ViewLiveStatManager.getInstace().notifyEventTime(3, 4);
            }

            long currentTs = System.currentTimeMillis();
            if (mSmoothnessCounter.renderOneFrame(mStreamId, currentTs)) {
                double coefficientOfVariation = mSmoothnessCounter.computeCoefficientOfVariationAndReset();
                YYVideoLibMgr.instance().onCoefficientOfVariationOfRenderInterval(mUserGroupId, mStreamId,
                        mSmoothnessCounter.getIntervalMilliTs(), coefficientOfVariation);
            }
            mRenderCnt++;
            mCurTime = TimeUtil.getTickCountLong();
            // The first counted frame only starts the window. For example, 25 frames drawn by the
            // time ticks reach 1010 ms after the start report 25, then counting restarts.
            if (mLastTime == 0) {
                mLastTime = mCurTime;
            }
            if ((mCurTime - mLastTime) >= 1000) {
                StateMonitor.instance().notifyRenderFrameRate(mStreamId, mRenderCnt);
                mLastTime = mCurTime;
                mRenderCnt = 0;
            }
        } else if (buffer == null) {
            ViewLiveStatManager.getInstace().reportDecError(0);
            if (mRenderFailCnt++ % VIDEO_DATA_LOG == 0) {
                YMFLog.info(this, "[Decoder]GLVideoRender onDrawFrame failed, frameChanged:" + changed
                        + ", count " + mRenderFailCnt);
            }
        }

        // Runs on every non-stopped draw. The frame is then marked consumed so that hasFrame can
        // tell the next call whether a new frame arrived.
        mMonitor.refresh(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle, mVideoShader.mSampleY, mVideoShader.mSampleU, mVideoShader.mSampleV);
        mFrameBuffer.setFrameRendered();
        CatchError.catchError("onDrawFrame");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        YMFLog.info("GLVideoRender", "[Render]surface changed width height " + width + " " + height);
        // The viewport and monitor size follow the surface, and the stored orientation is
        // reapplied with the blur flag set to true.
        GLES20.glViewport(0, 0, width, height);
        mCamera.sharpFocusing(-1f, 1f);
        mMonitor.setSize(width, height, mScaleMode);
        mMonitor.setOrientation(mOrientationType, mRotateAngle, true);
        mNeedRepaint = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig arg1) {
        YMFLog.info("GLVideoRender", "[Render]surface created");
        setThreadName();
        // A new surface means a new GL context, so every GL object is rebuilt. The smoothness
        // window also restarts.
        destroy();
        init();
        mSmoothnessCounter.resetToInitialState();
    }

    public void release() {
        mFrameBuffer.release();
    }

    /**
     * The values are stored so onSurfaceChanged can reapply them. The monitor is null until the
     * first surface exists.
     */
    public void setOrientation(YSpVideoView.OrientationType orientationType,
                               int rotateAngle, boolean needBlurBackgroud) {
        mOrientationType = orientationType;
        mRotateAngle = rotateAngle;
        if (mMonitor != null) {
            mMonitor.setOrientation(orientationType, rotateAngle, needBlurBackgroud);
        }
    }

    /**
     * Only stored; it takes effect at the next size update in onSurfaceChanged or onDrawFrame. It
     * always returns true.
     */
    public boolean setScaleMode(VideoConstant.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        return true;
    }

    public void stopRender() {
        YMFLog.info(this, " stopRender....");
        mStopRender = true;
    }

    public void unLinkFromStream(long userGroupId, long streamId) {
        mFrameBuffer.unLinkFromStream(userGroupId, streamId);
    }


    /**
     * The shader is created and bound first because the monitor is built from its position and
     * texture handles.
     */
    private void init() {
        GLES20.glClearColor(.0f, .0f, .0f, 1.0f);

        mVideoShader = new VideoShader();
        mVideoShader.use();

        mCamera = new Camera(1.0f, -1.0f, 1.0f, 2.0f, -1.0f);
        mMonitor = new Monitor(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle, 1.0f, -1.0f,
                .0f);
        mCamera.setUp();

        glOESReport();
        mStopRender = false;
    }

    private void glOESReport() {
    }


    /**
     * Counts consecutive slow frames. Frames count as slow when the time since start exceeds both
     * 1000/fps ms and the minimum, and any fast frame resets the count to zero.
     */
    private class RenderSlowStatistics {

        private int mCount = 0;
        private int mCurrent = 0;
        private long mInterval = 0;
        private long mStart = 0;
        private long mMin = 50;

        public RenderSlowStatistics(int fps, long min) {
            // Integer division, so fps must be non-zero. For example, fps 25 gives a 40 ms
            // interval and a limit of 50 slow frames.
            mInterval = 1000 / fps;
            mCount = fps * 2;
            mMin = min;
        }

        public void start() {
            mStart = SystemClock.elapsedRealtime();
        }

        public void statistics() {
            long d = SystemClock.elapsedRealtime() - mStart;
            if (d > mInterval && d >= mMin) {
                mCurrent++;
                if (mCurrent > mCount) {
                    //已经快爆炸了，清为0
                    mCurrent = 0;
                }
            } else {
                mCurrent = 0;
            }
        }

    }
}
