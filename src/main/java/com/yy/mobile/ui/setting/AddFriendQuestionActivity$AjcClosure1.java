/*
 * Keeps onCreate's state, which is the activity, the saved Bundle and the JoinPoint, and run()
 * forwards it to AddFriendQuestionActivity.onCreate_aroundBody0.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendQuestionActivity$AjcClosure1 extends AroundClosure {
    public AddFriendQuestionActivity$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The Bundle slot may hold null on a first launch, and the cast accepts it.
        AddFriendQuestionActivity.onCreate_aroundBody0((AddFriendQuestionActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
