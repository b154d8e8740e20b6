package com.webank.facelight.contants;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): the result handed to the caller's listener. */
public class WbFaceVerifyResult {
    private boolean isSuccess;
    private String sign;
    private String liveRate;
    private String similarity;
    private String userImageString;
    private WbFaceError error;

    public boolean isSuccess() { return isSuccess; }
    public void setIsSuccess(boolean success) { this.isSuccess = success; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getLiveRate() { return liveRate; }
    public void setLiveRate(String liveRate) { this.liveRate = liveRate; }
    public String getSimilarity() { return similarity; }
    public void setSimilarity(String similarity) { this.similarity = similarity; }
    public String getUserImageString() { return userImageString; }
    public void setUserImageString(String s) { this.userImageString = s; }
    public WbFaceError getError() { return error; }
    public void setError(WbFaceError error) { this.error = error; }
}
