package com.yy.mobile.ui.gamevoice.subchannel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bratevik.outlet.SessRequest;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.common.core.CoreManager;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Kick a user from the online list for some minutes (ChannelOnlineUsersActivity's kick dialog). */
@RunWith(RobolectricTestRunner.class)
public class KickUserTest {

    @Test
    public void kickSendsTheSessionKickWithUserSecondsAndReason() {
        RecordingSession signal = RecordingSession.install();
        signal.joinChannel(Robolectric.buildActivity(Activity.class).setup().get(), 1201, 1202);
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();

        // as the dialog does: 5 minutes, with its reason text
        CoreManager.getGameVoiceSupport().kickOff(channelInfo.topSid, channelInfo.subSid, 777, 5 * 60, "spam".getBytes());

        ByteBuffer kick = signal.last(SessRequest.SessKickOffReq.class);
        assertEquals(1202, kick.getInt());
        assertEquals(777, kick.getInt());
        assertEquals(300, kick.getInt());
        assertEquals(4, kick.getShort());
        byte[] reason = new byte[4];
        kick.get(reason);
        assertEquals("spam", new String(reason));
        assertEquals(1201, kick.getInt());
    }
}
