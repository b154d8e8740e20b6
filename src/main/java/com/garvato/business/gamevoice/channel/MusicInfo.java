/*
 * Describes one song from the server, with every field but hadTo fixed at construction, and passes
 * it between Android components as a Parcelable. Besides the full constructor, a copy constructor
 * copies every field under a new id, which MusicDownloadInfo.copy relies on; getMediaId simply
 * returns id.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class MusicInfo implements Parcelable {
    public final String songName;
    public final String remark;
    public final String url;
    public final long id;
    public final String createTime;
    public int hadTo;

    public MusicInfo(String songName, String remark, String url, long id, String createTime, int hadTo) {
        this.id = id;
        this.songName = songName;
        this.remark = remark;
        this.url = url;
        this.createTime = createTime;
        this.hadTo = hadTo;
    }

    /**
     * Every field comes from info except id, so two copies of one song can differ only by id.
     */
    public MusicInfo(MusicInfo info, final long id) {
        this.id = id;
        songName = info.songName;
        remark = info.remark;
        this.url = info.url;
        this.createTime = info.createTime;
        this.hadTo = info.hadTo;
    }

    protected MusicInfo(Parcel in) {
        this.songName = in.readString();
        this.remark = in.readString();
        this.url = in.readString();
        this.id = in.readLong();
        this.createTime = in.readString();
        this.hadTo = in.readInt();
    }

    public long getMediaId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor: songName, remark, url, id,
     * createTime, hadTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.songName);
        dest.writeString(this.remark);
        dest.writeString(this.url);
        dest.writeLong(this.id);
        dest.writeString(this.createTime);
        dest.writeInt(this.hadTo);
    }

    /**
     * An anonymous creator, unlike the separate Creator classes of the other parcelable types
     * here.
     */
    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel source) {
            return new MusicInfo(source);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
