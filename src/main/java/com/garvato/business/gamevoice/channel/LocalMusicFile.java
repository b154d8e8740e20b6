/*
 * Describes a music file on the device by name and path, with an isAdded marker, and can be passed
 * between Android components as a Parcelable. The parcel holds songName, path and isAdded in that
 * order, and LocalMusicFileCreator must read them back in the same order.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMusicFile implements Parcelable {
    public static final Creator<LocalMusicFile> CREATOR = new LocalMusicFileCreator();
    public final String songName;
    public final String path;
    public int isAdded;
    public String remoteUrl;
    public boolean isUploaded;

    public LocalMusicFile(String songName, String path, int isAdded) {
        this.songName = songName;
        this.path = path;
        this.isAdded = isAdded;
    }

    public LocalMusicFile(LocalMusicFile toCopy) {
        this(toCopy.songName, toCopy.path, toCopy.isAdded);
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.songName);
		dest.writeString(this.path);
		dest.writeInt(this.isAdded);
	}
}
