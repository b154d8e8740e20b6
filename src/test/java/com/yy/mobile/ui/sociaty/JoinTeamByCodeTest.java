package com.yy.mobile.ui.sociaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.SimpleTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The join-team-by-code screen. In this tree it holds only its title bar (no code entry or
 * join request is written in it): it shows its title and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinTeamByCodeTest {

    @Test
    public void screenShowsItsTitleAndBackClosesIt() {
        JoinTeamByCodeActivity screen = Robolectric.buildActivity(JoinTeamByCodeActivity.class).setup().get();
        SimpleTitleBar bar = screen.findViewById(R.id.simple_title_bar);
        assertEquals("加入组队", bar.getCenterTitleTextView().getText().toString());

        ((View) screen.findViewById(R.id.simple_title_left).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
