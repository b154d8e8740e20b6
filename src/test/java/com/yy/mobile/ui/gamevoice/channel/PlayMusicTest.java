package com.yy.mobile.ui.gamevoice.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: the call room's music screen offers "add music", which opens the local-music screen for that room type. */
@RunWith(RobolectricTestRunner.class)
public class PlayMusicTest {

    @Test
    public void callRoomMusicScreenAddsMusicThroughTheLocalMusicScreen() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayMusicActivity.class)
                .putExtra(PlayMusicActivity.KEY_CHANNEL_TYPE, PlayMusicActivity.CHANNEL_TYPE_CALL);
        PlayMusicActivity screen = Robolectric.buildActivity(PlayMusicActivity.class, open).setup().get();

        assertEquals("播放音乐", ((TextView) screen.findViewById(com.lib_zxing.R.id.title)).getText().toString());
        View add = screen.findViewById(com.almefen.zhuiyin.R.id.tv_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddMusicNavActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PlayMusicActivity.CHANNEL_TYPE_CALL, next.getIntExtra("channelType", -1));
    }
}
