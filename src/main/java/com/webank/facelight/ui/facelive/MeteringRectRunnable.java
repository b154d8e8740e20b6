/*
 * When run, applies the stored list of metering areas to the fragment's detect controller, logging
 * the thread name to match the one CameraParameterListener logs.
 */
package com.webank.facelight.ui.facelive;

import com.webank.normal.tools.WLogger;

import java.util.List;

class MeteringRectRunnable implements Runnable {
    final FaceLiveFragment fragment;
    final List meteringRects;

    MeteringRectRunnable(FaceLiveFragment fragment, List list) {
        this.fragment = fragment;
        this.meteringRects = list;
    }

    @Override
    public void run() {
        WLogger.e("FaceLiveFragment", "onDrawRect setMeteringRect threadName=" + Thread.currentThread().getName());
        fragment.detectController.setMeteringAreas(meteringRects);
    }
}
