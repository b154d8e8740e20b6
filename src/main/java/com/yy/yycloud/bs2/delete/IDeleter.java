package com.yy.yycloud.bs2.delete;

/** Deletes a stored file; results come to the event listeners (codes of BS2Consts.RES). */
public interface IDeleter {
    interface IDeleterEventListener {
        void onDeleteStart(IDeleter deleter, int res);

        void onDeleted(IDeleter deleter, int res);

        void onDeleteFailed(IDeleter deleter, int res);
    }

    int addEventListener(IDeleterEventListener listener);

    int removeEventListener(IDeleterEventListener listener);

    int deleteFile(String bucket, String fileKey, String token);

    String getBucket();

    String getFileKey();

    String getToken();
}
