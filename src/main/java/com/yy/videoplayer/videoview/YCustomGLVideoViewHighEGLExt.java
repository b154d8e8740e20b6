package com.yy.videoplayer.videoview;

import android.content.Context;

/**
 * The single-video view chosen from API 18 on; it draws as {@link YCustomGLVideoViewLowEGLExt}
 * does.
 */
public class YCustomGLVideoViewHighEGLExt extends YCustomGLVideoViewLowEGLExt {

    public YCustomGLVideoViewHighEGLExt(Context context) {
        super(context);
    }
}
