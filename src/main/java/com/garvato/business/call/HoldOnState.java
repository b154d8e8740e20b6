package com.garvato.business.call;

import com.garvato.business.call.bean.CallInvitation;

/**
 * The call went out and waits for the other side to answer.
 */
public class HoldOnState extends CallState {

    public HoldOnState(CallContext context, CallInvitation call) {
        super(context, call);
    }
}
