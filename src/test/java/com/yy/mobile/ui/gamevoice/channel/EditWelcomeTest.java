package com.yy.mobile.ui.gamevoice.channel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The room's welcome: a save the server refuses says so and leaves the edit screen open. */
@RunWith(RobolectricTestRunner.class)
public class EditWelcomeTest {

    @Test
    public void aRefusedWelcomeSaysSoAndStaysOpen() throws Exception {
        RealApplication.bind();   // toasts show only for the app's own foreground activities
        HttpRecorder http = HttpRecorder.install("{\"result\":1}");
        RecordingSession signal = RecordingSession.install();
        signal.joinChannel(Robolectric.buildActivity(Activity.class).setup().get(), 1501, 1501);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditIntroduceActivity.class)
                .putExtra("isIntroduce", false).putExtra("content", "old");
        EditIntroduceActivity screen = Robolectric.buildActivity(EditIntroduceActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.edt_input_announce)).setText("Welcome, all");
        screen.findViewById(R.id.tv_btn_ok).performClick();

        assertTrue(http.await("saveChannelNotice").url().queryParameter("welcome").equals("Welcome, all"));
        SvcWire.waitFor("the refusal", () -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
