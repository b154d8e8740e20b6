/*
 * Orders SeatInfo entries by ascending seatId for PlayHouseInfo.sortSeat, so owner seat 999 sorts
 * after seats 0 to 7.
 */
package com.garvato.business.amuse.bean;

import java.util.Comparator;

class SeatIdComparator implements Comparator<SeatInfo> {

    final PlayHouseInfo house;

    SeatIdComparator(PlayHouseInfo house) {
        this.house = house;
    }

    @Override
    public int compare(SeatInfo o1, SeatInfo o2) {
        //由小到大排序
        return o1.seatId - o2.seatId;
    }
}
