/*
 * Confirms the speaking-wait-time dialog. After the click passes through ClickEventHook, clickBody
 * reads the captured edit text and stores the parsed number in the shared currentSubChannelInfo.
 * It then sends a ChannelInfoChangeParam with both channel ids and the wait time through
 * CoreManager, and closes the dialog.
 */
package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.ChannelInfoChangeParam;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubchannelInfoActivity$7 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    /**
     * The wait-time edit text, captured when showDialog builds the dialog.
     */
    final EasyClearEditText timeText;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    SubchannelInfoActivity$7(SubchannelInfoActivity subchannelinfoactivity, EasyClearEditText timeText) {
        this.activity = subchannelinfoactivity;
        this.timeText = timeText;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$7.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$7", "android.view.View", "v", "", "void"), 281);
    }

    static final void clickBody(SubchannelInfoActivity$7 listener, View view, JoinPoint joinPoint) {
        // When checkNetToast returns false, the method returns before dismissDialog, so the dialog
        // stays open with its text.
        if (!listener.activity.checkNetToast()) {
            return;
        }
        String time = listener.timeText.getText().toString();
        if (!StringUtils.isNullOrEmpty(time)) {
            // Example: input "30" stores 30 in typingWaitfor and in the request's
            // guestWaitingTime. The ids go through Long.valueOf, so "123" becomes 123L and both
            // ids must be decimal strings. The row text is not refreshed here;
            // updateUiAfterUpdateChannelInfo does that.
            listener.activity.currentSubChannelInfo.typingWaitfor = StringUtils.safeParseInt(time);
            final ChannelInfoChangeParam info = new ChannelInfoChangeParam();
            info.topSid = Long.valueOf(listener.activity.currentSubChannelInfo.topSid);
            info.subSid = Long.valueOf(listener.activity.currentSubChannelInfo.subSid);
            info.guestWaitingTime = listener.activity.currentSubChannelInfo.typingWaitfor;
            CoreManager.getGameVoiceSupport().reqChangeChannelInfo(null, info);
        } else {
            // The toast says the wait time cannot be empty. Nothing is sent, but the dialog still
            // closes below.
            listener.activity.toast("发言等待时间不能为空");
        }
        listener.activity.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$7$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
