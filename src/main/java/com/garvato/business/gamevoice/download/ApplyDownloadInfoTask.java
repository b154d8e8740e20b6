/*
 * Database task that matches a list of MusicInfo against stored download records. execute collects
 * the media ids, queries the rows whose id is among them, and has DownloadInfoDb.buildPackItems
 * pair each music with its record, storing the packed list in result.data. onSuccess broadcasts it
 * to IDownloadClient.onPackMusicList together with the caller id so the requester can recognize
 * its answer; failures are only logged.
 */
package com.garvato.business.gamevoice.download;

import com.j256.ormlite.dao.Dao;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbTask;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ApplyDownloadInfoTask extends DbTask {
    final int callerId;
    final List musicList;
    final DownloadInfoDb db;

    ApplyDownloadInfoTask(DownloadInfoDb db, List info, int result) {
        this.db = db;
        this.musicList = info;
        this.callerId = result;
    }

    @Override
    public void execute() throws Exception {
        Dao dao = this.db.getDao(DownloadInfo.class);
        List musics = this.musicList;
        int size = 0;
        if (musics != null) {
            size = this.musicList.size();
        }

        Set ids = new HashSet(size);

        // Null entries add no id but stay in musicList, so buildPackItems still yields an item for
        // them; duplicate media ids collapse into one set entry.
        for (int i = 0; i < size; ++i) {
            if (this.musicList.get(i) != null) {
                ids.add(((MusicInfo) this.musicList.get(i)).getMediaId());
            }
        }

        List downloads = dao.queryBuilder().where().in("id", ids).query();
        this.result.data = this.db.buildPackItems(downloads, this.musicList);
    }

    @Override
    public void onSuccess(Object data) {
        MLog.info("DownloadInfoDb", "applyDownloadInfo succeeded");
        CoreManager.notifyClients(IDownloadClient.class, "onPackMusicList", new Object[]{Integer.valueOf(this.callerId), data});
    }

    @Override
    public void onError(CoreError error) {
        MLog.error("DownloadInfoDb", "applyDownloadInfo failed, error = %s", error.throwable);
    }
}
