package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import f.a.a.b.c_2;

import org.aspectj.lang.JoinPoint;

/**
 * Previous-match button listener. Each click goes through ClickEventHook, which may run the
 * closure that calls searchPre().
 */
class LogActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final LogActivity activity;

    LogActivity$5(LogActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        c_2 factory = new c_2("LogActivity.java", LogActivity$5.class);
        onClickSignature = factory.a("method-execution", factory.a("1",
                "onClick", "com.yy.mobile.ui.setting.LogActivity$5", "android.view.View", "v", "", "void"),
                186);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = c_2.a(onClickSignature, this, this, v);
        Object[] state = new Object[]{this, v, jp};
        ClickEventHook.aspectOf().clickFilterHook(v, new LogActivity$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(LogActivity$5 this_LogActivity_5, View view, JoinPoint jp) {
        this_LogActivity_5.activity.searchPre();
    }
}
