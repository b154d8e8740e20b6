/*
 * Closure that ActivityLifeHook runs to continue the activity's onCreate: it unpacks the activity,
 * saved-state bundle and join point from the state array, in the order onCreate stored them, and
 * calls onCreateAroundBody0.
 */
package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public  class GameVoiceJoinChannelSettingActivity$AjcClosure1 extends AroundClosure  {

	public GameVoiceJoinChannelSettingActivity$AjcClosure1( Object[] args )
	{
		super( args );
	}

	@Override
	public Object run( Object[] args )
	{
		Object[] state = this.state;
		GameVoiceJoinChannelSettingActivity thisG = (GameVoiceJoinChannelSettingActivity) state[0];
		GameVoiceJoinChannelSettingActivity.onCreateAroundBody0( thisG, (Bundle) state[1], (JoinPoint) state[2] );
		return null;
	}
}
