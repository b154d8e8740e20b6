package com.yy.pushsvc;

/** Told when an image of a push template could not be loaded. */
public interface IImgFailCallback {
    void onImgFail(String pushId, String imgUrl);
}
