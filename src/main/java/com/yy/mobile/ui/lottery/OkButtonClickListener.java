/*
 * Handles clicks on the lottery confirm button through AspectJ. onClick packs the listener, the
 * view and a join point into an OkButtonClickListenerClosure and passes it to
 * ClickEventHook.clickFilterHook. When the hook runs the closure, handleClick opens the fragment's
 * start dialog with the current diamond total. The static join point describing onClick is built
 * once in the static initializer, before any click can happen.
 */
package com.yy.mobile.ui.lottery;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkButtonClickListener implements View.OnClickListener {
    final ChannelDiamondLotteryFragment fragment;

    OkButtonClickListener(ChannelDiamondLotteryFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(OkButtonClickListener ajc$this, View view, JoinPoint joinPoint) {
        ajc$this.fragment.showStartDialog(ajc$this.fragment.inputDiamondCount);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChannelDiamondLotteryFragment.java", OkButtonClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.ChannelDiamondLotteryFragment$3", "android.view.View", "view", "", "void"), 144);
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        ajc$preClinit();
    }

    // 点击先经 ClickEventHook 过滤，再执行 handleClick
    @Override
    public void onClick(View view) {
        JoinPoint joinPointObject = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new OkButtonClickListenerClosure(new Object[]{this, view, joinPointObject}).linkClosureAndJoinPoint(69648));
    }
}
