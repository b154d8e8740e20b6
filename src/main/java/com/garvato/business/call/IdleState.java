package com.garvato.business.call;

import com.garvato.business.call.bean.CallInvitation;

/**
 * No call.
 */
public class IdleState extends CallState {

    public IdleState(CallContext context, CallInvitation call) {
        super(context, call);
    }
}
