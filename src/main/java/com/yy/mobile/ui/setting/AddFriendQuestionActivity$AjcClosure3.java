/*
 * Keeps onResume's state, which is the activity and the JoinPoint, and run() forwards it to
 * AddFriendQuestionActivity.onResume_aroundBody2.
 */
package com.yy.mobile.ui.setting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendQuestionActivity$AjcClosure3 extends AroundClosure {
    public AddFriendQuestionActivity$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // There are only two slots here because onResume takes no arguments.
        AddFriendQuestionActivity.onResume_aroundBody2((AddFriendQuestionActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
