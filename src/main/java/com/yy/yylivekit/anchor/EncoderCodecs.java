/*
 * Maps between VideoEncoderType values and the integer codes used by the stream layer. Encoder
 * types fall into an H264 family and an H265 family, each with a hardware and a software encoder;
 * getEncoderFamily and getStreamCodecId reduce a type to its family, while fromCodecId and
 * isSupportedCodecId work on the per-encoder codec ids.
 */
package com.yy.yylivekit.anchor;

import com.yy.mediaframework.base.VideoEncoderType;

public class EncoderCodecs {
    private static final int CODEC_ID_HARD_ENCODER_H264 = 200;
    private static final int CODEC_ID_SOFT_ENCODER_X264 = 201;
    private static final int STREAM_CODEC_ID_H264 = 100;
    private static final int STREAM_CODEC_ID_H265 = 101;

    private static final int CODEC_ID_SOFT_ENCODER_H265 = 221;
    private static final int CODEC_ID_HARD_ENCODER_H265 = 220;

    public static int getEncoderFamily(VideoEncoderType type) {
        // A null type makes this switch throw NullPointerException; any enum value not listed
        // drops out of the switch to the RuntimeException below.
        switch (type) {
            case HARD_ENCODER_H264:
            case SOFT_ENCODER_X264:
                return 1;
            case SOFT_ENCODER_H265:
            case HARD_ENCODER_H265:
                return 2;
        }

        throw new RuntimeException("Unsupported preview codec value: " + type.ordinal());
    }

    /**
     * Returns 100 for both H264 encoders and 101 for both H265 encoders; for example
     * SOFT_ENCODER_X264 gives 100.
     */
    public static int getStreamCodecId(VideoEncoderType type) {
        int codecId;
        switch (type) {
            case HARD_ENCODER_H264:
            case SOFT_ENCODER_X264:
                codecId = STREAM_CODEC_ID_H264;
                break;
            case SOFT_ENCODER_H265:
            case HARD_ENCODER_H265:
                codecId = STREAM_CODEC_ID_H265;
                break;
            default:
                throw new RuntimeException("Unsupported preview codec value: " + type.ordinal());
        }
        return codecId;
    }

    public static VideoEncoderType fromCodecId(int codecId) {
        VideoEncoderType encoderType;
        // Unknown ids fall back to HARD_ENCODER_H264 instead of throwing, so fromCodecId(999)
        // returns the same type as fromCodecId(200).
        switch (codecId) {
            case CODEC_ID_SOFT_ENCODER_X264:
                encoderType = VideoEncoderType.SOFT_ENCODER_X264;
                break;
            case CODEC_ID_SOFT_ENCODER_H265:
                encoderType = VideoEncoderType.SOFT_ENCODER_H265;
                break;
            case CODEC_ID_HARD_ENCODER_H264:
                encoderType = VideoEncoderType.HARD_ENCODER_H264;
                break;
            case CODEC_ID_HARD_ENCODER_H265:
                encoderType = VideoEncoderType.HARD_ENCODER_H265;
                break;
            default:
                encoderType = VideoEncoderType.HARD_ENCODER_H264;
                break;
        }
        return encoderType;
    }

    // true only for the hardware encoder codec ids
    public static boolean isSupportedCodecId(int codecId) {
        switch (codecId) {
            case CODEC_ID_HARD_ENCODER_H264:
            case CODEC_ID_HARD_ENCODER_H265:
                return true;
            default:
                return false;
        }
    }
}
