/*
 * Plain holder of toUid, opUid and an int opType; no behaviour.
 */
package com.garvato.business.amuse.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class SeatBcInfo {
    public long toUid;
    public long opUid;
    public int opType;

}
