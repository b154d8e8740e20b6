/*
 * Turns a view click into a numbered callback, routing it through an AspectJ click hook first.
 * onClick packs itself, the view and a join point into a ClickEventClosure and passes it to
 * ClickEventHook.clickFilterHook. The closure's run then calls dispatchClick, which forwards the
 * view and callbackId to ClickCallback.handleClick. One listener is built per clickable source, so
 * callbackId tells a shared callback which source fired.
 */
package com.almefen.zhuiyin.callback;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ActionListener implements View.OnClickListener {
  final ClickCallback callback;

  final int callbackId;

  public ActionListener(ClickCallback callback, int callbackId) {
    this.callback = callback;
    this.callbackId = callbackId;
  }

  /**
   * Built once by the static initializer below and shared by every instance; onClick reads it for
   * each click.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  /** Initialize join point. */
  private static void initJoinPoints() {
  	Factory jpf = new Factory("OnClickListener.java", ActionListener.class);
      clickJoinPoint = jpf.makeSJP("method-execution",
              jpf.makeMethodSig("1", "onClick", "com.almefen.zhuiyin.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"),
              11);
  }

  static {initJoinPoints();}

  @Override
  public void onClick(View callbackArg_0) {
    JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, callbackArg_0);
    ClickEventHook aspectOf = ClickEventHook.aspectOf();
    // The order matters: ClickEventClosure.run casts index 0 to the listener, 1 to the view and 2
    // to the join point.
    Object[] state = new Object[] { this, callbackArg_0, jp };
    ClickEventClosure as = new ClickEventClosure(state);
    aspectOf.clickFilterHook(callbackArg_0, as.linkClosureAndJoinPoint(69648));
  }

  static final void dispatchClick(ActionListener instance, View callbackArg_0, JoinPoint joinPoint) {
    instance.callback.handleClick(instance.callbackId, callbackArg_0);
  }

  public interface ClickCallback {
    void handleClick(int sourceId, View callbackArg_0);
  }
}
