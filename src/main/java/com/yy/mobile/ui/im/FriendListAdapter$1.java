/*
 * Handles a tap on the go-to icon of an online friend's row by opening that friend's current voice
 * channel. Rather than running the body directly, onClick builds an AspectJ join point and passes
 * the body, wrapped in a closure, to ClickEventHook's click filter. The body reports a click
 * statistic and then navigates using the adapter's context and the channel's top and sub ids.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FriendListAdapter$1 implements View.OnClickListener {
    final FriendListAdapter outerAdapter;
    final UserInChannelInfo channelInfo;

    FriendListAdapter$1(FriendListAdapter adapter, UserInChannelInfo info) {
        outerAdapter = adapter;
        channelInfo = info;
    }

    /**
     * Static so the closure can call it with the listener passed as the first argument.
     */
    static final void onClickBody(FriendListAdapter$1 listener, View view, JoinPoint joinPoint) {
        CoreManager.getCore(StatisticReport.class).reportClick("friend_list");
        NavigationUtils.toGameVoiceChannel(listener.outerAdapter.context, listener.channelInfo.topSid, listener.channelInfo.subSid);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The array order matches the casts in the closure's run: listener, view, join point.
        Object[] params = {this, view, joinPoint};
        hook.clickFilterHook(view, new FriendListAdapter$1$OnClickClosure(params).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FriendListAdapter.java", FriendListAdapter$1.class);
        // Describes this class's public onClick(View) method; built once by the static
        // initializer, before any click can build a join point from it.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.FriendListAdapter$1", "android.view.View", "view", "", "void"),
                412);
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
