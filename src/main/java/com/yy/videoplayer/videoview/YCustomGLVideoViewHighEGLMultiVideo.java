package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The multi-video view chosen for GLES 2.0 devices with window surfaces; it draws as
 * {@link YGLVideoViewMultiVideo} does.
 */
public class YCustomGLVideoViewHighEGLMultiVideo extends YGLVideoViewMultiVideo {

    public YCustomGLVideoViewHighEGLMultiVideo(Context context, int rowCount, int colCount, Bitmap background) {
        super(context, rowCount, colCount, background);
    }

    public YCustomGLVideoViewHighEGLMultiVideo(Context context, YMultiVideoViewParams params) {
        super(context, params);
    }
}
