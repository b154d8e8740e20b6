/*
 * Service interface for the download-record database: save a record, pair a music list with
 * records for a caller id, and mark one record finished.
 */
package com.garvato.business.gamevoice.download;

import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.common.core.CoreService;

import java.util.List;

public interface IDownloadDb extends CoreService {
    void saveDownloadInfo(DownloadInfo info);

    void applyDownloadInfo(List<MusicInfo> musicInfos, int callerId);

    void markDownloadComplete(long downloadId);
}
