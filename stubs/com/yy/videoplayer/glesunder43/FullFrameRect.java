/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.glesunder43;

/**
 * A quad covering the viewport, drawn with a texture program; without the SDK's shaders it draws
 * nothing.
 */
public class FullFrameRect {
    private Texture2dProgram program;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    public void drawFrame(int textureY, int textureU, int textureV, float[] transform) {
    }

    public void release(boolean doEglCleanup) {
        program = null;
    }
}
