/*
 * Click listener for the chat title bar's right button, which opens the partner's friend-detail
 * page. onClick builds a join point from the static part that ajc$preClinit prepares in the static
 * initializer. It then hands ClickEventHook a closure holding this listener, the View and that
 * join point. When the hook proceeds, the closure calls onClick_aroundBody0, which navigates using
 * the enclosing activity's mUid.
 */
package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.SysMessageInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateMsgChatActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Enclosing activity; its mUid names the friend whose details are opened.
     */
    final PrivateMsgChatActivity activity;

    static {
        ajc$preClinit();
    }

    PrivateMsgChatActivity$4(PrivateMsgChatActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PrivateMsgChatActivity.java", PrivateMsgChatActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgChatActivity$4", "android.view.View", "v", "", "void"), 169);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPointSig = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The click body runs only if clickFilterHook proceeds with this closure; otherwise the
        // click does nothing.
        ClickEventHook.aspectOf().clickFilterHook(v, new PrivateMsgChatActivity$4$AjcClosure1(new Object[]{this, v, joinPointSig}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgChatActivity$4 clickListener, View v, JoinPoint joinPoint) {
        PrivateMsgActivity privateMsgActivity = clickListener.activity;
        NavigationUtils.toFriendDetailInfo(privateMsgActivity, privateMsgActivity.mUid, SysMessageInfo.SysMsgStatus.PASSED);
    }
}
