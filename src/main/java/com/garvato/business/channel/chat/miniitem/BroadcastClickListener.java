/*
 * Click listener for a broadcast chat row. onClick packs itself, the view and a join point into a
 * BroadcastClickClosure and hands it to ClickEventHook, and performBroadcastClick runs only if the
 * hook lets the click through. performBroadcastClick then reads the current top sid and user id
 * from CoreManager and forwards both sids to the owning item's callback.
 */
package com.garvato.business.channel.chat.miniitem;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.common.core.CoreManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BroadcastClickListener implements View.OnClickListener {

    /**
     * The item's message sid and callback are read when the click fires, not when the listener is
     * built.
     */
    final BroadcastMsgItem item;

    BroadcastClickListener(BroadcastMsgItem item) {
        super();
        this.item = item;
    }

    static final void performBroadcastClick(BroadcastClickListener listener, View view, JoinPoint joinPoint) {
        long subSid = listener.item.message.sid;
        long topSid = CoreManager.getChannelCore().getCurrentTopSid();

        long uid = CoreManager.getAuthCore().getUserId();

        // Nothing is forwarded unless the current top sid is non-zero and the signed-in user id
        // differs from the message's sid.
        if (topSid != 0 && uid != subSid) {
            if (listener.item.callback != null) {
                listener.item.callback.onClickBroadCast(topSid, subSid);
            }
        }
    }

    // 点击经 ClickEventHook 过滤后再执行 performBroadcastClick
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(aspectSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order listener, view, join point must match the casts in BroadcastClickClosure.run.
        Object[] state = {this, view, joinPoint};
        hook.clickFilterHook(view, new BroadcastClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    //gen by Aspectj
    private static JoinPoint.StaticPart aspectSignature = null;


    static {
        initJoinPoints();
    }

    /**
     * Called once from the static initializer, so aspectSignature is set before any onClick builds
     * a join point from it.
     */
    private static void initJoinPoints() {
        Factory jpf = new Factory("MiniChatBroadcastMsgItem.java", BroadcastClickListener.class);
        aspectSignature = jpf.makeSJP(
                        "method-execution",
                        jpf.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.miniitem.MiniChatBroadcastMsgItem$1", "android.view.View", "v", "", "void")
                        , 62);
    }
    //gen by Aspectj end

}
