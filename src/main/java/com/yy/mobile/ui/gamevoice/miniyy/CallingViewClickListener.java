/*
 * Handles taps on the calling button of the stranger-call banner. onClick bundles itself, the view
 * and a join point into a CallingViewClickClosure for ClickEventHook. performClick, reached if the
 * hook runs the closure, asks the MiniYYViewController singleton to return to the call room
 * activity.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallingViewClickListener implements View.OnClickListener {
    final BaseMiniYYView baseView;

    CallingViewClickListener(BaseMiniYYView baseMiniYYView) {
        baseView = baseMiniYYView;
    }

    public void onClick(View paramView) {
        // The hook receives the closure instead of the action, so the tap does nothing unless the
        // hook runs it.
        ClickEventHook.aspectOf().clickFilterHook(paramView, new CallingViewClickClosure(new Object[]{this, paramView, Factory.makeJP(clickJoinPoint, this, this, paramView)}).linkClosureAndJoinPoint(69648));
    }

    static final void performClick(CallingViewClickListener paramBaseMiniYYView, View paramView,
                                   JoinPoint paramJoinPoint) {
        MiniYYViewController.getInstance().back2CallRoomActivity();
    }

    private static void initJoinPoints() {
        Factory localJoinPointFactory = new Factory("BaseMiniYYView.java", CallingViewClickListener.class);
        clickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.miniyy.BaseMiniYYView$1",
                "android.view.View", "view", "", "void"), 134);
    }

    static {
        initJoinPoints();
    }

    /**
     * Assigned by the static block above, which runs first in textual order; an initializer on
     * this declaration would replace that value.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
