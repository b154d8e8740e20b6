/*
 * Reports a tap on a message sender's head info to the chat callback as a ChannelUserInfo. onClick
 * builds a join point and a HeadInfoClickClosure and hands both to ClickEventHook.clickFilterHook,
 * which decides whether the closure runs. The closure then calls handleClick with the same
 * listener and view.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.message.BaseChannelMessageWithHeadInfo;
import org.aspectj.lang.JoinPoint;

class HeadInfoClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    HeadInfoClickListener(BaseChannelMessageWithHeadItem item, BaseChannelMessageWithHeadInfo channelSenderInfo) {
        this.item = item;
        this.senderInfo = channelSenderInfo;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new HeadInfoClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Copies the sender's channel ids, uid, nickname, logo and role into a fresh ChannelUserInfo,
     * taking subSid from the sender's sid field. The view and join point are not read.
     */
    final static void handleClick(HeadInfoClickListener outer, View view, JoinPoint jp) {
        ChannelUserInfo info = new ChannelUserInfo();
        info.topSid = outer.senderInfo.topSid;
        info.subSid = outer.senderInfo.sid;
        info.userId = outer.senderInfo.uid;
        info.name = outer.senderInfo.nickname;
        info.logo = outer.senderInfo.logoUrl;
        info.logoIndex = outer.senderInfo.logoIndex;
        info.setRole(outer.senderInfo.role);
        // Items built without a listener have a null callback, and then the tap does nothing.
        if (outer.item.callback != null) {
            outer.item.callback.onClickChatSenderNick(info);
        }
    }

    /**
     * Describes onClick as a method execution for the join point. It runs from the static block
     * before any instance handles a click.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory log = new org.aspectj.runtime.reflect.Factory("BaseChannelMessageWithHeadInfoItem.java", HeadInfoClickListener.class);
        clickJoinPoint = log.makeSJP("method-execution", log.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.BaseChannelMessageWithHeadInfoItem$1", "android.view.View", "view", "", "void"), 116);
    }

    static {
        initJoinPoints();
    }

    final BaseChannelMessageWithHeadInfo senderInfo;
    final BaseChannelMessageWithHeadItem item;
}
