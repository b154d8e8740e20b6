package com.webank.facelight.listerners;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): a listener of its calls. */
public interface WbCloudFaceNoFaceListener {
    void onDetectNoFaceInFaceLive();
}
