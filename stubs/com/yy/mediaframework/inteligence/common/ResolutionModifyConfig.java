/*
 * Stand-in for the media framework SDK's ResolutionModifyConfig (com.yy.mediaframework.inteligence.common),
 * which ships with its native libraries and is served by no registry. Only what the tree uses.
 */
package com.yy.mediaframework.inteligence.common;

import com.yy.mediaframework.base.VideoEncoderType;

/**
 * One resolution the encoder may switch to, with its code rate and frame rate bounds.
 */
public class ResolutionModifyConfig {
    public final int width;
    public final int height;
    public final int minCodeRate;
    public final int maxCodeRate;
    public final int minFrameRate;
    public final int maxFrameRate;
    public final VideoEncoderType encoderType;
    public final String encodeParam;

    public ResolutionModifyConfig(int width, int height, int minCodeRate, int maxCodeRate, int minFrameRate,
                                  int maxFrameRate, VideoEncoderType encoderType, String encodeParam) {
        this.width = width;
        this.height = height;
        this.minCodeRate = minCodeRate;
        this.maxCodeRate = maxCodeRate;
        this.minFrameRate = minFrameRate;
        this.maxFrameRate = maxFrameRate;
        this.encoderType = encoderType;
        this.encodeParam = encodeParam;
    }
}
