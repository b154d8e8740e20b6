/*
 * Click listener for the confirm text on the set-name screen. Like the back arrow, it goes through
 * ClickEventHook.clickFilterHook with a closure and join point rather than acting directly.
 * onClickBody either sends the name to IMobileChannelManager or returns it to the calling screen,
 * depending on the intent's REQUEST_PAGE extra.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MobileChannelSetNameActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final MobileChannelSetNameActivity activity;

    private static void preClinit() {
        Factory factory = new Factory("MobileChannelSetNameActivity.java", MobileChannelSetNameActivity$3.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.MobileChannelSetNameActivity$3", "android.view.View", "v", "", "void"), 90);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new MobileChannelSetNameActivity$3$ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static {
        preClinit();
    }

    MobileChannelSetNameActivity$3(MobileChannelSetNameActivity mobileChannelSetNameActivity) {
        this.activity = mobileChannelSetNameActivity;
    }

    static final void onClickBody(MobileChannelSetNameActivity$3 this_, View v, JoinPoint joinPoint) {
        // A REQUEST_PAGE value above 0 sends the trimmed, filtered name to updateChannelTitle and
        // leaves the screen open; the activity closes with result 500 in updateMobileChannelInfo
        // once that callback arrives. A missing extra reads as 0 and takes the local path below.
        if (this_.activity.getIntent().getIntExtra("REQUEST_PAGE", 0) > 0) {
            CoreManager.getCore(IMobileChannelManager.class).updateChannelTitle(StringUtils.stringFilter(this_.activity.mEdName.getText().toString().trim()));
            return;
        }
        Intent intent = new Intent();
        // The local path returns the raw text, neither trimmed nor filtered, under "channelName"
        // with result code 456. The caller must tell this code apart from 500.
        intent.putExtra("channelName", this_.activity.mEdName.getText().toString());
        this_.activity.setResult(456, intent);
        this_.activity.finish();
    }
}
