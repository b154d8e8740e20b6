package com.yy.certify;

/** What the certification asks of the app: a photo from a source, and the final result. */
public interface YYCertifyListener {
    void onGetPhotoFromSource(YYCertifyPhotoSourceType type);

    void onCertifyResult(boolean success);
}
