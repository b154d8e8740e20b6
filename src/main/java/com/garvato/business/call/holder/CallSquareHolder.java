/*
 * Holder for a CallInvitation that differs from the other ValueHolder subclasses only by its
 * class.
 */
package com.garvato.business.call.holder;

import com.garvato.business.call.bean.CallInvitation;

public class CallSquareHolder extends ValueHolder<CallInvitation> {
    public CallSquareHolder(CallInvitation value) {
        super(value);
    }
}
