/*
 * AspectJ around closure: it stores the fragment and the join point, and when the permission
 * advice proceeds, run passes both to PersonalChatFragment.startCallBody and returns null.
 */
package com.yy.mobile.ui.im.chat.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalChatFragment$AjcClosure3  extends AroundClosure {
    public PersonalChatFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalChatFragment.startCallBody((PersonalChatFragment)state[0],(JoinPoint)state[1]);
        return null;
    }
}
