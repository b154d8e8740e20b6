/*
 * Click listener that checks whether a channel is currently joined. onClick routes the click
 * through ClickEventHook.clickFilterHook with a JoinChannelTestClickClosure. When it proceeds,
 * checkJoinedAndEnter either toasts or finishes and relaunches the activity.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class JoinChannelTestClickListener implements View.OnClickListener {
    final TestActivity activity;

    JoinChannelTestClickListener(TestActivity activity) {
        this.activity = activity;
    }


    /**
     * Static part shared by all clicks, set in the static initializer.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory(
                "TestActivity.java", JoinChannelTestClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.test.TestActivity$12", "android.view.View", "v", "", "void"), 262);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoint,this,this,v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The slot order must match JoinChannelTestClickClosure.run: listener, view, join point.
        Object[] temp = new Object[3];
        temp[0] = this;
        temp[1] = v;
        temp[2] = jp;
        hook.clickFilterHook(v,new JoinChannelTestClickClosure(temp).linkClosureAndJoinPoint(69648));
    }

    static final void checkJoinedAndEnter(JoinChannelTestClickListener listener, View v, JoinPoint jp) {
        // A topSid of 0 is treated as not being in a channel and only shows a toast. Any other
        // value finishes the activity and schedules ChannelRoomAutoClickRunnable one second later
        // through finishAndRelaunch.
        long topSid = CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid;
        if (topSid == 0) {
            listener.activity.toast("未加入频道");
        } else {
            listener.activity.finishAndRelaunch();
        }
    }

}
