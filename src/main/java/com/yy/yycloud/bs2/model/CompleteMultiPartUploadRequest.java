package com.yy.yycloud.bs2.model;


/** Ends a multipart upload. */
public class CompleteMultiPartUploadRequest extends BS2WebServiceRequest<CompleteMultiPartUploadRequest> {
    private String uploadId;
    private Long partCount;

    public String getUploadId() {
        return uploadId;
    }

    public CompleteMultiPartUploadRequest withUploadId(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public Long getPartCount() {
        return partCount;
    }

    public CompleteMultiPartUploadRequest withPartCount(long partCount) {
        this.partCount = partCount;
        return this;
    }
}
