/*
 * Replays a board click for AspectJ: run ignores its argument and hands the listener, view and
 * join point held in its state array to BoardClickListener.handleClick.
 */
package com.garvato.business.heartguard.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoardClickClosure extends AroundClosure
{
    public BoardClickClosure(Object[] paramArrayOfObject)
    {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject)
    {
        Object[] arrayOfObject = this.state;
        BoardClickListener.handleClick((BoardClickListener)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
        return null;
    }
}
