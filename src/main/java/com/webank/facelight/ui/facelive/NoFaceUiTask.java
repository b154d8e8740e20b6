/*
 * Resets detection when no face is found during liveness. It hides and cancels the preview mask,
 * pushes frame state -1 to the fragment, the detector and the preview thread, clears the preview
 * thread, and counts the event. Counts up to four restart face finding, and the fifth moves to the
 * error phase.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

import com.tencent.youtufacelive.tools.YTUtils;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;

class NoFaceUiTask implements Runnable {
    final NoFaceCallback parent;

    NoFaceUiTask(NoFaceCallback cb) {
        parent = cb;
    }

    @Override
    public void run() {
        WLogger.e("FaceLiveFragment", "FaceLiveFragment onDetectNoFaceInFaceLive");

        // When frame state is 2 the event is ignored and nothing is reset.
        if (parent.parent.frameState == 2)
            return;

        parent.parent.previewMask.setVisibility(View.INVISIBLE);

        parent.parent.frameState = -1;
        parent.parent.detectController.setDetectState(parent.parent.frameState);
        parent.parent.previewThread.setState(parent.parent.frameState);
        parent.parent.previewMask.cancel();
        parent.parent.previewThread.clear();

        parent.parent.verifySdk.addControlCount();
        WLogger.d("FaceLiveFragment", "facelive noface! After control count=" + parent.parent.verifySdk.getControlCount());

        // The count rises before this check, so counts 1 through 4 retry at brightness 255 and
        // count 5 ends in ERROR.
        if (parent.parent.verifySdk.getControlCount() <= 4) {
            parent.parent.previewMask.setVisibility(View.VISIBLE);
            YTUtils.setAppBrightness(parent.parent.getActivity(),255);
            parent.parent.faceVerifyStatus.setStatus(FaceVerifyStatus.FaceVerifyPhase.FINDFACE);
        } else {
            WLogger.e("FaceLiveFragment", "风险控制超过次数，错误退出！");
            parent.parent.faceVerifyStatus.setStatus(FaceVerifyStatus.FaceVerifyPhase.ERROR);
        }
    }
}
