package com.yy.mobile.ui.setting.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.Request;
import okio.Buffer;

/**
 * The feedback guide lists the app's bundled topics; the feedback page, opened for the tapped
 * topic, sends the chosen problem, the text and the contact to the feedback host (a form POST with
 * the "nyy" field).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSubmitTest {

    @Test
    public void feedbackIsPostedToTheFeedbackHost() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> "{\"result\":0,\"data\":[]}");
        SuggestGuideActivity guide = Robolectric.buildActivity(SuggestGuideActivity.class).setup().get();
        RecyclerView topics = guide.findViewById(R.id.rv_item);   // the topics of the app's json/suggest.json
        SvcWire.waitFor("the bundled topics", () -> topics.getAdapter().getItemCount() > 0);
        layOut(topics);
        assertEquals("1.语音问题", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        topics.getChildAt(0).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        ActivityController<SuggestActivity> screen = Robolectric.buildActivity(SuggestActivity.class, intent).setup();
        SuggestActivity page = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView problems = page.findViewById(R.id.rv_item);
        layOut(problems);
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
        assertTrue(sent, sent.contains("#语音问题#听不到其他人说话#"));
        assertTrue(sent, sent.contains("nobody can be heard in my room"));
        assertTrue(sent, sent.contains("13800000000"));
        screen.pause().stop().destroy();
    }

    @Test
    public void pickedDateIsShownWithItsMonth() {
        ActivityController<SuggestActivity> screen = Robolectric.buildActivity(SuggestActivity.class).setup();
        SuggestActivity page = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 7);   // the picker counts months from 0: March
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-03-07 >", ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        screen.pause().stop().destroy();
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
