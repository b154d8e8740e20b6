/*
 * Listener for the title bar's left button. Each click builds a join point, packs this listener,
 * the view and that join point into a ClickClosure, and hands it to
 * ClickEventHook.clickFilterHook, so the activity finishes only if that hook proceeds with the
 * closure. The join-point description is built once, when the class loads.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupDetailInfoActivity$1
implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, jp};
        hook.clickFilterHook(v, new GroupDetailInfoActivity$1$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    GroupDetailInfoActivity$1(GroupDetailInfoActivity groupDetailInfoActivity) {
        this.activity = groupDetailInfoActivity;
    }

    final GroupDetailInfoActivity activity;
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory jpf = new Factory("GroupDetailInfoActivity.java", GroupDetailInfoActivity$1.class);
        onClickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.GroupDetailInfoActivity$1", "android.view.View", "v", "", "void"), 89);
    }

    // Body of onClick, run by the click filter aspect through ClickClosure.
    static final void onClickBody(GroupDetailInfoActivity$1 listener, View v, JoinPoint jp) {
        // Finishes the activity captured at construction. initView registers this listener before
        // the network check, so it is attached even when onCreateBody stops early.
        listener.activity.finish();
    }

    static {
        GroupDetailInfoActivity$1.initJoinPoints();
    }
}
