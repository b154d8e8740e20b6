/*
 * Carries one game bound to a channel as four strings and can cross Android component boundaries
 * as a Parcelable. writeToParcel and the Parcel constructor must list bindGameId, bindGameLogo,
 * bindGameName and gamesLibraryId in the same order, and MobileChannelBindGamesInfoCreator builds
 * instances through that constructor.
 */
package com.garvato.business.gamevoice.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class MobileChannelBindGamesInfo implements Parcelable {

    public String bindGameId;
    public String bindGameLogo;
    public String bindGameName;
    public String gamesLibraryId;

    /**
     * The empty constructor leaves all four fields null.
     */
    public MobileChannelBindGamesInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bindGameId);
        dest.writeString(this.bindGameLogo);
        dest.writeString(this.bindGameName);
        dest.writeString(this.gamesLibraryId);
    }

    protected MobileChannelBindGamesInfo(Parcel in) {
        this.bindGameId = in.readString();
        this.bindGameLogo = in.readString();
        this.bindGameName = in.readString();
        this.gamesLibraryId = in.readString();
    }

    public static final Creator<MobileChannelBindGamesInfo> CREATOR = new MobileChannelBindGamesInfoCreator();
}
