/*
 * Handles taps on a card's mySelfText view. onClick builds an AspectJ join point, wraps this
 * listener, the view and that join point in a CallClickClosure, and hands the closure to
 * ClickEventHook's clickFilterHook. The adapter's callback fires only if the hook runs the
 * closure.
 */
package com.yy.mobile.ui.call.callrecommend;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallClickListener implements View.OnClickListener {
	final CallRecommendAdapter outer;
	final CallRecommendItemViewModel itemViewModel;

    CallClickListener(CallRecommendAdapter outer, CallRecommendItemViewModel itemViewModel) {
		this.outer = outer;
        this.itemViewModel = itemViewModel;
    }

	/**
	 * Built once by the static block below and shared by every instance; each join point made in
	 * onClick uses it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initJoinPoints0();
	}

	private static void initJoinPoints0() {
		Factory factory = new Factory("CallRecommendAdapter.java", CallClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.call.callrecommend.CallRecommendAdapter$3", "android.view.View", "view", "", "void"), 121);
	}

    @Override
    public void onClick(View view) {
		JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		ClickEventHook hook = ClickEventHook.aspectOf();
		hook.clickFilterHook(view, new CallClickClosure(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
    }

	static final void handleClick(CallClickListener callClickListener, View view, JoinPoint joinPoint) {
		// With no callback on the adapter the click does nothing; otherwise the card owner's uid
		// is read at click time, not at bind time.
		if (callClickListener.outer.mClickListener != null) {
			callClickListener.outer.mClickListener.onCallClick(callClickListener.itemViewModel.uid.get());
		}
	}
}
