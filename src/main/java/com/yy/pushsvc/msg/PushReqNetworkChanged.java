package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Tells the native layer the network state changed (NetUtil.ENetworkState ordinal).
 */
public class PushReqNetworkChanged extends Marshallable {
    public int mNetStatus;

    public PushReqNetworkChanged() {
        setType(303);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mNetStatus);
        return super.marshall();
    }

}
