/*
 * Handles the feedback button that WebTitlePresenter adds to the title bar. onClick sends the
 * click through ClickEventHook's filter with a closure. If the filter lets it through, the body
 * opens SuggestGuideActivity for a result and records a statistics report that includes the
 * current sub-channel when the user is in one.
 */
package com.yy.mobile.ui.webview.presenter;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.setting.suggest.SuggestGuideActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuggestClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickSignature;

    /**
     * The presenter's Activity (mContext) is used both as the Intent source and as the caller that
     * starts the guide screen.
     */
    final WebTitlePresenter presenter;

    SuggestClickListener(WebTitlePresenter webTitlePresenter) {
        this.presenter = webTitlePresenter;
    }

    @Override
    public void onClick(View v) {
        // The click runs through ClickEventHook's filter before the handler body.
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SuggestClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(SuggestClickListener suggestClickListener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setClass(suggestClickListener.presenter.mContext, SuggestGuideActivity.class);
        // Started for a result with request code 2000 from the presenter's Activity.
        NavigationUtils.slideStartActivityForResult(suggestClickListener.presenter.mContext, intent, 2000);
        String channelId = null;
        // channelId stays null unless the channel state is In_Channel. In that case the
        // sub-channel sid becomes a string, so 12345 becomes "12345".
        if (CoreManager.getGameVoiceSupport().getChannelState() != null && CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel) {
            channelId = "" + CoreManager.getGameVoiceSupport().getCurrentSubChannelSid();
        }
        // Sends "4" as the first argument; the bottom bar's feedback button in WebBottomPresenter
        // sends "3" instead.
        CoreManager.getCore(StatisticReport.class).reportSuggestClick("4", channelId);
    }

    static {
        // Runs once when the class loads, before any instance can receive a click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpf = new Factory("WebTitlePresenter.java", SuggestClickListener.class);
        onClickSignature = jpf.makeSJP(JoinPoint.METHOD_EXECUTION, jpf.makeMethodSig("1", "onClick", "com.yy.mobile.ui.webview.presenter.WebTitlePresenter$1", "android.view.View", "v", "", "void"), 77);
    }
}
