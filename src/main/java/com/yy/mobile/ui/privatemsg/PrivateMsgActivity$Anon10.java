package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Send button handler; clicks pass through ClickEventHook first.
 */
class PrivateMsgActivity$Anon10 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$Anon10.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$Anon10", "android.view.View", "view", "", "void"), 508);
    }

    PrivateMsgActivity$Anon10(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new PrivateMsgActivity$Anon10$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgActivity$Anon10 listener, View view, JoinPoint joinPoint) {
        MLog.info(listener, "sendMessage");
        // Sending is refused with a toast when the private-message master switch is closed.
        if (!CoreManager.getCore(IPrivateMsgCore.class).isMasterSwitchOpen()) {
            listener.activity.toast("你已关闭陌生人消息功能");
        } else {
            listener.activity.sendMessage();
        }
    }
}
