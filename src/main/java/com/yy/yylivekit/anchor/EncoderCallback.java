/*
 * Receives video encoder events: start and stop, parameter strings, each encoded frame with its
 * timestamps and frame type, errors, and changes of encoder type or size.
 */
package com.yy.yylivekit.anchor;

import com.yy.mediaframework.base.VideoEncoderType;

public interface EncoderCallback {
    void onEncodeEncParam(String param);

    void onEncodedFrame(byte[] data, int size, long pts, long dts, int frameType, VideoEncoderType encoderType);

    void onEncoderError(int errorType, int errorCode, String message);

    void onEncoderStart();

    void onEncoderStop();

    void onEncoderTypeChanged(VideoEncoderType encoderType);

    void onVideoSizeChanged(int width, int height);
}
