/*
 * Implements MusicCore by forwarding requests to GameStrategyApi and caching results that come
 * back through annotated listener callbacks. onPackMusicList stores incoming lists by type code
 * and rebroadcasts them. uploadMusic records an UploadTask under its file path and asks whether
 * the song already exists. onGetSongExist then either announces the song or calls checkAndUpload,
 * which looks for a saved remote URL. With a URL the song is saved directly; without one
 * UploadService is started, and its outcome is handled in onUploadFileResult.
 */
package com.garvato.business.music;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.download.IDownloadDb;
import com.garvato.business.gamevoice.keepalive.NotificationChannelHelper;
import com.garvato.business.gamevoice.upload.UploadInfo;
import com.garvato.business.gamevoice.upload.UploadRepository;
import com.garvato.business.gamevoice.upload.UploadServiceResult;
import com.garvato.business.gamevoice.upload.UploadService;
import com.garvato.business.gamevoice.upload.UploadTask;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicCoreImpl extends CoreClientBase implements MusicCore {

    /**
     * The getters return these list objects themselves, not copies; onPackMusicList swaps in a new
     * list, so a caller holding an older reference will not see later results.
     */
    private List<PlayableMusic> myMusicList = new ArrayList<>();
    private List<PlayableMusic> channelMusicList = new ArrayList<>();
    private List<PlayableMusic> recommendMusicList = new ArrayList<>();
    /**
     * Keyed by file path, the only value the existence and upload callbacks use to find a task
     * again; recording the same path twice replaces the earlier task.
     */
    private Map<String, UploadTask> uploadTasks = new HashMap<>();

    public MusicCoreImpl() {

        CoreManager.registerAnnotatedClient(this);
    }

    @Override
    public Maybe<List<MusicInfo>> getBattleSongs() {
        return StrategyRequestCenter.getInstance().getApi(BattleSongManager.class).getBattleSongs();
    }

    @Override
    public void requestChannelMusic() {
        // 2 is the code onPackMusicList stores as the channel list and rebroadcasts as
        // onGetChannelMusicList.
        CoreFactory.getCore(GameStrategyApi.class).queryMusics(2);
    }

    @Override
    public List<PlayableMusic> getChannelMusicList() {
        return channelMusicList;
    }

    @Override
    public void uploadMusic(String name, String fileName, final int uploadType) {
        // The task carries the current user id; for types other than 3 and 4, recordUpload only
        // stores it and sends no existence check.
        recordUpload(new UploadTask(uploadType, name, fileName, CoreManager.getAuthCore().getUserId()));
    }

    @Override
    public List<PlayableMusic> getMyMusicList() {
        return myMusicList;
    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onGetMusicList(boolean result, int type, List<MusicInfo> musicInfos) {
        MLog.info("MusicCoreImpl", "onGetMusicList success = " + result);

        if (result) {
            // On failure nothing is stored and the cached lists stay as they were.
            DbManager.getDb(IDownloadDb.class).applyDownloadInfo(musicInfos, type);
        } else {
            MLog.info("MusicCoreImpl", "当前网络不稳定，请稍后重试");
        }

    }


    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onGetSongExist(boolean success, String musicName, String fileName, String filePath, MusicInfo data) {
        MLog.debug("MusicCoreImpl", "onGetSongExist success = " + success);
        UploadTask uploadTask = uploadTasks.get(filePath);
        // When no task matches the path, type 3 is assumed, so the notification and any retry
        // still carry a type.
        int uploadType = 3;
        if (uploadTask != null) {
            uploadType = uploadTask.uploadType;
        } else {
            MLog.error("MusicCoreImpl", "onGetSongExist not match..");
        }
        // On success every branch announces onAddLocalMusic with true. With a name and data, the
        // remote URL is also saved to UploadRepository and sent with -1L. With only a name, no URL
        // and 0L are sent. With no name, a failure label and 0L are sent.
        if (success) {
            if (musicName != null && data != null) {
                UploadInfo uploadInfo = new UploadInfo();
                uploadInfo.fileName = (fileName);
                uploadInfo.filePath = (filePath);
                uploadInfo.remoteUrl = (data.url);
                DbManager.getDb(UploadRepository.class).saveUploadInfo(uploadInfo);
                CoreManager.notifyClients(IDownloadClient.class, "onAddLocalMusic", true, new AddOrDeleteMusicInfo(musicName, data.url, -1L), filePath, uploadType);
            } else if (musicName != null) {
                CoreManager.notifyClients(IDownloadClient.class, "onAddLocalMusic", true, new AddOrDeleteMusicInfo(musicName, null, 0L), filePath, uploadType);
            } else {
                CoreManager.notifyClients(IDownloadClient.class, "onAddLocalMusic", true, new AddOrDeleteMusicInfo("上传失败", null, 0L), filePath, uploadType);
            }
        } else if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath)) {
            // Without success, the upload path runs only when both fileName and filePath are
            // non-empty; otherwise the callback ends with no notification.
            checkAndUpload(new UploadTask(uploadType, fileName, filePath, CoreManager.getAuthCore().getUserId()));
        }

    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onPackMusicList(int type, ArrayList<PlayableMusic> musicList) {
        MLog.info("MusicCoreImpl", "onPackMusicList");
        // Codes 1 and 2 are the ones requestMyMusic and requestChannelMusic pass to queryMusics; 3
        // fills the recommended list, and any other code is ignored without a notification.
        if (type == 2) {
            channelMusicList = musicList;
            CoreManager.notifyClients(IDownloadClient.class, "onGetChannelMusicList", channelMusicList);
        } else if (type == 1) {
            myMusicList = musicList;
            CoreManager.notifyClients(IDownloadClient.class, "onGetMyMusicList", myMusicList);
        } else if (type == 3) {
            recommendMusicList = musicList;
            CoreManager.notifyClients(IDownloadClient.class, "onGetRecommendMusicList", recommendMusicList);
        }
    }

    //fileName path remote,url 上传成功之后 我想保存一份在db里面
    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onUploadFileResult(UploadServiceResult result) {
        MLog.debug("MusicCoreImpl", "onUploadFileResult...");
        UploadTask uploadTask = uploadTasks.get(result.filePath);

        if (uploadTask == null) {
            MLog.error("MusicCoreImpl", "onUploadFileResult data null");
            return;
        }
        int uploadType = uploadTask.uploadType;
        // Results for types other than 3 and 4 are dropped with neither saving nor an error
        // notice.
        if (uploadType != 3 && uploadType != 4) {

            return;
        }

        // On success the song is registered with saveGuildSong and its remote URL saved under the
        // file path, which checkAndUpload later queries; any other outcome is announced as
        // onUploadMusicError.
        if (result != null && result.success) {
            CoreManager.getCore(GameStrategyApi.class).saveGuildSong(uploadTask.uploadType, result.fileName, result.filePath, result.remoteUrl, String.valueOf(CoreManager.getAuthCore().getUserId()));

            UploadInfo uploadInfo = new UploadInfo();
            uploadInfo.fileName = result.fileName;
            uploadInfo.filePath = (result.filePath);
            uploadInfo.remoteUrl = (result.remoteUrl);
            DbManager.getDb(UploadRepository.class).saveUploadInfo(uploadInfo);
            return;
        }
        CoreManager.notifyClients(IGameVoiceClient.class, "onUploadMusicError", result);
    }

    @Override
    public void requestMyMusic() {
        CoreFactory.getCore(GameStrategyApi.class).queryMusics(1);
    }

    private void startUploadService(String fileName, String filePath, int musicType) {
        Intent uploadIntent = new Intent(getContext2(), UploadService.class);
        uploadIntent.putExtra("name", fileName);
        uploadIntent.putExtra("path", filePath);
        uploadIntent.putExtra("uploadType", musicType);
        NotificationChannelHelper.startServiceCompat(getContext2(), uploadIntent);
    }

    private void checkAndUpload(@NonNull UploadTask task) {
        MLog.debug("MusicCoreImpl", "checkDbAndUpload..");
        DbManager.getDb(UploadRepository.class).queryUploadInfo(task.filePath, new RemoteUrlCallback(task));
    }

    // Only upload types 3 and 4 are reported; every task is tracked by its file path.
    private void recordUpload(UploadTask uploadTask) {
        if (uploadTask == null) {
            return;
        }
        // Upload types 3 and 4 become existence-check codes 1 and 2; onGetSongExist later matches
        // the reply back by file path.
        if (uploadTask.uploadType == 3) {
            CoreManager.getCore(GameStrategyApi.class).checkSongExist(1, uploadTask.fileName, uploadTask.filePath);
        } else if (uploadTask.uploadType == 4) {
            CoreManager.getCore(GameStrategyApi.class).checkSongExist(2, uploadTask.fileName, uploadTask.filePath);
        }
        uploadTasks.put(uploadTask.filePath, uploadTask);
    }

    /**
     * Carries the task into the asynchronous UploadRepository lookup so the reply can act on the
     * task's name, path and type.
     */
    private final class RemoteUrlCallback implements UploadRepository.UploadUrlCallback {
        private UploadTask task;

        public RemoteUrlCallback(UploadTask task) {
            this.task = task;
        }

        @Override
        public void onResult(String callBackUrl) {
            MLog.debug("MusicCoreImpl", "onGetRemoteUrl..%s", task.fileName);
            // A null or empty URL means nothing is saved for this path, so UploadService uploads
            // the file; otherwise the stored URL goes straight to saveGuildSong and no file is
            // sent.
            if (TextUtils.isEmpty(callBackUrl)) {
                startUploadService(task.fileName, task.filePath, task.uploadType);
            } else {
                MLog.debug("MusicCoreImpl", "upload info direct..%s", task.fileName + " url = " + callBackUrl);
                CoreManager.getCore(GameStrategyApi.class).saveGuildSong(task.uploadType, task.fileName, task.filePath, callBackUrl, String.valueOf(CoreManager.getAuthCore().getUserId()));
            }
        }
    }
}
