/*
 * Holds a pending click on the add-area image. run takes the stored listener, view and join point
 * out of state and passes them to EditServerAreaActivity$2.onClick_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class EditServerAreaActivity$2$AjcClosure1 extends AroundClosure
{

	public EditServerAreaActivity$2$AjcClosure1(Object args[])
	{
		super(args);
	}

	@Override
	public Object run(Object args[])
	{
		Object closureState[] = state;
		EditServerAreaActivity$2.onClick_aroundBody0((EditServerAreaActivity$2)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
		return null;
	}
}
