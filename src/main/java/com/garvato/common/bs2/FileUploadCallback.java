/*
 * Resumes a file upload once the token request ends. On success it hands the token, local path,
 * file name and listener back to the manager to upload. On failure it reports error 1003 to the
 * listener with a null uploader.
 */
package com.garvato.common.bs2;

import com.yy.yycloud.bs2.uploader.IUploader;

class FileUploadCallback implements Bs2UploadManager.UploadCallback {
    final String localFile;
    final String fileName;
    final IUploader.IUploaderEventListener listener;
    final Bs2UploadManager manager;

    FileUploadCallback(Bs2UploadManager manager, String localFile, String fileName, IUploader.IUploaderEventListener listener) {
        this.manager = manager;
        this.localFile = localFile;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String token) {
        this.manager.uploadFileFromPath(token, this.localFile, this.fileName, this.listener);
    }

    @Override
    public void onFailure(Exception e) {
        this.listener.onError(null, 1003);
    }
}
