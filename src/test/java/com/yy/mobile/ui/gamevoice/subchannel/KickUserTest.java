package com.yy.mobile.ui.gamevoice.subchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratevik.outlet.SessRequest;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.ChannelInfoCore;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.SvcWire;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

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

    /** The online list's actions ask whether a sub channel is a second-level one (under another sub channel). */
    @Test
    public void aSubChannelUnderASubChannelIsSecondary() {
        RecordingSession signal = RecordingSession.install();
        signal.joinChannel(Robolectric.buildActivity(Activity.class).setup().get(), 1301, 1302);

        // the session's channel tree: 1302 under the top channel 1301, 1303 under 1302
        signal.answer(10011, channelTree(1301, new long[][]{{1301, 0}, {1302, 1301}, {1303, 1302}}));
        ChannelInfoCore tree = CoreManager.getCore(ChannelInfoCore.class);
        SvcWire.waitFor("the channel tree", () -> tree.getChannelInfo(1302) != null);
        assertTrue(tree.isInChannel(1303));
        assertFalse(tree.isInChannel(1302));
    }

    /** The SDK's channel-info event: session header, then each channel's own sid (key 257) and parent sid (key 262). */
    private static byte[] channelTree(int topSid, long[][] sidAndParent) {
        ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) 0).putInt(topSid).putInt(sidAndParent.length);
        for (long[] channel : sidAndParent) {
            b.putInt(0).putInt(2);
            for (int i = 0; i < 2; i++) {
                byte[] v = String.valueOf(channel[i]).getBytes(StandardCharsets.UTF_8);
                b.putShort((short) (i == 0 ? 257 : 262)).putShort((short) v.length).put(v);
            }
        }
        return java.util.Arrays.copyOf(b.array(), b.position());
    }
}
