package com.yy.mobile.ui.profile.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.almefen.zhuiyin.databinding.ViewTitleLayoutBinding;
import com.garvato.business.ent.pb.PbWire;
import com.yy.mobile.SvcWire;
import com.yy.mobilevoice.common.proto.noble.YypNoble;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another user's profile card asks the servers for that user's avatar ornament and their
 * game roles and skills. The uid reaches the screen through ARouter's Autowired injection, which
 * needs the route tables (the AutowiredService route).
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void profileOfAUserAsksForThatUsersOrnamentAndSkills() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "4242");
        Robolectric.buildActivity(UserInfoActivity.class, open).setup();

        PbWire.takeSentText("\"uri\":\"AvatarOrnamentReq\"", "\"uids\":\"4242\"");
        PbWire.takeSentText("\"uri\":\"QueryRoleAndSkillReq\"", "\"uid\":4242");
    }

    /** The server refuses the role and skill query (rescode 1): the profile does not send it again. */
    @Test
    public void aRefusedSkillQueryIsNotSentAgain() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "4343");
        Robolectric.buildActivity(UserInfoActivity.class, open).setup();
        JSONObject query = new JSONObject(PbWire.takeSentText("\"uri\":\"QueryRoleAndSkillReq\"", "\"uid\":4343"));
        SvcWire.answerJson(new JSONObject().put("uri", "QueryRoleAndSkillResp").put("context", query.getString("context")).put("rescode", "1"));

        String again = null;
        try {
            again = PbWire.takeSentText("\"uri\":\"QueryRoleAndSkillReq\"", "\"uid\":4343");
        } catch (AssertionError none) {
            // nothing sent within the wait
        }
        assertNull(again);
    }

    /** A user with one title: the first seat is filled, the other two wait for a title holder. */
    @Test
    public void aUserWithOneTitleFillsTheFirstSeat() throws Exception {
        TitledView titles = new TitledView(RuntimeEnvironment.getApplication());
        titles.loadData(4242);
        PbWire.answer(PbWire.takeSent(YypNoble.PbYypTitleUserListReq.class), YypNoble.PbYypTitleUserListResp.newBuilder()
                .addTitleUserList(YypNoble.TitleUser.newBuilder().setTNick("Ann").setTLogo("")).build());

        ViewTitleLayoutBinding seats = DataBindingUtil.getBinding(titles.getChildAt(0));
        SvcWire.waitFor("the first seat", () -> seats.firstAvatar.getVisibility() == View.VISIBLE);
        assertEquals("Ann", seats.firstNickName.getText().toString());
        assertEquals(View.GONE, seats.secondAvatar.getVisibility());
        assertEquals("虚位以待", seats.secondNickName.getText().toString());
    }
}
