/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

import android.content.Context;
import android.view.SurfaceView;

import com.yy.mediaframework.base.VideoEncoderConfig;

/** The camera preview surface with its encoder; this stand-in encodes nothing. */
public class CameraSurfaceView extends SurfaceView {
    private VideoEncoderConfig encoderConfig;
    private IEncoderListener encoderListener;
    private boolean encoding;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public void setEncoderConfig(VideoEncoderConfig config) {
        encoderConfig = config;
    }

    public void setEncoderListener(IEncoderListener listener) {
        encoderListener = listener;
    }

    public void startEncoder() {
        encoding = true;
    }

    public void stopEncoder() {
        encoding = false;
    }
}
