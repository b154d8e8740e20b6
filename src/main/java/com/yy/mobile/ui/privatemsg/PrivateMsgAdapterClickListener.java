/*
 * Handles taps on a chat portrait through AspectJ. onClick builds a join point from the signature
 * prepared once in the static initializer. It then packs itself, the view and that join point into
 * a ClickListenerClosure and hands it to ClickEventHook.clickFilterHook. The work itself is in
 * onClickAroundBody, reached when the closure runs, which opens the friend detail page for the
 * adapter's fromUser.
 */
package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateMsgAdapterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature = null;
    final PrivateMsgAdapter adapter;

    static {
        preClinit();
    }

    PrivateMsgAdapterClickListener(PrivateMsgAdapter adapter) {
        this.adapter = adapter;
    }

    private static void preClinit() {
        Factory joinPointFactory2 = new Factory("PrivateMsgAdapter.java", PrivateMsgAdapterClickListener.class);
        joinPointSignature = joinPointFactory2.makeSJP("method-execution", joinPointFactory2.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgAdapter$1", "android.view.View", "view", "", "void"), 366);
    }

    static final void onClickAroundBody(PrivateMsgAdapterClickListener ajc$this, View view1, JoinPoint joinPoint) {
        // Nothing happens when there is no fromUser or its user id is 0.
        if (ajc$this.adapter.fromUser != null && ajc$this.adapter.fromUser.userId != 0) {
            NavigationUtils.toFriendDetailInfo(ajc$this.adapter.context, ajc$this.adapter.fromUser.userId, null);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(joinPointSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        Object[] state = {this, view, makeJP};
        aspectOf.clickFilterHook(view, new ClickListenerClosure(state).linkClosureAndJoinPoint(69648));
    }
}
