/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.glesunder43;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An EGL 1.0 display and GLES 2.0 context, and the surfaces made current on it.
 */
public class EglCore {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    final EGL10 egl = (EGL10) EGLContext.getEGL();
    final EGLDisplay display;
    final EGLConfig config;
    private EGLContext context;

    public EglCore() {
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        int[] attribs = {
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, attribs, configs, 1, new int[1]);
        config = configs[0];
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        return egl.eglCreatePbufferSurface(display, config,
                new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
    }

    public void makeCurrent(EGLSurface surface) {
        egl.eglMakeCurrent(display, surface, surface, context);
    }

    public void makeNothingCurrent() {
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
    }

    public void releaseSurface(EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }

    public void release() {
        if (context != null) {
            makeNothingCurrent();
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
            context = null;
        }
    }
}
