/*
 * Wraps an IEntryItem with isEnabled, isSelected and isChecked flags for selection lists, and
 * serves it to local search through SearchItem. Identity follows the wrapped item's id: equals and
 * hashCode compare ids, and a Result with no item falls back to reference identity. The parcel
 * carries isChecked, isEnabled and the item but not isSelected, so a rebuilt Result starts
 * unselected.
 */
package com.yy.mobile.ui.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.yy.mobile.ui.component.factory.IEntryItemFactory;
import com.garvato.business.search.local.SearchItem;

import java.util.Collection;

public class Result<T extends IEntryItem> implements SearchItem, Parcelable {
    public boolean isEnabled = true;
    /**
     * Short-lived highlight set by IconAdapter.removeLast; it is not written to the parcel.
     */
    public boolean isSelected;
    public boolean isChecked;
    protected T mData;

    public Result(T data) {
        mData = data;
    }

    public Result(IEntryItemFactory factory) {
        mData = (T) factory.getEntryItem();
    }

    public T getData() {
        return mData;
    }

    public long getId() {
        return mData.getId();
    }

    public String getTitle() {
        return (mData != null) ? mData.getTitle() : "";
    }

    public String getLogoUrl() {
        return (mData != null) ? mData.getLogoUrl() : "";
    }

    public void applyImage(ImageView itemView) {
        if (mData != null) {
            mData.applyLogo(itemView);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (mData == null || obj == null) return false;

        if (obj instanceof Result) {
            final Result that = (Result) obj;

            // Two Results wrapping different item classes are still equal if their ids match.
            return (that.mData != null) && (this.mData.getId() == that.mData.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With no item, only the same object is equal, and an identity hash keeps hashCode
        // consistent with that.
        if (mData == null) return System.identityHashCode(this);
        final long id = mData.getId();
        // Uses the same folding as the items' own hashCode, so a Result hashes like the item it
        // wraps.
        return (int) (id ^ (id >>> 32));
    }

    public Collection<IEntryItem.SearchIndex> getIndexes() {
        if (mData != null) {
            return mData.getSearchIndexes();
        }
        return null;
    }

    @Override
    public int token() {
        // The long id is narrowed to int by dropping the high 32 bits, so ids that differ only
        // above bit 31 give the same token.
        return (int) mData.getId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: isChecked, then isEnabled, then the item.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mData, flags);
    }

    protected Result(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.isEnabled = in.readByte() != 0;
        this.mData = in.readParcelable(Result.class.getClassLoader());
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
