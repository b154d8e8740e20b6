/*
 * Sends a local file as a multipart POST to the upload endpoint for its media type, with the
 * logged-in user's uid and cookie as form fields and the file under the "screenshot" part, typed
 * image/jpg whatever the media type. Both methods take the uploaded file name from
 * UrlGenerator.buildUploadUrl, so the path must follow the name layout it expects. The HTTP result
 * reaches the caller only through the StringCallback, and progressListener receives upload
 * progress.
 */
package com.garvato.business.uploadMedia.media;

import android.text.TextUtils;
import android.util.Pair;

import com.yy.mobile.http.RetryPolicy;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpPostFormRequestBuilder;
import com.yy.mobile.http2.builder.ProgressListener;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 媒体上传
 *
 */

public class UploadMediaUtils {

    public static void uploadFile(String path, UrlGenerator.MediaType type,
                                  StringCallback callback,
                                  ProgressListener progressListener
                           ) {
        MLog.debug("jdoe","path = "+path);
        // A missing file returns without calling the callback, so the caller gets neither an error
        // nor a result.
        if (!BasicFileUtils.isFileExisted(path)){
            return;
        }
        String post = UrlGenerator.getPostUrl(type);
        File f = new File(path);
        // first is the CDN download URL, used here only for logging; second is the uploaded name,
        // file size, hash and extension.
        Pair<String, String> pair = UrlGenerator.buildUploadUrl(path, type);
        String downloadUrl = pair.first;
        String fileName = pair.second;

        MLog.debug("jdoe","downloadUrl = "+downloadUrl+"; post = "+post);
        Map<String,String> param = new HashMap<>();
        param.put("uid",String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("cookie",CoreManager.getAuthCore().getCookie());
        HttpPostFormRequestBuilder builder = HttpManager
                .getInstance()
                .post()
                .url(post);
        builder.form(param)
                .formFile("screenshot", fileName, MediaType.parse("image/jpg"), f, progressListener)
                .build()
                .execute(callback);
    }

  /**
   * Same upload as uploadFile, but logs a missing path as an error and posts only when the
   * endpoint URL is non-empty.
   */
  public static void uploadFileWithRetry(String path, UrlGenerator.MediaType type,
      StringCallback callback,
      ProgressListener progressListener,
      RetryPolicy retryPolicy) {
    if (!BasicFileUtils.isFileExisted(path)) {
      MLog.error("UploadMediaUtils", "uploadByHttp path error: " + path);
      return;
    }

    String post = UrlGenerator.getPostUrl(type);
    Map<String, String> param = new HashMap<>();
    param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
    param.put("cookie", CoreManager.getAuthCore().getCookie());

    File f = new File(path);
    Pair<String, String> pair = UrlGenerator.buildUploadUrl(path, type);
    String downloadUrl = pair.first;
    String fileName = pair.second;

    MLog.debug("UploadMediaUtils", "downloadUrl = " + downloadUrl + "; post = " + post
        + "; fileName = " + fileName + "; param = " + param.keySet());
    if (!TextUtils.isEmpty(post)) {
      HttpPostFormRequestBuilder builder = HttpManager
          .getInstance()
          .post()
          .url(post);
      builder.form(param)
          .formFile("screenshot", fileName, MediaType.parse("image/jpg"), f, progressListener)
          .build()
          .execute(callback);
      MLog.debug("UploadMediaUtils", "downloadUrl = " + downloadUrl);
    }
  }
}
