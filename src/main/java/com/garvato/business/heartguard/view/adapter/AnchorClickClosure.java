/*
 * Replays an anchor tap for AspectJ: run ignores its argument and passes the listener, view and
 * join point held in its state array to AnchorClickListener.handleClick.
 */
package com.garvato.business.heartguard.view.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AnchorClickClosure extends AroundClosure
{
    public AnchorClickClosure(Object[] paramArrayOfObject)
    {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject)
    {
        Object[] arrayOfObject = this.state;
        AnchorClickListener.handleClick((AnchorClickListener)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
        return null;
    }
}
