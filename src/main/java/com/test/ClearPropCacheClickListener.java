/*
 * Click handler that routes each click through the ClickEventHook aspect before clearing two
 * cached preference entries. onClick builds a join point from the static pointcut, packs it with
 * the listener and view into a ClearPropCacheClickClosure, and hands the linked join point to
 * clickFilterHook; clearPropCache runs only if the hook proceeds.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.pref.CommonPref;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class ClearPropCacheClickListener implements View.OnClickListener {

    final TestActivity activity;

    ClearPropCacheClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        // The join point goes last because linkClosureAndJoinPoint takes the final state element
        // as the join point it links to this closure.
        Object[] state = {this, v, joinPoint};
        AroundClosure closure = new ClearPropCacheClickClosure(state);
        aspect.clickFilterHook(v, closure.linkClosureAndJoinPoint(69648));
    }

    static final void clearPropCache(ClearPropCacheClickListener listener, View v, JoinPoint joinPoint) {
        CommonPref.instance().putString("K_PROP_LIST_INFO", "");
        CommonPref.instance().putBoolean("K_NEW_PROP_STATUS", false);
    }

    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcut();
    }

    // for AspectJ AOP
    private static void initPointcut() {
        Factory entity = new Factory("TestActivity.java", ClearPropCacheClickListener.class);
        MethodSignature sig = entity.makeMethodSig("1", "onClick", "com.test.TestActivity$6", "android.view.View", "v", "", "void");
        pointcut = entity.makeSJP("method-execution", sig, 213);
    }
}
