/*
 * Runs the saved onDestroy body for AspectJ around advice. The state array holds the activity and
 * the JoinPoint, in the order that onDestroy packs them.
 */
package com.yy.mobile.ui.im.addfriend;

import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendGroupActivity$AjcClosure3 extends AroundClosure {

    public AddFriendGroupActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        // The state indexes must match the array built in onDestroy. The args parameter goes
        // unused.
        AddFriendGroupActivity.onDestroy_aroundBody2((AddFriendGroupActivity)state[0], (org.aspectj.lang.JoinPoint)state[1]);
        return null;
    }
}
