package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class EditServerAreaActivity$AjcClosure1 extends AroundClosure
{

	public EditServerAreaActivity$AjcClosure1(Object args[])
	{
		super(args);
	}

	@Override
	public Object run(Object args[])
	{
		// The slots are read as activity, bundle, join point, the order
		// EditServerAreaActivity.onCreate packs them.
		Object closureState[] = state;
		EditServerAreaActivity.onCreate_aroundBody0((EditServerAreaActivity)closureState[0], (Bundle)closureState[1], (JoinPoint)closureState[2]);
		return null;
	}
}
