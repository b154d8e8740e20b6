package com.yy.mobile.ui.im.addfriend;

import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendGroupActivity$Anon2$AjcClosure1 extends AroundClosure {

    public AddFriendGroupActivity$Anon2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // state holds the listener, the View and the JoinPoint in the order onClick built them.
        java.lang.Object[] state = this.state;
        AddFriendGroupActivity$Anon2.onClick_aroundBody0((com.yy.mobile.ui.im.addfriend.AddFriendGroupActivity$Anon2)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
