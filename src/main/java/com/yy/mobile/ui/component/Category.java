/*
 * Wraps an ICategoryItem with an isEnabled flag. Fetcher, id and title are forwarded to the item,
 * falling back to null, 0 and an empty string when no item is held. The item can also come from a
 * factory. In a Parcel the flag is written as one byte followed by the wrapped item, and the
 * Parcel constructor reads them back in that order.
 */
package com.yy.mobile.ui.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.action.fetcher.ResultFetcher;
import com.yy.mobile.ui.component.factory.ICategoryItemFactory;

public class Category<T extends ICategoryItem> implements Parcelable {
    public boolean isEnabled = true;
    protected T mData;

    public Category(T data) {
        mData = data;
    }

    public Category(ICategoryItemFactory factory) {
        mData = (T) factory.getCategoryItem();
    }

    public T getData() {
        return mData;
    }

    public ResultFetcher getFetcher() {
        return (mData != null) ? mData.getFetcher() : null;
    }

    public long getId() {
        return (mData != null) ? mData.getId() : 0;
    }

    public String getTitle() {
        return (mData != null) ? mData.getTitle() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 or 0; on reading, any non-zero byte counts as true.
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mData, flags);
    }

    protected Category(Parcel in) {
        this.isEnabled = in.readByte() != 0;
        // writeParcelable records the item's concrete class, and the item is rebuilt through that
        // class's CREATOR using this class loader.
        this.mData = in.readParcelable(Category.class.getClassLoader());
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
