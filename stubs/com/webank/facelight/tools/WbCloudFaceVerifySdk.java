package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;

import java.io.Serializable;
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

    /** What the caller verifies: the person, the order and its signature. */
    public static class InputData implements Serializable {
        public final String userName;
        public final String idType;
        public final String idNo;
        public final String orderNo;
        public final String clientIp;
        public final String gps;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String userName, String idType, String idNo, String orderNo, String clientIp, String gps,
                String openApiAppId, String openApiAppVersion, String openApiNonce, String openApiUserId,
                String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.userName = userName;
            this.idType = idType;
            this.idNo = idNo;
            this.orderNo = orderNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    /** Signs in to the verification server; there is none, so the login always fails. */
    public void init(Context context, Bundle extras, WbCloudFaceVeirfyLoginListner listener) {
        WbFaceError error = new WbFaceError();
        error.setDomain("WBFaceErrorDomainLoginNetwork");
        error.setCode("-1");
        error.setDesc("no verification server");
        error.setReason("no verification server");
        listener.onLoginFailed(error);
    }

    /** Starts the check screens; the result comes to the listener. */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        resultListener = listener;
        context.startActivity(new android.content.Intent(context, com.webank.facelight.ui.FaceVerifyActivity.class));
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
