package com.webank.facelight.config;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its switches: the light-reflect live check and the video recorder. */
public class FaceVerifyConfig {
    private static final FaceVerifyConfig INSTANCE = new FaceVerifyConfig();
    private boolean needDetectFaceInReflect;

    public static FaceVerifyConfig getInstance() {
        return INSTANCE;
    }

    public boolean useFaceLive() {
        return true;
    }

    public boolean useMediaCodec() {
        return false;
    }

    public boolean needDetectFaceInReflect() {
        return needDetectFaceInReflect;
    }

    public void setNeedDetectFaceInReflect(boolean need) {
        this.needDetectFaceInReflect = need;
    }
}
