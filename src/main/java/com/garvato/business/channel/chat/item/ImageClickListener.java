/*
 * Opens an image message when tapped. onClick wraps the call in a join point and an
 * ImageClickClosure for ClickEventHook.clickFilterHook. If the hook runs the closure, handleClick
 * passes the URL that extractDyImgUrl takes from the stored text to the callback's
 * onClickImageMsg.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;

class ImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    ImageClickListener(ChannelSimpleChatItem item, String text) {
        this.item = item;
        // The text is captured when the listener is created, so a tap uses the message text from
        // that bind.
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new ImageClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
    }

    final static void handleClick(ImageClickListener outer, View view, JoinPoint jp) {
        // With a null callback the tap does nothing, and extractDyImgUrl is never called.
        if (outer.item.callback != null) {
            outer.item.callback.onClickImageMsg(outer.item.extractDyImgUrl(outer.text));
        }
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory log = new org.aspectj.runtime.reflect.Factory("ChannelTextItem.java", ImageClickListener.class);
        clickJoinPoint = log.makeSJP("method-execution", log.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelTextItem$3", "android.view.View", "view", "", "void"), 326);
    }

    static {
        initJoinPoints();
    }

    final ChannelSimpleChatItem item;
    final String text;
}
