package com.yy.yycloud.bs2.stat.model;

/** One upload, from its start to its end. Reported field by field (StatReporter reads the fields). */
public class TxUploadStat {
    public String bucketName;
    public Long calledTick;
    public Integer canceled;
    public Long completeUploadTick;
    public Integer confConnectTimeout;
    public Integer confReadTimeout;
    public Integer confRetryInterval;
    public Integer confRetryTimes;
    public Integer confWriteTimeout;
    public Long endTick;
    public String exception;
    public Long fileSize;
    public Long confPartSize;
    public Integer forceOnceUpload;
    public Long getLastPartTick;
    public Long initUploadTick;
    public String keyName;
    public Long lastUploadBytes;
    public Integer lastUploadParts;
    public Long onceUploadTick;
    public Long startTick;
    public Long totalUploadBytes;
    public Integer totalUploadParts;
    public String txRequestId;
    public String uploadId;
    public Long uploadPartsTick;
}
