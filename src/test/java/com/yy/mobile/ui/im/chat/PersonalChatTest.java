package com.yy.mobile.ui.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.dispatch.ImSdk2;
import app.im.core.ImModule;
import app.im.protocol.packet.ProfileUpdateRequest;
import app.im.sync.ImManager;

import com.almefen.zhuiyin.R;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.common.core.CoreManager;
import com.yy.dict.ShadowAhoCorasick;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.im.protobase.ProtoRequest;

import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import protocol.message.CountMessage;

/** Job 25: text typed in the one-to-one chat is shown and handed to the IM transport for the friend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAhoCorasick.class)
public class PersonalChatTest {

    /** Stands in for the native IM connection: keeps what the IM module hands it. */
    static class RecordingIm extends ImManager {
        final List<ProtoRequest> sent = new CopyOnWriteArrayList<>();

        RecordingIm() {
            super(false);
        }

        @Override
        public void sendRequest(ProtoRequest request) {
            sent.add(request);
        }
    }

    @Test
    public void typedTextIsShownAndHandedToTheImTransport() throws Exception {
        RecordingIm transport = new RecordingIm();
        Field connection = ImModule.class.getDeclaredField("connection");
        connection.setAccessible(true);
        connection.set(ImSdk2.getInstance().getCore(), transport);
        // the IM login core, as the screens get it; then what the IM SDK reports once its login
        // succeeds: state event 200
        CoreManager.getImCore();
        CountMessage loggedIn = new CountMessage();
        loggedIn.count = 200;
        ImSdk2.getInstance().getModuleHost().notifyWatchers(loggedIn);
        shadowOf(Looper.getMainLooper()).idle();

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
        ProtoRequest request = null;
        for (ProtoRequest r : transport.sent) {
            if (r instanceof ProfileUpdateRequest) {
                request = r;
            }
        }
        assertTrue("sent: " + transport.sent, request != null);
        String packet = new String(request.encode(), StandardCharsets.UTF_16LE);
        assertTrue(packet, packet.contains("hello"));
    }
}
