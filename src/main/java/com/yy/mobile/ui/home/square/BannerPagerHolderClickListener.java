/*
 * Handles a tap on a square banner. onClick wraps this listener, the view and a join point into a
 * closure for ClickEventHook. handleClick reports statistics according to the holder's fromType,
 * then navigates through the holder's NavToManager. Each listener is bound to one holder and one
 * TopTagInfo when it is created.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BannerPagerHolderClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit from the static block, before any onClick builds a join point.
     */
    private static JoinPoint.StaticPart onClickSignature = null;
    final BannerPagerHolder holder;
    final TopTagInfo banner;

    static {
        preClinit();
    }

    BannerPagerHolderClickListener(BannerPagerHolder holder, TopTagInfo banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspectOf.clickFilterHook(view, new BannerPagerHolderClickListenerClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(BannerPagerHolderClickListener listener, View view, JoinPoint joinPoint) {
        // A null tag name, sub name or url becomes an empty string for the piazza and amuse banner
        // reports. reportTagClick still receives the raw tagName.
        String tagName = listener.banner.tagName;
        String linkUrl = "";
        if (tagName == null) {
            tagName = "";
        }
        String subName = listener.banner.subName;
        if (subName == null) {
            subName = "";
        }
        String url = listener.banner.url;
        if (url != null) {
            linkUrl = url;
        }
        // Only PIAZZA_BANNER and AMUSE_BANNER report anything. Any other fromType skips statistics
        // but still navigates.
        if (listener.holder.fromType == BannerPagerHolder.PIAZZA_BANNER) {
            StatisticReport report = CoreManager.getCore(StatisticReport.class);
            TopTagInfo info = listener.banner;
            report.reportTagClick(info.tagName, String.valueOf(info.weight));
            CoreManager.getStatisticCore().reportPiazzaBanner(tagName, subName, linkUrl);
        } else if (listener.holder.fromType == BannerPagerHolder.AMUSE_BANNER) {
            CoreManager.getCore(StatisticReport.class).reportAmuseBannerClick();
            CoreManager.getStatisticCore().reportAmuseBanner(tagName, subName, linkUrl);
        }
        // 跳转页面
        if (listener.holder.mNavToManager != null) {
            listener.holder.mNavToManager.navTo(listener.banner);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("BannerPagerHolder.java", BannerPagerHolderClickListener.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.BannerPagerHolder$1", "android.view.View", "v", "", "void"), 70);
    }
}
