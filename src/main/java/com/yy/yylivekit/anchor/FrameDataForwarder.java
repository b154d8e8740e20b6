/*
 * Copies each encoded video frame from the camera into a FrameNode tagged with its codec family
 * and pushes it to the publisher's media engine, then hands the original arguments to the
 * publisher's listener. The latest encoder type is recorded on the publisher.
 */
package com.yy.yylivekit.anchor;

import com.norletix.video.FrameNode;
import com.yy.mediaframework.base.VideoEncoderType;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.FrameCallbacks;

import junit.framework.Assert;

class FrameDataForwarder implements FrameCallbacks.EncodedFrameListener {

    final Publisher publisher;

    FrameDataForwarder(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onEncodedFrame(byte[] data, int length, long pts, long dts, int frameType, VideoEncoderType type) {
        publisher.encoderType = type;

        FrameNode node = new FrameNode();
        // The timestamps are narrowed to int, keeping the low 32 bits; a pts of 4294967396 becomes
        // 100.
        node.iPts = (int) pts;
        node.iDts = (int) dts;
        node.iFrameType = frameType;
        node.iLength = length;
        // The copy takes exactly length bytes, so data must hold at least that many or arraycopy
        // throws.
        node.iData = new byte[length];
        System.arraycopy(data, 0, node.iData, 0, length);
        if (type.equals(VideoEncoderType.HARD_ENCODER_H264) || type.equals(VideoEncoderType.SOFT_ENCODER_X264)) {
            node.iEncodeType = 1;
        } else if (type.equals(VideoEncoderType.HARD_ENCODER_H265) || type.equals(VideoEncoderType.SOFT_ENCODER_H265)) {
            node.iEncodeType = 2;
        } else {
            // assertFalse with true raises a JUnit assertion error, so a frame of any other type
            // does not reach the engine.
            Assert.assertFalse("尚不支持该视频数据帧格式:" + type, true);
        }
        // A family mismatch with the configured type is only logged; the frame is still pushed.
        if (node.iEncodeType != EncoderCodecs.getEncoderFamily(publisher.videoParams.encodeType)) {
            YYSdkLogger.warn("Publisher", "YLKCamera Encoder Type, Actual: " + node.iEncodeType + " Expected: "
                    + EncoderCodecs.getEncoderFamily(publisher.videoParams.encodeType));
        }

        if (frameType == 5) {
            YYSdkLogger.info("Publisher", "push sps: " + frameType);
        }

        publisher.mediaEngine.pushEncodedVideoData(node);

        // notify the publisher's listener
        publisher.listener.onEncodedFrame(data, length, pts, dts, frameType, type);
    }
}
