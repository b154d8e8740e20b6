/*
 * Routes clicks on the modify-password page buttons through the shared ClickEventHook. onClick
 * builds a join point and stores it, together with the listener and the view, in a
 * ModifyPasswordClickClosure that it hands to the hook. When the closure runs, handleModifyClick
 * passes the view on to the fragment's handleClick.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 修改密码页面按钮监听。
 */
class ModifyPasswordClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer and reused as the template for the join point built on
     * every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ModifyPasswordFragment fragment;

    static {
        initJoinPoints();
    }

    ModifyPasswordClickListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("ModifyPasswordFragment.java", ModifyPasswordClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.ModifyPasswordFragment$1", "android.view.View", "v",
                "", "void"), 125);
    }

    // 点击先交给 ClickEventHook 过滤，再执行实际处理
    @Override
    public void onClick(View v){
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Slot order must stay listener, view, join point, because ModifyPasswordClickClosure.run
        // casts state[0], state[1] and state[2] in that order.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new ModifyPasswordClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleModifyClick(ModifyPasswordClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.handleClick(v);
    }
}
