/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.vr;

import android.content.Context;

/**
 * Renders 360-degree video; without the SDK it draws nothing.
 */
public class VRLibrary {

    public VRLibrary(Context context) {
    }

    public void initLibrary(boolean gyroscope) {
    }

    public void updateViewport(int width, int height) {
    }

    public void drawFrame(int texture, float[] transform, int textureY, int textureU, int textureV) {
    }

    public void destroyLibrary() {
    }
}
