package com.yy.mobile.ui.privatemsg;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.AccountInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Click handler for the connectivity bar.
 */
class PrivateMsgActivity$Anon1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$Anon1.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$Anon1", "android.view.View", "v", "", "void"), 101);
    }

    PrivateMsgActivity$Anon1(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        hook.clickFilterHook(v, new PrivateMsgActivity$Anon1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgActivity$Anon1 listener, View v, JoinPoint joinPoint) {
        // While flagged as connected, a tap only asks the IM core to reconnect, and only for a
        // logged-in account with a nonzero id.
        if (listener.activity.isConnect) {
            AccountInfo loginInfo = CoreManager.getAuthCore().getLastLoginAccount();
            if (loginInfo != null && loginInfo.userId != 0) {
                CoreManager.getImCore().login();
            }
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
        intent.setAction("android.intent.action.VIEW");
        // Falls back to the general settings screen when the wireless settings component cannot be
        // resolved.
        if (listener.activity.getPackageManager().resolveActivity(intent, 0) == null) {
            MLog.info(listener, "resolveActivity null --" + intent);
            intent = new Intent("android.settings.SETTINGS");
        }
        // Starting the settings screen can still fail, so the error is logged instead of thrown.
        try {
            listener.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MLog.error(listener, e);
        }
    }
}
