/*
 * Click listener for the third strategy row, the score row. It only changes view state and sends
 * nothing to the friend core; the score limit is saved later, when the screen is left.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFriendSettingActivity$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final AddFriendSettingActivity activity;

    static {
        initJoinPoints();
    }

    AddFriendSettingActivity$7(AddFriendSettingActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendSettingActivity.java", AddFriendSettingActivity$7.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendSettingActivity$7", "android.view.View", "v", "", "void"), 234);
    }

    static final void onClickBody(AddFriendSettingActivity$7 listener, View v, JoinPoint jp) {
        // setBgVisibile(3) sets isjifenSend and focuses the score field with the keyboard;
        // zeroSend is left as it is, unlike the other rows.
        listener.activity.setBgVisibile(3);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        hook.clickFilterHook(v, new AddFriendSettingActivity$7$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
