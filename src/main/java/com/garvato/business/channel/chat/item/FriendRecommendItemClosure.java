/*
 * Closure whose run reads a ChannelFriendRecommendItem, a view and a join point from its state
 * array, in that order, and passes them to the item's static handleClick.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FriendRecommendItemClosure extends AroundClosure {

    public FriendRecommendItemClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run (Object[] args){
        View v = (View) this.state[1];
        ChannelFriendRecommendItem friendRecommendItem = (ChannelFriendRecommendItem) this.state[0];
        ChannelFriendRecommendItem.handleClick(friendRecommendItem,v,(JoinPoint) this.state[2]);
        return null;
    }
}
