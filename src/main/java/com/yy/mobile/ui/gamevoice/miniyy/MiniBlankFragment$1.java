/*
 * Handles clicks on the blank fragment's back button through ClickEventHook. onClick builds an
 * AspectJ join point and a closure holding the listener, the view and the join point, then passes
 * them to the hook. When the closure runs, it calls onClick_aroundBody0, which asks
 * MiniYYViewController to return to game voice. The static join-point descriptor is built once, in
 * the class initializer.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiniBlankFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MiniBlankFragment fragment;

    static {
        ajc$preClinit();
    }

    MiniBlankFragment$1(MiniBlankFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MiniBlankFragment.java",
                MiniBlankFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.miniyy.MiniBlankFragment$1", "android.view.View",
                "v", "", "void"), 30);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The array order must match what MiniBlankFragment$1$AjcClosure1.run reads: index 0 is
        // the listener, 1 the view and 2 the join point.
        Object[] conetxt = new Object[3];
        conetxt[0] = this;
        conetxt[1] = v;
        conetxt[2] = joinPoint;
        hook.clickFilterHook(v, new MiniBlankFragment$1$AjcClosure1(conetxt).linkClosureAndJoinPoint(
                69648));
    }

    /**
     * Static, so the closure can call it with the listener passed in explicitly.
     */
    static final void onClick_aroundBody0(MiniBlankFragment$1 miniBlankFragment$1, View v,
            JoinPoint jp) {
        MiniYYViewController.getInstance().backGameVoice();
    }
}
