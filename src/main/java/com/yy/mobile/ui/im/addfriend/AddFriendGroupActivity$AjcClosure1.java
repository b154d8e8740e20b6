/*
 * Runs the saved onCreate body for AspectJ around advice. The state array holds the activity, the
 * Bundle and the JoinPoint, in the order onCreate packs them.
 */
package com.yy.mobile.ui.im.addfriend;

import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendGroupActivity$AjcClosure1 extends AroundClosure {

    public AddFriendGroupActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        // The args parameter is ignored, and the values come from the captured state instead. The
        // body is void, so the closure returns null.
        AddFriendGroupActivity.onCreate_aroundBody0((AddFriendGroupActivity)state[0], (android.os.Bundle)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
