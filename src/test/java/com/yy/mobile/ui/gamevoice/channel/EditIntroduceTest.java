package com.yy.mobile.ui.gamevoice.channel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.yy.mobile.http2.RecordingHttp;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: set up the channel joined: a new introduction from the edit screen goes to the API with the channel. */
@RunWith(RobolectricTestRunner.class)
public class EditIntroduceTest {

    @Test
    public void okSendsTheNewIntroductionForTheCurrentChannel() throws Exception {
        RecordingHttp http = RecordingHttp.install("{\"result\":0}");
        RecordingSession signal = RecordingSession.install();
        signal.joinChannel(Robolectric.buildActivity(Activity.class).setup().get(), 1401, 1401);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditIntroduceActivity.class)
                .putExtra("isIntroduce", true).putExtra("content", "old");
        EditIntroduceActivity screen = Robolectric.buildActivity(EditIntroduceActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.edt_input_introduce)).setText("We play every night");
        int before = http.requests.size();
        screen.findViewById(R.id.tv_btn_ok).performClick();

        Request sent = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; SystemClock.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (http.requests.size() > before && http.last().url().toString().contains("ntroduce")) {
                sent = http.last();
                break;
            }
        }
        assertNotNull("no introduction request; sent: " + http.requests, sent);
        String form = sent.url() + " " + (sent.body() != null ? RecordingHttp.body(sent) : "");
        assertTrue(form, form.contains("We+play+every+night") || form.contains("We%20play%20every%20night"));
        assertTrue(form, form.contains("topSid=1401"));
    }
}
