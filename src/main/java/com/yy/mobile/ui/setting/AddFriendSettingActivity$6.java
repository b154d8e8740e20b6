/*
 * Click listener for the second strategy row; onClick passes a closure to ClickEventHook, and
 * onClickBody does the work when the hook proceeds through it.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Strategy 2 row: clears the zero flag, highlights strategy 2, then calls setAddBuddyNeedVerify()
 * on the friend core.
 */
class AddFriendSettingActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final AddFriendSettingActivity activity;

    static {
        initJoinPoints();
    }

    AddFriendSettingActivity$6(AddFriendSettingActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendSettingActivity.java", AddFriendSettingActivity$6.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendSettingActivity$6", "android.view.View", "v", "", "void"), 225);
    }

    static final void onClickBody(AddFriendSettingActivity$6 listener, View v, JoinPoint jp) {
        // zeroSend is cleared so leaving the screen afterwards skips the reset-to-1 branch;
        // setBgVisibile(2) also clears isjifenSend and hides the keyboard, so no score is saved on
        // exit.
        listener.activity.zeroSend = false;
        listener.activity.setBgVisibile(2);
        CoreManager.getCore(IImFriendCore.class).setAddBuddyNeedVerify();
    }

    @Override
    public void onClick(View v) {
        // The state order, this then view then join point, must match what the closure's run
        // casts.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        hook.clickFilterHook(v, new AddFriendSettingActivity$6$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
