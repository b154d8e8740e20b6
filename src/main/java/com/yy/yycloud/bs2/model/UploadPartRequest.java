package com.yy.yycloud.bs2.model;

import java.io.InputStream;

/** Upload of one part of a multipart upload. */
public class UploadPartRequest extends BS2WebServiceRequest<UploadPartRequest> {
    private String uploadId;
    private Integer partNumber;
    private Long partSize;
    private InputStream input;
    private Long size;

    public String getUploadId() {
        return uploadId;
    }

    public UploadPartRequest withUploadId(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public Integer getPartNumber() {
        return partNumber;
    }

    public UploadPartRequest withPartNumber(int partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public Long getPartSize() {
        return partSize;
    }

    public UploadPartRequest withPartSize(long partSize) {
        this.partSize = partSize;
        return this;
    }

    public InputStream getInput() {
        return input;
    }

    public UploadPartRequest withInput(InputStream input) {
        this.input = input;
        return this;
    }

    public Long getSize() {
        return size;
    }

    public UploadPartRequest withSize(long size) {
        this.size = size;
        return this;
    }
}
