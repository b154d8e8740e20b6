package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Asks the native layer to reconnect to the current access point; it has no body.
 */
public class PushReqCurrentLinkReconnect extends Marshallable {

    public PushReqCurrentLinkReconnect() {
        setType(302);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }

}
