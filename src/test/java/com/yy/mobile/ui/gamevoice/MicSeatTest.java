package com.yy.mobile.ui.gamevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;

import com.bratevik.outlet.SessRequest;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragment;
import com.yy.mobilevoice.common.proto.YypTemplateMic.OptMicType;
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicReq;
import com.yy.mobilevoice.common.proto.config.YypConfig;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13: take and leave a mic seat in the channel joined: the mic requests the seat's buttons send (TemplateWrap.onClickMic);
 * in an amuse channel the amuse seats open and a tap on an empty seat asks for it.
 */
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

    @Test
    public void anAmuseChannelOpensItsSeatsAndATapOnAnEmptySeatAsksForIt() throws Exception {
        RecordingSession signal = RecordingSession.install();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        signal.joinChannel(from, 1201, 1202);
        // the channel's config answers play type 1: an amuse room
        PbWire.answer(PbWire.takeSent(YypConfig.PbYypGetChannelConfigReq.class), YypConfig.PbYypGetChannelConfigResp.newBuilder()
                .setChannelConfig(YypConfig.ChannelConfig.newBuilder().setSid(1201).setSsid(1202).setPlayType(1)).build());
        Intent[] next = new Intent[1];
        SvcWire.waitFor("the channel screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        FragmentActivity room = Robolectric.buildActivity(GameVoiceChannelActivity.class, next[0]).setup().get();
        Fragment[] seats = new Fragment[1];
        SvcWire.waitFor("the amuse seats", () -> (seats[0] = amuseSeats(room)) != null);

        View view = seats[0].getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        RecyclerView seatList = view.findViewById(R.id.speaker_list);
        seatList.getChildAt(2).findViewById(R.id.empty_bg).performClick();
        YypOptMicReq up = YypOptMicReq.parseFrom(PbWire.takeSent(YypOptMicReq.class).getData());
        assertEquals(OptMicType.UP_MIC, up.getOptMicType());
        assertEquals(2, up.getMid());
    }

    private static Fragment amuseSeats(FragmentActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ChannelAmuseSeatFragment) {
                    return child;
                }
            }
        }
        return null;
    }
}
