package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;

import com.yy.mobile.ui.BaseActivity;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreClientListener;

/**
 * Base of the screens opened from inside a voice channel. A screen sets its window look in
 * initTheme, which runs once the activity is created, and hears of each channel join through
 * onJoinChannel.
 */
public abstract class BaseInnerChannelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
    }

    public void initTheme() {
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
    }
}
