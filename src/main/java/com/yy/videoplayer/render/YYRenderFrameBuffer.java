/*
 * Wraps a native render context that hands decoded frames to Java. The constructor creates the
 * context handle, and every native call afterwards receives that handle through mContext. A caller
 * links the wrapper to a group and stream, polls hasFrame, and gets a direct ByteBuffer from
 * createByteBufferIfNeed. setYUVBufferInfo then records the plane layout and marks the data ready,
 * and render and setFrameRendered hand control back to native code. release unlinks any stream
 * that is still linked and frees the handle, after which the wrapper must not be reused.
 */
package com.yy.videoplayer.render;

import com.yy.videoplayer.decoder.YYVideoLibMgr;
import com.yy.videoplayer.stat.VideoPlayerDataStat;
import com.yy.videoplayer.utils.TimeUtil;
import com.yy.videoplayer.utils.YMFLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Most wrappers return false and log when the native library is not loaded or a native method
 * cannot be linked, so a failure shows up as a false return rather than an exception.
 */
public class YYRenderFrameBuffer implements YYSoftDecRender{
    /**
     * Both ids stay -1 while no stream is linked, and release uses them to decide whether to
     * unlink first.
     */
    private long mStreamId = -1;
    private long mGroupId = -1;
    public static final int FORMAT_RGB	= 0;
    public static final int FORMAT_NV12	= 1;
    public static final int FORMAT_I420	= 2;
    public static final int FORMAT_RGB565	= 3;
    public static final int FORMAT_UNKNOWN = 4;
    /**
     * The value is -1 until the native context is created. It stays -1 if the library is missing
     * or creation throws, and release sets it to 0.
     */
    private long				mContext = -1;
    /**
     * Only setYUVBufferInfo sets this flag and only a buffer reallocation clears it, so true means
     * the current buffer's layout has been described.
     */
    public boolean 	checkDataComplete() { return mFrameReady.get();	}
    private ByteBuffer	mFrameBuffer = null;
    private int			mWidth = 0;
    private int			mHeight = 0;
    private int			mPixWidth = 0;
    /**
     * The constructor sets RGB565 for non-YUV rendering. For YUV rendering the value stays
     * FORMAT_UNKNOWN until setYUVBufferInfo supplies a format.
     */
    private int			mFrameFormat = FORMAT_UNKNOWN;
    private int			mWidthY = 0;
    private int			mHeightY = 0;
    private int			mWidthUV = 0;
    private int			mHeightUV = 0;
    private int 		mOffsetY = 0;
    private int 	    mOffsetU = 0;
    private int 		mOffsetV = 0;
    /**
     * Set to the wall-clock time of each reallocation attempt, including attempts that fail.
     */
    public long         mFirstFrameArrivedTime = 0;
    private long        mLastStatisticsTime = 0;

    // 上一次刷新时间戳。
    private AtomicLong  mLastDecodeTimeStamp = new AtomicLong(0);

    // 是否被“掉帧取消渲染”的标志。
    private AtomicBoolean mMissRenderFlag = new AtomicBoolean(false);

    // 标志是否第一帧数据已可用。
    private AtomicBoolean mFrameReady = new AtomicBoolean(false);

    public YYRenderFrameBuffer(boolean yuvRender) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.YYRenderFrameBuffer");
            return;
        }
        if(!yuvRender) {
            mFrameFormat = FORMAT_RGB565;
        }

        try {
            mContext = createRenderFrameBufferContext(yuvRender);
        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer." +
                    "createRenderFrameBufferContext " + error.getMessage());
        }
    }
    /**
     * Return the frame buffer, allocating a new one when the size changed or none exists yet
     *
     * @param width  current frame buffer width
     * @param height current frame buffer height
     * @param bitsPerPixel bits per pixel
     * @param pixWidth pixel width
     * @return {@link ByteBuffer}
     */
    public ByteBuffer createByteBufferIfNeed(int width, int height, int bitsPerPixel, int pixWidth) {
        // Only a change in width or height, or a missing buffer, causes a new allocation. A call
        // with the same size but a different bitsPerPixel or pixWidth reuses the old buffer and
        // keeps the old mPixWidth.
        if(mWidth != width || mHeight != height || mFrameBuffer == null) {
            // The ready flag is cleared before the swap, so checkDataComplete stays false until
            // setYUVBufferInfo describes the new buffer.
            mFrameReady.set(false);
            mWidth = width;
            mHeight = height;
            mPixWidth = pixWidth;
            YMFLog.info("createByteBufferIfNeed", "[Render]width " + width + " height "
                    + height + " pixwidth " + pixWidth);
            try{
                // The byte size is computed with integer division first. For example, 16 bpp at
                // 1280x720 gives 2*1280*720 = 1,843,200 bytes, 12 bpp gives 1 byte per pixel, and
                // anything under 8 gives a zero-capacity buffer.
                mFrameBuffer = ByteBuffer.allocateDirect(bitsPerPixel/8 * width * height);
            } catch (Throwable e) {
                // On failure no buffer is kept and the recorded size is cleared, so the next call
                // allocates again.
                mFrameBuffer = null;
                mWidth = 0;
                mHeight = 0;
                YMFLog.error(this, "[Render]allocate frame buffer failed: " + e.getMessage());
            }
            mFirstFrameArrivedTime = System.currentTimeMillis();
        } else {
            YMFLog.info("createByteBufferIfNeed", "[Render]width " + width + " height "
                    + height + " pixwidth " + pixWidth + ", orgin pixWidth:" + mPixWidth
                    + ", frameBuffer:" + mFrameBuffer);
        }

        // This returns null if allocation failed, and the caller must handle that.
        return mFrameBuffer;
    }

    @Override
    public long getContext() {
        return mContext;
    }

    /**
     *
     * @return 当前渲染缓冲区数据的pts
     */
    public int  getCurFramePts(){
        // This call has no library check and no catch, so an UnsatisfiedLinkError reaches the
        // caller.
        return getCurFramePts(mContext);
    }

    /**
     * The holder object is passed to native code to receive the picture. The result stays false
     * when the native method cannot be linked.
     */
    public boolean getCurrentPictureDataRGB565(RGB565ImageWithNoPadding imageWithNoPadding) {
        boolean res = false;
        try{
            res = getCurrentPictureDataRGB565(mContext, imageWithNoPadding);
        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer." +
                    "getCurrentPictureDataRGB565 " + error.getMessage());
        }

        return res;
    }

    /**
     * Returns the current buffer without allocating. It is null before the first
     * createByteBufferIfNeed, after a failed allocation, and after release.
     */
    public ByteBuffer getFrame() {
        return mFrameBuffer;
    }

    /**
     * Return pixel format of the video buffer, can be
     * {@link #FORMAT_I420}
     * {@link #FORMAT_NV12}
     * {@link #FORMAT_RGB}
     * {@link #FORMAT_RGB565}
     *
     * @return {@link Integer}
     */
    public int getFrameFormat() {
        return mFrameFormat;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getHeightUV() {
        return mHeightUV;
    }

    public int getHeightY() {
        return mHeightY;
    }

    /**
     * Like getCurFramePts, this has no library check and does not catch link errors.
     */
    public int getInputTime()
    {
        return getInTime(mContext);
    }

    /**
     * Holds the tick count stored by the last setYUVBufferInfo, or 0 if that has not been called
     * yet.
     */
    public long getLastDecodeTimeStamp() {
        return mLastDecodeTimeStamp.get();
    }

    /**
     * 取得是否渲染取消标志位
     */
    public boolean getMissRenderFlag() {
        return mMissRenderFlag.get();
    }

    public int getOffsetU() {
        return mOffsetU;
    }

    public int getOffsetV() {
        return mOffsetV;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public int getPixWidth() {
        return mPixWidth;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getWidthUV() {
        return mWidthUV;
    }

    public int getWidthY() {
        return mWidthY;
    }

    /**
     * Asks native code whether a new frame has arrived. Returns false when the library is missing
     * or the call cannot be linked.
     */
    public boolean hasFrame()
    {
        if(!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
            return false;
        }

        boolean res = false;

        try {
            res = newFrameArrived(mContext);
        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer." +
                    "newFrameArrived " + error.getMessage());
        }

        return res;
    }

    @Override
    public boolean linkToStream(long groupId, long streamId) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.linkToStream");
            return false;
        }
        int res = 0;
        try {
            res = linkToVideoStream(mContext, groupId, streamId);
            mStreamId = streamId;
            mGroupId = groupId;
            YMFLog.info(this, "[Render]YYRenderFrameBuffer.linkFromVideo groupId %d %d, streamId %d" +
                            " %d, res %d context: %d", groupId>>32, groupId & 0xFFFFFFFF, streamId>>32,
                    streamId& 0xFFFFFFFF, res, mContext);
        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer." +
                    "linkToVideoStream " + error.getMessage());
        }
        return res == 0;
    }

    /**
     * This does nothing when the library is not loaded. Otherwise the buffer and handle are
     * dropped even if a native call fails to link.
     */
    public void release() {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.release");
            return;
        }
        YMFLog.info(this, "[Render][call] YYRenderFrameBuffer.release");

        try {
            // Unlinking first resets both ids to -1 and detaches the native context from its
            // stream before the context is freed.
            if(mStreamId != -1 || mGroupId != -1) {
                YMFLog.warn(this, "YYRenderFrameBuffer not unlink stream, release first !");
                unLinkFromStream(mGroupId, mStreamId);
            }
            release(mContext);

        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer." +
                    "release " + error.getMessage());
        }
        mFrameBuffer = null;
        // A zero handle marks the wrapper as released, so further native calls get 0 instead of
        // the freed context.
        mContext = 0;
    }

    /**
     * Asks native code to render the current frame. Returns false on a missing library or link
     * failure.
     */
    public boolean render()
    {
        if(!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
            return false;
        }
        boolean res = false;
        try {
            res = renderFrame(mContext);
        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer." +
                    "newFrameArrived " + error.getMessage());
        }
        return res;
    }

    /**
     * Should be called once the caller has finished drawing the current frame.
     */
    public boolean setFrameRendered()
    {
        if(!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.render");
            return false;
        }
        boolean res = false;
        try {
            res = setFrameRendered(mContext);
        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer." +
                    "setFrameRendered " + error.getMessage());
        }
        return res;
    }
    /**
     * 设置是否渲染取消标志位
     */
    public void setMissRenderFlag(boolean bFlag) {
        mMissRenderFlag.set(bFlag);
    }

    /**
     * Set format and resolution of the frame buffer
     *
     * @param format frame buffer format, can be FORMAT_I420 FORMAT_NV12
     * @param widthY Y width, width unit is one byte
     * @param heightY Y height, height unit is one byte
     * @param widthUV UV width, width unit is one byte
     * @param heightUV UV height, height unit is one byte
     * @param offY Y offset, the offset  unit is one byte
     * @param offU U offset, the offset  unit is one byte
     * @param offV V offset, the offset  unit is one byte
     */
    public void setYUVBufferInfo(int format, int widthY, int heightY, int widthUV,
                                 int heightUV, int offY, int offU, int offV)
    {
        // The layout fields are written before the ready flag is set. Because AtomicBoolean set
        // and get are volatile, a thread that reads true from checkDataComplete also sees these
        // values.
        mFrameFormat = format;
        mWidthY = widthY;
        mHeightY = heightY;
        mWidthUV = widthUV;
        mHeightUV = heightUV;
        mOffsetY = offY;
        mOffsetU = offU;
        mOffsetV = offV;
        // The tick count is stored so callers can tell how long ago the last frame was described.
        mLastDecodeTimeStamp.set(TimeUtil.getTickCountLong());
        mFrameReady.set(true);
    }

    @Override
    public boolean unLinkFromStream(long groupId, long streamId) {
        if (!YYVideoLibMgr.instance().isLibraryLoaded()) {
            YMFLog.error(this, "[Render][call] LoadLibarary failed, YYRenderFrameBuffer.unLinkFromStream");
            return false;
        }
        int res = 0;
        try {
            res = unLinkFromVideoStream(mContext, groupId, streamId);
            mStreamId = -1;
            mGroupId = -1;
            VideoPlayerDataStat.getInstance().clearVideoRenderPtsStatistics(mStreamId);
            YMFLog.info(this, "[Render]YYRenderFrameBuffer.unLinkFromStream groupId %d %d, streamId " +
                            "%d, res %d context: %d", groupId>>32, groupId & 0xFFFFFFFF,
                    streamId>>32, streamId& 0xFFFFFFFF, res, mContext);
        } catch (UnsatisfiedLinkError error) {
            YMFLog.error(this, "[Render]LoadLibarary failed, YYRenderFrameBuffer." +
                    "unLinkFromVideoStream " + error.getMessage());
        }
        return res == 0;
    }

    // 用于从底层返回渲染buffer数据
    public static class RGB565ImageWithNoPadding
    {
        public byte[] mData;
        public int    mWidth;
        public int    mHeight;

        public void setImage(byte[] data, int width, int height)
        {
            mData = data;
            mWidth = width;
            mHeight = height;
        }
    }

    // 创建渲染内存对象。
    private native long createRenderFrameBufferContext(boolean yuvRender);
    // 获得当前渲染帧pts
    private native int	 getCurFramePts(long context);
    private native int	 getInTime(long context);
    // 获取当前渲染内存RGB565格式数据
    private native boolean getCurrentPictureDataRGB565(long context, RGB565ImageWithNoPadding image);
    // 检查是否有新的frame buffer更新。
    private native boolean newFrameArrived(long context);
    // 绑定到指定groupId的指定stream
    private native int      linkToVideoStream(long context, long groupId, long streamId);
    // 释放
    private native void     release(long context);
    // render frame
    private native boolean	renderFrame(long context);
    // 通知底层，这一帧已完成渲染。
    private native boolean	setFrameRendered(long context);
    /**
     * Returns 0 on success, which is how unLinkFromStream reads it.
     */
    private native int      unLinkFromVideoStream(long context, long groupId, long streamId);
}
