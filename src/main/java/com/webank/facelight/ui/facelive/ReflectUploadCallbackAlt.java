/*
 * Handles the reflect-mode compare reply like ReflectUploadCallback but hands off to the Alt
 * success and failure tasks. Both paths record the compare end time, finish the loading animation
 * over 1000 ms, and then run the task with the response or the error. The token is kept so the
 * success task can pass it to the result page.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.tools.LightDiffTracker;
import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

class ReflectUploadCallbackAlt implements WeReq.WeCallback<GetFaceCompareResultReflectMode.GetResultReflectModeResponse> {
    final FaceLiveFragment parent;
    final String token;

    ReflectUploadCallbackAlt(FaceLiveFragment fragment, String t) {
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
                new ReflectUploadSuccessTaskAlt(this, response));
    }


    @Override
    public void onFailed(WeReq request, int status, int errorCode, String msg, IOException exception) {
        LightDiffTracker.getInstance().setCompareEndTime(System.currentTimeMillis());
         parent.loadingView.finishLoading(1000,
                new ReflectUploadFailedTaskAlt(this, msg, errorCode));
    }
}
