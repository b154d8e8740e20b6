/*
 * Handles the delete button of one account row. The click is wrapped in a join point and closure
 * and passed to ClickEventHook, and the actual work in handleClick tells the adapter's
 * DeleteListener which account was chosen.
 */
package com.yy.udbauth.ui.adapter;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AccountDeleteListener implements View.OnClickListener {

    final AccountAdapter adapter;
    final String item;

    AccountDeleteListener(AccountAdapter adapter, String item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // 将state和AroundClosure绑定后交给点击拦截器执行
        hook.clickFilterHook(v, new AccountClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Does nothing when the adapter was built without a DeleteListener.
     */
    static final void handleClick(AccountDeleteListener accountDeleteListener, View v, JoinPoint joinPoint) {
        if (accountDeleteListener.adapter.deleteListener != null) {
            accountDeleteListener.adapter.deleteListener.onAccountDelete(accountDeleteListener.item);
        }
    }


    /**
     * Stays null until the static block runs initJoinPoints, which happens at class load before
     * any instance can be clicked.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    // 初始化onClick切点的静态信息
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AccountAdapter.java", AccountDeleteListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.adapter.AccountAdapter$1", "android.view.View", "v", "", "void"), 76);
    }
}
