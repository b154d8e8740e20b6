/*
 * Handles taps on the title's dismiss area. onClick packs itself, the view and a join point into a
 * DismissClickClosure for ClickEventHook. performClick forwards the tap to the panel's
 * OnBaseViewClickListener as onClickTitleDismissPart, but only when a listener is set.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    final BaseMiniYYView baseView;

    DismissClickListener(BaseMiniYYView baseMiniYYView) {
        baseView = baseMiniYYView;
    }

    public void onClick(View paramView) {
        ClickEventHook.aspectOf().clickFilterHook(paramView, new DismissClickClosure(new Object[]{this, paramView, Factory.makeJP(clickJoinPoint, this, this, paramView)}).linkClosureAndJoinPoint(69648));
    }

    static final void performClick(DismissClickListener paramBaseMiniYYView, View paramView,
                                   JoinPoint paramJoinPoint) {
        // A null mListener means the panel has no listener yet, so the tap has no effect.
        if (paramBaseMiniYYView.baseView.mListener != null) {
            paramBaseMiniYYView.baseView.mListener.onClickTitleDismissPart();
        }
    }

    private static void initJoinPoints() {
        Factory localJoinPointFactory = new Factory("BaseMiniYYView.java", DismissClickListener.class);
        clickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.miniyy.BaseMiniYYView$8", "android.view.View", "v", "", "void"), 246);
    }

    static {
        initJoinPoints();
    }

    /**
     * Set by the static block above, which runs first in textual order; an initializer here would
     * run later and overwrite the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
