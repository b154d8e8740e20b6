package com.yy.mobile.ui.profile.user;

import android.content.Intent;

import com.garvato.business.ent.pb.PbWire;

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
}
