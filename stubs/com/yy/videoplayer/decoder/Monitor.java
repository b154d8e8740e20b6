/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import com.yy.videoplayer.render.YYRenderFrameBuffer;
import com.yy.videoplayer.videoview.YSpVideoView;

import java.nio.ByteBuffer;

/**
 * The textured quad the video renderer draws on; without the SDK's GL code it draws nothing.
 */
public class Monitor {

    public Monitor(int positionHandle, int textureHandle, float right, float left, float depth) {
    }

    public void setSize(int width, int height, VideoConstant.ScaleMode scaleMode) {
    }

    public void setOrientation(YSpVideoView.OrientationType type, int rotateAngle, boolean adjust) {
    }

    public void setRenderFormat(int format, int frameFormat) {
    }

    public void updateRenderSizeIfNeed(int width, int height, int pixWidth, VideoConstant.ScaleMode scaleMode) {
    }

    public void updateAsYUV(YYRenderFrameBuffer frame) {
    }

    public void updateAsRGB(int width, int height, int type, ByteBuffer buffer) {
    }

    public void refresh(int positionHandle, int textureHandle, int sampleY, int sampleU, int sampleV) {
    }

    public void destroy(int positionHandle, int textureHandle) {
    }
}
