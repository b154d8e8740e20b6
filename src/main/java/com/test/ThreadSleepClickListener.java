/*
 * Click listener that stalls the main thread briefly. onClick wraps itself, the view and a
 * JoinPoint in a ThreadSleepClickClosure for ClickEventHook.clickFilterHook, and callMethod1 runs
 * TestActivity.method1 when the hook proceeds.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ThreadSleepClickListener implements View.OnClickListener {
    final TestActivity activity;

    ThreadSleepClickListener(TestActivity activity) {
        this.activity = activity;
    }


    /**
     * Shared static part set by the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestActivity.java", ThreadSleepClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestActivity$11", "android.view.View", "v", "", "void"), 256);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp =Factory.makeJP(joinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order must match ThreadSleepClickClosure.run: listener, view, join point.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = v;
        temp[2] = jp;
        hook.clickFilterHook(v,new ThreadSleepClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    static final void callMethod1(ThreadSleepClickListener listener, View v, JoinPoint jp) {
        // This blocks the thread that delivered the click for 400 ms.
        listener.activity.method1();
    }

}
