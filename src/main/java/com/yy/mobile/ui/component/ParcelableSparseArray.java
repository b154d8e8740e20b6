/*
 * SparseArray of strings keyed by int that is written to a Parcel as a size, a key array and a
 * value array, and rebuilt by CREATOR. It can also produce a copy that keeps only the first
 * character of each value, and report the value stored under the largest key.
 */
package com.yy.mobile.ui.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<String> implements Parcelable {
    public ParcelableSparseArray() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // 外面要用Character类型的value
    public SparseArray<Character> getCharArray() {
        int size = this.size();
        SparseArray<Character> chars = new SparseArray<Character>(size);

        for (int i = 0; i < size; i++) {
            // Keys are copied unchanged and each value shrinks to its first character, so "ab"
            // becomes 'a'.
            chars.put(this.keyAt(i), valueAt(i).charAt(0));// 取value的首字符
        }
        return chars;
    }

    public String getLastVal() {
        // SparseArray keeps its keys sorted, so the last slot holds the value of the largest key;
        // an empty array gives null.
        return (this.size() > 0) ? this.valueAt(this.size() - 1) : null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int size = this.size();
        int[] keys = new int[size];// sparseArray没有getKeys,只有keyAt
        String[] vals = new String[size];

        for (int i = 0; i < size; i++) {
            keys[i] = this.keyAt(i);
            vals[i] = this.valueAt(i);
        }
        // The size goes first so the reader can allocate arrays of the right length before reading
        // them.
        out.writeInt(size);
        out.writeIntArray(keys);
        out.writeStringArray(vals);
    }

    public static Parcelable.Creator<ParcelableSparseArray> CREATOR = new Parcelable.Creator<ParcelableSparseArray>() {
        @Override
        public ParcelableSparseArray createFromParcel(Parcel in) {
            ParcelableSparseArray a = new ParcelableSparseArray();
            int size = in.readInt();
            int[] keys = new int[size];
            String[] vals = new String[size];
            // readIntArray and readStringArray fill arrays that already exist, and their length
            // must match the written length.
            in.readIntArray(keys);// 要先 new ，再传入
            in.readStringArray(vals);
            for (int i = 0; i < size; i++) {
                // Keys arrive in ascending order because they were written from a sorted
                // SparseArray.
                a.put(keys[i], vals[i]);
            }
            return a;
        }

        @Override
        public ParcelableSparseArray[] newArray(int size) {
            return new ParcelableSparseArray[size];
        }
    };
}
