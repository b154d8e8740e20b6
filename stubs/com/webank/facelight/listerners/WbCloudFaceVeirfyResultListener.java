package com.webank.facelight.listerners;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): a listener of its calls. */
public interface WbCloudFaceVeirfyResultListener {
    void onFinish(com.webank.facelight.contants.WbFaceVerifyResult result);
}
