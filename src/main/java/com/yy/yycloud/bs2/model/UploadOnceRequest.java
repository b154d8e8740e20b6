package com.yy.yycloud.bs2.model;

import java.io.InputStream;

/** Upload of a whole object in one request. */
public class UploadOnceRequest extends BS2WebServiceRequest<UploadOnceRequest> {
    private InputStream input;
    private Long size;

    public InputStream getInput() {
        return input;
    }

    public UploadOnceRequest withInput(InputStream input) {
        this.input = input;
        return this;
    }

    public Long getSize() {
        return size;
    }

    public UploadOnceRequest withSize(long size) {
        this.size = size;
        return this;
    }
}
