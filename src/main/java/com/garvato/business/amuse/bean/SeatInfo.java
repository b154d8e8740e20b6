/*
 * Holds one seat: its seatId, a permission code, the occupant uid and a timestamp; the helper
 * methods read those codes as documented on seatId.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;

/**
 * <p> seats 数组项 </p>
 */
@DontProguardClass
public class SeatInfo {
    /**
     * seatId : 999  房主
     * permission : 0  开麦
     * 1  禁麦
     * 2  不开放
     * 3   禁麦且不开放
     */
    public int seatId;
    public int permission;
    public long uid;
    public long timestamp;

    public boolean canSpeak() {
        return permission == 0;
    }

    /**
     * timestamp is left out of both equals and hashCode, so two seats differing only in timestamp
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SeatInfo.class != o.getClass()) return false;
        SeatInfo seatInfo = (SeatInfo) o;
        if (seatId != seatInfo.seatId) return false;
        if (permission != seatInfo.permission) return false;
        return uid == seatInfo.uid;
    }

    @Override
    public int hashCode() {
        int result = seatId;
        result = 31 * result + permission;
        result = 31 * result + (int) (uid ^ (uid >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SeatInfo{" +
                "seatId=" + seatId +
                ", permission=" + permission +
                ", uid=" + uid +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * An unset uid of 0 means nobody sits here.
     */
    public boolean isFreeSeat() {
        return uid == 0;
    }

    /**
     * Code 3 sets both flags, so isProhibitMic and isLocked are true for it, while canSpeak and
     * isOpenSeat need code 0.
     */
    public boolean isProhibitMic() {
        return permission == 1 || permission == 3;
    }

    public boolean isLocked() {
        return permission == 2 || permission == 3;
    }

    public boolean isOpenSeat() {
        return permission == 0;
    }

    public boolean isRoomOwner() {
        return seatId == 999;
    }
}
