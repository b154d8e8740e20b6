/*
 * Maps camera controller events onto the face-live fragment. On open it posts an aspect-ratio
 * update to the UI thread. On error it turns the controller's negative codes into the fragment's
 * error fields and sends the flow to the failure result page. Each handled failure sets errorCode,
 * errorMsg, a user-facing errorShowMsg and isRetry "0" before calling failToResultPage, which
 * reads those fields. Some codes are dropped, depending on whether video checking is on or
 * isVoicePlayed is already set.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.R;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

class CameraStateCallback implements com.webank.facelight.ui.camera.CameraController.CameraCallback {
    final FaceLiveFragment parent;

    CameraStateCallback(FaceLiveFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onOpened() {
        // The callback's thread is logged; the layout change is posted to the UI thread because
        // views must be touched there.
        WLogger.e("FaceLiveFragment", "FaceLiveFragment WeCameraCallback opened" + Thread.currentThread().getName());
        ThreadOperate.runOnUiThread(new AspectRatioTask(this));
    }

    @Override
    public void onError(com.webank.facelight.ui.camera.CameraController.CameraError error) {
        // A detached fragment has no activity, so nothing is reported.
        if (parent.getActivity() == null) {
            return;
        }

        switch (error.getCode()) {
            // An open or preview failure (-1, -2) maps to 41003, unless isVoicePlayed is already
            // set, in which case it is only logged.
            case -1:
            case -2:
                if (parent.isVoicePlayed) {
                    WLogger.w("FaceLiveFragment", "restart camera error");
                    return;
                }

                parent.errorCode = "41003";
                parent.errorMsg = "open/preview failed," + error.getMessage();
                parent.errorShowMsg = parent.getStringSafe(R.string.wbcf_open_camera_permission);
                parent.isRetry = "0";
                WLogger.e("FaceLiveFragment", parent.errorShowMsg + ": " + error.getMessage());
                parent.failToResultPage("WBFaceErrorDomainNativeProcess");
                break;
            // -10 and -20 map to 41004 only when video checking is enabled; otherwise they are
            // dropped.
            case -10:
            case -20:
                if (!parent.verifySdk.isCheckVideo())
                    return;
                parent.errorCode = "41004";
                parent.errorMsg = "FILE_IO_FAILED/MEDIA_RECORD_FAILED," + error.getMessage();
                parent.errorShowMsg = parent.getStringSafe(R.string.wbcf_video_record_failed);
                parent.isRetry = "0";
                WLogger.e("FaceLiveFragment", parent.errorShowMsg + ": " + error.getMessage());
                parent.failToResultPage("WBFaceErrorDomainNativeProcess");
                break;
            case -40:
                parent.errorCode = "41005";
                parent.errorMsg = "PIC_FILE_IO_FAILED," + error.getMessage();
                parent.errorShowMsg = parent.getStringSafe(R.string.wbcf_get_pic_failed);
                parent.isRetry = "0";
                WLogger.e("FaceLiveFragment", parent.errorShowMsg + ": " + error.getMessage());
                parent.failToResultPage("WBFaceErrorDomainNativeProcess");
                break;
            case -50:
                parent.errorCode = "41006";
                parent.errorMsg = "RECORD_FILE_TOO_BIG," + error.getMessage();
                parent.errorShowMsg = "视频大小不满足要求";
                parent.isRetry = "0";
                WLogger.e("FaceLiveFragment", parent.errorShowMsg + ": " + error.getMessage());
                parent.failToResultPage("WBFaceErrorDomainNativeProcess");
                break;
            // -21 follows the same video-check rule as -10 and -20 and also reports 41004.
            case -21:
                if (parent.verifySdk.isCheckVideo()) {
                    parent.errorCode = "41004";
                    parent.errorMsg = "RECORD_START_FAILED," + error.getMessage();
                    parent.errorShowMsg = parent.getStringSafe(R.string.wbcf_video_record_failed);
                    parent.isRetry = "0";
                    WLogger.e("FaceLiveFragment", parent.errorShowMsg + ": " + error.getMessage());
                    parent.failToResultPage("WBFaceErrorDomainNativeProcess");
                }
                break;
            // -60 reuses 41003, the same code as an open failure.
            case -60:
                parent.errorCode = "41003";
                parent.errorMsg = "reconnect camera failed," + error.getMessage();
                parent.errorShowMsg = parent.getStringSafe(R.string.wbcf_reconncet_camera_failed);
                parent.isRetry = "0";
                WLogger.e("FaceLiveFragment", parent.errorShowMsg + ": " + error.getMessage());
                parent.failToResultPage("WBFaceErrorDomainNativeProcess");
                break;
            // Any other code is not reported as a failure; it only sets isVoicePlayed, which makes
            // later -1 or -2 errors be ignored.
            default:
                parent.isVoicePlayed = true;
                break;

        }
    }
}
