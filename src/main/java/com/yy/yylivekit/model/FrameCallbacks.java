/*
 * Callback for each encoded video frame, with its NAL type, pts, dts, rotation and encoder type.
 */
package com.yy.yylivekit.model;

import com.yy.mediaframework.base.VideoEncoderType;

public interface FrameCallbacks {
    interface EncodedFrameListener{
        void onEncodedFrame(final byte[] raw, int nalType, long pts, long dts, int rotation, VideoEncoderType videoEncoderType);
    }
}
