package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * An app key (and its ticket, if any) that asks the service to subscribe it; only passed inside the service.
 */
public class InternalRegCaredAppKey extends Marshallable {
    public int mAppKey;
    public byte[] mTicket;

    public InternalRegCaredAppKey() {
        setType(200);
    }

}
