package com.yy.yycloud.bs2.model;

import java.io.InputStream;

/** Upload of a stream or a file: at once when small, else in parts of blockSize. */
public class PutObjectRequest extends BS2WebServiceRequest<PutObjectRequest> {
    private InputStream input;
    private Long size;
    private java.io.File file;
    private boolean forceOnceUpload;
    private Long blockSize;
    private String contentType;

    public InputStream getInput() {
        return input;
    }

    public PutObjectRequest withInput(InputStream input) {
        this.input = input;
        return this;
    }

    public Long getSize() {
        return size;
    }

    public PutObjectRequest withSize(long size) {
        this.size = size;
        return this;
    }

    public java.io.File getFile() {
        return file;
    }

    public PutObjectRequest withFile(java.io.File file) {
        this.file = file;
        return this;
    }

    public boolean getForceOnceUpload() {
        return forceOnceUpload;
    }

    public PutObjectRequest withForceOnceUpload(boolean forceOnceUpload) {
        this.forceOnceUpload = forceOnceUpload;
        return this;
    }

    public Long getBlockSize() {
        return blockSize;
    }

    public PutObjectRequest withBlockSize(long blockSize) {
        this.blockSize = blockSize;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
