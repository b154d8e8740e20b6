package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Toggles the block switch for the peer.
 */
class PrivateMsgActivity$Anon6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$Anon6.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$Anon6", "android.view.View", "v", "", "void"), 477);
    }

    PrivateMsgActivity$Anon6(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new PrivateMsgActivity$Anon6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgActivity$Anon6 listener, View v, JoinPoint joinPoint) {
        // The new value is the inverse of blockSwitch as this screen last saw it.
        if (listener.activity.blockSwitch) {
            CoreManager.getCore(IPrivateMsgCore.class).setBlockSwitch(listener.activity.mUid, false);
        } else {
            CoreManager.getCore(IPrivateMsgCore.class).setBlockSwitch(listener.activity.mUid, true);
        }
    }
}
