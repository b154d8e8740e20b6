/*
 * FileCallback that saves a downloaded portrait to the given path, then passes that file's path
 * and the user info to the user core's uploadPortrait. Download errors are ignored without
 * logging.
 */
package com.garvato.business.gamevoice.download;

import com.yy.mobile.http2.callback.FileCallback;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.io.File;

import okhttp3.Call;

/**
 * 下载第三方头像后交给用户模块保存
 */
final class AvatarDownloadCallback extends FileCallback {
  final UserInfo userInfo;

  AvatarDownloadCallback(String absolutePath, UserInfo userInfo) {
    super(absolutePath);
    this.userInfo = userInfo;
  }

  @Override
  public void onError(Call request, Exception e) {
  }

  @Override
  public void onResponse(File response) {
    CoreManager.getUserCore().uploadPortrait(response.getAbsolutePath(), userInfo);
  }
}
