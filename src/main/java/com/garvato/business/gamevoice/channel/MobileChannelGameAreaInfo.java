/*
 * Holds four string fields for a channel's game area: its name, two area ids and topSid.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class MobileChannelGameAreaInfo {
    public String areaName;
    public String bindGameAreaId;
    public String gameAreaId;
    public String topSid;
}
