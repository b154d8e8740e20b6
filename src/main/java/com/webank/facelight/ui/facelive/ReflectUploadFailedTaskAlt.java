/*
 * Runs when the loading animation ends after a failed Alt upload. It records error 51100 with the
 * request's code and message, then opens the compare network failure page.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.component.ArcLoadingView;
import com.webank.normal.tools.WLogger;

class ReflectUploadFailedTaskAlt implements ArcLoadingView.ArcLoadingListener {
    final ReflectUploadCallbackAlt parent;
    final String message;
    final int code;


    ReflectUploadFailedTaskAlt(ReflectUploadCallbackAlt cb, String msg, int errorCode) {
        parent = cb;
        message = msg;
        code = errorCode;
    }

    @Override
    public void onLoadingFinished() {
        WLogger.w("FaceLiveFragment", "upload failed！" + message);
        parent.parent.errorCode = "51100";
        // The domain stays compare network whatever the code is, so server-side codes are not told
        // apart here.
        parent.parent.errorMsg = "code=" + code + "msg=" + message;
        parent.parent.failToResultPage("WBFaceErrorDomainCompareNetwork");
    }
}
