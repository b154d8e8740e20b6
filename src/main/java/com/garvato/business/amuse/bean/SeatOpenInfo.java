/*
 * Plain holder pairing a topSid with an int isOpenSeat value; no behaviour.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class SeatOpenInfo {
    public long topSid;
    public int isOpenSeat;

}
