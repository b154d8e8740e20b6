/*
 * AroundClosure that, when ActivityLifeHook proceeds, runs ChatRoomNameActivity.onDestroyBody with
 * the activity and join point from state slots 0 and 1.
 */
package com.yy.mobile.ui.chatroom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnDestroyClosure extends AroundClosure {
    public OnDestroyClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ChatRoomNameActivity.onDestroyBody((ChatRoomNameActivity)state[0],(JoinPoint) state[1]);
        return null;
    }
}
