package com.webank.facelight.Request;

import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): the light-reflect compare request. There is no verification server: every request fails through the callback. */
public class GetFaceCompareResultReflectMode {
    public static class Result {
        public String sign;
        public String retry;
        public String liveRate;
        public String similarity;
    }

    public static class GetResultReflectModeResponse {
        public String code;
        public String msg;
        public Result result;
    }

    public static void requestExec(String path, String compareType, boolean checkVideo, String image, String video,
            String lightDiff, String lux, String score, WeReq.WeCallback<GetResultReflectModeResponse> callback) {
        fail(callback);
    }

    public static void requestSrcExec(String path, String srcPhotoType, String srcPhotoString, boolean checkVideo,
            String image, String video, String lightDiff, String lux, String score,
            WeReq.WeCallback<GetResultReflectModeResponse> callback) {
        fail(callback);
    }

    static void fail(WeReq.WeCallback callback) {
        WeReq request = new WeReq();
        callback.onStart(request);
        callback.onFailed(request, 0, -1, "no verification server", new IOException("no verification server"));
        callback.onFinish();
    }
}
