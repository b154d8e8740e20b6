package com.yy.videoplayer.videoview;

import android.content.Context;

/**
 * The texture-view based video view chosen for GLES 2.0 devices; it draws as
 * {@link YTextureVideoViewExt} does.
 */
public class YCustomGLTextureViewLowEGL extends YTextureVideoViewExt {

    public YCustomGLTextureViewLowEGL(Context context) {
        super(context);
    }
}
