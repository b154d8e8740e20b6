/*
 * Receives face-position callbacks: with no face it only logs, otherwise it forwards just the
 * rectangle to the fragment's setMeteringArea and ignores the three float arguments. Logging the
 * thread name lets it be compared with the one MeteringRectRunnable logs.
 */
package com.webank.facelight.ui.facelive;

import android.graphics.Rect;

import com.tencent.youtufacelive.YTPreviewHandlerThread;
import com.webank.normal.tools.WLogger;

class CameraParameterListener implements YTPreviewHandlerThread.ISetCameraParameterListener {
    final FaceLiveFragment fragment;

    CameraParameterListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoFace() {
        WLogger.e("FaceLiveFragment", "onDrawRect no face ,threadName=" + Thread.currentThread().getName());
    }

    @Override
    public void onSetMeteringAreas(Rect rect, float f, float f2, float f3) {
        WLogger.e("FaceLiveFragment", "onDrawRect threadName=" + Thread.currentThread().getName());
        fragment.setMeteringArea(rect);
    }
}
