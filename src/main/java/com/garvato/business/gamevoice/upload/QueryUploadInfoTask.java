/*
 * Looks up the remote URL stored for one local file path and hands it to a callback. The callback
 * gets null both when no row matches and when the query fails, so callers cannot tell the two
 * cases apart.
 */
package com.garvato.business.gamevoice.upload;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

class QueryUploadInfoTask extends DbTask {

    final UploadRepositoryImpl dbService;
    final String filePath;
    final UploadRepository.UploadUrlCallback callback;

    QueryUploadInfoTask(UploadRepositoryImpl dbService, String filePath, UploadRepository.UploadUrlCallback callback) {
        this.dbService = dbService;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void execute() throws Exception {
        Dao dao = dbService.getDao(UploadInfo.class);
        // queryForFirst returns only the first row whose file_path column equals filePath, or null
        // if there is none; when several rows share a path, the database decides which one comes
        // first.
        result.data = dao.queryBuilder()
                .where()
                .eq(UploadInfo.FILE_PATH, filePath)
                .queryForFirst();
    }

    @Override
    public void onSuccess(Object result) {
        MLog.info("UploadMusicInfoDb","queryUploadInfo succeeded");
        if (result != null) {
            callback.onResult(((UploadInfo) result).remoteUrl);
        } else {
            callback.onResult(null);
        }
    }

    @Override
    public void onError(CoreError error) {
        MLog.error("UploadMusicInfoDb","queryUploadInfo failed, error = %s", error.throwable);
        callback.onResult(null);
    }
}
