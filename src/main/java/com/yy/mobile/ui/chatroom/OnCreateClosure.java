/*
 * AroundClosure that, when ActivityLifeHook proceeds, runs ChatRoomNameActivity.onCreateBody with
 * the activity, saved-state bundle and join point from state slots 0 to 2.
 */
package com.yy.mobile.ui.chatroom;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ChatRoomNameActivity.onCreateBody((ChatRoomNameActivity)state[0],(Bundle) state[1],(JoinPoint) state[2]);
        return null;
    }
}
