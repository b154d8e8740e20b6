package com.garvato.business.gamevoice.download;

import android.app.DownloadManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.common.db.DbManager;

import java.io.File;

public class MusicDownloader {
  private DownloadManager systemDownloadManager;

  public MusicDownloader(Context context) {
    systemDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
  }

  public long download(@NonNull MusicInfo musicInfo) {
    File dir = new File(YYFileUtils.getMusicDir());
    if (!dir.exists()) {
      dir.mkdirs();
    }

    // getName strips directory parts from songName, so a name with slashes cannot leave the music
    // dir. The media id in the name keeps songs with the same name in separate files.
    File file = new File(dir,
        new File(musicInfo.songName + "_" + musicInfo.getMediaId() + ".mp3").getName());
    if (file.exists()) {
      file.delete();
    }

    /* Use HttpManager to download */
    MLog.info("MusicDownloader", "download music url = %s", musicInfo.url);
    String url = musicInfo.url;
    // The request starts before recordDownload, so a very fast completion could update before the
    // record row exists.
    HttpManager.getInstance().get().url(url).build().execute(
        new MusicDownloadCallback(this, file.getAbsolutePath(), musicInfo));

    /* record info */
    recordDownload(musicInfo, file.getAbsolutePath());

    // The media id is returned, not a DownloadManager id.
    return musicInfo.getMediaId();
  }

  /**
   * Saves a not-yet-downloaded record keyed by media id; a repeat download of the same song resets
   * its flag.
   */
  private void recordDownload(@NonNull MusicInfo musicInfo, String uri) {
    DownloadInfo info = new DownloadInfo();
    info.id = musicInfo.getMediaId();
    info.filePath = uri;
    info.isDownloaded = false;
    info.remoteUrl = musicInfo.url;
    info.resourceName = musicInfo.songName;
    info.resourceTitle = musicInfo.remark;
    DbManager.getDb(IDownloadDb.class).saveDownloadInfo(info);
    MLog.info("MusicDownloader", "downloading music from:%s to: %s", musicInfo.url, uri);
  }
}
