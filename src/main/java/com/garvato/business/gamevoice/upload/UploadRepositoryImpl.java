/*
 * Database-backed UploadRepository. Each public call wraps its work in a DbTask and passes it to
 * executeTask. The tasks then call back into this class for DAO access and for the marking logic.
 */
package com.garvato.business.gamevoice.upload;

import androidx.annotation.NonNull;

import com.yy.mobile.util.FP;
import com.garvato.business.gamevoice.channel.LocalMusicFile;
import com.garvato.common.db.BaseDbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 将上传信息本地化，里面包括文件本地路径，服务器文件URL
 */
public class UploadRepositoryImpl extends BaseDbManager
        implements UploadRepository {

    @Override
    public void applyUploadInfo(List<LocalMusicFile> list) {
        executeTask(new ApplyUploadInfoTask(this, list));
    }

    /**
     * Package-level bridge that lets ApplyUploadInfoTask reach the private markAllUploaded; the
     * raw lists must hold UploadInfo and LocalMusicFile items.
     */
    static List applyUploaded(UploadRepositoryImpl repository, List infos, List files) {
        return repository.markAllUploaded(infos, files);
    }

    @Override
    public void saveUploadInfo(UploadInfo info) {
        // A null info is dropped without a task or a log entry.
        if (info != null)
            executeTask(new SaveUploadInfoTask(this, info));
    }

    @Override
    public void queryUploadInfo(String filePath, UploadUrlCallback callback) {
        executeTask(new QueryUploadInfoTask(this, filePath, callback));
    }

    /**
     * Returns a new list with the same size and order as list, or an empty list when list is null;
     * map holds the stored rows.
     */
    private List<LocalMusicFile> markAllUploaded(List<UploadInfo> map, List<LocalMusicFile> list) {
        int size = list != null ? list.size() : 0;
        List<LocalMusicFile> temp = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            temp.add(markItemUploaded(map, list.get(i)));
        }
        return temp;
    }

    private LocalMusicFile markItemUploaded(List<UploadInfo> list, @NonNull LocalMusicFile item) {
        LocalMusicFile temp = new LocalMusicFile(item);
        if (FP.empty(list)) return temp;
        for (int i = 0, size = list.size(); i < size; i++) {
            UploadInfo info = list.get(i);
            if (info == null) continue;
            // Every row is checked and later matches overwrite earlier ones, so with two rows for
            // path /a the second row's remoteUrl wins; a file with a null path is never marked.
            if (temp.path != null && temp.path.equals(info.filePath)) {
                temp.isUploaded = true;
                temp.remoteUrl = info.remoteUrl;
            }
        }
        return temp;
    }
}
