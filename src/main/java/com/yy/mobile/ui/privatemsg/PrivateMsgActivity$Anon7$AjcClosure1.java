package com.yy.mobile.ui.privatemsg;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PrivateMsgActivity$Anon7$AjcClosure1 extends AroundClosure {
    public PrivateMsgActivity$Anon7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PrivateMsgActivity$Anon7.onClick_aroundBody0((PrivateMsgActivity$Anon7) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
