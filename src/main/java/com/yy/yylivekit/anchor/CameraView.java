package com.yy.yylivekit.anchor;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The view an anchor's camera preview is shown in: it holds the camera's surface.
 */
public class CameraView extends FrameLayout {
    private final SurfaceView surfaceView;

    public CameraView(Context context, SurfaceView surfaceView) {
        super(context);
        this.surfaceView = surfaceView;
        addView(surfaceView);
    }
}
