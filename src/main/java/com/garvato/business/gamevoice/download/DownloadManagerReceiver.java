/*
 * Broadcast receiver for the system DownloadManager's completion broadcast, which marks the record
 * with the reported download id as finished through IDownloadDb.
 */
package com.garvato.business.gamevoice.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.db.DbManager;

public class DownloadManagerReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null) {
      String action = intent.getAction();
      MLog.info("DownloadManagerReceiver", "download actions:%s", action);
      // The action is compared case-insensitively, and a null action simply fails the match.
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equalsIgnoreCase(action)) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        MLog.info("DownloadManagerReceiver", "download complete by downloadId:%d", downloadId);
        // The default of -1 stands for a missing extra; negative ids are skipped so that no record
        // update runs.
        if (downloadId >= 0) {
          handleDownloadComplete(downloadId);
        }
      }
    }
  }

  private void handleDownloadComplete(long downloadId) {
    DbManager.getDb(IDownloadDb.class).markDownloadComplete(downloadId);
  }
}
