/*
 * Runs when the loading animation ends after a failed upload. It sets error code 51100 with the
 * request's code and message, then shows the compare network failure page.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.component.ArcLoadingView;
import com.webank.normal.tools.WLogger;

class ReflectUploadFailedTask implements ArcLoadingView.ArcLoadingListener {
    final ReflectUploadCallback parent;
    final String message;
    final int code;


    ReflectUploadFailedTask(ReflectUploadCallback cb, String msg, int errorCode) {
        parent = cb;
        message = msg;
        code = errorCode;
    }

    @Override
    public void onLoadingFinished() {
        WLogger.w("FaceLiveFragment", "upload failed！" + message);
        parent.parent.errorCode = "51100";
        // For code 500 and message "timeout" this gives "code=500msg=timeout", with no separator
        // between the parts.
        parent.parent.errorMsg = "code=" + code + "msg=" + message;
        parent.parent.failToResultPage("WBFaceErrorDomainCompareNetwork");
    }
}
