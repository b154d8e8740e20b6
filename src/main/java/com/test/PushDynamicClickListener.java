/*
 * Click listener that opens the dynamic-message page. onClick packs itself, the view and a
 * JoinPoint into a PushDynamicClickClosure for ClickEventHook.clickFilterHook, and
 * navigateToDynamicMessage only runs if the hook proceeds it.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PushDynamicClickListener implements View.OnClickListener {
    final TestActivity activity;

    PushDynamicClickListener(TestActivity activity) {
        this.activity = activity;
    }


    /**
     * Built once in the static initializer; every click's JoinPoint refers to it.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestActivity.java", PushDynamicClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestActivity$10", "android.view.View", "view", "", "void"), 242);
    }

    @Override
    public void onClick(View view1) {
        JoinPoint jp = Factory.makeJP(joinPoint,this,this,view1);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order must match PushDynamicClickClosure.run: listener, view, join point.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = view1;
        temp[2] = jp;
        hook.clickFilterHook(view1,new PushDynamicClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    static final void navigateToDynamicMessage(PushDynamicClickListener listener, View view, JoinPoint jp) {
        // The listener itself is passed as the log tag argument.
        MLog.debug(listener, "click push dynamic");
        // The target is a fixed in-app URI, so every click opens the same page, whichever view was
        // tapped.
        NavigationUtils.navTo(listener.activity, "yygamevoice://DynamicMessage/1");
    }

}
