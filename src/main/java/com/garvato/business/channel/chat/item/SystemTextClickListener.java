/*
 * Sends a tap on a system text message to the chat callback. onClick wraps the call in a join
 * point and a SystemTextClickClosure for ClickEventHook.clickFilterHook, and handleClick passes
 * the message's messageUid to onClickSystemItemUser.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;

class SystemTextClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    SystemTextClickListener(ChannelSystemTextMsgItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new SystemTextClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    final static void handleClick(SystemTextClickListener outer, View v, JoinPoint jp) {
        if (outer.item.callback != null) {
            // systemMsg is non-null here because updateHolder sets this listener only after
            // checking the message and its text.
            outer.item.callback.onClickSystemItemUser(outer.item.systemMsg.messageUid);
        }
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory log = new org.aspectj.runtime.reflect.Factory("ChannelSystemTextMsgItem.java", SystemTextClickListener.class);
        clickJoinPoint = log.makeSJP("method-execution", log.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelSystemTextMsgItem$1", "android.view.View", "v", "", "void"), 55);
    }

    static {
        initJoinPoints();
    }

    final ChannelSystemTextMsgItem item;
}
