package com.yy.mobile.ui.gamevoice.channel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.yy.mobile.http2.HttpRecorder;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Set up the channel joined: a new introduction from the edit screen goes to the API with the channel. */
@RunWith(RobolectricTestRunner.class)
public class EditIntroduceTest {

    @Test
    public void okSendsTheNewIntroductionForTheCurrentChannel() throws Exception {
        HttpRecorder http = HttpRecorder.install("{\"result\":0}");
        RecordingSession signal = RecordingSession.install();
        signal.joinChannel(Robolectric.buildActivity(Activity.class).setup().get(), 1401, 1401);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditIntroduceActivity.class)
                .putExtra("isIntroduce", true).putExtra("content", "old");
        EditIntroduceActivity screen = Robolectric.buildActivity(EditIntroduceActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.edt_input_introduce)).setText("We play every night");
        screen.findViewById(R.id.tv_btn_ok).performClick();

        Request sent = http.await("ntroduce");
        String form = sent.url() + " " + (sent.body() != null ? HttpRecorder.body(sent) : "");
        assertTrue(form, form.contains("We+play+every+night") || form.contains("We%20play%20every%20night"));
        assertTrue(form, form.contains("topSid=1401"));
    }
}
