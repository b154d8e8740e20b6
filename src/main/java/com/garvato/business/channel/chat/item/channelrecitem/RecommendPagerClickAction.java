/*
 * AspectJ around-closure that unpacks its state as listener, view and join point, then runs the
 * join-channel click. The order must match the array built in RecommendPagerClickListener.onClick.
 */
package com.garvato.business.channel.chat.item.channelrecitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendPagerClickAction extends AroundClosure {
    public RecommendPagerClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendPagerClickListener.onJoinChannelClick((RecommendPagerClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
