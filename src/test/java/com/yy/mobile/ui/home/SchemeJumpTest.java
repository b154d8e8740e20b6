package com.yy.mobile.ui.home;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.yy.mobile.ui.gamevoice.JoinedRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A yygamevoice:// link opened in the app: the link screen reads it and goes where it names. */
@RunWith(RobolectricTestRunner.class)
public class SchemeJumpTest {

    @Test
    public void aChatRoomLinkWithoutARoomIdOpensNothing() {
        JoinedRoom.signIn(JoinedRoom.UID);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yygamevoice://chatRoom"));
        SchemeJumpActivity jump = Robolectric.buildActivity(SchemeJumpActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(jump).getNextStartedActivity());
    }
}
