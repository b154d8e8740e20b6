/*
 * Handles the title-bar back button of the mode selection screen. onClick does not finish the
 * activity itself. It packs this listener, the view and a fresh join point into a BackClickClosure
 * and gives that to ClickEventHook.clickFilterHook. Only when the hook runs the closure does
 * onClickBody finish the activity. The static initializer fills onClickSignature first, because
 * every onClick passes it to makeJP.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GameVoiceChannelSelectModeActivity$BackClickListener implements android.view.View.OnClickListener {
    final GameVoiceChannelSelectModeActivity activity;

    GameVoiceChannelSelectModeActivity$BackClickListener(GameVoiceChannelSelectModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only through the closure; the view and join point go unused.
     */
    static final void onClickBody(GameVoiceChannelSelectModeActivity$BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);

        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        clickEventHook.clickFilterHook(v, new GameVoiceChannelSelectModeActivity$BackClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart onClickSignature = null;

    static {
        initSignatures();
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("GameVoiceChannelSelectModeActivity.java", GameVoiceChannelSelectModeActivity$BackClickListener.class);
        onClickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.GameVoiceChannelSelectModeActivity$1", "android.view.View", "v", "", "void"), 65);
    }
}
