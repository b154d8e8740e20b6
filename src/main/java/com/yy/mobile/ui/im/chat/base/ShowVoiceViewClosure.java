/*
 * Stores {fragment, join point} and, when run, passes them to BaseChatFragment.showVoiceViewBody.
 * run's own args are ignored.
 */
package com.yy.mobile.ui.im.chat.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowVoiceViewClosure extends AroundClosure {
    public ShowVoiceViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseChatFragment.showVoiceViewBody((BaseChatFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
