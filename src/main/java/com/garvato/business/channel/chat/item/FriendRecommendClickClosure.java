/*
 * Closure that FriendRecommendClickListener hands to the click hook. run reads the listener, view
 * and join point from the state array in the order the listener stored them, then calls
 * FriendRecommendClickListener.handleClick.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FriendRecommendClickClosure extends AroundClosure {

    public FriendRecommendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run (Object[] args){
        View v = (View) this.state[1];
        FriendRecommendClickListener effectClick = (FriendRecommendClickListener) this.state[0];
        FriendRecommendClickListener.handleClick(effectClick,v,(JoinPoint) this.state[2]);
        return null;
    }
}
