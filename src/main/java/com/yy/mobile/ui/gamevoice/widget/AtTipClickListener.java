/*
 * Handles taps on the at-mention tip. onClick wraps the tap as an AspectJ join point and closure
 * and hands both to ClickEventHook. When that hook proceeds, AtTipClickClosure calls onClickBody.
 * The body slides the tip out, asks for a scroll to the newest cached message and reports the
 * click with the current channel ids.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.RxUtils;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.statistic.IStatisticReportCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AtTipClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChannelAtTipView tipView;

    static {
        // Runs once at class load, so ajc$tjp_0 is set before any onClick builds a join point from
        // it.
        ajc$preClinit();
    }

    AtTipClickListener(ChannelAtTipView tipView) {
        this.tipView = tipView;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChannelAtTipView.java", AtTipClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelAtTipView$1", "android.view.View", "v", "", "void"), 117);
    }



    static final void onClickBody(AtTipClickListener atTipClickListener, View view, JoinPoint joinPoint) {
        atTipClickListener.tipView.startExitAnim();
        // mLastUid is 0 after clearResource, and the cache may have evicted that uid, so the
        // lookup is checked first; a miss skips only the scroll push and still reports.
        if(atTipClickListener.tipView.mDataList != null && atTipClickListener.tipView.mDataList.size() > 0 && atTipClickListener.tipView.mDataList.get(atTipClickListener.tipView.mLastUid) != null) {
            RxUtils.instance().push(ChannelAtTipView.K_SCROLL_TO_MESSAGE, atTipClickListener.tipView.mDataList.get(atTipClickListener.tipView.mLastUid));
        }
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        if(channelInfo != null){
            CoreManager.getCore(IStatisticReportCore.class).
                    reportAtClick(String.valueOf(atTipClickListener.tipView.mLastUid), String.valueOf(channelInfo.topSid),
                            String.valueOf(channelInfo.subSid));
        }
    }

    @Override
    public void onClick(View view) {
        // 点击经过点击过滤切面后再执行 onClickBody
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order is fixed: AtTipClickClosure reads index 0 as the listener, 1 as the view and 2
        // as the join point.
        Object[] objects = {this, view, joinPoint};
        AtTipClickClosure clickClosure = new AtTipClickClosure(objects);
        hook.clickFilterHook(view, clickClosure.linkClosureAndJoinPoint(69648));
    }
}
