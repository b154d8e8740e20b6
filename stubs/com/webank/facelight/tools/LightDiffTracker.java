package com.webank.facelight.tools;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): the record of one light-reflect check, read back for its log. */
public class LightDiffTracker {
    private static final LightDiffTracker INSTANCE = new LightDiffTracker();

    public static LightDiffTracker getInstance() {
        return INSTANCE;
    }

    private long compareEndTime;
    private long dataLength;
    private String domain;
    private long endMemoryMb;
    private long endTime;
    private String errorCode;
    private String faceCode;
    private String faceLiveTime;
    private String faceMsg;
    private String frameNum;
    private String frameSize;
    private String id;
    private String imageSize;
    private long imageSizeKb;
    private String label;
    private String lightDiff;
    private String lightDiffLength;
    private String lightDiffTime;
    private String lux;
    private String memoryUsedMb;
    private long networkStartTime;
    private String networkTime;
    private String orderNo;
    private String previewSize;
    private String previewSizeInfo;
    private String sdkInfo;
    private String showMsg;
    private String startMemoryMb;
    private String videoPath;
    private String videoSize;
    private String videoSizeInfo;
    private long videoSizeKb;

    public String getDomain() { return domain; }
    public long getEndMemoryMb() { return endMemoryMb; }
    public String getErrorCode() { return errorCode; }
    public String getFaceCode() { return faceCode; }
    public String getFaceLiveTime() { return faceLiveTime; }
    public String getFaceMsg() { return faceMsg; }
    public String getFrameNum() { return frameNum; }
    public String getFrameSize() { return frameSize; }
    public String getId() { return id; }
    public String getImageSize() { return imageSize; }
    public String getLabel() { return label; }
    public String getLightDiff() { return lightDiff; }
    public String getLightDiffLength() { return lightDiffLength; }
    public String getLightDiffTime() { return lightDiffTime; }
    public String getLux() { return lux; }
    public String getMemoryUsedMb() { return memoryUsedMb; }
    public String getNetworkTime() { return networkTime; }
    public String getOrderNo() { return orderNo; }
    public String getPreviewSize() { return previewSize; }
    public String getSdkInfo() { return sdkInfo; }
    public String getShowMsg() { return showMsg; }
    public String getStartMemoryMb() { return startMemoryMb; }
    public String getVideoPath() { return videoPath; }
    public String getVideoSize() { return videoSize; }
    public void setDomain(String v) { domain = v; }
    public void setErrorCode(String v) { errorCode = v; }
    public void setFaceCode(String v) { faceCode = v; }
    public void setFaceMsg(String v) { faceMsg = v; }
    public void setLux(String v) { lux = v; }
    public void setShowMsg(String v) { showMsg = v; }
    public void setVideoPath(String v) { videoPath = v; }
    public void setPreviewSizeInfo(String v) { previewSizeInfo = v; }
    public void setVideoSizeInfo(String v) { videoSizeInfo = v; }
    public void setCompareEndTime(long v) { compareEndTime = v; }
    public void setEndMemoryMb(long v) { endMemoryMb = v; }
    public void setEndTime(long v) { endTime = v; }
    public void setImageSizeKb(long v) { imageSizeKb = v; }
    public void setNetworkStartTime(long v) { networkStartTime = v; }
    public void setVideoSizeKb(long v) { videoSizeKb = v; }
    public void setDataLength(long v) { dataLength = v; }
    public void recordCountdownStartTime(long time) { label = (label == null ? "" : label + ";") + "CountdownStartTime=" + time; }
    public void recordIdleTime(long time) { label = (label == null ? "" : label + ";") + "IdleTime=" + time; }
    public void recordReadyTime(long time) { label = (label == null ? "" : label + ";") + "ReadyTime=" + time; }
}
