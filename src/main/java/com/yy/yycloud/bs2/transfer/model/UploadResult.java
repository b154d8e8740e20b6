package com.yy.yycloud.bs2.transfer.model;


/** Result of a finished upload. */
public class UploadResult {
    private String eTag;
    private String downloadUrl;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
