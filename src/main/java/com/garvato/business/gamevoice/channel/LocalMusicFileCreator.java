/*
 * Rebuilds a LocalMusicFile from a parcel; the two strings and the int are read in the order
 * writeToParcel wrote them, so changing one side means changing the other.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class LocalMusicFileCreator implements Parcelable.Creator<LocalMusicFile> {
		@Override public LocalMusicFile createFromParcel(Parcel source) {
				return new LocalMusicFile(source.readString(), source.readString(), source.readInt());
			}
		@Override
	    public LocalMusicFile[] newArray(int size) {
				return new LocalMusicFile[size];
			}
	}
