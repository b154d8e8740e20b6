/*
 * Click listener for the welcome button of the chat-room welcome item. onClick wraps the click in
 * a closure for ClickEventHook.clickFilterHook. When the closure runs, onClickBody resolves the
 * current user's display name. It then reports the welcome through the owning item's callback,
 * together with the group message captured at bind time.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MiniChatRoomWelcomeItem$1
        implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final MiniChatRoomWelcomeItem owner;
    /**
     * Captured when the holder is bound, so the click reports the message that was shown at that
     * moment.
     */
    final ImGroupMsgInfo info;

    MiniChatRoomWelcomeItem$1(MiniChatRoomWelcomeItem item, ImGroupMsgInfo info) {
        this.owner = item;
        this.info = info;
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("MiniChatRoomWelcomeItem.java", MiniChatRoomWelcomeItem$1.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatRoomWelcomeItem$1", "android.view.View", "v", "", "void"), 72);
    }
    
    static final void onClickBody(MiniChatRoomWelcomeItem$1 listener, View view, JoinPoint joinPoint) {
        // With no callback nothing happens, and the user lookup is skipped entirely.
        if (listener.owner.mCallback != null) {
            String name;
            // Prefers the profile nickname. A null profile or an empty nickname falls back to the
            // auth core's user name; for example, nickName "" gives getUserName().
            UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
            if ((userInfo != null) && (!FP.empty(userInfo.nickName))) {
                name = userInfo.nickName;
            } else {
                name = CoreManager.getAuthCore().getUserName();
            }
            listener.owner.mCallback.onClickWelcome(listener.info, name);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        hook.clickFilterHook(view, new MiniChatRoomWelcomeItem$1$OnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static
    {
        initJoinPoints();
    }
}
