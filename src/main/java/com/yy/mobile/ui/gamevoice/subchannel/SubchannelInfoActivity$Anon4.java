package com.yy.mobile.ui.gamevoice.subchannel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.ChannelInfoChangeParam;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Confirm handler for the name-and-password dialog.
 */
class SubchannelInfoActivity$Anon4 implements View.OnClickListener {
    final SubchannelInfoActivity activity;
    final EasyClearEditText passwordText;
    final EasyClearEditText nameText;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    SubchannelInfoActivity$Anon4(SubchannelInfoActivity subchannelinfoactivity, EasyClearEditText nameText, EasyClearEditText passwordText) {
        this.activity = subchannelinfoactivity;
        this.nameText = nameText;
        this.passwordText = passwordText;
    }

    private static void initJoinPoints() {
        Factory joinpointfactory = new Factory("SubchannelInfoActivity.java", SubchannelInfoActivity$Anon4.class);
        clickJoinPoint = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.subchannel.SubchannelInfoActivity$4", "android.view.View", "v", "", "void"), 229);
    }

    static final void clickBody(SubchannelInfoActivity$Anon4 listener, View view, JoinPoint joinPoint) {
        String name = listener.nameText.getText().toString();
        String password = listener.passwordText.getText().toString();
        // A name that is empty or all whitespace is rejected with a toast, and the dialog stays
        // open.
        if (!StringUtils.isAllWhitespaces(name) && !StringUtils.isNullOrEmpty(name)) {
            String channelName;
            // An unchanged name is sent as an empty string. The password is sent as typed,
            // including when it is empty.
            if (listener.activity.currentSubChannelInfo.subChannelName.equals(name)) {
                channelName = "";
            } else {
                channelName = name;
            }
            final ChannelInfoChangeParam info = new ChannelInfoChangeParam();
            // Both sids must be numeric strings, or Long.valueOf throws.
            info.topSid = Long.valueOf(listener.activity.currentSubChannelInfo.topSid);
            info.subSid = Long.valueOf(listener.activity.currentSubChannelInfo.subSid);
            info.channelName = channelName;
            info.password = password;
            CoreManager.getGameVoiceSupport().reqChangeChannelInfo(null, info);
            listener.activity.dismissDialog();
            return;
        }
        listener.activity.toast("子频道名不能为空");
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new SubchannelInfoActivity$Anon4$OnClickClosure(
                new Object[]{this, view, joinpoint}).linkClosureAndJoinPoint(69648));
    }
}
