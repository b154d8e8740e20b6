/*
 * Handles taps on the channel icon area. onClick builds a ChannelIconClickClosure holding itself,
 * the view and a join point, and gives it to ClickEventHook. performClick then tells the panel's
 * OnBaseViewClickListener, if one is set, that the channel icon was clicked.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChannelIconClickListener implements View.OnClickListener {
    final BaseMiniYYView baseView;

    ChannelIconClickListener(BaseMiniYYView baseMiniYYView) {
        baseView = baseMiniYYView;
    }

    public void onClick(View paramView) {
        ClickEventHook.aspectOf().clickFilterHook(paramView, new ChannelIconClickClosure(new Object[]{this, paramView, Factory.makeJP(clickJoinPoint, this, this, paramView)}).linkClosureAndJoinPoint(69648));
    }

    static final void performClick(ChannelIconClickListener paramBaseMiniYYView, View paramView,
                                   JoinPoint paramJoinPoint) {
        // Reads the owning panel's package-private mListener; while no listener has been set
        // through setBaseViewClickListener, the tap is dropped.
        if (paramBaseMiniYYView.baseView.mListener != null) {
            paramBaseMiniYYView.baseView.mListener.onClickChannelIcon();
        }
    }

    private static void initJoinPoints() {
        Factory localJoinPointFactory = new Factory("BaseMiniYYView.java", ChannelIconClickListener.class);
        clickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.miniyy.BaseMiniYYView$6", "android.view.View", "v", "", "void"), 225);
    }

    static {
        initJoinPoints();
    }

    /**
     * Filled by the static block above, because static initializers run in source order; an
     * initializer here would overwrite it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
