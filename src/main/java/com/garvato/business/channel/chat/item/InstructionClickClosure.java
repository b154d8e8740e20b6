/*
 * Runs the guide-card click work when the click hook invokes this closure. The state array must
 * hold the listener, the view and the join point in that order. run ignores args and returns null.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstructionClickClosure extends AroundClosure {
    public InstructionClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InstructionClickListener.performClick((InstructionClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
