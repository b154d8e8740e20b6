/*
 * Builds a channel snapshot from a session ChInfoKeyVal by reading string properties under numeric
 * keys and parsing them, then classifies the channel relative to the uid passed in.
 */
package com.garvato.business.channel;

import com.yy.mobile.util.StringUtils;
import com.bratevik.outlet.SessEvent;

public class SdkChannelInfo {

    public long uid;
    public long topSid;
    public long subSid;
    public String name;
    public String logo;
    public int mode;
    public boolean open;

    public SdkChannelInfo(long uid,SessEvent.ChInfoKeyVal res) {
        this.uid = uid;
        this.topSid = StringUtils.safeParseLong(new String(res.getStrVal(257)));
        this.subSid = StringUtils.safeParseLong(new String(res.getStrVal(262)));
        this.name = new String(res.getStrVal(256));
        this.logo = new String(res.getStrVal(292));

        int channelMode = StringUtils.safeParseInt(new String(res.getStrVal(275)));
        // Collapses the parsed mode: 0 and 1 are kept, and any other value, negatives included,
        // becomes 2.
        switch (channelMode) {
            case 0:
                this.mode = 0;
                break;
            case 1:
                this.mode = 1;
                break;
            default:
                this.mode = 2;
                break;
        }

        // open is true only when the raw value is exactly "0"; empty or any other text gives
        // false.
        this.open = "0".equals(new String(res.getStrVal(274)));
    }

    /**
     * Exactly one of the three checks holds. With uid 5 and topSid 9, a subSid of 0 or 5 means own
     * sub and a subSid of 7 means other sub; with topSid 5 it is the self channel.
     */
    public boolean isOwnSub() {
        if (uid != topSid && (subSid == uid || subSid == 0))
            return true;
        return false;
    }

    public boolean isOtherSub() {
        if (uid != topSid && subSid != uid && subSid != 0)
            return true;
        return false;
    }

    public boolean isSelfChannel() {
        return uid == topSid;
    }



}
