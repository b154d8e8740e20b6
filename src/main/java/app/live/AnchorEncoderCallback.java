/*
 * Receives video encoder events from the Publisher, with which AnchorController registers it in
 * its constructor. Every method has an empty body, so size changes, encoder start and stop,
 * encoded frames, type changes, errors and encoder parameters are all dropped without any effect
 * on the controller.
 */
package app.live;

import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.yylivekit.anchor.EncoderCallback;

class AnchorEncoderCallback implements EncoderCallback {
    final AnchorController controller;

    AnchorEncoderCallback(AnchorController controller) {
        this.controller = controller;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onEncoderStop() {
    }

    @Override
    public void onEncoderStart() {
    }

    @Override
    public void onEncoderTypeChanged(VideoEncoderType type) {
    }

    @Override
    public void onEncodedFrame(byte[] bytes, int i, long timestamp, long l, int flags, VideoEncoderType type) {
    }

    @Override
    public void onEncoderError(int sequence, int code, String s) {
    }

    @Override
    public void onEncodeEncParam(String param) {
    }
}
