/*
 * Writes one UploadInfo row and only logs the outcome; neither success nor failure is reported
 * back to the caller.
 */
package com.garvato.business.gamevoice.upload;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class SaveUploadInfoTask extends DbTask {

    final UploadRepositoryImpl dbService;
    final UploadInfo info;

    SaveUploadInfoTask(UploadRepositoryImpl dbService, UploadInfo info) {
        this.dbService = dbService;
        this.info = info;
    }

    @Override
    public void execute() throws Exception {
        // createOrUpdate matches rows by the generated id, not by file path, so an UploadInfo
        // whose id is still 0 is inserted as a new row.
        dbService.getDao(UploadInfo.class).createOrUpdate(info);
    }

    @Override
    public void onSuccess(Object result) {
        MLog.info("UploadMusicInfoDb","saveUploadInfo succeeded");
    }

    @Override
    public void onError(CoreError error) {
        MLog.error("UploadMusicInfoDb","saveUploadInfo failed, error = %s", error.throwable);
    }
}
