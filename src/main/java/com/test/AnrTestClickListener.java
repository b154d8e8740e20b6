/*
 * Click listener for the ANR test button. onClick packs itself, the clicked view and a fresh
 * JoinPoint into an AnrTestClickClosure and hands it to ClickEventHook.clickFilterHook. The
 * sleeping body runs only if that hook proceeds the closure.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import tv.athena.util.toast.ToastUtils;

class AnrTestClickListener implements View.OnClickListener {
    final TestActivity activity;

    AnrTestClickListener(TestActivity activity) {
        this.activity = activity;
    }


    /**
     * Built once by the static initializer and shared by every instance; each click's JoinPoint is
     * made from it.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestActivity.java", AnrTestClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestActivity$15", "android.view.View", "v", "", "void"), 294);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order (listener, view, join point) must match the casts in
        // AnrTestClickClosure.run, or run fails with ClassCastException.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = v;
        temp[2] = jp;
        hook.clickFilterHook(v,new AnrTestClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    static final void sleepToTriggerAnr(AnrTestClickListener listener, View v, JoinPoint jp) {
        try {
            ToastUtils.show2("随便乱点就看到anr了");
            // Six seconds of sleep on the thread that delivered the click (the main thread for a
            // view click) is longer than Android's five-second input timeout, so taps made during
            // the wait can raise an ANR.
            Thread.sleep(6000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
