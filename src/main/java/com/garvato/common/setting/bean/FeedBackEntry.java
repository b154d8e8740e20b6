package com.garvato.common.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * One option of a feedback topic: its id and the text shown for it.
 */
@DontProguardClass
public class FeedBackEntry implements Parcelable {
    public static final Parcelable.Creator<FeedBackEntry> CREATOR = new FeedBackEntryCreator();

    private int id;
    private String content;

    public FeedBackEntry() {
    }

    FeedBackEntry(Parcel source) {
        id = source.readInt();
        content = source.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
    }

    @Override
    public String toString() {
        return "FeedBackEntry{id=" + id + ", content='" + content + "'}";
    }
}
