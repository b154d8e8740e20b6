/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework.base;

/** Encode size, frame rate, bit rate, encoder and its parameter string. */
public class VideoEncoderConfig {
    public int mEncodeWidth;
    public int mEncodeHeight;
    public int mFrameRate;
    public int mBitRate;
    public VideoEncoderType mEncodeType = VideoEncoderType.HARD_ENCODER_H264;
    public String mEncodeParameter = "";

    public VideoEncoderConfig() {
    }

    public VideoEncoderConfig(int width, int height, int frameRate, int bitRate, VideoEncoderType type, String parameter) {
        mEncodeWidth = width;
        mEncodeHeight = height;
        mFrameRate = frameRate;
        mBitRate = bitRate;
        mEncodeType = type;
        mEncodeParameter = parameter;
    }
}
