/*
 * FileCallback for one music download. Progress goes to IDownloadClient as a percentage, success
 * marks the record keyed by the music's media id as complete in IDownloadDb, and errors are logged
 * and broadcast with the media id.
 */
package com.garvato.business.gamevoice.download;

import com.yy.mobile.http2.callback.FileCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import java.io.File;

import okhttp3.Call;

class MusicDownloadCallback extends FileCallback {
  final MusicDownloader downloader;
  final MusicInfo music;

  MusicDownloadCallback(MusicDownloader downloader, String absolutePath, MusicInfo musicInfo) {
    super(absolutePath);
    this.downloader = downloader;
    this.music = musicInfo;
  }

  @Override
  public void onError(Call request, Exception e) {
    MLog.error("MusicDownloader", "download error...", e);
    CoreManager.notifyClients(IDownloadClient.class, "onDownLoadError", music.getMediaId());
  }

  @Override
  public void onResponse(File response) {
    MLog.info("MusicDownloader", "download complete...");
    DbManager.getDb(IDownloadDb.class).markDownloadComplete(music.getMediaId());
  }

  @Override
  public void inProgress(long progress, long total) {
    // progress * 100 / total is long integer division, so the value is already floored before ceil
    // runs; for example, 1 of 3 bytes gives 33.
    int percentRes = (int) Math.ceil(progress * 100 / total);
    MLog.debug("MusicDownloader", "on download Progress...%d", percentRes);
    CoreManager.notifyClients(IDownloadClient.class, "onDownLoadProgress",
        music.getMediaId(), percentRes);
  }
}
