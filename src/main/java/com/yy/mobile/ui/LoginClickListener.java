/*
 * Click listener that opens the login screen for a BaseActivity through a click-filter hook:
 * onClick builds a join point, packs listener, view and join point into a LoginClickClosure and
 * hands it to ClickEventHook, which decides whether it runs. Running it calls onClickBody, which
 * calls showLoginDialog on the stored activity.
 */
package com.yy.mobile.ui;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginClickListener implements View.OnClickListener {

    final BaseActivity outer;

    LoginClickListener(BaseActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickEventHook.aspectOf().clickFilterHook(v, new LoginClickClosure(new Object[]{LoginClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    final static void onClickBody(LoginClickListener o, View v, JoinPoint jp) {
        BaseActivity baseActivity = o.outer;
        baseActivity.showLoginDialog();
    }

    /**
     * Built once in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        Factory joinPointInit = new Factory("BaseActivity.java", LoginClickListener.class);
        clickJoinPoint = joinPointInit.makeSJP("method-execution",
                joinPointInit.makeMethodSig("1", "onClick", "com.yy.mobile.ui.BaseActivity$3", "android.view.View", "v", "", "void"),
                196);
    }
}
