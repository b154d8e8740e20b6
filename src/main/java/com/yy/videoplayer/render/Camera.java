package com.yy.videoplayer.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * The view and projection of the video quad: an orthographic projection over [left, right] x
 * [bottom, top], looked at from eyeZ.
 */
class Camera {
    private final float[] projection = new float[16];
    private final float[] view = new float[16];
    private final float[] mvp = new float[16];
    private final float right;
    private final float left;
    private final float top;
    private final float eyeZ;
    private final float bottom;

    Camera(float right, float left, float top, float eyeZ, float bottom) {
        this.right = right;
        this.left = left;
        this.top = top;
        this.eyeZ = eyeZ;
        this.bottom = bottom;
    }

    void setUp() {
        Matrix.setLookAtM(view, 0, 0f, 0f, eyeZ, 0f, 0f, 0f, 0f, 1f, 0f);
        Matrix.orthoM(projection, 0, left, right, bottom, top, 0.1f, eyeZ * 2);
        Matrix.multiplyMM(mvp, 0, projection, 0, view, 0);
    }

    /**
     * Narrows the projection to [near, far] in depth.
     */
    void sharpFocusing(float near, float far) {
        Matrix.orthoM(projection, 0, left, right, bottom, top, near, far + eyeZ);
        Matrix.multiplyMM(mvp, 0, projection, 0, view, 0);
    }

    void pressShutter(int matrixHandle) {
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvp, 0);
    }
}
