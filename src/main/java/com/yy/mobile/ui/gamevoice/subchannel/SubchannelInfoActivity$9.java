/*
 * Confirms the character-limit dialog. After the click passes through ClickEventHook as a closure,
 * clickBody checks the captured edit text. It shows a toast when the text is empty and closes the
 * dialog in every case.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.util.StringUtils;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubchannelInfoActivity$9 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    /**
     * The size-dialog edit text, captured when showDialog builds it.
     */
    final EasyClearEditText sizeText;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Fills clickJoinPoint once at class load.
        initJoinPoints();
    }

    SubchannelInfoActivity$9(SubchannelInfoActivity subchannelinfoactivity, EasyClearEditText sizeText) {
        this.activity = subchannelinfoactivity;
        this.sizeText = sizeText;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$9.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$9", "android.view.View", "v", "", "void"), 323);
    }

    static final void clickBody(SubchannelInfoActivity$9 listener, View view, JoinPoint joinPoint) {
        // The toast says the character limit cannot be empty. No early return follows, so
        // dismissDialog runs for empty and non-empty input alike.
        if (StringUtils.isNullOrEmpty(listener.sizeText.getText().toString())) {
            listener.activity.toast("发言字数限制不能为空");
        }
        listener.activity.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$9$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
