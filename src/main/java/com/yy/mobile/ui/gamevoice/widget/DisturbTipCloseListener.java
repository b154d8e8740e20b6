/*
 * Click listener for DisturbTipView's close button. Each click is wrapped in a join point and
 * closure and handed to ClickEventHook, and only then can onClickBody run.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DisturbTipCloseListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  final DisturbTipView tipView;

  private static void initJoinPoints() {
    // Built once at class load; describes the onClick(View) signature each click's JoinPoint is
    // made from.
    Factory factory = new Factory("DisturbTipView.java", DisturbTipCloseListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.DisturbTipView$1", "android.view.View", "v", "", "void"), 44);
  }

  static {
    initJoinPoints();
  }

  DisturbTipCloseListener(DisturbTipView tipView) {
    this.tipView = tipView;
  }

  // The click is handed to ClickEventHook, which decides whether onClickBody runs.
  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
    // The state order listener, view, join point must match the casts in
    // DisturbTipCloseClosure.run.
    ClickEventHook.aspectOf().clickFilterHook(v, new DisturbTipCloseClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
  }

  // The close button has no action of its own.
  static final void onClickBody(DisturbTipCloseListener listener, View v, JoinPoint joinPoint) {
  }
}
