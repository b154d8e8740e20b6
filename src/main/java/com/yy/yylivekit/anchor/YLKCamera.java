/*
 * Wraps the camera surface view that captures and encodes video for publishing. Construction
 * creates the surface and camera views, a no-op event listener and a default encoder config;
 * startStreaming and stopStreaming attach and detach an encoder listener around starting and
 * stopping the encoder. frameCallback and listener hold the frame and event receivers, both
 * replaceable through setters.
 */
package com.yy.yylivekit.anchor;

import com.yy.mediaframework.CameraSurfaceView;
import com.yy.mediaframework.YYCamera;
import com.yy.mediaframework.base.VideoEncoderConfig;
import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.yylivekit.Env;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.FrameCallbacks;
import com.yy.yylivekit.model.VideoOrientation;
import com.yy.yylivekit.utils.CleanupStack;

import junit.framework.Assert;

public class YLKCamera implements FrameCallbacks {

    private enum State {
        Closed,
        Opened
    }

    FrameCallbacks.EncodedFrameListener frameCallback;
    VideoOrientation orientation = VideoOrientation.Portrait;
    CameraSurfaceView surfaceView;
    private CameraView cameraView;
    private boolean isStarted = false;
    CameraEventListener listener;
    private final YYCamera camera;
    private final CleanupStack cleanupStack;
    private State state;

    YLKCamera() {
        surfaceView = new CameraSurfaceView(Env.getInstance().getContext());
        cameraView = new CameraView(Env.getInstance().getContext(), surfaceView);
        listener = new NoopCameraListener(this);
        this.camera = YYCamera.getInstance();
        this.cleanupStack = new CleanupStack(YLKCamera.class.getSimpleName());
        this.state = State.Closed;
        // Fails with a JUnit assertion error when Env has no context.
        Assert.assertNotNull("必须先调用Env.init进行环境初始化才能实例化Camera对象", Env.getInstance().getContext());

        // The default config selects HARD_ENCODER_H264; the encoder itself does not start until
        // startStreaming.
        VideoEncoderConfig cfg = new VideoEncoderConfig(
                544,
                960,
                24,
                800000,
                VideoEncoderType.HARD_ENCODER_H264,
                ""
        );
        surfaceView.setEncoderConfig(cfg);
    }

    void startStreaming() {
        YYSdkLogger.info("YLKCamera", "startStreaming isStarted: " + isStarted);
        // isStarted turns repeated calls into no-ops, so one encoder listener is attached per
        // start.
        if (isStarted) {
            return;
        }
        // The listener is set before the encoder starts, so it is already in place when the
        // encoder begins.
        surfaceView.setEncoderListener(new CameraEncoderListener(this));
        surfaceView.startEncoder();
        isStarted = true;
    }

    void stopStreaming() {
        YYSdkLogger.info("YLKCamera", "stopStreaming isStarted:" + isStarted);
        // Stopping when not started does nothing; the flag is cleared first, the encoder stopped,
        // and the listener detached last.
        if (isStarted) {
            isStarted = false;
            surfaceView.stopEncoder();
            surfaceView.setEncoderListener(null);
        }
    }

    public void setFrameCallback(EncodedFrameListener frameCallback) {
        YYSdkLogger.info("YLK", "YLKCamera.setFrameCallback: " + frameCallback);
        this.frameCallback = frameCallback;
    }

    void setListener(CameraEventListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by CameraEventRelay, which moves each event onto the main thread.
     */
    interface CameraEventListener {

        void onEncodeConfigChanged(int width, int height);

        void onEncodeEncParam(String param);

        void onEncodeFirstFrame();

        void onEncodeResolution(int width, int height);
    }
}
