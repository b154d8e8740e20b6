/*
 * Holds app-wide feature switches in static fields. Each field keeps its initializer default until
 * loadSwitches copies the persisted values from CommonPref, using the same defaults for absent
 * keys. Each setter updates the field and the preference together, so memory and storage stay in
 * step without a reload.
 */
package com.garvato.business.config;

import com.yy.mobile.util.pref.CommonPref;

public class AppSwitchConfig {

    public static boolean auctionSwitch = true;

    public static boolean releaseMicSwitch = false;

    public static boolean shotScreenSwitch = true;

    /**
     * This field is not persisted here: loadSwitches does not touch it, so it keeps its initial
     * value of 24 unless assigned directly.
     */
    public static int intervalHours = 24;

    public static void loadSwitches() {
        auctionSwitch = CommonPref.instance().getBoolean("auctionSwitch", true);
        releaseMicSwitch = CommonPref.instance().getBoolean("releaseMicSwitch", false);
        shotScreenSwitch = CommonPref.instance().getBoolean("shotScreenSwitch", true);
    }

    public static void setShotScreenSwitch(boolean switchCh) {
        shotScreenSwitch = switchCh;
        CommonPref.instance().putBoolean("shotScreenSwitch", switchCh);
    }

    public static void setReleaseMicSwitch(boolean switchCh) {
        releaseMicSwitch = switchCh;
        CommonPref.instance().putBoolean("releaseMicSwitch", switchCh);
    }
}
