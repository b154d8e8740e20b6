package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The multi-video view chosen for GLES 2.0 devices with window surfaces; it draws as
 * {@link YGLVideoViewMultiVideo} does.
 */
public class YCustomGLVideoViewLowEGLMultiVideo extends YGLVideoViewMultiVideo {

    public YCustomGLVideoViewLowEGLMultiVideo(Context context, int rowCount, int colCount, Bitmap background) {
        super(context, rowCount, colCount, background);
    }

    public YCustomGLVideoViewLowEGLMultiVideo(Context context, YMultiVideoViewParams params) {
        super(context, params);
    }
}
