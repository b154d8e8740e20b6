package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Avatar click handler that opens the current user's info page after ClickEventHook filters the
 * click.
 */
class GameVoiceJoinChannelConfigFragment$Anon2
		implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickJoinPoint;

	GameVoiceJoinChannelConfigFragment$Anon2(GameVoiceJoinChannelConfigFragment fragment) {
		this.fragment = fragment;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("GameVoiceJoinChannelConfigFragment.java", GameVoiceJoinChannelConfigFragment$Anon2.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.GameVoiceJoinChannelConfigFragment$2", "android.view.View", "v", "", "void"), 103);
	}

	static final void onClickAroundBody0(GameVoiceJoinChannelConfigFragment$Anon2 listener, View view, JoinPoint joinPoint) {
		NavigationUtils.toMyInfo(listener.fragment.getContext());
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
		// The navigation runs only if the filter proceeds with the closure.
		ClickEventHook.aspectOf().clickFilterHook(view, new GameVoiceJoinChannelConfigFragment$Anon2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	static {
		GameVoiceJoinChannelConfigFragment$Anon2.initJoinPoints();
	}

	final GameVoiceJoinChannelConfigFragment fragment;
}
