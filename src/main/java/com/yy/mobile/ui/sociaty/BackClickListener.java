/*
 * Handles the title-bar back button of JoinTeamByCodeActivity by finishing that activity, with the
 * click routed through the ClickEventHook aspect rather than run directly.
 */
package com.yy.mobile.ui.sociaty;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final JoinTeamByCodeActivity activity;

    BackClickListener(JoinTeamByCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click-filter aspect
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = v;
        state[2] = joinPoint;
        // The real click body runs only if clickFilterHook proceeds the closure, which then calls
        // onClickAround with the three state entries in this order.
        hook.clickFilterHook(v, new BackClickClosure(state).linkClosureAndJoinPoint(69648));

      }

    static final void onClickAround(BackClickListener self, View v, JoinPoint joinPoint) {
        self.activity.finish();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("JoinTeamByCodeActivity.java", BackClickListener.class);
        // Static part describing the onClick execution that the aspect sees; it is built once,
        // when the class loads.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.sociaty.JoinTeamByCodeActivity$1", "android.view.View", "v", "", "void"), 45);
    }
}
