/*
 * Holds one user's game role (logo, game name, role id, role nick, library id, uid) and carries it
 * across Android Parcels. writeToParcel and the protected constructor handle the same six fields
 * in one fixed order. CREATOR hands rebuilding to GameNickInfoCreator.
 */
package com.garvato.business.strategy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class GameNickInfo implements Parcelable {
    public String gameLogo;//gameLogo : 游戏图标
    public String gameName;//gameName : 游戏名称
    public String gameRoleId; //gameRoleId : 游戏角色id
    public String gameNick;//gameNick : 游戏角色昵称
    public String gamesLibraryId;//gamesLibraryId : 游戏库id
    public long uid;//uid : 用户uid

    /**
     * The read order must match writeToParcel exactly: five strings, then the long. Reordering
     * either side shifts values into the wrong fields.
     */
    protected GameNickInfo(Parcel in) {
        gameLogo = in.readString();
        gameName = in.readString();
        gameRoleId = in.readString();
        gameNick = in.readString();
        gamesLibraryId = in.readString();
        uid = in.readLong();
    }

    public static final Creator<GameNickInfo> CREATOR = new GameNickInfoCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameLogo);
        dest.writeString(gameName);
        dest.writeString(gameRoleId);
        dest.writeString(gameNick);
        dest.writeString(gamesLibraryId);
        dest.writeLong(uid);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }
}
