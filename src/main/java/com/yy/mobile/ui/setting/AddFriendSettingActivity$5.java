/*
 * Click listener for the first strategy row, routed like the other row listeners: onClick hands a
 * closure to ClickEventHook, and onClickBody does the work only if the hook proceeds.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Strategy 1 row: clears the zero flag, highlights strategy 1, then calls setAddBuddyAnyone() on
 * the friend core.
 */
class AddFriendSettingActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final AddFriendSettingActivity activity;

    static {
        initJoinPoints();
    }

    AddFriendSettingActivity$5(AddFriendSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates the onClick execution join point once, in the static initializer, so every instance
     * shares it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendSettingActivity.java", AddFriendSettingActivity$5.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendSettingActivity$5", "android.view.View", "v", "", "void"), 216);
    }

    static final void onClickBody(AddFriendSettingActivity$5 listener, View v, JoinPoint jp) {
        // zeroSend is cleared first, so a later back press no longer resets the score to 1 and
        // shows the toast, since that branch runs only while zeroSend is set.
        listener.activity.zeroSend = false;
        listener.activity.setBgVisibile(1);
        CoreManager.getCore(IImFriendCore.class).setAddBuddyAnyone();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        hook.clickFilterHook(v, new AddFriendSettingActivity$5$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
