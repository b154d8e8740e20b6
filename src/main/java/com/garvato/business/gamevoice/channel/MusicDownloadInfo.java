/*
 * Tracks one song's download state and local file path around a MusicInfo, acting both as the
 * PlayableMusic a player reads and as a Parcelable. downloadState moves among NOT_DOWNLOAD,
 * DOWNLOADING and DOWNLOADED, and isMusicReady decides playability from that state and the file on
 * disk. The static isDebug flag switches that check to a lookup by file name in the music
 * directory.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.YYFileUtils;
import com.garvato.business.gamevoice.player.PlayableMusic;

import java.io.File;

/**
 * 音乐文件下载信息、状态数据类
 */
public class MusicDownloadInfo implements PlayableMusic, Parcelable {
	public static boolean isDebug = false;

	/**
	 * Looks for "<songName>_<mediaId>.mp3", as MusicDownloader names it, in the music directory. As
	 * a side effect it overwrites filePath whenever the directory exists, even if the file does not.
	 */
	private boolean isReady() {
		File dir = new File(YYFileUtils.getMusicDir());
		if (dir.exists()) {
			File file = new File(dir, music.songName + "_" + music.getMediaId() + ".mp3");
			filePath = file.getAbsolutePath();
			return file.exists();
		} else {
			return false;
		}
	}

	public static final int NOT_DOWNLOAD = 0, DOWNLOADING = 1, DOWNLOADED = 2;
	public final MusicInfo music;
    public int downloadState;
	public String filePath;

	public MusicDownloadInfo(MusicInfo music, int state, String filePath) {
		this.music = music;
		this.downloadState = state;
		this.filePath = filePath;
	}

	/**
	 * Keeps the same state and path but copies the MusicInfo under the new id; a null music stays
	 * null.
	 */
	public MusicDownloadInfo copy(final long id) {
		MusicInfo musicInfo = null;
		if (this.music != null) {
			musicInfo = new MusicInfo(this.music, id);
		}
		return new MusicDownloadInfo(musicInfo, downloadState, filePath);
	}

    /**
     * 音乐文件是否准备好，否为可播放状态
     */
    public boolean isMusicReady() {
        if (isDebug) {
            return isReady();
        } else {
            // Both must hold: the state is DOWNLOADED and the file at filePath exists, so a
            // deleted file makes the song not ready again.
            return downloadState == DOWNLOADED && new File(filePath).exists();
        }
    }

	@Override
	public String getFilePath() {
		return filePath;
	}

	@Override
	public long getId() {
		// getId, getMediaId, getMediaUrl and getMusicName fall back to 0 or "" when music is null.
		return music != null ? music.id : 0L;
	}

	public long getMediaId() {
		return music != null ? music.getMediaId() : 0L;
	}

	public String getMediaUrl() {
		return music != null ? music.url : "";
	}

	@Override
	public String getMusicName() {
		return music != null ? music.songName : "";
	}

    /**
     * 是否在下载中状态
     */
    public boolean isDownloading() {
        return downloadState == DOWNLOADING;
    }

    /**
     * The order is music, downloadState, filePath; the Parcel constructor reads the fields back in
     * that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.music, flags);
        dest.writeInt(this.downloadState);
        dest.writeString(this.filePath);
    }

    protected MusicDownloadInfo(Parcel in) {
        this.music = in.readParcelable(MusicInfo.class.getClassLoader());
        this.downloadState = in.readInt();
        this.filePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public String toString() {
		return music.songName;
	}

	public static final Creator<MusicDownloadInfo> CREATOR = new MusicDownloadInfoCreator();
}
