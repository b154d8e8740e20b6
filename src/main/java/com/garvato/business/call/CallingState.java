package com.garvato.business.call;

import com.garvato.business.call.bean.CallInvitation;

/**
 * This user is dialling another user.
 */
public class CallingState extends CallState {

    public CallingState(CallContext context, CallInvitation call) {
        super(context, call);
    }
}
