/*
 * Stand-in for the media framework SDK's VideoEncoderType (com.yy.mediaframework.base), which ships with
 * its native libraries and is served by no registry.
 */
package com.yy.mediaframework.base;

/**
 * The video encoders: hardware or software, H.264 or H.265.
 */
public enum VideoEncoderType {
    HARD_ENCODER_H264,
    SOFT_ENCODER_X264,
    HARD_ENCODER_H265,
    SOFT_ENCODER_H265
}
