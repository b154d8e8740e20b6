/*
 * Handles taps on a card's play button. onClick wraps this listener, the view and a join point in
 * a PlayClickClosure for ClickEventHook's clickFilterHook. The closure's run calls handleClick,
 * which drops clicks that come too fast and passes the rest to the adapter.
 */
package com.yy.mobile.ui.call.callrecommend;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayClickListener implements View.OnClickListener {
	final CallRecommendAdapter outer;
	/**
	 * The row's position at bind time, passed unchanged to onPlayBtnClick.
	 */
	final int index;
	final CallRecommendItemViewModel itemViewModel;

    PlayClickListener(CallRecommendAdapter outer, int index, CallRecommendItemViewModel itemViewModel) {
		this.outer = outer;
        this.index = index;
        this.itemViewModel = itemViewModel;
    }

	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initJoinPoints0();
	}

	private static void initJoinPoints0() {
		Factory factory = new Factory("CallRecommendAdapter.java", PlayClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.call.callrecommend.CallRecommendAdapter$2", "android.view.View", "view", "", "void"), 109);
	}

    @Override
    public void onClick(View view) {
		JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		ClickEventHook hook = ClickEventHook.aspectOf();
		hook.clickFilterHook(view, new PlayClickClosure(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
    }

	static final void handleClick(PlayClickListener playClickListener, View view, JoinPoint joinPoint) {
		long now = System.currentTimeMillis();
		// The gate is shared through the adapter. If the last accepted click was at 1000 ms, a
		// click at 1300 is dropped and one at 1600 is accepted. Dropped clicks do not move the
		// timestamp.
		if (now - playClickListener.outer.lastClickPlayTime < 500) {
			return;
		}
		playClickListener.outer.lastClickPlayTime = now;
		playClickListener.outer.onPlayBtnClick(playClickListener.index, playClickListener.itemViewModel);
	}
}
