package com.yy.mobile.ui.gamevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.bratevik.outlet.SessRequest;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.template.TemplateWrap;
import com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseManagerUserActivity;
import com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseManagerUserAddActivity;
import com.yy.mobile.ui.gamevoice.template.amuse.ChannelAmuseSeatFragment;
import com.yy.mobilevoice.common.proto.YypTemplateUser;
import com.yy.mobilevoice.common.proto.YypTemplateMic.Mic;
import com.yy.mobilevoice.common.proto.YypTemplateMic.OptMicType;
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicReq;
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicListBC;
import com.yy.mobilevoice.common.proto.common.Common;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;

import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mic in the channel joined (an amuse room): the seat's mic buttons send the session mic
 * requests (TemplateWrap.onClickMic); a tap on an empty amuse seat asks for it; taking the boss seat
 * opens the user's mic, and the room's ban of that mic closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MicSeatTest {
    private static final int MIC_SERVER = 20003;    // YypTemplateMic's server type
    private static final int SEAT_SERVER = 10005;   // YypSyRoomplay's

    @Test
    public void micButtonsBossSeatAndBan() throws Exception {
        RecordingSession signal = RecordingSession.install();
        VoiceChannelFragment room = JoinedRoom.open(signal, 1101, 1102, 1);
        ChannelUserService mic = CoreManager.getCore(ChannelUserService.class);

        assertTrue(mic.joinMic("", CoreManager.getGameVoiceSupport().getCurrentTopSid()));
        ByteBuffer up = signal.last(SessRequest.SessMicJoinReq.class);
        assertEquals(SessRequest.MicCmdType.MIC_CMD_JOIN_MIC, up.getInt());
        assertEquals(1101, up.getInt());

        assertTrue(mic.leaveMic("", CoreManager.getGameVoiceSupport().getCurrentTopSid()));
        ByteBuffer down = signal.last(SessRequest.SessMicLeaveReq.class);
        assertEquals(SessRequest.MicCmdType.MIC_CMD_LEAVE_MIC, down.getInt());
        assertEquals(1101, down.getInt());

        // the amuse room's seats are drawn; a tap on an empty seat asks for it
        Fragment[] amuse = new Fragment[1];
        SvcWire.waitFor("the amuse seats", () -> (amuse[0] = amuseSeats(room)) != null);
        View view = amuse[0].getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        ((RecyclerView) view.findViewById(com.almefen.zhuiyin.R.id.speaker_list)).getChildAt(2)
                .findViewById(com.almefen.zhuiyin.R.id.empty_bg).performClick();
        YypOptMicReq seat = YypOptMicReq.parseFrom(PbWire.takeSent(YypOptMicReq.class).getData());
        assertEquals(OptMicType.UP_MIC, seat.getOptMicType());
        assertEquals(2, seat.getMid());

        // on a mic of the room, the user takes the empty boss seat: the seat request, its answer and the seat's broadcast
        PbWire.push(MIC_SERVER, YypMicListBC.newBuilder().addMic(Mic.newBuilder().setUid(JoinedRoom.UID)).build());
        SvcWire.waitFor("the mic list", CoreManager.getCore(TemplateCore.class)::isSpeakingAllowed);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TemplateWrap seats = (TemplateWrap) room.getChildFragmentManager().findFragmentById(com.almefen.zhuiyin.R.id.seat_layout);
        seats.onClickBossSeat(ChannelUserInfo.EMPTY);
        Common.PbMobVoiceReq take = PbWire.takeSent(YypSyRoomplay.PbYypUpOrDownSeatReq.class);
        assertEquals(JoinedRoom.UID, YypSyRoomplay.PbYypUpOrDownSeatReq.parseFrom(take.getData()).getOpUid());
        YypSyRoomplay.PbYypChannelVIPSeat boss = YypSyRoomplay.PbYypChannelVIPSeat.newBuilder().setSid(1101).setSsid(1102)
                .setUid(JoinedRoom.UID).setStatus(YypSyRoomplay.ChannelVIPSeatStatus.open).build();
        PbWire.answer(take, YypSyRoomplay.PbYypUpOrDownSeatResp.newBuilder().setSeat(boss).build());
        PbWire.push(SEAT_SERVER, YypSyRoomplay.PbYypChannelVIPSeatBC.newBuilder().setSeat(boss).build());
        SvcWire.waitFor("the seat's broadcast", () -> CoreManager.getCore(VipSeatApi.class).getSeatUserId() == JoinedRoom.UID);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the room opens the mic half a second later
        assertTrue(CoreManager.getMediaCore().isMicOpen());

        PbWire.push(MIC_SERVER, YypMicListBC.newBuilder().addMic(Mic.newBuilder().setUid(JoinedRoom.UID).setIsBanned(true)).build());
        SvcWire.waitFor("the ban to close the mic", () -> !CoreManager.getMediaCore().isMicOpen());
    }

    /** A boss seat broadcast of another channel puts no one on the boss seat of the room joined. */
    @Test
    public void anotherChannelsBossSeatIsNotThisRooms() throws Exception {
        JoinedRoom.open(RecordingSession.install(), 1101, 1102, 1);
        YypSyRoomplay.PbYypChannelVIPSeat[] seen = new YypSyRoomplay.PbYypChannelVIPSeat[1];
        CoreManager.getCore(VipSeatApi.class).observeSeatChanges().subscribe(s -> seen[0] = s);
        PbWire.push(SEAT_SERVER, YypSyRoomplay.PbYypChannelVIPSeatBC.newBuilder().setSeat(YypSyRoomplay.PbYypChannelVIPSeat.newBuilder()
                .setSid(2201).setSsid(2202).setUid(77).setStatus(YypSyRoomplay.ChannelVIPSeatStatus.open).build()).build());
        SvcWire.waitFor("the seat's broadcast", () -> seen[0] != null);
        assertEquals(0, CoreManager.getCore(VipSeatApi.class).getSeatUserId());
    }

    private static Fragment amuseSeats(VoiceChannelFragment room) {
        for (Fragment child : room.getChildFragmentManager().getFragments()) {
            if (child instanceof ChannelAmuseSeatFragment) {
                return child;
            }
        }
        return null;
    }

    /** The amuse room's admins: a row's remove, confirmed, asks the server to remove that admin. */
    @Test
    public void removeAnAdminFromTheManagerList() throws Exception {
        JoinedRoom.open(RecordingSession.install(), 1101, 1102, 1);
        ChannelAmuseManagerUserActivity managers = Robolectric.buildActivity(ChannelAmuseManagerUserActivity.class).setup().get();
        PbWire.answer(PbWire.takeSent(YypTemplateUser.YypGetChannelAdminListReq.class), YypTemplateUser.YypGetChannelAdminListResp.newBuilder()
                .addChannelAdmin(YypTemplateUser.ChannelAdmin.newBuilder().setUid(12).setUsername("Bob").setRoleId(2)).build());
        RecyclerView list = managers.findViewById(R.id.recyclerView);
        SvcWire.waitFor("the admin's row", () -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.icon_growth_level).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lib_zxing.R.id.btn_ok).performClick();
        YypTemplateUser.YypOptChannelAdminReq remove = YypTemplateUser.YypOptChannelAdminReq.parseFrom(
                PbWire.takeSent(YypTemplateUser.YypOptChannelAdminReq.class).getData());
        assertEquals(12, remove.getToUid());
        assertEquals(YypTemplateUser.OptAdminType.DELETE, remove.getOptAdminType());
    }

    /** The owner adds an admin: with one admin and a room config that sets no limit, the add button opens the add screen. */
    @Test
    public void ownerOpensTheAddAdminScreen() throws Exception {
        RecordingSession signal = RecordingSession.install();
        JoinedRoom.open(signal, 1101, 1102, 1);
        JoinedRoom.answerRole(signal, 1101, 1101, 255);   // owner (255) of the top channel, so the list shows its add button
        SvcWire.waitFor("the owner's role", () -> CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() == 255);
        ChannelAmuseManagerUserActivity managers = Robolectric.buildActivity(ChannelAmuseManagerUserActivity.class).setup().get();
        PbWire.answer(PbWire.takeSent(YypTemplateUser.YypGetChannelAdminListReq.class), YypTemplateUser.YypGetChannelAdminListResp.newBuilder()
                .addChannelAdmin(YypTemplateUser.ChannelAdmin.newBuilder().setUid(12).setUsername("Bob").setRoleId(2)).build());
        RecyclerView list = managers.findViewById(R.id.recyclerView);
        SvcWire.waitFor("the admin's row", () -> list.getChildCount() == 1);

        View add = managers.findViewById(R.id.managerUserAdd);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent[] next = new Intent[1];
        SvcWire.waitFor("the add screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChannelAmuseManagerUserAddActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
