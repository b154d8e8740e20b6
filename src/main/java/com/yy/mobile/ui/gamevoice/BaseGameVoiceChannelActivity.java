package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;

import com.yy.mobile.util.log.MLog;

/**
 * Base of the channel room screen. It reads the channel ids the launching intent carries as
 * strings ("gamevoice_channel_sid", "gamevoice_channel_ssid") and hands them to onCreateFragment.
 */
public abstract class BaseGameVoiceChannelActivity extends BaseInnerChannelActivity {
    private static final String TAG = "BaseGameVoiceChannelActivity";

    protected long channelTopSid;
    protected long channelSsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelTopSid = parseSid(getIntent().getStringExtra("gamevoice_channel_sid"));
        channelSsid = parseSid(getIntent().getStringExtra("gamevoice_channel_ssid"));
        onCreateFragment(savedInstanceState, channelTopSid, channelSsid);
    }

    private static long parseSid(String sid) {
        if (sid == null) {
            return 0;
        }
        try {
            return Long.parseLong(sid);
        } catch (NumberFormatException e) {
            MLog.error(TAG, "bad channel id: %s", sid);
            return 0;
        }
    }

    protected abstract void onCreateFragment(Bundle savedInstanceState, long topSID, long subSID);
}
