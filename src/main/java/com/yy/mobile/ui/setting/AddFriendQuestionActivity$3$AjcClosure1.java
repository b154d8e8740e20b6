/*
 * Keeps the state for a click on the second question row, and its run() forwards the listener, the
 * View and the JoinPoint to AddFriendQuestionActivity$3.onClick_aroundBody0.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendQuestionActivity$3$AjcClosure1 extends AroundClosure {
    public AddFriendQuestionActivity$3$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The casts depend on the slot order set in AddFriendQuestionActivity$3.onClick.
        AddFriendQuestionActivity$3.onClick_aroundBody0((AddFriendQuestionActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
