/*
 * Handles a tap on a hot chat banner. onClick passes this listener, the view and a join point to
 * ClickEventHook inside a closure. handleClick reports the click under the item's name and opens
 * the item's link url.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobilevoice.common.proto.rank.YypRank;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class HotChatBannerHolderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final HotChatBannerHolder holder;
    final YypRank.PbHotRankItem banner;

    static {
        preClinit();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The array order must match the slots HotChatBannerHolderClickListenerClosure casts in
        // run.
        Object[] state = {this, view, joinPoint};
        aspectOf.clickFilterHook(view, new HotChatBannerHolderClickListenerClosure(state).linkClosureAndJoinPoint(69648));
    }

    HotChatBannerHolderClickListener(HotChatBannerHolder holder, YypRank.PbHotRankItem banner) {
        this.holder = holder;
        this.banner = banner;
    }

    private static void preClinit() {
        Factory factory = new Factory("HotChatBannerHolder.java", HotChatBannerHolderClickListener.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.HotChatBannerHolder$1", "android.view.View", "v", "", "void"), 93);
    }

    static final void handleClick(HotChatBannerHolderClickListener listener, View view, JoinPoint joinPoint) {
        // reportTagClick gets the fixed string "-1" where the square banner passes the item's
        // weight.
        CoreManager.getCore(StatisticReport.class).reportTagClick(listener.banner.getName(), "-1");
        CoreManager.getStatisticCore().reportHotChatBannerClick(listener.banner.getName());
        // Navigation uses the context of the holder's banner image, not that of the clicked view.
        NavigationUtils.navTo(listener.holder.imageView.getContext(), listener.banner.getLinkUrl());
    }
}
