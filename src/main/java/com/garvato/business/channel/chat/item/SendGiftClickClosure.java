/*
 * Runs the send-gift click work when the click hook invokes this closure. state holds the
 * listener, the view and the join point, in the order SendGiftClickListener packs them. run
 * ignores args and returns null.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendGiftClickClosure extends AroundClosure {
    public SendGiftClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SendGiftClickListener.performClick((SendGiftClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
