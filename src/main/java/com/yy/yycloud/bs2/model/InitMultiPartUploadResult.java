package com.yy.yycloud.bs2.model;


/** Answer to starting a multipart upload. */
public class InitMultiPartUploadResult {
    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
