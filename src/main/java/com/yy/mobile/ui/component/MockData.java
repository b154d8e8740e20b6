/*
 * Entry item built from a title, id and face URL, with type, folder and logo index left at 0; its
 * CREATOR rebuilds instances as MockData rather than BaseEntryItem.
 */
package com.yy.mobile.ui.component;

import android.os.Parcel;

public class MockData extends BaseEntryItem {


    public MockData(String title, long id, String faceUrl) {
        // The argument order differs from the base: the id comes second here but first in super.
        super(id, title, faceUrl);
    }

    protected MockData(Parcel in) {
        super(in);
    }

    public static final Creator<MockData> CREATOR = new Creator<MockData>() {
        @Override
        public MockData createFromParcel(Parcel source) {
            return new MockData(source);
        }

        @Override
        public MockData[] newArray(int size) {
            return new MockData[size];
        }
    };
}
