package com.webank.facelight.tools;

import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

/**
 * Stand-in for the WeBank cloud face verification SDK (not served by any registry): the state of one verification as the caller set it up. No verification can
 * succeed here: there is no camera engine and no verification server.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private WbCloudFaceVeirfyResultListener resultListener;
    private boolean finishedVerify;
    private boolean everLight;
    private int retryCount;
    private int controlCount;
    private String videoPath;
    private String picPath;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public WbCloudFaceVeirfyResultListener getWbFaceVerifyResultListener() { return resultListener; }
    public void setWbFaceVerifyResultListener(WbCloudFaceVeirfyResultListener l) { resultListener = l; }
    public String getColorMode() { return "black"; }
    public FaceVerifyStatus.Mode getFaceMode() { return FaceVerifyStatus.Mode.REFLECTION; }
    public boolean isCheckVideo() { return false; }
    public boolean isNeedRotation() { return false; }
    public boolean isShowSuccessPage() { return true; }
    public boolean isShowFailPage() { return true; }
    public String getCompareType() { return "none"; }
    public String getSrcPhotoType() { return null; }
    public String getSrcPhotoString() { return null; }
    public String getLightDiffType() { return "1"; }
    public String getLightDiffScore() { return "0"; }
    public boolean isFinishedVerify() { return finishedVerify; }
    public void setIsFinishedVerify(boolean finished) { finishedVerify = finished; }
    public boolean isEverOk() { return false; }
    public void setIsEverLight(boolean light) { everLight = light; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int count) { retryCount = count; }
    public int getControlCount() { return controlCount; }
    public void addControlCount() { controlCount++; }
    public void setVideoPath(String path) { videoPath = path; }
    public void setPicPath(String path) { picPath = path; }
}
