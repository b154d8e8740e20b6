/*
 * Opens the account help page in a JS-enabled web view when the help view is clicked, with the
 * click first passing the ClickEventHook filter. onClick packs itself, the view and a join point
 * into an AroundClosure. The join point is built from the static part that the static initializer
 * sets up. doClick runs only if the aspect lets the closure proceed.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.UrlConfig;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class HelpClickListener implements View.OnClickListener {


  final MyAccountActivity activity;

  HelpClickListener(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
    ClickEventHook.aspectOf().clickFilterHook(v, new AroundClosure(new Object[]{this, v, joinPoint}) {
      @Override
      public Object run(Object[] objects) {
        Object[] state = this.state;
        doClick((HelpClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
      }
    }.linkClosureAndJoinPoint(69648));
  }

  static final void doClick(HelpClickListener helpClickListener, View view, JoinPoint j) {
    // The page address is UrlConfig.accountHelpUrl, and the enclosing activity is the context the
    // web view is started from.
    NavigationUtils.toJSSupportedWebView(helpClickListener.activity, UrlConfig.accountHelpUrl);
  }

  private static void initJoinPoints() {
    Factory jp = new Factory("MyAccountActivity.java", HelpClickListener.class);
    clickJoinPoint = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyAccountActivity$2", "android.view.View", "view", "", "void"), 85);
  }

  /**
   * Filled once in the static initializer and reused for every click's join point.
   */
  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    initJoinPoints();
  }
}
