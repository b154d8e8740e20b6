/*
 * Download-record store behind IDownloadDb. Each public method wraps its work in a DbTask and
 * hands it to executeTask, so results arrive through the tasks' callbacks rather than return
 * values. buildPackItems is the helper ApplyDownloadInfoTask calls to pair each MusicInfo with its
 * stored record.
 */
package com.garvato.business.gamevoice.download;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.common.db.BaseDbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * downloadInfo db operation
 */

public class DownloadInfoDb extends BaseDbManager implements IDownloadDb {

    @Override
    public void saveDownloadInfo(DownloadInfo file) {
        // A null record or one with a non-positive id is dropped without a task or a log entry.
        if (file != null && file.id > 0) {
            executeTask(new SaveDownloadInfoTask(this, file));
        }
    }

    @Override
    public void applyDownloadInfo(List<MusicInfo> musicInfos, int callerId) {
        executeTask(new ApplyDownloadInfoTask(this, musicInfos, callerId));
    }

    @Override
    public void markDownloadComplete(long downloadId) {
        executeTask(new UpdateDownloadCompleteTask(this, downloadId));
        MLog.info("DownloadInfoDb", "updateDownloadComplete start..");
    }

    /**
     * The output has one item per musicInfos entry, in the same order, and a null list gives an
     * empty result.
     */
    List<MusicDownloadInfo> buildPackItems(List<DownloadInfo> downloads, List<MusicInfo> musicInfos) {
        int size = 0;
        if (musicInfos != null) {
            size = musicInfos.size();
        }
        List<MusicDownloadInfo> items = new ArrayList<MusicDownloadInfo>(size);
        for (int i = 0; i < size; i++) {
            items.add(buildPackItem(downloads, musicInfos.get(i)));
        }
        return items;
    }

    /**
     * A linear search by media id where the first match wins. A finished record gives status 2
     * with its path, an unfinished one gives 0 with its path, and no match or no records gives 0
     * with an empty path.
     */
    private MusicDownloadInfo buildPackItem(List<DownloadInfo> downloads, MusicInfo musicInfo) {
        if (FP.empty(downloads)) {
            return new MusicDownloadInfo(musicInfo, 0, "");
        }
        int size = downloads.size();
        for (int i = 0; i < size; i++) {
            DownloadInfo download = downloads.get(i);
            if (download != null && musicInfo != null && musicInfo.getMediaId() == download.id) {
                int status = download.isDownloaded ? 2 : 0;
                return new MusicDownloadInfo(musicInfo, status, download.filePath);
            }
        }
        return new MusicDownloadInfo(musicInfo, 0, "");
    }
}
