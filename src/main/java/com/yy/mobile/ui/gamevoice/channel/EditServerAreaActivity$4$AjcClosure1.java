/*
 * Holds a pending confirm click. run takes the listener, view and join point out of state and
 * passes them to EditServerAreaActivity$4.onClick_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class EditServerAreaActivity$4$AjcClosure1 extends AroundClosure
{

	public EditServerAreaActivity$4$AjcClosure1(Object args[])
	{
		super(args);
	}

	@Override
	public Object run(Object args[])
	{
		Object closureState[] = state;
		EditServerAreaActivity$4.onClick_aroundBody0((EditServerAreaActivity$4)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
		return null;
	}
}
