/*
 * Relays the video library's encoder callbacks to the owning camera and logs each one. Resolution,
 * stats, first-frame and encode-param events go to camera.listener. Encoded frame data goes to
 * camera.frameCallback. An encoder switch is only logged.
 */
package com.yy.yylivekit.anchor;

import com.yy.mediaframework.IEncoderListener;
import com.yy.mediaframework.base.VideoEncoderType;
import com.duowan.mobile.utils.YYSdkLogger;

class CameraEncoderListener implements IEncoderListener {

    final YLKCamera camera;

    CameraEncoderListener(YLKCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onEncodeResolution(int w, int h) {
        camera.listener.onEncodeResolution(w, h);
        YYSdkLogger.info("YLKCamera", "onEncodeResolution w: " + w + " h: " + h);
    }

    @Override
    public void onEncodeStat(int bitrate, int fps) {
        // Encoder stats are reported to the camera listener as a configuration change, with
        // bitrate and fps passed unchanged.
        camera.listener.onEncodeConfigChanged(bitrate, fps);
        YYSdkLogger.info("YLKCamera", "onEncodeStat bitrate: " + bitrate + " fps: " + fps);
    }

    @Override
    public void onEncoderSwitch() {
        YYSdkLogger.info("YLKCamera", "onEncoderSwitch");
    }

    @Override
    public void onEncodeFirstFrame() {
        YYSdkLogger.info("YLKCamera", "onEncodeFirstFrame");
        camera.listener.onEncodeFirstFrame();
    }

    @Override
    public void onEncodeEncParam(String encParam) {
        YYSdkLogger.info("YLKCamera", "onEncodeEncParam:" + encParam);
        camera.listener.onEncodeEncParam(encParam);
    }

    @Override
    public void onEncodeFrameData(byte[] data, int dataLength, long timestamp, long rawTimestamp, int seq, VideoEncoderType encodeType) {
        // The frame callback is cleared when video publishing stops, so frames that arrive after
        // that are dropped rather than dereferencing null.
        if (camera.frameCallback != null) {
            camera.frameCallback.onEncodedFrame(data, dataLength, timestamp, rawTimestamp, seq, encodeType);
        }

    }


}
