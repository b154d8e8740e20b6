package com.yy.yycloud.bs2.model;


/** Continues an upload from its saved state. */
public class ResumeUploadRequest extends BS2WebServiceRequest<ResumeUploadRequest> {
    private com.yy.yycloud.bs2.transfer.PersistableUpload persistableUpload;
    private String contentType;

    public com.yy.yycloud.bs2.transfer.PersistableUpload getPersistableUpload() {
        return persistableUpload;
    }

    public ResumeUploadRequest withPersistableUpload(com.yy.yycloud.bs2.transfer.PersistableUpload persistableUpload) {
        this.persistableUpload = persistableUpload;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
