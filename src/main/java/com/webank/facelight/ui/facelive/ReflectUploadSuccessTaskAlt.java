/*
 * Reads the reflect-mode compare reply for the Alt upload path once the loading animation ends.
 * The server's code and message go into the fragment's error fields, and the sign, the retry flag
 * and the scores are stored. The success page opens only for code "0". A missing response, result
 * or code becomes 51200 under the compare network domain, while any other code keeps the server's
 * value under the compare server domain.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.ui.component.ArcLoadingView;
import com.webank.normal.tools.WLogger;

class ReflectUploadSuccessTaskAlt implements ArcLoadingView.ArcLoadingListener {
    final ReflectUploadCallbackAlt parent;
    final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response;


    ReflectUploadSuccessTaskAlt(ReflectUploadCallbackAlt cb, GetFaceCompareResultReflectMode.GetResultReflectModeResponse resp) {
        parent = cb;
        response = resp;
    }

    @Override
    public void onLoadingFinished() {
        // This stays compare network unless the server returns a non-zero code.
        String domain = "WBFaceErrorDomainCompareNetwork";
        if (response == null) {
            final String errorMsg = "Reflect Mode upload failed! baseResponse is null！";
            WLogger.i("FaceLiveFragment", errorMsg);
            parent.parent.errorCode = "51200";
            parent.parent.errorMsg = errorMsg;
        } else {
            // 请求成功，解析返回包
            GetFaceCompareResultReflectMode.Result result = response.result;
            // Set before the result check so that a non-zero code reaches the failure page
            // unchanged; the null-result branch overwrites them.
            parent.parent.errorCode = response.code;
            parent.parent.errorMsg = response.msg;
            if (result == null) {
                WLogger.i("FaceLiveFragment", "Reflect Mode upload failed,result is null！ baseResponse.code:" + response.code + "; baseResponse.msg:" + response.msg);
                parent.parent.errorCode = "51200";
                parent.parent.errorMsg = "Reflect Mode upload failed，result is null! baseResponse.code=" + response.code + "; baseResponse.msg=" + response.msg;
            } else {
                WLogger.i("FaceLiveFragment", "Reflect Mode upload success! faceCode:" + parent.parent.errorCode + "; faceMsg:" + parent.parent.errorMsg + "; sign=" + result.sign + "; retry=" + result.retry);
                parent.parent.sign = result.sign;
                // A null retry keeps the fragment's earlier isRetry value.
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
                // Example: "0" opens the success page with the token and returns; "1" stays as
                // errorCode and switches the domain to compare server.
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
                    // A missing code is treated as a malformed reply: 51200 under the network
                    // domain.
                    final String errorMsg = "Reflect Mode upload failed! faceCode is null!";
                    WLogger.e("FaceLiveFragment", "Reflect Mode upload failed! faceCode is null!");
                    parent.parent.errorCode = "51200";
                    parent.parent.errorMsg = errorMsg;
                }
            }
        }
        // Reached by every path except success, so exactly one result page opens per reply.
        parent.parent.failToResultPage(domain);
    }
}
