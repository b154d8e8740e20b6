package com.yy.mobile.ui.gamevoice;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Carries the listener, view and join point so the click filter can decide whether to open the
 * profile screen.
 */
public  class GameVoiceJoinChannelConfigFragment$Anon2$AjcClosure1 extends AroundClosure  {

	public GameVoiceJoinChannelConfigFragment$Anon2$AjcClosure1( Object[] args )
	{
		super( args );
	}

	@Override
	public Object run( Object[] args )
	{
		Object[] state = this.state;
		GameVoiceJoinChannelConfigFragment$Anon2 thisG = (GameVoiceJoinChannelConfigFragment$Anon2) state[0];
		// The state order matches the array built in the avatar listener's onClick.
		GameVoiceJoinChannelConfigFragment$Anon2.onClickAroundBody0( thisG, (View) state[1], (JoinPoint) state[2] );
		return null;
	}
}
