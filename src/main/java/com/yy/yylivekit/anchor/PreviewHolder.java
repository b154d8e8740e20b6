/*
 * Keeps the camera surface view the publisher hands it at construction.
 */
package com.yy.yylivekit.anchor;

import com.yy.mediaframework.CameraSurfaceView;

public class PreviewHolder {

    private CameraSurfaceView surface;

    PreviewHolder(CameraSurfaceView surface) {
        this.surface = surface;
    }
}
