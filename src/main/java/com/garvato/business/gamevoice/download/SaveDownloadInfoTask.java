/*
 * Database task that writes one DownloadInfo with createOrUpdate, so a record whose media id
 * already exists is overwritten rather than duplicated. Success and failure are only logged.
 */
package com.garvato.business.gamevoice.download;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class SaveDownloadInfoTask extends DbTask {
  final DownloadInfoDb db;
  final DownloadInfo info;

  SaveDownloadInfoTask(DownloadInfoDb db, DownloadInfo info) {
    this.db = db;
    this.info = info;
  }

  @Override
  public void execute() throws Exception {
    Dao<DownloadInfo, Object> dao = db.getDao(DownloadInfo.class);
    dao.createOrUpdate(info);
  }

  @Override
  public void onSuccess(Object data) {
    MLog.info("DownloadInfoDb", "saveDownloadInfo succeeded");
  }

  @Override
  public void onError(CoreError error) {
    MLog.error("DownloadInfoDb", "saveDownloadInfo failed, error = %s", error.throwable);
  }
}
