/*
 * Handles the reply to the reflect-mode compare request. Success and failure both record the
 * compare end time, then finish the loading animation over 1000 ms. When the animation ends, a
 * task takes the response or the error. The token is kept so the success task can pass it to the
 * result page.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.tools.LightDiffTracker;
import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

class ReflectUploadCallback implements WeReq.WeCallback<GetFaceCompareResultReflectMode.GetResultReflectModeResponse> {
    final FaceLiveFragment parent;
    final String token;

    ReflectUploadCallback(FaceLiveFragment fragment, String t) {
        parent = fragment;
        token = t;
    }

    @Override
    public void onStart(WeReq request) {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(WeReq request, GetFaceCompareResultReflectMode.GetResultReflectModeResponse response) {
        onCompareResponse(request, response);
    }

    public void onCompareResponse(WeReq request, GetFaceCompareResultReflectMode.GetResultReflectModeResponse response) {
        LightDiffTracker.getInstance().setCompareEndTime(System.currentTimeMillis());
        //上传成功时去掉ArcLoadingView动画
        parent.loadingView.finishLoading(1000,
                new ReflectUploadSuccessTask(this, response));
    }


    @Override
    public void onFailed(WeReq request, int status, int errorCode, String msg, IOException exception) {
        LightDiffTracker.getInstance().setCompareEndTime(System.currentTimeMillis());
         parent.loadingView.finishLoading(1000,
                new ReflectUploadFailedTask(this, msg, errorCode));
    }
}
