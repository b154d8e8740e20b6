/*
 * Core service for uploads: a bitmap or a local file is sent either to a caller's listener or,
 * with the default listener, to IUploadBS2Client clients. It also has a timestamp helper.
 * Bs2UploadManager implements it.
 */
package com.garvato.common.bs2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.yy.yycloud.bs2.uploader.IUploader;
import com.garvato.common.core.CoreService;

public interface Bs2Uploader extends CoreService {
    String getTimeStamp();

    void uploadBitmap(String taskName, @NonNull Bitmap bitmap, String fileName);

    void uploadFile(String taskName, String localFile, String fileName, IUploader.IUploaderEventListener listener);

    void uploadFileWithDefaultListener(String taskName, String localFile, String fileName);
}
