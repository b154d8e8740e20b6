package com.garvato.business.call;

import com.garvato.business.call.bean.CallInvitation;

/**
 * Both sides are in the call.
 */
public class ConnectedState extends CallState {

    public ConnectedState(CallContext context, CallInvitation call) {
        super(context, call);
    }
}
