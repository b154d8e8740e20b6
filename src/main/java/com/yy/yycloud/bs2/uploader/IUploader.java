package com.yy.yycloud.bs2.uploader;

import java.io.InputStream;

/** Uploads a stream; progress and results come to the event listeners. */
public interface IUploader {
    interface IUploaderEventListener {
        void onStart(IUploader uploader);

        void onProcess(IUploader uploader, float percent, long total, long bytesTransferred);

        void onComplete(IUploader uploader, String downloadUrl);

        void onError(IUploader uploader, int errorCode);
    }

    /** Gives the token that signs the upload of one file. */
    interface IUploaderTokenDelegate {
        String getToken(String bucket, String fileKey, String fileName);
    }

    int addEventListener(IUploaderEventListener listener);

    int removeEventListener(IUploaderEventListener listener);

    int init(String bucket, String fileKey, InputStream input, IUploaderTokenDelegate tokenDelegate);

    void setContentType(String contentType);

    int setUploadBlockSize(long blockSize);

    int start();

    int pause();

    int resume();

    int stop();

    String getDownloadUrl();
}
