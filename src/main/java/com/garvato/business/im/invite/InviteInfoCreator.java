/*
 * Rebuilds InviteInfo from a Parcel through its protected constructor, reachable from the shared
 * package, and makes InviteInfo arrays for Android.
 */
package com.garvato.business.im.invite;

import android.os.Parcel;
import android.os.Parcelable;

final class InviteInfoCreator implements Parcelable.Creator<InviteInfo> {
    @Override
    public InviteInfo createFromParcel(Parcel source) {
        return new InviteInfo(source);
    }

    @Override
    public InviteInfo[] newArray(int size) {
        return new InviteInfo[size];
    }
}
