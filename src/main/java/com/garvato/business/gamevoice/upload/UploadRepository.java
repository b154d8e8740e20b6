/*
 * Contract for saving upload records and reading them back, either against a list of local files
 * or for a single path.
 */
package com.garvato.business.gamevoice.upload;

import com.garvato.business.gamevoice.channel.LocalMusicFile;
import com.garvato.common.core.CoreService;

import java.util.List;

public interface UploadRepository extends CoreService {

    /**
     * 将已上传的信息应用到本地列表
     */
    void applyUploadInfo(List<LocalMusicFile> list);

    /**
     * 保存UploadInfo
     */
    void saveUploadInfo(UploadInfo info);

    void queryUploadInfo(String filePath, UploadUrlCallback callback);

    interface UploadUrlCallback {
        /**
         * remoteUrl is null when nothing is stored for the path or when the lookup fails.
         */
        void onResult(String remoteUrl);
    }
}
