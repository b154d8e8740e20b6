/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * The GL program of the video renderer; without the SDK's shaders its handles stay 0.
 */
public class VideoShader {
    public int mPositionHandle;
    public int mTextureHandle;
    public int mMatrixHandle;
    public int mSampleY;
    public int mSampleU;
    public int mSampleV;
    public int mFormat;

    public void use() {
    }

    public void destroy() {
    }
}
