/*
 * Reads the reflect-mode compare reply once the loading animation ends. It copies the server's
 * code and message into the fragment's error fields, stores the sign, the retry flag and the
 * scores, and opens the success page only when the code is "0". A missing response, result or code
 * becomes error 51200 under the compare network domain. Any other code keeps the server's own
 * value and uses the compare server domain.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.ui.component.ArcLoadingView;
import com.webank.normal.tools.WLogger;

class ReflectUploadSuccessTask implements ArcLoadingView.ArcLoadingListener {
    final ReflectUploadCallback parent;
    final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response;


    ReflectUploadSuccessTask(ReflectUploadCallback cb, GetFaceCompareResultReflectMode.GetResultReflectModeResponse resp) {
        parent = cb;
        response = resp;
    }

    @Override
    public void onLoadingFinished() {
        // This is the default domain for every failure path except a non-zero server code.
        String domain = "WBFaceErrorDomainCompareNetwork";
        if (response == null) {
            final String errorMsg = "Reflect Mode upload failed! baseResponse is null！";
            WLogger.i("FaceLiveFragment", errorMsg);
            parent.parent.errorCode = "51200";
            parent.parent.errorMsg = errorMsg;
        } else {
            // 请求成功，解析返回包
            GetFaceCompareResultReflectMode.Result result = response.result;
            // These are copied first so that a non-zero code path reports the server's own code
            // and message on the failure page.
            parent.parent.errorCode = response.code;
            parent.parent.errorMsg = response.msg;
            WLogger.i("FaceLiveFragment", "Reflect Mode upload success! faceCode:" + parent.parent.errorCode + "; faceMsg:" + parent.parent.errorMsg);
            if (result == null) {
                WLogger.i("FaceLiveFragment", "Reflect Mode upload failed,result is null！");
                parent.parent.errorCode = "51200";
                parent.parent.errorMsg = "Reflect Mode upload failed，result is null! baseResponse.code=" + response.code + "; baseResponse.msg=" + response.msg;
            } else {
                WLogger.i("FaceLiveFragment", "Reflect Mode upload success! sign=" + result.sign + "; retry=" + result.retry);
                parent.parent.sign = result.sign;
                // A null retry leaves isRetry at whatever value the fragment already held.
                if (result.retry != null) {
                    parent.parent.isRetry = result.retry;
                }
                parent.parent.liveRate = result.liveRate;
                parent.parent.similarity = result.similarity;
                //如果liveRate等为null需要给个默认分数
                if (parent.parent.liveRate == null) {
                    parent.parent.liveRate = "分数为空";
                }
                if (parent.parent.similarity == null) {
                    parent.parent.similarity = "分数为空";
                }
                // Example: code "0" opens the success page with the token and returns, while code
                // "1" stays as "1" and falls through with the compare server domain.
                if (parent.parent.errorCode != null) {
                    if (parent.parent.errorCode.equals("0")) {
                        WLogger.i("FaceLiveFragment", "Reflect Mode verify success");
                        parent.parent.successToResultPage(parent.token);
                        return;
                    } else {
                        WLogger.i("FaceLiveFragment", "Reflect Mode verify failed!");
                        domain = "WBFaceErrorDomainCompareServer";
                    }
                } else {
                    // A result without a code is handled like a missing response: 51200 with the
                    // network domain.
                    final String errorMsg = "Reflect Mode upload failed! faceCode is null!";
                    WLogger.e("FaceLiveFragment", "Reflect Mode upload failed! faceCode is null!");
                    parent.parent.errorCode = "51200";
                    parent.parent.errorMsg = errorMsg;
                }
            }
        }
        // Every path that did not return above ends on the failure page with the chosen domain.
        parent.parent.failToResultPage(domain);
    }
}
