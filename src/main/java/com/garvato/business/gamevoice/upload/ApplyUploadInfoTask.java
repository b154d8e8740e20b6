/*
 * Database task that loads every stored upload record, marks which of the given local music files
 * were already uploaded, and broadcasts the marked list to IGameVoiceClient listeners as
 * onApplyUploaded. When the database work fails, the same event carries the untouched list
 * instead.
 */
package com.garvato.business.gamevoice.upload;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbTask;

import java.util.List;

class ApplyUploadInfoTask extends DbTask {

    final UploadRepositoryImpl dbService;
    final List list;

    ApplyUploadInfoTask(UploadRepositoryImpl dbService, List list) {
        this.dbService = dbService;
        this.list = list;
    }

    @Override
    public void execute() throws Exception {
        Dao dao = dbService.getDao(UploadInfo.class);
        // The result is a new list of marked copies; the list passed in is left unchanged.
        result.data = UploadRepositoryImpl.applyUploaded(dbService, dao.queryForAll(), list);
    }

    @Override
    public void onSuccess(Object result) {
        MLog.info("UploadMusicInfoDb","applyUploadInfo succeeded");

        CoreManager.notifyClients(IGameVoiceClient.class, "onApplyUploaded", result);
    }

    @Override
    public void onError(CoreError error) {
        MLog.error("UploadMusicInfoDb","applyUploadInfo failed, error = %s", error.throwable);

        // Falls back to the original, unmarked list so listeners still receive a reply.
        CoreManager.notifyClients(IGameVoiceClient.class, "onApplyUploaded", list);
    }
}
