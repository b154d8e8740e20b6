/*
 * Handles taps on the settings button. onClick packs itself, the view and a join point into a
 * SettingClickClosure for ClickEventHook. performClick logs start and stop, tells the panel's
 * OnBaseViewClickListener through onClickSetting when one is set, and reports the click to the
 * statistic core.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingClickListener implements View.OnClickListener {
    final BaseMiniYYView baseView;

    SettingClickListener(BaseMiniYYView baseMiniYYView) {
        baseView = baseMiniYYView;
    }

    public void onClick(View paramView) {
        ClickEventHook.aspectOf().clickFilterHook(paramView, new SettingClickClosure(new Object[]{this, paramView, Factory.makeJP(clickJoinPoint, this, this, paramView)}).linkClosureAndJoinPoint(69648));
    }

    static final void performClick(SettingClickListener paramBaseMiniYYView, View paramView,
                                   JoinPoint paramJoinPoint) {
        MLog.debug("BaseMiniYYView", "btnSetting click start");
        // The listener call is skipped when none is set, but the statistic report below runs
        // either way.
        if (paramBaseMiniYYView.baseView.mListener != null) {
            paramBaseMiniYYView.baseView.mListener.onClickSetting();
        }
        // Sent on every run of performClick, after the listener has returned.
        CoreManager.getStatisticCore().reportSettingClick("2");
        MLog.debug("BaseMiniYYView", "btnSetting click stop");
    }

    private static void initJoinPoints() {
        Factory localJoinPointFactory = new Factory("BaseMiniYYView.java", SettingClickListener.class);
        clickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick",
                "com.yy.mobile.ui.gamevoice.miniyy.BaseMiniYYView$7", "android.view.View", "v", "", "void"), 234);
    }

    static {
        initJoinPoints();
    }

    /**
     * Filled by the static block above; an initializer on this declaration would run after that
     * block and overwrite the join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
