package com.yy.mobile.ui.profile.user;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garvato.business.ent.pb.PbWire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 33: another user's profile card asks the servers for that user's avatar ornament. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void profileOfAUserAsksForThatUsersOrnament() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("uid", "4242");
        Robolectric.buildActivity(UserInfoActivity.class, open).setup();

        String sent = PbWire.takeSentText("AvatarOrnamentReq", "4242");
        assertTrue(sent, sent.contains("uids"));
    }
}
