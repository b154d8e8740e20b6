/*
 * Carries a channel configuration change that holds one BoomRoomSwitch, whose nested class
 * declares no fields; toString prints that field.
 */
package com.garvato.business.piazza.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelConfigChanged {
    public BoomRoomSwitch boomRoomSwitch;

    @Override
    public String toString() {
        return "ChannelConfigChanged{" + "boomRoomSwitch=" + boomRoomSwitch + '}';
    }


    public static class BoomRoomSwitch {

    }
}
