package com.garvato.business.call;

import com.garvato.business.call.bean.CallInvitation;

/**
 * The call was answered; the voice room is being joined.
 */
public class ConnectingState extends CallState {

    public ConnectingState(CallContext context, CallInvitation call) {
        super(context, call);
    }
}
