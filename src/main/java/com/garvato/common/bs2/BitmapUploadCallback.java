/*
 * Resumes a bitmap upload once the token request ends. On success it hands the token, plus the
 * bitmap, file name and listener saved here, back to the manager to upload. On failure it reports
 * error 1003 to the listener with a null uploader.
 */
package com.garvato.common.bs2;

import android.graphics.Bitmap;

import com.yy.yycloud.bs2.uploader.IUploader;

class BitmapUploadCallback implements Bs2UploadManager.UploadCallback {
    final Bitmap bitmap;
    final String fileName;
    final IUploader.IUploaderEventListener listener;
    final Bs2UploadManager manager;

    BitmapUploadCallback(Bs2UploadManager manager, Bitmap bitmap, String fileName, IUploader.IUploaderEventListener listener) {
        this.manager = manager;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String token) {
        this.manager.uploadBitmapFile(token, this.bitmap, this.fileName, this.listener);
    }

    @Override
    public void onFailure(Exception e) {
        this.listener.onError(null, 1003);
    }
}
