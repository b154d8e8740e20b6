package com.yy.mobile.ui.gamevoice.channelmsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.bratevik.sess.RecordingSession;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.common.core.CoreManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: a channel text from the session (with its @-mention) lands in the channel's message list. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTextTest {

    @Test
    public void sessionTextBecomesAChannelMessageWithItsMention() {
        RecordingSession signal = RecordingSession.install();
        signal.joinChannel(Robolectric.buildActivity(Activity.class).setup().get(), 1301, 1301);

        signal.answer(3, onText(1301, 555, "Ann", " hello all ", 14, "777"));
        // the chat core takes texts on its own handler thread
        List<BaseChannelMessage> messages = CoreManager.getCore(ChannelChatService.class).getCachedMessages();
        for (long end = System.currentTimeMillis() + 5000; messages.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        ChannelTextMessage last = (ChannelTextMessage) messages.get(messages.size() - 1);
        assertEquals("hello all", last.text);
        assertEquals("Ann", last.nickname);
        assertEquals(555, last.uid);
        assertEquals(777, last.atTargetUid);
    }

    /** The SDK's text event: session header, uid, sid, nickname, text, then one extension. */
    private static byte[] onText(int sid, int uid, String nick, String text, int extKey, String extVal) {
        byte[] n = nick.getBytes(StandardCharsets.UTF_8);
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        byte[] e = extVal.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(2 + 2 + 4 + 4 + 4 + 2 + n.length + 2 + t.length + 4 + 2 + 2 + e.length)
                .order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) 0).putInt(sid);
        b.putInt(uid).putInt(sid).putShort((short) n.length).put(n).putShort((short) t.length).put(t);
        b.putInt(1).putShort((short) extKey).putShort((short) e.length).put(e);
        return b.array();
    }
}
