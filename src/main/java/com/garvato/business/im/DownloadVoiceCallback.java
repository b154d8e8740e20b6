/*
 * Adapts a FileCallback for voice message downloads to an optional StringCallback: errors are
 * logged and forwarded unchanged, and a downloaded file is reported as its absolute path string.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.callback.FileCallback;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import java.io.File;

import okhttp3.Call;

class DownloadVoiceCallback
  extends FileCallback
{
  final StringCallback callback;
  final Im1v1CoreImpl owner;
  
  DownloadVoiceCallback(Im1v1CoreImpl owner, String path, StringCallback callback)
  {
    super(path);
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onError(Call call, Exception e)
  {
    MLog.error("Im1v1CoreImpl", "downloadVoiceMsg error = " + e);
    // The caller's callback may be null; the download still finishes and is only logged.
    if (callback != null) {
      callback.onError(call, e);
    }
  }
  
  @Override
  public void onResponse(File file)
  {
    MLog.verbose("Im1v1CoreImpl", "downloadVoiceMsg onResponse = " + file.getAbsolutePath());
    if (callback != null) {
      callback.onResponse(file.getAbsolutePath());
    }
  }
}
