/*
 * Toggles the sub-channel's guest-access limit. The click passes through ClickEventHook as a
 * closure. clickBody turns the switch state into guestAccessLimit on the shared
 * currentSubChannelInfo, then sends that flag through reqChangeSubInfo_allow_limit.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.switchbutton.Switch;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubchannelInfoActivity$14 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Set once at class load, before onClick builds its JoinPoint.
        initJoinPoints();
    }

    SubchannelInfoActivity$14(SubchannelInfoActivity subchannelinfoactivity) {
        this.activity = subchannelinfoactivity;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$14.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$14", "android.view.View", "v", "", "void"), 413);
    }

    static final void clickBody(SubchannelInfoActivity$14 listener, View view, JoinPoint joinPoint) {
        // The cast holds because this code attaches the listener only to allow_switch. The flag is
        // the inverse of the switch: checked gives guestAccessLimit false, so the request carries
        // "0".
        if (((Switch) view).isChecked()) {
            listener.activity.currentSubChannelInfo.guestAccessLimit = false;
        } else {
            listener.activity.currentSubChannelInfo.guestAccessLimit = true;
        }
        listener.activity.reqChangeSubInfo_allow_limit(listener.activity.currentSubChannelInfo.guestAccessLimit);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$14$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
