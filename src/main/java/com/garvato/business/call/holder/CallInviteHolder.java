/*
 * Holder for a CallInvitation that differs from the other ValueHolder subclasses only by its
 * class.
 */
package com.garvato.business.call.holder;

import com.garvato.business.call.bean.CallInvitation;

public class CallInviteHolder extends ValueHolder<CallInvitation> {
    public CallInviteHolder(CallInvitation value) {
        super(value);
    }
}
