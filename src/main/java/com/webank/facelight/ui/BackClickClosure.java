/*
 * AspectJ around-closure for the back-button click: it carries the listener, the clicked view and
 * the join point, and its run replays handleBackClick with them.
 */
package com.webank.facelight.ui;

import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ProtocalBackClickListener.handleBackClick((ProtocalBackClickListener) this.state[0], (android.view.View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
