/*
 * Holder for a CallInvitation that differs from the other ValueHolder subclasses only by its
 * class.
 */
package com.garvato.business.call.holder;

import com.garvato.business.call.bean.CallInvitation;

public class CallRewardHolder extends ValueHolder<CallInvitation> {
    public CallRewardHolder(CallInvitation value) {
        super(value);
    }
}
