/*
 * Database task that sets the downloaded flag on the record with the given id, reads that record
 * back, and broadcasts it to IDownloadClient.onDownloadComplete; failures are only logged.
 */
package com.garvato.business.gamevoice.download;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbTask;

class UpdateDownloadCompleteTask extends DbTask {
  final long downloadId;
  final DownloadInfoDb db;

  UpdateDownloadCompleteTask(DownloadInfoDb db, long downloadId) {
    this.db = db;
    this.downloadId = downloadId;
  }

  @Override
  public void execute() throws Exception {
    Dao<DownloadInfo, Object> dao = db.getDao(DownloadInfo.class);
    UpdateBuilder<DownloadInfo, Object> subValueUpdateBuilder = dao.updateBuilder();
    subValueUpdateBuilder.where().eq(DownloadInfo.ID, downloadId);
    subValueUpdateBuilder.updateColumnValue(DownloadInfo.DOWNLOADED, true);
    subValueUpdateBuilder.update();
    // The record is queried again after the update so listeners get the full record with its path
    // and names; if no row has this id, queryForFirst yields null.
    result.data = dao.queryBuilder().where().eq(DownloadInfo.ID, downloadId).queryForFirst();
  }

  @Override
  public void onSuccess(Object data) {
    MLog.info("DownloadInfoDb", "updateDownloadComplete succeeded");
    CoreManager.notifyClients(IDownloadClient.class, "onDownloadComplete", data);
  }

  @Override
  public void onError(CoreError error) {
    MLog.error("DownloadInfoDb", "updateDownloadComplete failed, error = %s", error.throwable);
  }
}
