/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework.screenlive;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.projection.MediaProjection;

import com.yy.mediaframework.IEncoderListener;
import com.yy.mediaframework.base.VideoEncoderConfig;

/** A screen live session; this stand-in captures and encodes nothing. */
public class ScreenLiveSessionYCloud {
    private final Context context;
    private final MediaProjection mediaProjection;
    private IEncoderListener encoderListener;
    private VideoEncoderConfig encoderConfig;

    public ScreenLiveSessionYCloud(Context context, MediaProjection mediaProjection) {
        this.context = context;
        this.mediaProjection = mediaProjection;
    }

    public void setEncoderListener(IEncoderListener listener) {
        encoderListener = listener;
    }

    public void setEncoderConfig(VideoEncoderConfig config) {
        encoderConfig = config;
    }

    public void setCaptureResolution(int width, int height) {
    }

    public void startCapture() {
    }

    public void startEncoder() {
    }

    public void stopEncoder() {
    }

    public void stopAndRelease() {
        encoderListener = null;
    }

    public void setHardwareEncoderAvailable(boolean available) {
    }

    public void changeScreenLiveMode(Boolean enable, Bitmap bitmap) {
    }

    public void setDeltaYYPtsMillions(long deltaMillis) {
    }
}
