/*
 * Handles the title bar's back button. onClick puts itself, the view and an AspectJ join point
 * into a BackClickClosure and passes it to ClickEventHook.clickFilterHook. The hook decides
 * whether the closure runs onClickBody, which closes the activity.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectFavorMobileChannelServerAreaActivity$BackClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution join point. It is built once in the static initializer and
     * shared by every click on every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final SelectFavorMobileChannelServerAreaActivity activity;

    static {
        initStaticParts();
    }

    SelectFavorMobileChannelServerAreaActivity$BackClickListener(SelectFavorMobileChannelServerAreaActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectFavorMobileChannelServerAreaActivity.java", SelectFavorMobileChannelServerAreaActivity$BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.SelectFavorMobileChannelServerAreaActivity$2", "android.view.View", "v", "", "void"), 107);
    }

    static final void onClickBody(SelectFavorMobileChannelServerAreaActivity$BackClickListener listener, View v, JoinPoint joinPoint) {
        // No result is set here, unlike the confirm path, which calls setResult before finishing.
        listener.activity.finish();
    }

    // Runs the body through ClickEventHook's click filter
    @Override
    public void onClick(View v) {
        // A fresh join point and closure are built for each click. If the hook never runs the
        // closure, the click does nothing.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SelectFavorMobileChannelServerAreaActivity$BackClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
