package com.yy.mobile.ui.channel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment;

import okhttp3.Request;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A member signs in to the joined channel from the room's menu: the sign-in goes to the API's
 * saveChannelSign with the user and the channel (HTTP strategy, the default) and the server's answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignInTest {

    @Test
    public void menuSignInSendsUserAndChannelAndShowsTheAnswer() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("saveChannelSign.action")
                ? "{\"result\":0,\"data\":\"签到成功\"}" : "{\"result\":0,\"data\":[]}");
        RecordingSession signal = RecordingSession.install();
        VoiceChannelFragment room = JoinedRoom.open(signal, 1701, 1702, 0);
        JoinedRoom.answerRole(signal, 1701, 1702, 100);   // member (100), so the menu offers the sign-in

        room.getView().findViewById(R.id.more_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the menu lays out its items
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        View signIn = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = menu.getChildAt(i).findViewById(R.id.menu_item_text);
            if (room.getString(R.string.check_in).equals(item.getText().toString())) signIn = menu.getChildAt(i);
        }
        signIn.performClick();

        Request sent = http.await("saveChannelSign.action");
        Buffer form = new Buffer();
        sent.body().writeTo(form);
        String body = form.readUtf8();
        assertTrue(body, body.contains("uid=" + JoinedRoom.UID) && body.contains("topSid=1701"));
        SvcWire.waitFor("the answer to show", () -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
