/*
 * Receives the no-face event from liveness detection and hands it to NoFaceUiTask on the UI
 * thread, since the handling changes views.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.normal.thread.ThreadOperate;

class NoFaceCallback implements WbCloudFaceNoFaceListener {
    final FaceLiveFragment parent;

    NoFaceCallback(FaceLiveFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onDetectNoFaceInFaceLive() {
        ThreadOperate.runOnUiThread(new NoFaceUiTask(this));
    }
}
