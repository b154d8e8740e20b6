package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;

/**
 * The settings of a channel (topSid) or one of its sub channels (subSid): the channel's ids and
 * the entries to its chat and audio-quality settings.
 */
public class ChannelSettingActivity extends BaseActivity {
    public static final String EXTRA_TOP_SID = "topSid";
    public static final String EXTRA_SUB_SID = "subSid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long topSid = getIntent().getLongExtra(EXTRA_TOP_SID, 0L);
        long subSid = getIntent().getLongExtra(EXTRA_SUB_SID, 0L);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView ids = new TextView(this);
        ids.setText("频道 " + topSid + (subSid != topSid && subSid > 0 ? " / " + subSid : ""));
        list.addView(ids);
        Button audio = new Button(this);
        audio.setText("音质设置");
        audio.setOnClickListener(v -> NavigationUtils.toChangeAudioQuality(this, topSid, subSid));
        list.addView(audio);
        setContentView(list);
    }
}
