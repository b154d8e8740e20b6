package com.yy.mobile.ui.gamevoice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.channelview.ShareDialog;
import com.yy.mobile.ui.widget.square.matchteam.MatchTeamRequire;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Entering a room from a team match: with the game invite asked for (mode 2) the room shows
 * the team's invite, whose square button broadcasts the team-up (game, zone and level) to the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInviteTest {

    @Test
    public void teamMatchEntryShowsTheGameInviteThatBroadcastsTheTeam() throws Exception {
        // what the match dialogs leave for the room: the game, zone and level asked for, and the invite mode
        TeamGameInfo game = new TeamGameInfo();
        game.gameName = "王者荣耀";
        game.gameId = "1";
        VoiceChannelFragment.sMatchTeamRequire = new MatchTeamRequire(game, "微信区", "3", "钻石");
        VoiceChannelFragment.showInviteDialog = 2;
        VoiceChannelFragment room = JoinedRoom.open(RecordingSession.install(), 2101, 2102, 0);

        ShareDialog invite = (ShareDialog) room.getActivity().getSupportFragmentManager().findFragmentByTag("ShareDialog");
        assertEquals("王者荣耀组队邀请", invite.getView().<TextView>findViewById(R.id.tv_title).getText().toString());
        JSONObject check = SvcWire.takeJson("CanSendPiazzaBCReq");   // the square's own check: allowed
        SvcWire.answerJson(new JSONObject().put("uri", "CanSendPiazzaBCResp").put("context", check.getString("context")).put("rescode", "0"));
        invite.getView().findViewById(R.id.btn_bottom).performClick();

        JSONObject team = SvcWire.takeJson("SavePiazzaBCReq").getJSONObject("data");
        assertEquals("微信区钻石求组队", team.getString("bcContext"));
        assertEquals("王者荣耀", team.getString("gameName"));
        assertEquals("2101", team.getString("groupId"));
    }
}
