/*
 * Models a channel's seats as a mutable list of SeatInfo entries, with ids and the owner uid.
 * Queries scan seats in list order and return the first match, so calling sortSeat first puts
 * seats 0 to 7 ahead of the owner seat 999. Some queries keep only seatIds 0 to 7; others scan
 * every entry, owner seat included.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@DontProguardClass
public class PlayHouseInfo {
    public long topSid;
    public String channelId;
    public String channelName;
    public long owUid;
    public List<SeatInfo> seats;

    /**
     * Keeps seats with seatId 0 to 7 in list order; seatIds [999, 0, 3, 8] give [0, 3]. Empty
     * seats give a new empty list.
     */
    public List<SeatInfo> getAllUserSeatList() {
        List<SeatInfo> seatList = new ArrayList<>();
        if (!FP.empty(seats)) {
            for (SeatInfo seatInfo : seats) {
                if (seatInfo.seatId >= 0 && seatInfo.seatId <= 7) {
                    seatList.add(seatInfo);
                }
            }
        }

        return seatList;
    }

    /**
     * 获取已经上麦的uid
     */
    public List<Long> getAtSeatUserIds() {
        // Scans every entry, owner seat included, and collects the uid of each seat whose uid is
        // nonzero.
        List<Long> ids = new ArrayList<>();
        if (!FP.empty(seats)) {
            for (SeatInfo info : seats) {
                if (!info.isFreeSeat()) {
                    ids.add(info.uid);
                }
            }
        }

        return ids;
    }

    public List<SeatInfo> getAtSeatUserList() {
        List<SeatInfo> list = new ArrayList<>();
        // Unlike getAtSeatUserIds, only seats 0 to 7 count, so an occupied owner seat is left out.
        List<SeatInfo> allUserList = getAllUserSeatList();
        for (SeatInfo info : allUserList) {
            if (!info.isFreeSeat()) {
                list.add(info);
            }
        }

        return list;
    }


    /**
     * 获取可上麦的空位信息
     */
    public SeatInfo getEmptySeat() {
        if (!FP.empty(seats)) {
            // A free seat has uid 0; the first one in list order wins, which can be the owner seat
            // if it comes first.
            for (SeatInfo info : seats) {
                if (info.isFreeSeat() && info.uid != owUid) {
                    return info;
                }
            }
        }

        return null;
    }

    /**
     * 获取房主座位信息
     */
    public SeatInfo getOwnerSeatInfo() {
        if (!FP.empty(seats)) {
            for (SeatInfo info : seats) {
                if (info.isRoomOwner()) {
                    return info;
                }
            }
        }

        // With no 999 entry, a detached placeholder with seatId 999 and uid 0 is returned, so
        // callers never get null and it reads as free.
        SeatInfo info = new SeatInfo();
        info.seatId = 999;
        return info;
    }


    public boolean isOnSeat(long uid) {
        if (FP.empty(seats))
            return false;

        // Free seats carry uid 0, so asking for uid 0 returns true whenever a free seat is
        // present.
        for (SeatInfo seatInfo : seats) {
            if (uid == seatInfo.uid)
                return true;
        }

        return false;
    }

    public void updateSeat(SeatInfo seatInfo) {
        if (seatInfo == null || FP.empty(seats))
            return;

        for (int i = 0; i < seats.size(); i++) {
            SeatInfo seat = seats.get(i);
            // SeatInfo.equals ignores timestamp, so a timestamp-only change keeps the old entry;
            // an unknown seatId adds nothing.
            if (seat != null && seat.seatId == seatInfo.seatId && !seat.equals(seatInfo)) {
                seats.set(i, seatInfo);
            }
        }
    }

    public boolean isFreeSeat(long seatId) {
        if (!FP.empty(seats)) {
            for (SeatInfo info : seats) {
                // Only the first entry with this seatId decides; an unknown seatId returns false,
                // the same as an occupied seat.
                if (info.seatId == seatId) {
                    return info.isFreeSeat();
                }
            }
        }

        return false;
    }

    /**
     * Looks seats up by uid and returns the first match, or null if none is found.
     */
    public SeatInfo getSeatByUid(long uid) {
        if (!FP.empty(seats)) {
            for (SeatInfo info : seats) {
                if (info.uid == uid) {
                    return info;
                }
            }
        }

        return null;
    }

    public void sortSeat() {
        if (FP.empty(seats)) {
            return;
        }

        // Sorts the shared list in place by ascending seatId, moving the owner seat 999 to the
        // end.
        Collections.sort(seats, new SeatIdComparator(this));
    }

    @Override
    public String toString() {
        return "PlayHouseInfo{" +
                "topSid=" + topSid +
                ", channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", owUid=" + owUid +
                ", seats=" + seats +
                '}';
    }
}
