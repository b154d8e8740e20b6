/*
 * Runs the lottery-title click work when the click hook invokes this closure. state holds the
 * listener, the view and the join point, in the order LotteryTitleClickListener packs them. run
 * ignores args and returns null.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryTitleClickClosure extends AroundClosure {
    public LotteryTitleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LotteryTitleClickListener.performClick((LotteryTitleClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
