package com.yy.yylivekit.anchor;

import com.yy.mediaframework.base.VideoEncoderType;

/**
 * Default encoder callback that drops every event, so the publisher never calls a null listener.
 */
class NoOpEncoderCallback implements EncoderCallback {

    @Override
    public void onEncodeEncParam(String param) {
    }

    @Override
    public void onEncodedFrame(byte[] data, int size, long pts, long dts, int frameType, VideoEncoderType encoderType) {
    }

    @Override
    public void onEncoderError(int errorType, int errorCode, String message) {
    }

    @Override
    public void onEncoderStart() {
    }

    @Override
    public void onEncoderStop() {
    }

    @Override
    public void onEncoderTypeChanged(VideoEncoderType encoderType) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }
}
