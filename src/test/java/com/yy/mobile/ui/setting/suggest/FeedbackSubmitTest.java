package com.yy.mobile.ui.setting.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.garvato.common.setting.bean.FeedBackEntry;
import com.garvato.common.setting.bean.FeedBackInfo;
import com.yy.mobile.http2.HttpRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import okhttp3.Request;
import okio.Buffer;

/**
 * Job 39: the feedback page, opened for a topic as the feedback guide opens it, sends the chosen
 * problem, the text and the contact to the feedback host (a form POST with the "nyy" field).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSubmitTest {

    @Test
    public void feedbackIsPostedToTheFeedbackHost() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> "{\"result\":0,\"data\":[]}");
        FeedBackEntry problem = new FeedBackEntry();
        problem.setId(3);
        problem.setContent("cannot hear others");
        FeedBackInfo topic = new FeedBackInfo();
        topic.setTitle("voice");
        topic.setOptions(Collections.singletonList(problem));
        Intent intent = new Intent().putExtra(SuggestActivity.EXTRA_SUGGEST_ITEM, topic);
        ActivityController<SuggestActivity> screen = Robolectric.buildActivity(SuggestActivity.class, intent).setup();
        SuggestActivity page = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView problems = page.findViewById(R.id.rv_item);
        problems.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        problems.layout(0, 0, 480, 800);
        problems.getChildAt(0).performClick();
        ((EditText) page.findViewById(R.id.edt_suggest)).setText("nobody can be heard in my room");
        ((EditText) page.findViewById(R.id.edt_contact)).setText("13800000000");
        page.findViewById(R.id.btn_commit).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // SuggestImpl sends 100 ms later
        Request post = http.await("/userFeedback");
        assertEquals("POST", post.method());
        assertEquals("reportplf.platform.example", post.url().host());
        Buffer body = new Buffer();
        post.body().writeTo(body);
        String sent = body.readUtf8();
        assertTrue(sent, sent.contains("nyy"));
        assertTrue(sent, sent.contains("#voice#cannot hear others#"));
        assertTrue(sent, sent.contains("nobody can be heard in my room"));
        assertTrue(sent, sent.contains("13800000000"));
        screen.pause().stop().destroy();
    }
}
