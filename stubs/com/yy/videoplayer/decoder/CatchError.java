/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import android.opengl.GLES20;

import com.yy.videoplayer.utils.YMFLog;

public class CatchError {

    /**
     * Logs a pending GL error, tagged with where it was checked.
     */
    public static void catchError(String where) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            YMFLog.error("CatchError", where + ": glError " + error);
        }
    }
}
