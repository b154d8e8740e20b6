package com.yy.certify;

/** Where the page's photo comes from; type is the number the page uses (1 camera, 2 album). */
public enum YYCertifyPhotoSourceType {
    PHOTO_TYPE_CAMERA(1), PHOTO_TYPE_ALBUM(2);

    public final int type;

    YYCertifyPhotoSourceType(int type) {
        this.type = type;
    }
}
