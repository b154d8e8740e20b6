/*
 * Sends a share-link tap to the chat callback. onClick wraps the call in a join point and a
 * ShareLinkClickClosure for ClickEventHook.clickFilterHook, and handleClick passes the message's
 * headText to onClickShareLinkItem.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;

class ShareLinkClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ChannelShareLinkItem item;

    ShareLinkClickListener(ChannelShareLinkItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new ShareLinkClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    final static void handleClick(ShareLinkClickListener outer, View v, JoinPoint jp) {
        if (outer.item.callback != null) {
            // headText is read at click time. shareLinkMsg is non-null here because updateHolder
            // attaches this listener only after its null check.
            outer.item.callback.onClickShareLinkItem(outer.item.shareLinkMsg.headText);
        }
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory log = new org.aspectj.runtime.reflect.Factory("ChannelShareLinkItem.java", ShareLinkClickListener.class);
        clickJoinPoint = log.makeSJP("method-execution", log.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelShareLinkItem$1", "android.view.View", "v", "", "void"), 63);
    }

    static {
        initJoinPoints();
    }
}
