/*
 * Handles taps on the keyboard guide countdown text. onClick puts itself, the view and a join
 * point into a KbGuideClickClosure and hands it to ClickEventHook. performClick asks ImeUtil to
 * open the input-method switch, using the owning panel's context.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KbGuideClickListener implements View.OnClickListener {
    final BaseMiniYYView baseView;

    KbGuideClickListener(BaseMiniYYView baseMiniYYView) {
        baseView = baseMiniYYView;
    }

    public void onClick(View paramView) {
        ClickEventHook.aspectOf().clickFilterHook(paramView, new KbGuideClickClosure(new Object[]{this, paramView, Factory.makeJP(clickJoinPoint, this, this, paramView)}).linkClosureAndJoinPoint(69648));
    }

    static final void performClick(KbGuideClickListener paramBaseMiniYYView, View paramView,
                                   JoinPoint paramJoinPoint) {
        // Uses the panel's context, not the tapped view's; in this layout the two are normally the
        // same.
        ImeUtil.openChangeIme(paramBaseMiniYYView.baseView.getContext());
    }

    private static void initJoinPoints() {
        Factory localJoinPointFactory = new Factory("BaseMiniYYView.java", KbGuideClickListener.class);
        clickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.miniyy.BaseMiniYYView$3", "android.view.View", "v", "", "void"), 164);
    }

    static {
        initJoinPoints();
    }

    /**
     * Assigned by the static block above; because static initializers run in textual order, an
     * initializer here would overwrite it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
