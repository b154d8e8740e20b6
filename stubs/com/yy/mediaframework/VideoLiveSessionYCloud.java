/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

import android.content.Context;
import android.view.SurfaceView;

import com.yy.mediaframework.base.VideoEncoderConfig;
import com.yy.mediaframework.inteligence.common.ResolutionModifyConfig;
import com.yy.mediaframework.model.ExternalDecodeInfo;
import com.yy.mediaframework.model.ExternalYYMediaSample;
import com.yy.mediaframework.watermark.WaterMark;

import java.util.List;

/** A camera live session; this stand-in keeps its settings and encodes nothing. */
public class VideoLiveSessionYCloud {
    private final Context context;
    private final SurfaceView surfaceView;
    private IEncoderListener encoderListener;
    private ITextureListener textureListener;
    private VideoEncoderConfig encoderConfig;
    private boolean encoding;

    public VideoLiveSessionYCloud(Context context, SurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
    }

    public void setEncoderListener(IEncoderListener listener) {
        encoderListener = listener;
    }

    public void setTextureListener(ITextureListener listener) {
        textureListener = listener;
    }

    public void setEncoderConfig(VideoEncoderConfig config) {
        encoderConfig = config;
    }

    public void startEncoder() {
        encoding = true;
    }

    public void stopEncoder() {
        encoding = false;
    }

    public void stopAndRelease() {
        encoding = false;
        encoderListener = null;
        textureListener = null;
    }

    public void setBeautyParam(float param) {
    }

    public void setHardwareEncoderAvailable(boolean available) {
    }

    public void setLowDelayMode(boolean enable) {
    }

    public void setNetworkBitrateSuggest(int bitrate) {
    }

    public void setResolutionModifyConfigs(List<ResolutionModifyConfig> configs, int intervalMs) {
    }

    public void pushEncodeExternalData(ExternalYYMediaSample sample) {
    }

    public void onExternalVideoEnd() {
    }

    public void setExternalVideoInterface(ExternalInterface.IExternalCameraData cameraData) {
    }

    public void setExternalDecodeInterface(ExternalInterface.IExternalDecode decode) {
    }

    public void pushExternalVideoDecodeInfo(ExternalDecodeInfo info) {
    }

    public void requestIFrame() {
    }

    public void setGLManagerRunnable(Runnable runnable) {
    }

    public void setWaterMark(WaterMark mark) {
    }

    public void enableMirror(boolean enable) {
    }
}
