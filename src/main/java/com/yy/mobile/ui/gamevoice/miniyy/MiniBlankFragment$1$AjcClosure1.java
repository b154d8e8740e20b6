/*
 * An AspectJ around closure: it unpacks its saved state (listener, clicked view, join point) and
 * runs MiniBlankFragment$1's click body.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiniBlankFragment$1$AjcClosure1 extends AroundClosure {
    public MiniBlankFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MiniBlankFragment$1.onClick_aroundBody0((MiniBlankFragment$1) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
