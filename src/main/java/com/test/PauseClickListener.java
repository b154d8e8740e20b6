/*
 * Click handler bound to TestSendGifFragment that, once ClickEventHook lets the click through,
 * sets the fragment's paused flag to false. onClick packs the listener, view and a new join point
 * into a PauseClickClosure; unpause is the body that closure calls and writes the package-private
 * field directly.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class PauseClickListener implements View.OnClickListener {

    final TestSendGifFragment fragment;

    PauseClickListener(TestSendGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        AroundClosure closure = new PauseClickClosure(state);
        aspect.clickFilterHook(v, closure.linkClosureAndJoinPoint(69648));
    }

    static final void unpause(PauseClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.paused = false;
    }

    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcut();
    }

    // for AspectJ AOP
    private static void initPointcut() {
        // Unlike the activity listeners, this pointcut records TestSendGifFragment as its source
        // file.
        Factory entity = new Factory("TestSendGifFragment.java", PauseClickListener.class);
        MethodSignature sig = entity.makeMethodSig("1", "onClick", "com.test.TestSendGifFragment$1", "android.view.View", "v", "", "void");
        pointcut = entity.makeSJP("method-execution", sig, 112);
    }

}
