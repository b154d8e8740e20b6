package com.garvato.common.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * A feedback topic: its id, title and description, and the options the user picks from.
 */
@DontProguardClass
public class FeedBackInfo implements Parcelable {
    public static final Parcelable.Creator<FeedBackInfo> CREATOR = new FeedBackInfoCreator();

    private int id;
    private String title;
    private String desc;
    private List<FeedBackEntry> options;

    public FeedBackInfo() {
    }

    FeedBackInfo(Parcel source) {
        id = source.readInt();
        title = source.readString();
        desc = source.readString();
        options = source.createTypedArrayList(FeedBackEntry.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<FeedBackEntry> getOptions() {
        return options;
    }

    public void setOptions(List<FeedBackEntry> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeTypedList(options);
    }

    @Override
    public String toString() {
        return "FeedBackInfo{id=" + id + ", title='" + title + "', desc='" + desc + "', options=" + options + "}";
    }
}
