/*
 * Uploads bitmaps and local files in two steps. First uploadBitmap or uploadFile requests an
 * upload token over HTTP for the signed-in user. TokenCallback then turns the reply into success
 * or failure on a BitmapUploadCallback or FileUploadCallback, which calls back into
 * uploadBitmapFile or uploadFileFromPath. Both paths end in uploadStream, which creates an
 * uploader, supplies the token through TokenDelegate and starts it; the listener receives progress
 * and the result. The constructor sets the app id, the version and the domain choice on the BS2
 * library's global configuration.
 */
package com.garvato.common.bs2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.yycloud.bs2.BS2Factory;
import com.yy.yycloud.bs2.conf.ConfigAppInfo;
import com.yy.yycloud.bs2.uploader.IUploader;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.AbstractCoreClient;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Bs2UploadManager extends AbstractCoreClient implements Bs2Uploader {

    /**
     * Outcome of the token request: onSuccess carries the token, and onFailure carries the network
     * error or an exception that wraps the unusable reply text.
     */
    interface UploadCallback {
        void onFailure(Exception exception);

        void onSuccess(String token);
    }

    public Bs2UploadManager() {
        ConfigAppInfo.setAppId("YOUR_BS2_APP_ID");
        ConfigAppInfo.setAppVersion(VersionUtil.getLocalVer(getContext2()).getVersionName(getContext2()));
        BS2Factory.getInstance().useYYDomain(true);
    }

    private IUploader.IUploaderEventListener createUploadListener(String taskName, String filePath) {
        return new UploadEventListener(taskName, filePath);
    }

    /**
     * Returns at once; the callback runs when the GET to getToken.action, sent with uid and
     * fileName as parameters, completes.
     */
    private void requestToken(long uid, String fileName, UploadCallback callback) {
        MLog.debug(this, "uid=%d", Long.valueOf(uid));
        MLog.debug(this, "fileName:%s", fileName);
        String url = ApiUrls.getMgvoiceBaseUrl() + "getToken.action";
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("fileName", fileName);
        HttpManager.getInstance().get().url(url).param(params).build().execute(new TokenCallback(this, callback));
    }

    /**
     * Every upload goes to the fixed namespace mgamevoice2 under the token fetched for this file
     * name.
     */
    private void uploadStream(String token, InputStream inputStream, String fileName, @NonNull IUploader.IUploaderEventListener listener) {
        IUploader uploader = BS2Factory.getInstance().createUploader(getContext2());
        uploader.init("mgamevoice2", fileName, inputStream, new TokenDelegate(this, token));
        uploader.addEventListener(listener);
        uploader.start();
    }

    void uploadBitmapFile(String token, @NonNull Bitmap bitmap, String fileName, @NonNull IUploader.IUploaderEventListener listener) {
        InputStream inputStream = YYFileUtils.toInputStream(bitmap);
        MLog.debug("upload", "bs2:%s; bitmap", fileName);
        uploadStream(token, inputStream, fileName, listener);
    }

    void uploadFileFromPath(String token, String localfile, String fileName, @NonNull IUploader.IUploaderEventListener listener) {
        // A missing or unreadable local file goes to the listener as error 1003 with a null
        // uploader, the same code used when the token request fails.
        try {
            MLog.debug("upload", "bs2:%s; bitmap", fileName);
            uploadStream(token, new FileInputStream(localfile), fileName, listener);
        } catch (IOException e) {
            listener.onError(null, 1003);
        }
    }

    @Override
    public String getTimeStamp() {
        // Builds a new formatter on each call, because SimpleDateFormat is not thread-safe. The
        // result is fourteen digits in local time, from year down to second.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    @Override
    public void uploadFileWithDefaultListener(String taskName, String localfile, String fileName) {
        uploadFile(taskName, localfile, fileName, createUploadListener(taskName, localfile));
    }

    @Override
    public void uploadBitmap(String taskName, @NonNull Bitmap bitmap, String fileName) {
        long uid = CoreManager.getAuthCore().getUserId();
        // With no signed-in user (uid 0 or less) or an empty file name the call does nothing: no
        // token request and no listener event.
        if (uid > 0 && !StringUtils.isEmpty(fileName)) {
            // Clients of the default listener receive the literal "bitmap" as the file path.
            requestToken(uid, fileName, new BitmapUploadCallback(this, bitmap, fileName, createUploadListener(taskName, "bitmap")));
        }
    }

    @Override
    public void uploadFile(String taskName, String localfile, String fileName, @NonNull IUploader.IUploaderEventListener listener) {
        long uid = CoreManager.getAuthCore().getUserId();
        // Same guard as uploadBitmap plus an empty local path; when it fails, the given listener
        // is never called.
        if (uid > 0 && !StringUtils.isEmpty(localfile) && !StringUtils.isEmpty(fileName)) {
            requestToken(uid, fileName, new FileUploadCallback(this, localfile, fileName, listener));
        }
    }

    // Reports upload results to IUploadBS2Client listeners
    private static final class UploadEventListener implements IUploader.IUploaderEventListener {
        private final String taskName;
        private final String filePath;

        public UploadEventListener(String taskName, String filePath) {
            this.taskName = taskName;
            this.filePath = filePath;
        }

        @Override
        public void onComplete(IUploader uploader, String url) {
            // Success reports the uploaded URL with a null error.
            CoreManager.notifyClients(IUploadBS2Client.class, "onUploadFinish", taskName, url, filePath, null);
            MLog.debug(this, "------upload---onComplete-------");
        }

        @Override
        public void onError(IUploader uploader, int errorCode) {
            // Every error reaches clients as Media error 1003 with a null URL, whatever errorCode
            // the uploader passed.
            CoreManager.notifyClients(IUploadBS2Client.class, "onUploadFinish", taskName, null, filePath,
                    new CoreError(CoreError.Domain.Media, 1003));
            MLog.debug(this, "------upload---onError-------");
        }

        @Override
        public void onProcess(IUploader uploader, float progress, long current, long total) {
            MLog.debug(this, "--Upload--progress:" + progress);
        }

        @Override
        public void onStart(IUploader uploader) {
            MLog.debug(this, "------upload---onStart-------");
        }
    }
}
