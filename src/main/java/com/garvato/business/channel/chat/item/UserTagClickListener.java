/*
 * Sends a tap on a user's value tag to the chat callback. onClick wraps the call in a join point
 * and a TextItemClickClosure for ClickEventHook.clickFilterHook, and handleClick passes the tag
 * level to onClickUserValuedTag.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;

class UserTagClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    UserTagClickListener(ChannelSimpleChatItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new TextItemClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    final static void handleClick(UserTagClickListener outer, View v, JoinPoint jp) {
        if (outer.item.callback != null) {
            // The level is read from the item's message when the tap arrives, and neither message
            // nor valueTag is null-checked. Both must be set whenever a callback is present.
            outer.item.callback.onClickUserValuedTag(outer.item.message.valueTag.getLevel());
        }
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory log = new org.aspectj.runtime.reflect.Factory("ChannelTextItem.java", UserTagClickListener.class);
        clickJoinPoint = log.makeSJP("method-execution", log.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelTextItem$1", "android.view.View", "v", "", "void"), 194);
    }

    static {
        initJoinPoints();
    }

    final ChannelSimpleChatItem item;
}
