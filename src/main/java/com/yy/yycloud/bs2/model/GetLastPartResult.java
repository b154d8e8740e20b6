package com.yy.yycloud.bs2.model;


/** How far a multipart upload got: its last part and the bytes stored. */
public class GetLastPartResult {
    private String uploadId;
    private Integer partNumber;
    private Long currentSize;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public Integer getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(Integer partNumber) {
        this.partNumber = partNumber;
    }

    public Long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(Long currentSize) {
        this.currentSize = currentSize;
    }
}
