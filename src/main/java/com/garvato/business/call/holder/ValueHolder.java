/*
 * Generic wrapper that keeps one CallInvitation or subtype in a final field, so the reference
 * cannot change after construction.
 */
package com.garvato.business.call.holder;

import com.garvato.business.call.bean.CallInvitation;

public class ValueHolder<T extends CallInvitation> {

    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
