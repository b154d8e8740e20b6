/*
 * Closure that AuctionClickListener hands to the click hook. run ignores its argument array and
 * reads the state array in the order the listener filled it (listener, view, join point), then
 * calls AuctionClickListener.handleClick.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuctionClickClosure extends AroundClosure{

    public AuctionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run (Object[] args){
        View v = (View) this.state[1];
        AuctionClickListener effectClick = (AuctionClickListener) this.state[0];
        AuctionClickListener.handleClick(effectClick,v,(JoinPoint) this.state[2]);
        return null;
    }
}
