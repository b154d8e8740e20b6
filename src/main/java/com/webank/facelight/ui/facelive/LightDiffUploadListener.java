/*
 * Handles both outcomes of the light-diff capture. onError and onUpload record results in
 * LightDiffTracker, fetch and save the best image, then post a UI-thread runnable that either
 * moves the verify status to UPLOAD or starts a loading arc whose timeout fails to the result
 * page. Every path, including the early return for a missing image, stops the preview thread and
 * releases the camera. Error details go into the fragment's errorCode, errorMsg and errorShowMsg.
 */
package com.webank.facelight.ui.facelive;

import android.graphics.Bitmap;

import com.tencent.youtuface.DataPack;
import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtufacelive.YTPreviewHandlerThread;
import com.webank.facelight.tools.LightDiffTracker;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

class LightDiffUploadListener implements YTPreviewHandlerThread.IUploadListener {

    final FaceLiveFragment fragment;

    LightDiffUploadListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 照片采集失败
     *
     * @param code 错误码
     */
    @Override
    public void onError(int code, String str) {
        // The raw code is recorded before the switch, so unlisted codes still reach the tracker.
        LightDiffTracker.getInstance().setErrorCode(String.valueOf(code));
        // Each listed code sets both the user message and the tag. An unlisted code, such as
        // -1492, keeps whatever errorShowMsg and errorMsg the fragment already held, and the code
        // suffix below is appended to that.
        switch (code) {
            case -1498:
                fragment.errorShowMsg = "疑似攻击行为";
                fragment.errorMsg = "AG_HIGH_COLORTIME";
                break;
            case -1497:
                fragment.errorShowMsg = "疑似攻击行为";
                fragment.errorMsg = "AG_INTENSITY_ERROR";
                break;
            case -1496:
                fragment.errorShowMsg = "网络开小差了，请重试";
                fragment.errorMsg = "AG_GROUNDTRUTH_BUG";
                break;
            case -1495:
                fragment.errorShowMsg = "请勿移动人脸，保持正脸对框";
                fragment.errorMsg = "AG_FACE_OUTOFSCREEN_C";
                break;
            case -1494:
                fragment.errorShowMsg = "相机参数设置失败";
                fragment.errorMsg = "AG_DELAY_ERROR";
                break;
            case -1493:
                fragment.errorShowMsg = "运行资源不足，请清理重试";
                fragment.errorMsg = "AG_NO_FRAMES";
                break;
            case -1491:
                fragment.errorShowMsg = "未找到人脸";
                fragment.errorMsg = "AG_NO_FACE";
                break;
            case -1490:
                fragment.errorShowMsg = "请勿移动人脸，保持正脸对框";
                fragment.errorMsg = "AG_TIME_MISMATCH";
                break;
            case -1450:
                fragment.errorShowMsg = "光线太强，请到室内识别";
                fragment.errorMsg = "AG_HIGH_LIGHT";
                break;
            default:
                break;
        }

        LightDiffTracker.getInstance().setEndTime(System.currentTimeMillis());
        WLogger.d("ForYouTuTest", "onError--get lightDiff GetLightDiff=" + LightDiffTracker.getInstance().getLightDiff());
        // Every error is reported as 41009 unless the best image turns out to be missing below.
        fragment.errorCode = "41009";
        // Appends the raw code to the tag; for example, -1450 gives "AG_HIGH_LIGHT,-1450".
        fragment.errorMsg += "," + code;
        Bitmap bitmap = YoutuFaceReflect.getInstance().FRGetBestImg();
        // A missing best image switches the code to 41005 and starts a loading timeout, then
        // releases the preview thread and camera and returns.
        if (bitmap == null) {
            WLogger.e("FaceLiveFragment", "light diff GetResultImage null");
            fragment.errorCode = "41005";
            fragment.errorShowMsg = "请勿晃动人脸，保持姿势";
            fragment.errorMsg = "未取到最佳照片";
            ThreadOperate.runOnUiThread(
                    new BestImageLoadingRunnable(this));
            fragment.stopPreviewThread();
            fragment.releaseCamera();
            return;
        }
        WLogger.d("FaceLiveFragment", "light diff GetResultImage success");
        // The image is saved before branching, so it is stored whichever runnable is posted.
        fragment.saveBestImage(bitmap);
        // Type "2" lets four codes continue toward upload. Other codes, and any other type, show a
        // loading arc that ends on the failure page when it times out.
        if (fragment.verifySdk.getLightDiffType().equals("2")) {
            if (code == -1490 || code == -1497 || code == -1498 || code == -1450) {
                // These codes are treated like a finished capture: the preview counts as started
                // and the native result string is kept, as in onUpload.
                fragment.isPreviewStarted = true;
                fragment.lightDiffStr = str;
                // If canStartLive refuses, nothing is posted for these codes, and the preview is
                // still stopped below.
                if (fragment.canStartLive()) {
                    WLogger.d("FaceLiveFragment", "onUpload end go to upload");
                    //去上传
                    ThreadOperate.runOnUiThread(new ConditionalUploadRunnable(this));
                }
            } else {
                //显示loading页面
                ThreadOperate.runOnUiThread(new DiffLoadingRunnable(this));
            }
        } else {
            //显示loading页面
            ThreadOperate.runOnUiThread(new ErrorLoadingRunnable(this));
        }
        fragment.stopPreviewThread();
        fragment.releaseCamera();

    }

    /**
     * 照片采集成功
     */
    @Override
    public void onUpload(String wedatapackStr, DataPack datapack) {
        WLogger.d("FaceLiveFragment", "onUpload WeDataPackStr=" + wedatapackStr);
        LightDiffTracker.getInstance().setErrorCode("0");
        this.fragment.lightDiffStr = wedatapackStr;
        LightDiffTracker.getInstance().setDataLength(fragment.lightDiffStr.length());
        // The flag is set before the image check, so even the missing-image branch leaves it set.
        this.fragment.isPreviewStarted = true;
        Bitmap bitmap = YoutuFaceReflect.getInstance().FRGetBestImg();
        // Handled the same way as in onError, but with UploadLoadingRunnable; this branch records
        // no end time.
        if (bitmap == null) {
            WLogger.e("FaceLiveFragment", "light diff GetResultImage null");
            fragment.errorCode = "41005";
            fragment.errorShowMsg = "请勿晃动人脸，保持姿势";
            fragment.errorMsg = "未取到最佳照片";
            ThreadOperate.runOnUiThread(
                    new UploadLoadingRunnable(this));
            fragment.stopPreviewThread();
            fragment.releaseCamera();
            return;
        }
        WLogger.d("FaceLiveFragment", "light diff GetResultImage success");
        fragment.saveBestImage(bitmap);

        // This timestamp is taken only after the best image has been fetched and saved.
        LightDiffTracker.getInstance().setEndTime(System.currentTimeMillis());
        WLogger.d("ForYouTuTest", "onUpload--get lightDiff GetLightDiff=" + LightDiffTracker.getInstance().getLightDiff());

        // If canStartLive refuses, the status stays unchanged and only the preview and camera are
        // shut down.
        if (fragment.canStartLive()) {
            WLogger.d("FaceLiveFragment", "onUpload end go to upload");
            //去上传
            ThreadOperate.runOnUiThread(new UploadStateRunnable(this));
        }
        fragment.stopPreviewThread();
        fragment.releaseCamera();
    }
}
