/*
 * AspectJ around closure for a reply bar click. run ignores its arguments and calls handleClick
 * with the reply view, clicked view and join point held in state slots 0 to 2.
 */
package com.yy.mobile.ui.home.moment.widgets;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SimpleReplyViewClickClosure extends AroundClosure {

    public SimpleReplyViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SimpleReplyView.handleClick((SimpleReplyView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
