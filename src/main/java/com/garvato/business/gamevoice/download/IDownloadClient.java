package com.garvato.business.gamevoice.download;

import com.garvato.business.gamevoice.channel.AddSongInfo;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.upload.UploadTask;
import com.garvato.common.core.ICoreClient;

import java.util.LinkedList;
import java.util.List;

/**
 * Download related client, notify when the download complete.
 */
public interface IDownloadClient extends ICoreClient {

    /**
     * 下载完成回调
     *
     * @param downloadInfo
     */
    void onDownloadComplete(DownloadInfo downloadInfo);

    /**
     * 下载进度回调
     *
     * @param mediaId
     * @param progress
     */
    void onDownLoadProgress(int mediaId, int progress);

    /**
     * 添加音乐到频道信息回调
     *
     * @param musicInfo
     */
    void onAddMusic(AddSongInfo musicInfo);

    /**
     * 开始上传扫描歌曲
     */
    void onUploadScanMusic();

    /**
     * 删除音乐
     *
     * @param error_no
     */
    void onDeleteMusic(String error_no);

    /**
     * 获取到可以上传的歌曲信息回调
     *
     * @param errno
     * @param liveSongExit
     * @param musicTitle
     * @param bcId
     * @param uploadUrl
     */
    void onGetSongExist(boolean errno, String liveSongExit, String musicTitle, String bcId, MusicInfo uploadUrl);

    /**
     * 获取已上传的音乐列表回调
     *
     * @param errno
     * @param songList
     */
    void onGetMyMusicList(boolean errno, List<MusicInfo> songList);

    /**
     * 获取上传服务队列里的任务列表回调
     *
     * @param progress
     * @param uploadTaskList
     */
    void onGetServiceUploadQueue(int progress, LinkedList<UploadTask> uploadTaskList);

    /**
     * Notifies that guild songs have been packed.
     */
    void onPackGuildSongs();

    /**
     * 获取公会乐库回调
     */
    void onGetGuildSongs();

    /**
     * Packed music list with download status for each item.
     */
    void onPackMusicList(List<MusicDownloadInfo> packItems);

}
