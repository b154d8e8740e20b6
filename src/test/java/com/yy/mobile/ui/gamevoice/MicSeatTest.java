package com.yy.mobile.ui.gamevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratevik.outlet.SessRequest;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.common.core.CoreManager;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: take and leave a mic seat in the channel joined: the mic requests the seat's buttons send (TemplateWrap.onClickMic). */
@RunWith(RobolectricTestRunner.class)
public class MicSeatTest {

    @Test
    public void upAndDownMicSendTheSessionMicRequests() {
        RecordingSession signal = RecordingSession.install();
        signal.joinChannel(Robolectric.buildActivity(Activity.class).setup().get(), 1101, 1102);
        ChannelUserService mic = CoreManager.getCore(ChannelUserService.class);

        assertTrue(mic.hasUserRole("", CoreManager.getGameVoiceSupport().getCurrentSubSid()));
        ByteBuffer up = signal.last(SessRequest.SessMicJoinReq.class);
        assertEquals(SessRequest.MicCmdType.MIC_CMD_JOIN_MIC, up.getInt());
        assertEquals(1101, up.getInt());

        assertTrue(mic.hasPermission("", CoreManager.getGameVoiceSupport().getCurrentSubSid()));
        ByteBuffer down = signal.last(SessRequest.SessMicLeaveReq.class);
        assertEquals(SessRequest.MicCmdType.MIC_CMD_LEAVE_MIC, down.getInt());
        assertEquals(1101, down.getInt());
    }
}
