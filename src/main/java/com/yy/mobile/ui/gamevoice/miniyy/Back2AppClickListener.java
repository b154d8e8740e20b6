/*
 * Handles taps on the back-to-app button. onClick puts itself, the view and a join point into a
 * Back2AppClickClosure and hands it to ClickEventHook. performClick, reached through that closure,
 * asks the MiniYYViewController singleton to go back to game voice. The shared clickJoinPoint is
 * built once, when the class loads.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Back2AppClickListener implements View.OnClickListener {
    final BaseMiniYYView baseView;

    Back2AppClickListener(BaseMiniYYView baseMiniYYView) {
        baseView = baseMiniYYView;
    }

    public void onClick(View paramView) {
        // The real action sits in performClick, so nothing happens on a tap unless the hook runs
        // the closure.
        ClickEventHook.aspectOf().clickFilterHook(paramView, new Back2AppClickClosure(new Object[]{this, paramView, Factory.makeJP(clickJoinPoint, this, this, paramView)}).linkClosureAndJoinPoint(69648));
    }

    static final void performClick(Back2AppClickListener paramBaseMiniYYView, View paramView,
                                   JoinPoint paramJoinPoint) {
        MiniYYViewController.getInstance().backGameVoice();
    }

    private static void initJoinPoints() {
        Factory localJoinPointFactory = new Factory("BaseMiniYYView.java", Back2AppClickListener.class);
        clickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.miniyy.BaseMiniYYView$5", "android.view.View", "v", "", "void"), 217);
    }

    static {
        initJoinPoints();
    }

    /**
     * Filled by the static block above, because static initializers run in textual order; giving
     * this declaration an initializer would overwrite that value.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
