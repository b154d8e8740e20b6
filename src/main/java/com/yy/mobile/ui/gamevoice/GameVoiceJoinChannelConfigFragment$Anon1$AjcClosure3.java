package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Carries the listener, view and join point so the click filter can choose whether to run the real
 * onClick body.
 */
public  class GameVoiceJoinChannelConfigFragment$Anon1$AjcClosure3 extends AroundClosure  {

	public GameVoiceJoinChannelConfigFragment$Anon1$AjcClosure3( Object[] args )
	{
		super( args );
	}

	@Override
	public Object run( Object[] args )
	{
		Object[] state = this.state;
		GameVoiceJoinChannelConfigFragment$Anon1 thisG = (GameVoiceJoinChannelConfigFragment$Anon1) state[0];
		// The state order is fixed by the onClick that builds this closure: listener, view, join
		// point.
		GameVoiceJoinChannelConfigFragment$Anon1.onClickAroundBody2( thisG, (View) state[1], (JoinPoint) state[2] );
		return null;
	}
}
