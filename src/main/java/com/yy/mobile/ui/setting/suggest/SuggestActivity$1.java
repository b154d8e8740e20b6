/*
 * Click listener for the back button in the suggest page's title bar. onClick packs itself, the
 * clicked view and a join point into a closure and hands it to ClickEventHook.clickFilterHook
 * instead of running the body directly. The body, onClickBody, runs only when that closure's run
 * is invoked. It hides the soft keyboard while the activity is still valid, then finishes the
 * activity.
 */
package com.yy.mobile.ui.setting.suggest;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SuggestActivity$1 implements View.OnClickListener {

    final SuggestActivity activity;

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        // The array order here fixes the indexes that SuggestActivity$1$OnClickClosure.run casts
        // back.
        SuggestActivity$1$OnClickClosure onClickClosure = new SuggestActivity$1$OnClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
        ClickEventHook.aspectOf().clickFilterHook(v, onClickClosure.linkClosureAndJoinPoint(69648));
    }

    SuggestActivity$1(SuggestActivity suggestActivity) {
        this.activity = suggestActivity;
    }

    // Hides the keyboard if possible and closes the page.
    static final void onClickBody(SuggestActivity$1 this_, View v, JoinPoint joinPoint) {
        if (this_.activity.checkActivityValid()){
            try {
                ImeUtil.hideIME(this_.activity);
            } catch (Throwable t) {
                MLog.error(this_, t);
            }
        }
        // finish runs even when the validity check fails or hiding the keyboard throws, so the
        // page closes whenever the body runs.
        this_.activity.finish();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SuggestActivity.java", SuggestActivity$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.suggest.SuggestActivity$1", "android.view.View", "v", "", "void"), 43);
    }
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Fills onClickJoinPoint when the class loads, before any onClick can pass it to
        // Factory.makeJP.
        initJoinPoints();
    }
}
