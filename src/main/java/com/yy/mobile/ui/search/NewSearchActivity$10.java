/*
 * Click handler that opens the device's wireless settings screen, and falls back to the general
 * settings screen when no activity resolves the wireless one. onClick does not run that body
 * itself. It builds a join point from the static part prepared once in the static block, packs
 * listener, view and join point into NewSearchActivity$10$AjcClosure1, and hands the closure to
 * ClickEventHook.clickFilterHook. onClick_aroundBody0 runs only when that closure's run is
 * invoked.
 */
package com.yy.mobile.ui.search;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 跳转网络设置（启动网络设置界面）
class NewSearchActivity$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    final NewSearchActivity activity;

    NewSearchActivity$10(NewSearchActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewSearchActivity.java", NewSearchActivity$10.class);

        JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.yy.mobile.ui.search.NewSearchActivity$10", "android.view.View", "view", "", "void"), 439);

        onClickJoinPoint = staticPart;
    }

    static final void onClick_aroundBody0(NewSearchActivity$10 listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();

        // An explicit component plus the VIEW action points at one specific settings activity,
        // which the resolve check below must confirm before use.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
        intent.setAction("android.intent.action.VIEW");

        // 获取当前上下文的 PackageManager，并尝试解析给定的 Intent，
        // 以查看是否有可用的 Activity 可以处理这个 Intent。
        if (listener.activity.getContext().getPackageManager().resolveActivity(intent, 0) == null) {
            MLog.info("NewSearchActivity", "resolveActivity null --" + intent);
            intent = new Intent("android.settings.SETTINGS");
        }

        // Even the fallback intent can fail to start; the exception is logged and the click has no
        // other effect.
        try {
            listener.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MLog.error("NewSearchActivity", "mNetworkErrorView error: %s", e, new Object[0]);
        }
    }

    @Override
    public void onClick(View view) {
        // 构造连接点
        JoinPoint joinPoint = Factory.makeJP(
                onClickJoinPoint, this, this, view
        );

        // 获取切面单例
        ClickEventHook hook = ClickEventHook.aspectOf();

        // The order must match what NewSearchActivity$10$AjcClosure1.run unpacks: listener first,
        // then view, then join point.
        Object[] args = new Object[]{this, view, joinPoint};

        // 交给点击切面处理，由闭包回调 onClick_aroundBody0
        hook.clickFilterHook(view, new NewSearchActivity$10$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
