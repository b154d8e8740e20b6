/*
 * Parcelable team record read from the team APIs and cached by countersign in SociatyTeamManager,
 * which updates its status field in place. equals and hashCode use only countersign, groupId,
 * guildTeamId and uid. Parcel writing and reading must list the fields in the same order.
 */
package com.garvato.business.sociaty.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.util.DontProguardClass;

/**
 * 组队
 *
 */
@DontProguardClass
public class SociatyTeam implements Parcelable {
    /**
     * Status codes; the status field is overwritten with whatever value a TeamStatusResp carries.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_INVAILD = 1;

    /**
     * The key under which SociatyTeamManager caches this team and matches status responses.
     */
    public String countersign;
    public String createTime;
    public String groupId;
    public String guildTeamId;
    public String onlines;
    public String playMode;
    public String teamName;
    public String tmpTopSid;
    public String uid;
    public String gamesLibraryId;
    public String gameName;
    public String gameLogo;
    public String svcGroupId;
    public int status;
    public long teamTopSid;
    /**
     * Stays 0 for the no-arg constructor; the Parcel constructor overwrites it with the stored
     * value.
     */
    public int teamType = 0;

    public SociatyTeam() {
    }

    /**
     * Reads thirteen strings, then an int, a long and an int, mirroring writeToParcel. Any change
     * to one order must be made to the other, or fields receive each other's values.
     */
    public SociatyTeam(Parcel in) {
        this.countersign = in.readString();
        this.createTime = in.readString();
        this.groupId = in.readString();
        this.guildTeamId = in.readString();
        this.onlines = in.readString();
        this.playMode = in.readString();
        this.teamName = in.readString();
        this.tmpTopSid = in.readString();
        this.uid = in.readString();
        this.gamesLibraryId = in.readString();
        this.gameName = in.readString();
        this.gameLogo = in.readString();
        this.svcGroupId = in.readString();
        this.status = in.readInt();
        this.teamTopSid = in.readLong();
        this.teamType = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<SociatyTeam> CREATOR = new SociatyTeamCreator();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && SociatyTeam.class == o.getClass()) {
            SociatyTeam obj = (SociatyTeam) o;
            // Only four fields decide equality. Two teams with the same countersign, groupId,
            // guildTeamId and uid are equal even if status, name or game differ.
            if (this.countersign != null ? !this.countersign.equals(obj.countersign) : obj.countersign != null) {
                return false;
            } else if (this.groupId != null ? !this.groupId.equals(obj.groupId) : obj.groupId != null) {
                return false;
            } else if (this.guildTeamId != null ? !this.guildTeamId.equals(obj.guildTeamId) : obj.guildTeamId != null) {
                return false;
            } else {
                return this.uid != null ? this.uid.equals(obj.uid) : obj.uid == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, folding each with a multiplier of 31; null fields
        // count as 0, so hash-based collections stay consistent.
        int result = this.countersign != null ? this.countersign.hashCode() : 0;
        result = 31 * result + (this.groupId != null ? this.groupId.hashCode() : 0);
        result = 31 * result + (this.guildTeamId != null ? this.guildTeamId.hashCode() : 0);
        result = 31 * result + (this.uid != null ? this.uid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SociatyTeam{" +
                "countersign='" + countersign + '\'' +
                ", createTime='" + createTime + '\'' +
                ", groupId='" + groupId + '\'' +
                ", guildTeamId='" + guildTeamId + '\'' +
                ", onlines='" + onlines + '\'' +
                ", playMode='" + playMode + '\'' +
                ", teamName='" + teamName + '\'' +
                ", tmpTopSid='" + tmpTopSid + '\'' +
                ", uid='" + uid + '\'' +
                ", gamesLibraryId='" + gamesLibraryId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameLogo='" + gameLogo + '\'' +
                ", svcGroupId='" + svcGroupId + '\'' +
                ", status=" + status +
                ", teamTopSid=" + teamTopSid +
                ", teamType=" + teamType +
                '}';
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(this.countersign);
        dest.writeString(this.createTime);
        dest.writeString(this.groupId);
        dest.writeString(this.guildTeamId);
        dest.writeString(this.onlines);
        dest.writeString(this.playMode);
        dest.writeString(this.teamName);
        dest.writeString(this.tmpTopSid);
        dest.writeString(this.uid);
        dest.writeString(this.gamesLibraryId);
        dest.writeString(this.gameName);
        dest.writeString(this.gameLogo);
        dest.writeString(this.svcGroupId);
        dest.writeInt(this.status);
        dest.writeLong(this.teamTopSid);
        dest.writeInt(this.teamType);
    }
}
