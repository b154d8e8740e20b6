/*
 * Holds a category's id, title and the ResultFetcher tied to it, and lets it travel between
 * Android components as a Parcelable. Identity rests on the id alone: equals and hashCode read
 * only mId, so two categories with different titles or fetchers still compare equal and share a
 * hash. The write order in writeToParcel (title, id, fetcher) must match the read order in the
 * Parcel constructor, field for field.
 */
package com.yy.mobile.ui.component;

import android.os.Parcel;

import com.yy.mobile.ui.component.action.fetcher.ResultFetcher;

public class BaseCategory implements ICategoryItem {
    public String title;
    private long mId;
    private ResultFetcher mFetcher;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null) return false;

        if (obj instanceof BaseCategory) {
            final BaseCategory that = (BaseCategory) obj;

            // Only the ids are compared, and instanceof also accepts subclasses, so a subclass
            // instance with the same id counts as equal.
            return this.mId == that.getId();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits in the same way Long.hashCode does: for id 0x100000001
        // the XOR gives 0x100000000, and the int cast leaves 0.
        return (int) (mId ^ (mId >>> 32));
    }

    public BaseCategory(long id, String title, ResultFetcher fetcher) {
        this.mId = id;
        this.title = title;
        this.mFetcher = fetcher;
    }

    @Override
    public ResultFetcher getFetcher() {
        return mFetcher;
    }

    @Override
    public long
    getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLogoUrl() {
        // Categories carry no logo, so an empty string is returned rather than null.
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeLong(this.mId);
        dest.writeParcelable(this.mFetcher, flags);
    }

    protected BaseCategory(Parcel in) {
        this.title = in.readString();
        this.mId = in.readLong();
        this.mFetcher = in.readParcelable(ResultFetcher.class.getClassLoader());
    }

    public static final Creator<BaseCategory> CREATOR = new Creator<BaseCategory>() {
        @Override
        public BaseCategory createFromParcel(Parcel source) {
            return new BaseCategory(source);
        }

        @Override
        public BaseCategory[] newArray(int size) {
            return new BaseCategory[size];
        }
    };
}
