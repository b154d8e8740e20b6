package com.garvato.business.sociaty.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of SociatyTeam: reads it back through its Parcel constructor.
 */
class SociatyTeamCreator implements Parcelable.Creator<SociatyTeam> {

    @Override
    public SociatyTeam createFromParcel(Parcel in) {
        return new SociatyTeam(in);
    }

    @Override
    public SociatyTeam[] newArray(int size) {
        return new SociatyTeam[size];
    }
}
