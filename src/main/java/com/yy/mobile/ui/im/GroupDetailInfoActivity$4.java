/*
 * Listener for the accept button. Each click builds a join point, packs this listener, the view
 * and that join point into a ClickClosure, and hands it to ClickEventHook.clickFilterHook, so
 * acceptGroupRequest runs only if that hook proceeds. The join-point description is built once,
 * when the class loads.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupDetailInfoActivity$4
implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, jp};
        hook.clickFilterHook(v, new GroupDetailInfoActivity$4$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    GroupDetailInfoActivity$4(GroupDetailInfoActivity groupDetailInfoActivity) {
        this.activity = groupDetailInfoActivity;
    }

    final GroupDetailInfoActivity activity;
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory jpf = new Factory("GroupDetailInfoActivity.java", GroupDetailInfoActivity$4.class);
        onClickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.GroupDetailInfoActivity$4", "android.view.View", "view", "", "void"), 111);
    }

    // Body of onClick, run by the click filter aspect through ClickClosure.
    static final void onClickBody(GroupDetailInfoActivity$4 listener, View view, JoinPoint jp) {
        // The accept button is visible only for a non-owner with inviteId above zero and noMember
        // equal to 2. For example, inviteId 7 with noMember 2 shows it.
        listener.activity.mPresenter.acceptGroupRequest();
    }

    static {
        GroupDetailInfoActivity$4.initJoinPoints();
    }
}
