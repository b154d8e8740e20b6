package com.yy.mobile.ui.channel.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.bratevik.outlet.SessRequest;
import com.bratevik.sess.RecordingSession;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Join a voice channel: the session join goes to the signal SDK; its answer opens the channel screen; a second channel joins after it. */
@RunWith(RobolectricTestRunner.class)
public class JoinChannelManagerTest {

    @Test
    public void joinSendsSessionJoinAndTheAnswerOpensTheChannelScreen() {
        RecordingSession signal = RecordingSession.install();
        assertNotNull(CoreManager.getMediaCore());   // the live kit started with the app
        // the screen the join starts from (lists, deep link, push hand it their Activity)
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        // JoinChannelManager.joinChannel from the screen, then the SDK's join result (success, 200)
        signal.joinChannel(list, 1001, 2002);

        ByteBuffer join = signal.last(SessRequest.SessJoinReq.class);
        assertEquals(1001, join.getInt());
        assertEquals(2002, join.getInt());

        assertEquals(1001, CoreManager.getGameVoiceSupport().getCurrentTopSid());
        // No server answers the channel config (SVC-PB): after its timeout the screen opens with the default
        Intent next = nextStartedActivity(list, 20_000);
        assertEquals(GameVoiceChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("gamevoice_channel_sid"));
        assertEquals("2002", next.getStringExtra("gamevoice_channel_ssid"));

        // The media join ran with the live kit's media config; a second channel joins after the first
        signal.joinChannel(list, 3003, 4004);
        join = signal.last(SessRequest.SessJoinReq.class);
        assertEquals(3003, join.getInt());
        assertEquals(4004, join.getInt());
        assertEquals("3003", nextStartedActivity(list, 20_000).getStringExtra("gamevoice_channel_sid"));
    }

    @Test
    public void anotherSubChannelOfTheSameTopChannelIsAChangeUnderTheJoinsContext() {
        RecordingSession signal = RecordingSession.install();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        signal.joinChannel(list, 1201, 1202);
        assertNotNull(nextStartedActivity(list, 20_000));

        // a sub-channel of the same top channel (as the mini channel list joins it): a change, with no password
        CoreManager.getGameVoiceSupport().joinChannel(1201, 1203);
        ByteBuffer change = signal.last(SessRequest.SessChangeSubChanReq.class);
        assertEquals(1203, change.getInt());
        assertEquals(0, change.getShort());
        assertEquals(1201, change.getInt());
        byte[] ctx = new byte[change.getShort()];
        change.get(ctx);
        assertEquals("join_channel", new String(ctx, StandardCharsets.UTF_8));
    }

    @Test
    public void aSecondJoinWithinTheCooldownIsNotSent() throws Exception {
        RecordingSession signal = RecordingSession.install();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JoinChannelManager.getInstance().joinChannel(list, 1401, 1402);

        // another channel tapped right after: refused for the join cooldown, and not sent
        JoinChannelManager.getInstance().joinChannel(list, 1501, 1502);
        shadowOf(Looper.getMainLooper()).idle();
        signal.answerJoin(1401, 1402, 200);
        ByteBuffer join = signal.last(SessRequest.SessJoinReq.class);
        assertEquals(1401, join.getInt());
        assertEquals(1402, join.getInt());
        assertEquals(1401, CoreManager.getGameVoiceSupport().getCurrentTopSid());
        Thread.sleep(1500);   // the cooldown ends before the next test's join
    }

    @Test
    public void aPasswordEnteredForALockedChannelJoinsWithIt() throws Exception {
        RecordingSession signal = RecordingSession.install();
        // a screen that is no BaseActivity (a plain context wrapper holds it)
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JoinChannelManager.getInstance().joinChannel(list, 1701, 1702);
        shadowOf(Looper.getMainLooper()).idle();
        signal.answerJoin(1701, 1702, 401);   // refused, 401: the channel asks for a password
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);   // the user types the password after the join cooldown

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_subchannel_password_text)).setText("1234");
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, signal.sent.stream().filter(SessRequest.SessJoinReq.class::isInstance).count());
        ByteBuffer join = signal.last(SessRequest.SessJoinReq.class);
        assertEquals(1701, join.getInt());
        assertEquals(1702, join.getInt());
        Thread.sleep(1500);   // the cooldown ends before the next test's join
    }

    private static Intent nextStartedActivity(Activity from, long waitMs) {
        long end = System.currentTimeMillis() + waitMs;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        return next;
    }
}
