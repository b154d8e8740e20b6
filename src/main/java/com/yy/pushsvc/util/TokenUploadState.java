package com.yy.pushsvc.util;

/** A vendor push token and whether it was uploaded to the push server yet. */
public class TokenUploadState {
    private final String token;
    private volatile boolean isUploaded;

    public TokenUploadState(String token, boolean isUploaded) {
        this.token = token;
        this.isUploaded = isUploaded;
    }

    public String getToken() {
        return token;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
