/*
 * Builds MenuInfo objects through the Parcel constructor and allocates typed arrays of the
 * requested size.
 */
package com.garvato.business.j.a;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuInfoCreator implements Parcelable.Creator<MenuInfo> {
    @Override
    public MenuInfo createFromParcel(Parcel in) {
        return new MenuInfo(in);
    }

    @Override
    public MenuInfo[] newArray(int size) {
        return new MenuInfo[size];
    }
}
