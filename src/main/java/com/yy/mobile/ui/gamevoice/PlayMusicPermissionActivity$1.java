/*
 * Handles clicks on the title bar's back button. onClick does not act directly: it wraps the real
 * body in a closure and hands it to ClickEventHook.clickFilterHook, which decides whether to run
 * it. When the body runs, onClickBody finishes the owning activity. The join-point descriptor is
 * built once, in the static initializer.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayMusicPermissionActivity$1 implements View.OnClickListener {
    /**
     * Set once by initJoinPoints during class initialization and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final PlayMusicPermissionActivity activity;

    PlayMusicPermissionActivity$1(PlayMusicPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The closure state {this, v, join point} must keep the order that the closure's run
        // method unpacks.
        ClickEventHook.aspectOf().clickFilterHook(v, new PlayMusicPermissionActivity$1$AjcClosure1(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(PlayMusicPermissionActivity$1 listener, View v, JoinPoint thisJoinPoint) {
        // Closes the screen without saving the selection.
        listener.activity.finish();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlayMusicPermissionActivity.java", PlayMusicPermissionActivity$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.PlayMusicPermissionActivity$1", "android.view.View", "v", "", "void"), 53);
    }
}
