/*
 * Entry item that adds a number to the base entry, both as an extra search key and as a trailing
 * value in its parcel. getSearchIndexes adds a numeric SearchIndex to the base set. writeToParcel
 * appends the number after the base fields, and the Parcel constructor reads it back after
 * super(in).
 */
package com.yy.mobile.ui.component;

import android.os.Parcel;

import java.util.Collection;
import java.util.HashSet;

public class MemberEntryItem extends BaseEntryItem {

    @Override
    public Collection<SearchIndex> getSearchIndexes() {
        // 添加number的幾個内容
        Collection<SearchIndex> indexes = super.getSearchIndexes();
        // A number of 0 adds no key, so only the title stays searchable.
        if (number == 0) return indexes;

        // A null set from the base call is replaced by a new set before the number is added.
        if (indexes == null) {
            indexes = new HashSet<SearchIndex>();
        }

        indexes.add(new SearchIndex(number));
        return indexes;
    }

    private long number;

    public MemberEntryItem(long folder, String title, String faceUrl, int type, long number) {
        // This base constructor leaves logoIndex and mFolder at 0.
        super(folder, title, faceUrl, type);
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after the base fields, because super(in) reads those first.
        dest.writeLong(this.number);
    }

    protected MemberEntryItem(Parcel in) {
        super(in);
        this.number = in.readLong();
    }

    public static final Creator<MemberEntryItem> CREATOR = new Creator<MemberEntryItem>() {
        @Override
        public MemberEntryItem createFromParcel(Parcel source) {
            return new MemberEntryItem(source);
        }

        @Override
        public MemberEntryItem[] newArray(int size) {
            return new MemberEntryItem[size];
        }
    };


    public MemberEntryItem(long folder, String title, String faceUrl, int type, long number, int logoIndex) {
        super(folder, title, faceUrl, type, logoIndex);
        this.number = number;
    }

    public MemberEntryItem(long folder, String title, String faceUrl, int type, long number, long groupFolder, int logoIndex) {
        super(folder, title, faceUrl, type, groupFolder, logoIndex);
        this.number = number;
    }
}
