/*
 * Plays music on the channel through a single lazily created AudioFilePlayer. prepareMusic plays a
 * ready track at once. For other tracks it stops playback, keeps the track as pending, sets state
 * 2 and registers for download events; onDownloadComplete starts the pending track when its media
 * id matches. When a track ends, PlayerEndListener calls playNext, which takes the next track from
 * the single or list queue chosen by playMode. It posts that track to the handler, whose
 * PlayerMessageCallback feeds it back into readyToPlay. Volume, tone and play mode persist in
 * CommonPref, and state changes are broadcast to IChannelPlayClient listeners.
 */
package com.garvato.business.gamevoice.player;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.duowan.mobile.media.AudioFilePlayer;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.download.DownloadInfo;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.WeakHandler;

import java.util.List;

/**
 * 频道音乐播放器。
 * 作用于频道台上。播放音乐。
 */
public class ChannelPlayer {
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static ChannelPlayer instance;
    /**
     * Built on the first startPlay and reused for later tracks; release destroys it and nulls it,
     * so the next startPlay builds a new one.
     */
    private AudioFilePlayer audioPlayer;
    /**
     * 歌曲列表
     */
    private List<PlayableMusic> musicList;

    private PlayableMusic currentMusic;

    /**
     * Holds a track waiting for its download; startPlay, stop and release clear it, and
     * getCurrentMusic falls back to it.
     */
    private MusicDownloadInfo pendingMusic;
    /**
     * 播放状态：0 停止，1 播放，2 加载，3 暂停
     */
    private int playState;
    /**
     * 播放队列
     */
    private PlayQueue playQueue;
    /**
     * 音乐准备完毕回调
     */
    private PlayReadyCallback readyCallback;
    /**
     * 音乐播放模式：0 单曲，1 列表
     */
    private int playMode;
    /**
     * 缓存的歌曲总时长，为0时从播放器读取。
     */
    private long cachedDurationMs;
    /**
     * Type given to the last readyToPlay call; PlayerMessageCallback passes it back when
     * auto-playing the next track, so the same loading event (1, 2 or 3) is sent.
     */
    int loadingType = 1;
    /**
     * 当前音量。
     */
    private int volume;
    /**
     * 当前音调。
     */
    private int tone;

    /**
     * playNext posts the next track through this handler, so it is prepared in a later message
     * rather than inside the player's end callback.
     */
    private Handler playHandler;

    private static final String   NAME             = "ChannelPlayer";
    /**
     * Must equal the literal 1 that PlayerMessageCallback tests.
     */
    private static final int      MSG_READY_TO_PLAY    = 1;

    private ChannelPlayer() {
        // Runs first so volume, tone and playMode hold their saved values before anything plays.
        loadPreferences();
        playHandler = new WeakHandler(this,new PlayerMessageCallback(this));
    }

    private AudioFilePlayer.PlayerEndNotify endListener = new PlayerEndListener(this);

    /**
     * 准备完毕，真正播放。
     */
    private void startPlay(@NonNull PlayableMusic music) {
        // Cleared so getDuration asks the player for the new track's length.
        cachedDurationMs = 0;
        if (this.audioPlayer == null) {
            this.audioPlayer = new AudioFilePlayer();
            // The feedback mode is set only here, when the player is created; later tracks reuse
            // it.
            audioPlayer.SetFeedBackToMicMode(2);
            audioPlayer.Open(music.getFilePath());
            audioPlayer.SetPlayerVolume(volume);
            audioPlayer.SetPlayerEndHandle(endListener);
        } else {
            // Only a playing player (state 1) is stopped before opening the next file; a paused or
            // stopped one is opened directly.
            if(playState == 1){
                audioPlayer.Stop();
            }
            audioPlayer.Open(music.getFilePath());
            audioPlayer.SetPlayerVolume(volume);
            audioPlayer.SetPlayerEndHandle(endListener);
        }

        // Tone is applied on every start because setTone may have run while no player existed.
        audioPlayer.SetToneSelValue(tone);
        audioPlayer.Play();
        CoreManager.getMediaCore().setMusicPlaying(true);
        this.currentMusic = music;

        playState = 1;
        pendingMusic = null;
        // In single mode the queue is rebuilt around the track just started, so playNext repeats
        // it; list mode keeps its queue.
        if (playMode == 0) {
            playQueue = new SinglePlayQueue(music);
        }

        CoreManager.notifyClients(IChannelPlayClient.class, "onPlay", getCurrentMusic());
    }

    public static ChannelPlayer getInstance() {
        if (instance == null) {
            instance = new ChannelPlayer();
        }
        return instance;
    }

    private void loadPreferences() {
        // Any stored value other than 0 or 1 falls back to single mode.
        switch (CommonPref.instance().getInt("playMode")) {
            case 0:
                playMode = 0;
                break;
            case 1:
                playMode = 1;
                break;
            default:
                playMode = 0;
                break;
        }
        // Defaults are volume 20 and tone 0 when nothing was saved.
        volume = CommonPref.instance().getInt("volume", 20);
        tone = CommonPref.instance().getInt("tone", 0);
    }

    private void savePlayMode() {
        CommonPref.instance().putInt("playMode", playMode);
    }

    private void saveTone() {
        CommonPref.instance().putInt("tone", tone);
    }

    private void saveVolume() {
        CommonPref.instance().putInt("volume", volume);
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * 获取当前播放的音乐，没有则返回正在等待下载的音乐。
     */
    public PlayableMusic getCurrentMusic() {
        return currentMusic != null ? currentMusic : pendingMusic;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * 获取歌曲持续时间。
     */
    public long getDuration() {
        // With a player, a cached length of 0 means ask the player; with no player the result is
        // 0.
        return audioPlayer != null ? (cachedDurationMs == 0 ? audioPlayer.GetTotalPlayLengthMS() : cachedDurationMs) : 0;
    }
    /**
     * 获取播放位置。
     */
    public long getPosition() {
        return audioPlayer != null ? audioPlayer.GetCurrentPlayTimeMS() : 0;
    }
    /**
     * 音量，范围0～100。
     */
    @IntRange(from = 0,to = 100)
    public int getVolume() {
        return volume;
    }

    /**
     * 暂停播放。
     */
    public void pause() {
        if (audioPlayer != null) {
            audioPlayer.Pause();
            CoreManager.notifyClients(IChannelPlayClient.class, "onPlayerPause");
        } else {
            MLog.error(NAME, "pause..");
        }
        // The state becomes 3 even without a player; a later togglePlayPause then calls resume,
        // which only logs and sets state 1.
        playState = 3;
    }

    public void playNext() {
        if (playQueue != null) {
            PlayableMusic nextMusic = playQueue.next();
            if (nextMusic != null) {
                // PlayerMessageCallback casts msg.obj to MusicDownloadInfo, so queued tracks must
                // be of that type.
                Message msg = playHandler.obtainMessage(MSG_READY_TO_PLAY);
                msg.what = MSG_READY_TO_PLAY;
                msg.obj = nextMusic;
                playHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 恢复播放缓存的音乐。
     */
    public void resume() {
        if (audioPlayer != null) {
            audioPlayer.Resume();
            CoreManager.notifyClients(IChannelPlayClient.class, "onPlay", getCurrentMusic());
        } else {
            MLog.error(NAME, "resume..");
        }
        playState = 1;
    }

    /**
     * 停止播放。清空缓存。
     */
    public void stop() {
        if (audioPlayer != null) {
            audioPlayer.Stop();
            CoreManager.notifyClients(IChannelPlayClient.class, "onPlayerStop");
        } else {
            MLog.info(NAME, "mSdkPlayer is null stop..");
        }
        playState = 0;
        currentMusic = null;
        pendingMusic = null;
    }

    /**
     * 切换播放状态。
     */
    public void togglePlayPause() {
        // State 2 matches no case, so toggling while a download is pending does nothing.
        switch (playState) {
            case 3:
                resume();
                break;
            case 0:
                if (currentMusic != null) {
                    resume();
                }
                break;
            case 1:
                pause();
                break;
        }
    }

    public void release() {
        // Does nothing when no player exists; unlike stop it destroys the player, so the next
        // startPlay must create a new one.
        if (audioPlayer != null) {
            CoreManager.notifyClients(IChannelPlayClient.class, "onPlayerStop");
            audioPlayer.Destroy();
            audioPlayer = null;
            playState = 0;
            currentMusic = null;
            pendingMusic = null;
        }
    }

    /**
     * 设置播放列表。
     */
    public void setMusicList(@NonNull List<PlayableMusic> list) {
        musicList = list;
        // In list mode the queue restarts at index 0; in single mode the list is only stored for
        // indexOf and a later setPlayMode(1).
        if (playMode == 1) {
            playQueue = new ListPlayQueue(list);
        }
    }

    /**
     * Returns the first index with the same id, else 0; e.g. ids [7,9,4] give 1 for id 9 and 0 for
     * id 5 or a null argument.
     */
    private int indexOf(PlayableMusic music) {
        int index = 0;
        if (music != null && musicList != null) {
            for (int i = 0, count = musicList.size(); i < count; i++) {
                if (musicList.get(i) != null && music.getId() == musicList.get(i).getId()) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public void readyToPlay(MusicDownloadInfo downloadInfo,int type){
        this.loadingType = type;
        // Passes a null callback, so a pending download started this way never calls
        // readyCallback.
        prepareMusic(downloadInfo,null,type);
        MLog.info(NAME,"readyToPlay %s",downloadInfo);
    }

    public void setPlayMode(int playMode) {
        switch (playMode) {
            case 1:
                // Without a list, list mode is refused before playMode is changed or saved.
                if (musicList == null) {
                    MLog.error(NAME, "you should set music list first");
                    return;
                } else {
                    int index = 0;
                    if (currentMusic != null) {
                        for (int i = 0, count = musicList.size(); i < count; i++) {
                            if (musicList.get(i) != null && currentMusic.getId() == musicList.get(i).getId()) {
                                index = i;
                                break;
                            }
                        }
                    }
                    // The queue starts at the current track, so next() yields the one after it:
                    // ids [7,9,4] with 4 playing give index 2, and next() returns (2+1)%3 = 0, id
                    // 7.
                    playQueue = new ListPlayQueue(musicList, index);
                }
                break;
            case 0:
                // currentMusic may be null here, and then the queue's next() returns null and
                // playNext does nothing.
                playQueue = new SinglePlayQueue(currentMusic);
                break;
            default:
                break;
        }
        // Values other than 0 and 1 leave the queue unchanged but are still saved; loadPreferences
        // reads them back as 0.
        this.playMode = playMode;
        savePlayMode();
        CoreManager.notifyClients(IChannelPlayClient.class, "onPlayModeChanged", this.playMode);
    }

    @CoreClientListener(coreClientClass = IDownloadClient.class)
    public void onDownloadComplete(DownloadInfo info) {
        // Receives download completions only after prepareMusic registered this object, and acts
        // only on the pending track's media id.
        if (pendingMusic != null && info != null && pendingMusic.getMediaId() == info.id) {
            MusicDownloadInfo music = pendingMusic;
            // The file path is copied into the pending object before startPlay, which opens
            // music.getFilePath().
            music.downloadState = 2;
            music.filePath = info.filePath;
            startPlay(music);
            // The callback fires after playback has already started.
            if (readyCallback != null) {
                readyCallback.onMusicReady(music);
            }
        }
    }





    /**
     * 准备播放音乐。
     *
     * @param musicInfo 音乐
     */
    public void prepareMusic(MusicDownloadInfo musicInfo, PlayReadyCallback callback,int type) {
        if (musicInfo.isMusicReady()) {
            // A ready track reports progress 100 and plays at once; readyCallback is neither
            // called nor replaced on this path.
            CoreManager.notifyClients(IDownloadClient.class, "onDownLoadProgress", musicInfo.getMediaId(), 100);
            startPlay(musicInfo);
        } else {
            // Registering before waiting lets onDownloadComplete see this track's completion.
            CoreManager.registerAnnotatedClient(this);
            // stop clears pendingMusic, so it must run before the new pending track is stored.
            stop();
            pendingMusic = musicInfo;
            currentMusic = null;
            playState = 2;
            readyCallback = callback;

            // Types other than 1, 2 and 3 send no loading event.
            if(type==1){
                CoreManager.notifyClients(IChannelPlayClient.class, "onMyLoading", pendingMusic);
            } else if(type ==2){
                CoreManager.notifyClients(IChannelPlayClient.class, "onChannelLoading", pendingMusic);
            } else if(type ==3 ){
                CoreManager.notifyClients(IChannelPlayClient.class, "onRecommendLoading", pendingMusic);
            }

        }

        // A queue is built only when none exists; an existing one keeps its list and only has its
        // index moved.
        if (playQueue == null) {
            if (playMode == 1) {
                playQueue = new ListPlayQueue(musicList);
            } else {
                playQueue = new SinglePlayQueue(musicInfo);
            }
        }
        // SinglePlayQueue ignores the index; for a ListPlayQueue an unknown track maps to index 0.
        playQueue.setIndex(indexOf(musicInfo));
    }

    /**
     * 设置播放音调。
     * @param allTone 音调。范围[-5,5]
     */
    public void setTone(@IntRange(from = -5, to = 5) int allTone) {
        if (audioPlayer != null) {
            audioPlayer.SetToneSelValue(allTone);
        } else {
            MLog.error(NAME, "setAudioTone..");
        }
        // Stored even without a player and applied at the next startPlay.
        this.tone = allTone;
        saveTone();
    }

    public void seek(long msec) {
        if(audioPlayer!=null) {
            audioPlayer.Seek(msec);
        }
    }

    public void setVolume(@IntRange(from = 0, to = 100) int volume) {
        if (audioPlayer != null) {
            audioPlayer.SetPlayerVolume(volume);
        } else {
            MLog.error("ChannelPlayer", "updateVolume..");
        }
        // Stored even without a player; startPlay reapplies it after each Open.
        this.volume = volume;
        saveVolume();
    }

    /**
     * Called only when a track had to wait for its download, after it starts playing.
     */
    public interface PlayReadyCallback {
        void onMusicReady(PlayableMusic musicInfo);
    }
}
