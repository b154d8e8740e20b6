/*
 * Singleton front end that owns at most one camera live session and one screen-capture live
 * session, and forwards configuration, publishing and external-data calls to whichever of them
 * exists. A camera session is created by initLiveSession or startPreviewWithView, and a screen
 * session by initScreenLiveSession. Either one must exist before startPublishVideo can succeed;
 * when both exist, the camera session takes precedence. Most setters do nothing when their target
 * session is null. As the encoder listener of both sessions, this object relays encoded frames to
 * the single stored IPublishListener. It also caches the resolution, bitrate and frame rate
 * reported by the encoder, which getVideoPublishInfo reads back.
 */
package com.yy.mediaframework;

import android.graphics.Bitmap;
import android.media.projection.MediaProjection;
import android.os.Environment;
import android.view.SurfaceView;

import com.yy.mediaframework.base.VideoEncoderConfig;
import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.mediaframework.gpuimage.FilterType;
import com.yy.mediaframework.gpuimage.custom.OrangeFilterWrapper;
import com.yy.mediaframework.gpuimage.custom.PhonePerformanceLevel;
import com.yy.mediaframework.inteligence.common.ResolutionModifyConfig;
import com.yy.mediaframework.model.ExternalDecodeInfo;
import com.yy.mediaframework.model.ExternalYYMediaSample;
import com.yy.mediaframework.screenlive.ScreenLiveSessionYCloud;
import com.yy.videoplayer.utils.YMFLog;
import com.yy.mediaframework.watermark.WaterMark;

import java.util.ArrayList;
import java.util.List;

public class VideoPublish implements IEncoderListener {

    //实时视频直播Session,reinit里创建和销毁
    private VideoLiveSessionYCloud mVideoLiveSessionYCloud = null;

    // 采集分辨率、码率、帧率
    private int mWidth;
    /**
     * These four values come from the encoder callbacks onEncodeResolution and onEncodeStat, not
     * from the capture settings. They stay 0 until the first callback arrives.
     */
    private int mHeight;
    private int mBitRate;
    private int mFrameRate;

    /**
     * Shared by both sessions and replaced by every initLiveSession rebuild or
     * initScreenLiveSession call, so encoded frames from either session go to the most recently
     * registered listener.
     */
    private IPublishListener mIPublishListener;

    // 当前预览的view对象
    private SurfaceView mSurfaceView;

    /**
     * Created by initScreenLiveSession and released by deInitScreenLiveSession. startPublishVideo
     * uses it only when no camera session exists.
     */
    private ScreenLiveSessionYCloud mScreenLiveSessionYCloud = null;

    /**
     * Replaced by updatePublishVideoConfig and returned as is by getCurPublishVideoConfig.
     */
    private PublishVideoConfig mPublishVideoConfig = new PublishVideoConfig(0);

    /**
     * The last encoder config accepted by startPublishVideo, reused when that method receives
     * null. It is reset to defaults whenever initLiveSession rebuilds the camera session.
     */
    private VideoEncoderConfig mVideoEncoderConfig = new VideoEncoderConfig();

    private OrangeFilterWrapper mOrangeFilterWrapper;

    /**
     * Remembered only after a successful startPublishVideo, so that updatePublishVideoConfig can
     * restart publishing under the same stream and group names.
     */
    private String mStreamName = "";
    private ArrayList<String> mGroupNames = null;

    private static String TAG = "[VideoPublish]";

    public static enum VideoPublishInfoEnum {
        FRAME, BITRATE, RESOLUTION
    }

    /**
     * Created lazily by getInstance with no locking.
     */
    private static VideoPublish mInstance = null;

    private VideoPublish() {
    }


    public static VideoPublish getInstance() {
        if (mInstance == null)
            mInstance = new VideoPublish();
        return mInstance;
    }

    public void setTextureListener(ITextureListener textureListener) {
        if (mVideoLiveSessionYCloud != null) {
            YMFLog.info(this, TAG + "setTextureListener: " + textureListener);
            mVideoLiveSessionYCloud.setTextureListener(textureListener);
        }
    }

    /**
     * 获取camera方位<br/>
     *
     * @return 0:前置， 1:后置
     */
    public int getCameraPosition() {
        // The returned ordinal doubles as the position code, so the order of CameraFacing
        // constants defines the meaning of 0 and 1.
        CameraUtils.CameraFacing ret = YYCamera.getInstance().getCameraFacing();
        return ret.ordinal();
    }

    /**
     * 设置camera方位<br/>
     *
     * @param position 0:前置 1:后置
     * @return true:设置成功 false:设置失败
     */
    public boolean setCameraPosition(int position) {
        // 摄像头前后位置不同时，先切换摄像头
        if (position != getCameraPosition())
            YYCamera.getInstance().switchCamera();
        // Returns true without checking the switch; a switch is requested only when the requested
        // value differs from the current ordinal.
        return true;
    }

    /**
     * 获取摄像头闪光灯状态<br/>
     *
     * @return 0:关闭 1:开启
     */
    public int getTorchMode() {
        // TODO 需要新增接口：获取摄像头闪光灯状态（开启/关闭）
        return 0;
    }

    /**
     * 设置摄像头闪光灯状态<br/>
     *
     * @param turnOnImmediately 0: 关闭 1:开启 false:设置失败 true:设置成功
     */
    public boolean setTorchMode(int turnOnImmediately) {
        // TODO 需要新增接口：设置摄像头闪光灯状态（开启/关闭）
        return false;
    }

    /**
     * 获取摄像头变焦参数（距离摄像头距离）<br/>
     */
    public float getVideoZoomFactor() {
        // TODO 需要新增接口：获取摄像头变焦参数
        return 0.0f;
    }

    /**
     * 设置摄像头变焦参数（距离摄像头距离）<br/>
     */
    public boolean setVideoZoomFactor(float factor) {
        // TODO 需要新增接口：设置摄像头变焦参数
        return false;
    }

    /**
     * 获取推流信息<br/>
     *
     * @param type 只能是frame bitrate,resolution
     * @return 成功返回大于0的帧率 码率 或者 分辨率, 失败返回 -1
     */
    public int getVideoPublishInfo(VideoPublishInfoEnum type) {
        // Branches compare ordinals, so a null type throws before any branch is taken.
        if (type.ordinal() == VideoPublishInfoEnum.FRAME.ordinal()) {
            return mFrameRate;
        } else if (type.ordinal() == VideoPublishInfoEnum.BITRATE.ordinal()) {
            return mBitRate;
        } else if (type.ordinal() == VideoPublishInfoEnum.RESOLUTION.ordinal()) {
            // Packs width into the high 16 bits and height into the low 16, since shift binds
            // tighter than or. For example, 1280x720 gives 1280<<16 = 83886080, or 720 = 83886800.
            // The pair decodes cleanly only when both fit in 16 bits.
            return (mWidth << 16 | mHeight);
        } else {
            return -1;
        }
    }

    /**
     * 设置运行时视频编码参数<br/>
     *
     * @param config 视频编码参数
     * @return true:设置成功 false:设置失败
     */
    public boolean updatePublishVideoConfig(PublishVideoConfig config) {
        if (null == config) {
            YMFLog.error(this, TAG + "updatePublishVideoConfig:config is null");
            return false;
        }

        // The new config is stored before the restart, so getCurPublishVideoConfig reflects it
        // even if the restart fails. The method returns true whatever startPublishVideo returns.
        mPublishVideoConfig = config;

        // Stopping first halts both sessions' encoders before publishing restarts with the saved
        // stream and group names.
        stopPublishVideo();
        startPublishVideo(mStreamName, mGroupNames, mPublishVideoConfig);

        return true;
    }

    /**
     * 获取运行时视频编码参数<br/>
     *
     * @return 视频编码参数
     */
    public PublishVideoConfig getCurPublishVideoConfig() {
        return mPublishVideoConfig;
    }

    /**
     * 初始化直播会话窗口<br/>
     * 支持多次初始化 重复初始化会删除原直播会话 重新初始化<br/>
     *
     * @return 0:成功 -1:失败
     */
    public int initLiveSession(SurfaceView surfaceView, IPublishListener callback) {
        // The session is rebuilt only for a new view or when none exists. Calling again with the
        // same view and a live session changes nothing, not even the callback.
        if( mSurfaceView  != surfaceView || mVideoLiveSessionYCloud == null){
            mSurfaceView = surfaceView;
            mIPublishListener = callback;

            // The old session is released first, which detaches this object as its encoder
            // listener and clears the old filter wrapper's session reference.
            if (mVideoLiveSessionYCloud != null) {
                deInitLiveSession();
            }

            YMFLog.info(this, TAG + "initLiveSession...surfaceView: " + surfaceView);
            mVideoLiveSessionYCloud = new VideoLiveSessionYCloud(YYVideoSDK.getInstance().getAppContext(), surfaceView);
            mVideoLiveSessionYCloud.setEncoderListener(this);
            mVideoEncoderConfig = new VideoEncoderConfig();

            // The filter wrapper is bound to the new session and starts with the beauty-face
            // filter; getOrangeFilterWrapperObject exposes it.
            mOrangeFilterWrapper = new OrangeFilterWrapper();
            mOrangeFilterWrapper.setVideoLiveSessionYCloud(mVideoLiveSessionYCloud);
            mOrangeFilterWrapper.setFilterType(FilterType.BeautyFace);

            //此处设置要观察动画效果在app里请设置到自己的路径
            mOrangeFilterWrapper.setLookupTable(Environment.getExternalStorageDirectory().getAbsolutePath() + '/' + "baseoppo.png");
        }
        return 0;
    }

    /**
     * 反初始化直播会话窗口(主播用-停止预览调用)<br/>
     *
     * @return 0:成功 -1:失败
     */
    public int deInitLiveSession() {

        YMFLog.info(this, TAG + "deInitLiveSession....");

        if (mVideoLiveSessionYCloud != null) {
            // Detaching the listener before release means frames and stats from the dying session
            // no longer reach this object. The camera preview and the screen session are left
            // untouched.
            mVideoLiveSessionYCloud.setEncoderListener(null);
            mVideoLiveSessionYCloud.stopAndRelease();
            mVideoLiveSessionYCloud = null;
        }

        if (mOrangeFilterWrapper != null) {
            mOrangeFilterWrapper.setVideoLiveSessionYCloud(null);
            mOrangeFilterWrapper = null;
        }

        return 0;
    }


    /**
     * 开始预览<br/>
     *
     * @param surfaceView 用于预览的view
     * @param config      预览参数
     * @return 0:成功 -1:失败
     */
    public int startPreviewWithView(SurfaceView surfaceView, CameraPreviewConfig config, IPublishListener callback) {
        // Builds or reuses the camera session for this view before the camera starts. Every path
        // returns 0.
        initLiveSession(surfaceView, callback);
        YMFLog.info(this, TAG + "startPreviewWithView, config: ");
        CameraUtils.CameraFacing facing;
        // Only the front ordinal selects the front camera; every other value, including
        // out-of-range ones, selects the back camera.
        if (config.mCameraPosition == CameraUtils.CameraFacing.FacingFront.ordinal()) {
            facing = CameraUtils.CameraFacing.FacingFront;
        } else {
            facing = CameraUtils.CameraFacing.FacingBack;
        }
        // A capture orientation of 0 is passed as true and anything else as false. A null config
        // throws here.
        YYCamera.getInstance().startPreview(config.mCaptureResolutionWidth, config.mCaptureResolutionHeight,
                config.mCaptureFrameRate, facing,
                config.mCaptureOrientation == 0, CameraInterface.CameraResolutionMode.CAMERA_RESOLUTION_RANGE_MODE);

        return 0;
    }

    /**
     * 停止预览<br/>
     *
     * @return 0:成功 -1:失败
     */
    public int stopPreview() {
        YMFLog.info(this, TAG + "stopPreview....");

        // The camera is stopped before the session is released.
        YYCamera.getInstance().stopPreview();
        deInitLiveSession();
        return 0;
    }

    /**
     * 更新预览参数<br/>
     *
     * @param config 预览参数
     * @return 无
     */
    public void updateCameraPreviewParam(CameraPreviewConfig config) {
        CameraUtils.CameraFacing facing;
        // Same facing mapping as startPreviewWithView. The camera's parameters change, but no
        // session is created or rebuilt.
        if (config.mCameraPosition == CameraUtils.CameraFacing.FacingFront.ordinal()) {
            facing = CameraUtils.CameraFacing.FacingFront;
        } else {
            facing = CameraUtils.CameraFacing.FacingBack;
        }
        YYCamera.getInstance().changePreviewParameter(config.mCaptureResolutionWidth, config.mCaptureResolutionHeight,
                config.mCaptureFrameRate, facing,
                config.mCaptureOrientation == 0, CameraInterface.CameraResolutionMode.CAMERA_RESOLUTION_RANGE_MODE);
    }

    /**
     * 主播开始推流<br/>
     *
     * @param streamName 流名称
     * @param config     推流参数 传入VideoEncoderConfig结构体对象
     * @return 0:成功 -1:失败
     */
    public int startPublishVideo(String streamName, ArrayList<String> groupNames, Object config) {

        YMFLog.info(this, TAG + "startPublishVideo, streamName: " + streamName + " ,config: ");

        // null沿用当前编码参数，其他非VideoEncoderConfig类型视为无效
        boolean isValid = (config == null);
        if (config instanceof VideoEncoderConfig) {
            mVideoEncoderConfig = (VideoEncoderConfig) config;
            isValid = true;
        }
        // The camera session wins when both sessions exist; the screen branch runs only when there
        // is no camera session.
        if (null != mVideoLiveSessionYCloud && isValid) {
            mStreamName = streamName;
            mGroupNames = groupNames;
            mVideoLiveSessionYCloud.setEncoderConfig(mVideoEncoderConfig);
            // 开启编码
            mVideoLiveSessionYCloud.startEncoder();
            return 0;
        } else if (null != mScreenLiveSessionYCloud && isValid) {
            mStreamName = streamName;
            mGroupNames = groupNames;
            // For the two hardware encoder types, the encode parameter string in the shared config
            // object is overwritten before it is handed to the screen session.
            if (mVideoEncoderConfig.mEncodeType == VideoEncoderType.HARD_ENCODER_H264 ||
                    mVideoEncoderConfig.mEncodeType == VideoEncoderType.HARD_ENCODER_H265 ) {
                mVideoEncoderConfig.mEncodeParameter = "bitrate-mode=1";
            }
            mScreenLiveSessionYCloud.setEncoderConfig(mVideoEncoderConfig);
            // Capture size is set to the encode size before capture starts, and capture starts
            // before the encoder.
            mScreenLiveSessionYCloud.setCaptureResolution(mVideoEncoderConfig.mEncodeWidth, mVideoEncoderConfig.mEncodeHeight);
            mScreenLiveSessionYCloud.startCapture();
            mScreenLiveSessionYCloud.startEncoder();
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 主播停止推流<br/>
     *
     * @return 0:成功 -1:失败
     */
    public int stopPublishVideo() {
        YMFLog.info(this, TAG + "stopPublishVideo....");


        // Stops only the encoders; both sessions stay alive, so startPublishVideo can resume
        // without re-initializing.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.stopEncoder();
        }

        if (mScreenLiveSessionYCloud != null) {
            mScreenLiveSessionYCloud.stopEncoder();
        }

        return 0;
    }

    /**
     * 设置美颜参数<br/>
     *
     * @param param 美颜参数(0~1)
     */
    public void setBeautyParam(float param) {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setBeautyParam(param);
        }
    }

    /**
     * 设置硬件编码器是否可用<br/>
     *
     * @param available true:可用 false:不可用
     * @return 0
     */
    public int setHardwareEncoderAvailable(boolean available) {
        YMFLog.info(this, TAG + "setHardwareEncoderAvailable: " + available);

        // Applied to both sessions, unlike most setters here, which reach only one.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setHardwareEncoderAvailable(available);
        }

        if (null != mScreenLiveSessionYCloud) {
            mScreenLiveSessionYCloud.setHardwareEncoderAvailable(available);
        }

        return 0;
    }

    /**
     * 开启/禁用低延时模式(默认为不开)<br/>
     * 模式说明:为了直播低延时，图像发送量过多时 可能会丢弃部分实时图像<br/>
     *
     * @param enableLowDelay true:开启低延迟模式 false:禁用低延迟模式
     */
    public void setLowDelayMode(boolean enableLowDelay) {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setLowDelayMode(enableLowDelay);
        }
    }

    /**
     * 设置建议码率<br/>
     *
     * @param bitrate 码率
     */
    public void setNetworkBitrateSuggest(int bitrate) {

        // Dropped without logging when there is no camera session.
        if (mVideoLiveSessionYCloud != null) {
            YMFLog.info(this, TAG + "[tracer] setNetworkBitrateSuggest outside " + bitrate);
            mVideoLiveSessionYCloud.setNetworkBitrateSuggest(bitrate);
        }

    }

    /**
     * 设置机器性能等级<br/>
     *
     * @param level 机器等级 0:普通机型 1:高性能 2:低性能
     */
    public void setPhonePerformanceLevel(int level) {
        YMFLog.info(this, "setPhonePerformanceLevel: " + level);
        // 2 and 1 map to their levels; 0 and every other value, including negatives, fall back to
        // Level_0. The level is set SDK-wide, not per session.
        if (level == 2) {
            YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_2);
        } else if (level == 1) {
            YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_1);
        } else {
            YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_0);
        }
    }

    private void initModifyConfigs(VideoEncoderConfig config) {
        ResolutionModifyConfig modifyConfig = new ResolutionModifyConfig(config.mEncodeWidth, config.mEncodeHeight,
                config.mBitRate, config.mBitRate, config.mFrameRate, config.mFrameRate,
                config.mEncodeType, config.mEncodeParameter);
        ArrayList<ResolutionModifyConfig> resolutions = new ArrayList<>();
        resolutions.add(modifyConfig);

        setResolutionModifyConfigs(resolutions, 10);
    }

    /**
     * 设置分辨率调整配置<br/>
     *
     * @param modifyConfigs 分辨率调整配置列表
     * @param intelMs       调整间隔
     * @return 无
     */
    public void setResolutionModifyConfigs(List<ResolutionModifyConfig> modifyConfigs, int intelMs) {
        // A null list is logged and ignored; an empty list is still forwarded.
        if (modifyConfigs == null) {
            YMFLog.info(this, "setResolutionModifyConfigs: " + "null");
            return;
        }

        YMFLog.info(this, "setResolutionModifyConfigs: " + modifyConfigs.size() + " secs:" + intelMs);

        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setResolutionModifyConfigs(modifyConfigs, intelMs);
        }
    }

    /**
     * 响应外部控制截屏模式<br/>
     *
     * @param enable 是否开启截屏模式
     */
    public void changeScreenLiveMode(Boolean enable, Bitmap bitmap) {

        // Applies only to the screen session; the camera session is not affected.
        if (mScreenLiveSessionYCloud != null) {
            mScreenLiveSessionYCloud.changeScreenLiveMode(enable, bitmap);
        }
    }

    /**
     * 反初始化直播RTC会话窗口<br/>
     *
     * @return 0:成功 -1:失败
     */
    public int deInitScreenLiveSession() {

        YMFLog.info(this, TAG + "deInitLiveSession....");

        if (mScreenLiveSessionYCloud != null) {
            // Re-enables the library that initScreenLiveSession disabled, so the two calls stay
            // paired for each session lifetime.
            YYVideoSDK.getInstance().enbaleSTLibrary(true);
            mScreenLiveSessionYCloud.setEncoderListener(null);
            mScreenLiveSessionYCloud.stopAndRelease();
            mScreenLiveSessionYCloud = null;
        }

        return 0;
    }

    /**
     * 初始化录屏直播会话<br/>
     * 已存在会话时不重复创建<br/>
     *
     * @return 0:成功 -1:失败
     */
    public int initScreenLiveSession(MediaProjection mediaProjection, IPublishListener callback, boolean mIsSplit) {
        // The callback is replaced on every call, even when a session already exists. In that case
        // the given MediaProjection is not used.
        mIPublishListener = callback;

        if (mScreenLiveSessionYCloud == null) {
            // Disabled only when a new screen session is created and turned back on in
            // deInitScreenLiveSession.
            YYVideoSDK.getInstance().enbaleSTLibrary(false);
            mScreenLiveSessionYCloud = new ScreenLiveSessionYCloud(YYVideoSDK.getInstance().getAppContext(), mediaProjection);
            mScreenLiveSessionYCloud.setEncoderListener(this);
        }
        return 0;
    }

    /**
     * 编码后的数据回调<br/>
     */
    @Override
    public void onEncodeFrameData(byte[] arrayData, int size, long timeStamp, long ntpTime, int isKey, VideoEncoderType encodeType) {
        // Frames are dropped when no listener is registered.
        if (null != mIPublishListener) {
            mIPublishListener.onEncodeFrameData(arrayData, size, timeStamp, ntpTime, isKey, encodeType);
        }
    }

    /**
     * 编码参数回调<br/>
     */
    @Override
    public void onEncodeEncParam(String encParam) {
    }

    @Override
    public void onEncoderSwitch() {
    }

    /**
     * 编码后的首帧<br/>
     */
    @Override
    public void onEncodeFirstFrame() {
    }

    /**
     * 编码分辨率<br/>
     */
    @Override
    public void onEncodeResolution(int w, int h) {
        // Read back by getVideoPublishInfo as the packed RESOLUTION value.
        mWidth = w;
        mHeight = h;
    }

    /**
     * 编码码率帧率<br/>
     */
    @Override
    public void onEncodeStat(int bitrate, int frameRate) {
        // Read back by getVideoPublishInfo for BITRATE and FRAME.
        mBitRate = bitrate;
        mFrameRate = frameRate;
    }

    /**
     * 响应外部视频数据编码和YY音频数据同一编码<br/>
     *
     * @param mDeltaPtsMillions 音视频Pts差值
     */
    public void setDeltaYYPtsMillions(long mDeltaPtsMillions) {
        YMFLog.info(this, TAG + "setDeltaYYPtsMillions: " + mDeltaPtsMillions);

        // Affects only the screen session.
        if (mScreenLiveSessionYCloud != null) {
            mScreenLiveSessionYCloud.setDeltaYYPtsMillions(mDeltaPtsMillions);
        }
    }

    /**
     * 发送编码数据到Core编码器<br/>
     * @param externalData 外部要送给Core编码的数据
     */
    public void pushEncodeExternalData(ExternalYYMediaSample externalData) {
        // Samples are silently dropped when no camera session exists; the screen session never
        // receives them.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.pushEncodeExternalData(externalData);
        }
    }

    /**
     * 停止发送外部视频数据<br/>
     */
    public void onExternalVideoEnd(){
        YMFLog.info(this, TAG + "onExternalVideoEnd....");
        if (mVideoLiveSessionYCloud != null) {
            // Goes to the camera session only, like the other external-data calls below.
            mVideoLiveSessionYCloud.onExternalVideoEnd();
        }
    }

    /**
     * 主播端设置外部自定义数据接口<br/>
     * @param customCameraData
     */
    public void setExternalVideoInterface(ExternalInterface.IExternalCameraData customCameraData) {
        YMFLog.info(this, TAG + "setExternalVideoInterface : " + customCameraData);

        // Must be called after the camera session exists; the interface is not stored here, so a
        // later rebuild of the session starts without it.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setExternalVideoInterface(customCameraData);
        }
    }

    /**
     * 主播端设置外部自定义解码接口<br/>
     * @param externalDecodeInterface
     */
    public void setExternalDecodeInterface(ExternalInterface.IExternalDecode externalDecodeInterface) {
        YMFLog.info(this, TAG + "setExternalDecodeInterface : " + externalDecodeInterface);

        // Same ordering rule as setExternalVideoInterface: it is lost when initLiveSession
        // rebuilds the session.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setExternalDecodeInterface(externalDecodeInterface);
        }
    }

    /**
     * 推外部自定义解码<br/>
     * @param externalDecodeInfo
     */
    public void pushExternalVideoDecodeInfo(ExternalDecodeInfo externalDecodeInfo) {
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.pushExternalVideoDecodeInfo(externalDecodeInfo);
        }
    }
    /**
     * 请求编码IFrame<br/>
     */
    public void requestEncodeIFrame() {
        // No effect on the screen session's encoder.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.requestIFrame();
        }
    }

    public void setGLManagerRunnable(Runnable runnable) {
        // Not remembered across session rebuilds; it must be set again after initLiveSession
        // creates a new session.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.setGLManagerRunnable(runnable);
        }
    }

    /**
     * Null before initLiveSession and after deInitLiveSession.
     */
    public OrangeFilterWrapper getOrangeFilterWrapperObject() {
        return mOrangeFilterWrapper;
    }

    public SurfaceView getCurrentView() {
        return mSurfaceView;
    }

    public int setWatermark(Bitmap bitmap, int offsetX, int offsetY) {
        // Returns -1 when there is no camera session, no bitmap, or no preview view. Otherwise the
        // mark is sized from the view's current pixel size and anchored at the top left, shifted
        // by the offsets.
        if (mVideoLiveSessionYCloud != null && bitmap != null) {
            if (mSurfaceView != null) {
                WaterMark mark = new WaterMark(bitmap, mSurfaceView.getWidth(), mSurfaceView.getHeight(), offsetX, offsetY,
                        WaterMark.Align.LeftTop);
                mVideoLiveSessionYCloud.setWaterMark(mark);
                return 0;
            }
        }
        return -1;
    }

    /**
     * 开启/禁用镜像(默认为不开)<br/>
     *
     * @param enableMirror true:开启镜像模式 false:禁用镜像模式
     */
    public void enableMirror(boolean enableMirror) {
        YMFLog.info(this, TAG + "enableMirror : " + enableMirror);
        // Affects only the camera session.
        if (mVideoLiveSessionYCloud != null) {
            mVideoLiveSessionYCloud.enableMirror(enableMirror);
        }
    }
}
