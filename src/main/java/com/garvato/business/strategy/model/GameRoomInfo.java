/*
 * Holds a game room record (creation time, room id, name, top sid and creator uid), all kept as
 * strings. It moves across Android Parcels: writeToParcel writes the five fields in order and the
 * protected constructor reads them back in that same order. CREATOR delegates to
 * GameRoomInfoCreator, and toString prints every field for logging.
 */
package com.garvato.business.strategy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * 游戏房间
 */
@DontProguardClass
public class GameRoomInfo implements Parcelable {
    /**
     * createTime : 游戏房间创建时间
     * gameRoomId : 游戏房间id
     * roomName : 游戏房间名称
     * tmpTopSid : 顶部小频道Sid
     * uid : 创建者uid
     */
    public String createTime;
    public String gameRoomId;
    public String roomName;
    public String tmpTopSid;
    public String uid;

    /**
     * The public constructor assigns values as given with no checks, so any field may be null.
     */
    public GameRoomInfo(String createTime, String gameRoomId, String roomName, String tmpTopSid, String uid) {
        this.createTime = createTime;
        this.gameRoomId = gameRoomId;
        this.roomName = roomName;
        this.tmpTopSid = tmpTopSid;
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null shows as 'null' and an empty string as
        // ''.
        return "GameRoomInfo{" +
                "createTime='" + createTime + '\'' +
                ", gameRoomId='" + gameRoomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", tmpTopSid='" + tmpTopSid + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor below, and both must
        // change together.
        dest.writeString(this.createTime);
        dest.writeString(this.gameRoomId);
        dest.writeString(this.roomName);
        dest.writeString(this.tmpTopSid);
        dest.writeString(this.uid);
    }

    /**
     * This reads strings in exactly the order writeToParcel wrote them. A mismatch would swap
     * values silently, because every field has the same type.
     */
    protected GameRoomInfo(Parcel in) {
        this.createTime = in.readString();
        this.gameRoomId = in.readString();
        this.roomName = in.readString();
        this.tmpTopSid = in.readString();
        this.uid = in.readString();
    }

    /**
     * Android finds this through the static CREATOR field, so the name and modifiers must stay as
     * they are.
     */
    public static final Creator<GameRoomInfo> CREATOR = new GameRoomInfoCreator();
}
