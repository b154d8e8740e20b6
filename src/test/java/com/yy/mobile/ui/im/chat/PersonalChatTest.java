package com.yy.mobile.ui.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.im.protocol.packet.ProfileUpdateRequest;

import com.almefen.zhuiyin.R;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.RecordingImTransport;
import com.yy.dict.ShadowAhoCorasick;
import com.yy.mobile.util.asynctask.ScheduledTask;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Text typed in the one-to-one chat is shown and handed to the IM transport for the friend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAhoCorasick.class)
public class PersonalChatTest {

    @Test
    public void typedTextIsShownAndHandedToTheImTransport() throws Exception {
        RecordingImTransport im = RecordingImTransport.install();
        im.loginSucceeds();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalChatActivity.class)
                .putExtra("target_uid", 42L);
        PersonalChatActivity chat = Robolectric.buildActivity(PersonalChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_input)).setText("hello");
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Im1v1MsgInfo> shown = chat.getChatAdapter().getData();
        assertEquals(1, shown.size());
        assertEquals("hello", shown.get(0).msgText);
        assertEquals(42L, shown.get(0).peerUid);

        // the core hands the message to the IM module from its task thread 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(ScheduledTask.getInstance().getLooper()).idle();
        List<ProfileUpdateRequest> sent = im.sentOf(ProfileUpdateRequest.class);
        assertEquals(1, sent.size());
        String packet = new String(sent.get(0).encode(), StandardCharsets.UTF_16LE);
        assertTrue(packet, packet.contains("hello"));
    }

    @Test
    public void aVoiceRecordingCancelledMidPressIsStoppedAndItsOverlayClosed() throws Exception {
        RecordingImTransport.install().loginSucceeds();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalChatActivity.class)
                .putExtra("target_uid", 42L);
        PersonalChatActivity chat = Robolectric.buildActivity(PersonalChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.btn_voice).performClick();
        // the button takes no press within 500 ms of the last one, the first included
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View button = chat.findViewById(R.id.voice_touch_btn);
        Rect rect = new Rect();
        assertTrue(button.getGlobalVisibleRect(rect));
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.all_view).getVisibility());
        // the system takes the gesture away (a call, a dialog): the press must end like a release outside
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_CANCEL, rect.centerX(), rect.centerY(), 0));
        assertEquals(View.GONE, chat.findViewById(R.id.all_view).getVisibility());
    }
}
