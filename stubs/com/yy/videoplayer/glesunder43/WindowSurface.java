/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.glesunder43;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An EGL window surface on a Surface or SurfaceTexture.
 */
public class WindowSurface {
    private final EglCore core;
    private final boolean releaseSurface;
    private Object nativeWindow;
    private EGLSurface surface;

    public WindowSurface(EglCore core, Object nativeWindow, boolean releaseSurface) {
        this.core = core;
        this.nativeWindow = nativeWindow;
        this.releaseSurface = releaseSurface;
        surface = core.egl.eglCreateWindowSurface(core.display, core.config, nativeWindow, new int[]{EGL10.EGL_NONE});
    }

    public void makeCurrent() {
        core.makeCurrent(surface);
    }

    public boolean swapBuffers() {
        return core.egl.eglSwapBuffers(core.display, surface);
    }

    public void release() {
        if (surface != null) {
            core.releaseSurface(surface);
            surface = null;
        }
        if (releaseSurface && nativeWindow instanceof android.view.Surface) {
            ((android.view.Surface) nativeWindow).release();
        }
        nativeWindow = null;
    }
}
