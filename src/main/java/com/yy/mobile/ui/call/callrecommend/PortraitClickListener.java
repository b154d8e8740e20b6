/*
 * Handles taps on a card's myInfo view. onClick packs this listener, the view and an AspectJ join
 * point into a PortraitClickClosure and passes it to ClickEventHook's clickFilterHook. When the
 * closure runs, handleClick reports the card owner's uid to the adapter's callback.
 */
package com.yy.mobile.ui.call.callrecommend;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PortraitClickListener implements View.OnClickListener {
	final CallRecommendAdapter outer;
	final CallRecommendItemViewModel itemViewModel;

    PortraitClickListener(CallRecommendAdapter outer, CallRecommendItemViewModel itemViewModel) {
		this.outer = outer;
        this.itemViewModel = itemViewModel;
    }

	/**
	 * Created once by the static block and reused by every instance for the join points made in
	 * onClick.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initJoinPoints0();
	}

	private static void initJoinPoints0() {
		Factory factory = new Factory("CallRecommendAdapter.java", PortraitClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.call.callrecommend.CallRecommendAdapter$1", "android.view.View", "view", "", "void"), 100);
	}

    @Override
    public void onClick(View view) {
		JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		ClickEventHook hook = ClickEventHook.aspectOf();
		hook.clickFilterHook(view, new PortraitClickClosure(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
    }

	static final void handleClick(PortraitClickListener portraitClickListener, View view, JoinPoint joinPoint) {
		// Unlike the call handler, this one also skips a null view model; when both are present
		// the uid is read at click time.
		if (portraitClickListener.outer.mClickListener != null && portraitClickListener.itemViewModel != null) {
			portraitClickListener.outer.mClickListener.onPortraitClick(portraitClickListener.itemViewModel.uid.get());
		}
	}
}
