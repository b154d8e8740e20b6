// Stand-in for Boxing, the media picker (com.bilibili:boxing), which no registry serves: only the members the app calls.
// The picker's settings: single or multiple images, how many, and the placeholder drawables.
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode {
        SINGLE_IMG,
        MULTI_IMG
    }

    private final Mode mMode;
    private int mMaxCount = 9;
    private int mMediaPlaceHolderRes;
    private int mAlbumPlaceHolderRes;
    private int mCameraRes;
    private int mMediaCheckedRes;
    private int mMediaUnCheckedRes;
    private boolean mNeedLoading;
    private boolean mNeedEdit;

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) mMaxCount = count;
        return this;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public BoxingConfig withMediaPlaceHolderRes(int mediaPlaceHolderRes) {
        mMediaPlaceHolderRes = mediaPlaceHolderRes;
        return this;
    }

    public BoxingConfig withAlbumPlaceHolderRes(int albumPlaceHolderRes) {
        mAlbumPlaceHolderRes = albumPlaceHolderRes;
        return this;
    }

    public int getCameraRes() {
        return mCameraRes;
    }

    public int getMediaCheckedRes() {
        return mMediaCheckedRes;
    }

    public int getMediaUnCheckedRes() {
        return mMediaUnCheckedRes;
    }

    public boolean isNeedLoading() {
        return mNeedLoading;
    }

    public boolean isNeedEdit() {
        return mNeedEdit;
    }
}
