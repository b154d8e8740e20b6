package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Asks the native layer to reconnect the link from scratch; it has no body.
 */
public class PushReqLinkReconnect extends Marshallable {

    public PushReqLinkReconnect() {
        setType(301);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }

}
