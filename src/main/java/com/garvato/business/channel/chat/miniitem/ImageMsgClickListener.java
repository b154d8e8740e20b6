/*
 * Click listener on the image of an image chat message. It keeps the owning item and the image
 * source chosen for it. On a click it goes through ClickEventHook first, and then handleImageClick
 * passes the source, after the item's resolveImageUrl, to the item's callback.
 */
package com.garvato.business.channel.chat.miniitem;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageMsgClickListener implements View.OnClickListener {

    final MiniChannelTextMsgItem item;
    /**
     * Source picked in loadImage2 from the emoji cache or from a [dyimg] tag; it can be an empty
     * string when neither yields one.
     */
    final String url;

    ImageMsgClickListener(MiniChannelTextMsgItem item, String url) {
        super();
        this.item = item;
        this.url = url;
    }

    static final void handleImageClick(ImageMsgClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.item.callback != null) {
            listener.item.callback.onClickImageMsg(listener.item.resolveImageUrl(listener.url));
        }
    }

    // 点击经 ClickEventHook 过滤后再执行 handleImageClick
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(aspectSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order listener, view, join point must match the casts in ImageMsgClickClosure.run.
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new ImageMsgClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    //gen by Aspectj
    private static JoinPoint.StaticPart aspectSignature = null;


    static {
        initJoinPoints();
    }

    /**
     * Called once from the static initializer, so aspectSignature is set before any onClick uses
     * it.
     */
    private static void initJoinPoints() {
        Factory jpf = new Factory("MiniChatMsgItem.java", ImageMsgClickListener.class);
        aspectSignature = jpf.makeSJP(
                        "method-execution",
                        jpf.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.miniitem.MiniChatMsgItem$1", "android.view.View", "view", "", "void")
                        , 123);
    }
    //gen by Aspectj end
}
