/*
 * Closes the account screen when its back view is clicked, with the click first passing the
 * ClickEventHook filter aspect. onClick builds an AspectJ join point from the static part prepared
 * in the static initializer. It packs the listener, the view and that join point into an
 * AroundClosure. It hands the closure to ClickEventHook, which decides whether doClick runs.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BackClickListener implements View.OnClickListener {

  final MyAccountActivity activity;    //代表了包围类的引用

  BackClickListener(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
    ClickEventHook.aspectOf().clickFilterHook(v, new AroundClosure(new Object[]{this, v, joinPoint}) {
      @Override
      public Object run(Object[] objects) {
        Object[] state = this.state;
        doClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
      }
    }.linkClosureAndJoinPoint(69648));
  }

  /**
   * Click body reached only through the closure; it finishes the activity held by the given
   * listener and does not read the join point.
   */
  static final void doClick(BackClickListener backClickListener, View v, JoinPoint j) {
    backClickListener.activity.finish();
  }

  private static void initJoinPoints() {
    Factory jp = new Factory("MyAccountActivity.java", BackClickListener.class);
    clickJoinPoint = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyAccountActivity$1", "android.view.View", "v", "", "void"), 77);
  }

  /**
   * Set once by the static initializer before any instance exists, then read on every click.
   */
  private static JoinPoint.StaticPart clickJoinPoint;


  static {
    initJoinPoints();

  }
}
