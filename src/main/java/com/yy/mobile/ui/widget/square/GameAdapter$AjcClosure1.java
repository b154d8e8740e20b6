/*
 * AspectJ around closure that, when run, calls GameAdapter.onClick_aroundBody0 with the adapter,
 * view and join point held at indexes 0, 1 and 2 of its state.
 */
package com.yy.mobile.ui.widget.square;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class GameAdapter$AjcClosure1 extends AroundClosure {
    public GameAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameAdapter.onClick_aroundBody0((GameAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
