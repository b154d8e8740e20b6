/*
 * Holds the click listener, the clicked view and the join point in its state array. When the click
 * hook calls run, it runs the listener's real click body, onClickAroundBody0.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SquareFunBtn$1$AjcClosure1 extends AroundClosure {
    public SquareFunBtn$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SquareFunBtn$1.onClickAroundBody0((SquareFunBtn$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
