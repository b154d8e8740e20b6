/*
 * Listener for the title bar button that opens group details. As with the resend listener, onClick
 * only builds a join point and hands ClickEventHook.clickFilterHook a closure.
 * onClick_aroundBody0, reached through that closure, calls the presenter's toGroupDetailInfo and
 * ignores the view.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupChatActivity$2
        implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final GroupChatActivity activity;

    static {
        // Sets ajc$tjp_0 once per class load; onClick passes it to Factory.makeJP, so it must be
        // ready first.
        ajc$preClinit();
    }

    GroupChatActivity$2(GroupChatActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupChatActivity.java", GroupChatActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.GroupChatActivity$2", "android.view.View", "v", "", "void"), 136);
    }

    final static void onClick_aroundBody0(GroupChatActivity$2 clickListener, View view, JoinPoint joinPoint) {
        clickListener.activity.mGroupChatPresenter.toGroupDetailInfo();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        hook.clickFilterHook(view, new GroupChatActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
