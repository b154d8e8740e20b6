package com.yy.mobile.ui.gamevoice.channel;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class EditServerAreaActivity$AjcClosure3 extends AroundClosure
{

	public EditServerAreaActivity$AjcClosure3(Object args[])
	{
		super(args);
	}

	@Override
	public Object run(Object args[])
	{
		// The slots are read as activity, join point, the order EditServerAreaActivity.onResume
		// packs them.
		Object closureState[] = state;
		EditServerAreaActivity.onResume_aroundBody2((EditServerAreaActivity)closureState[0], (JoinPoint)closureState[1]);
		return null;
	}
}
