package com.yy.mobile.ui.channel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.http2.RecordingHttp;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: channel sign-in goes to the API's saveChannelSign with the channel (HTTP strategy, the default). */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignInTest {

    @Test
    public void signInPostsTheChannelToSaveChannelSign() throws Exception {
        RecordingHttp http = RecordingHttp.install("{\"result\":0,\"data\":\"ok\"}");

        CoreManager.getCore(GameStrategyApi.class).channelSignIn(CoreManager.getAuthCore().getUserId(), 1001, "");

        Request sent = null;
        for (long end = System.currentTimeMillis() + 5000; sent == null && System.currentTimeMillis() < end; SystemClock.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Request r : new java.util.ArrayList<>(http.requests)) {
                if (r.url().encodedPath().endsWith("saveChannelSign.action")) sent = r;
            }
        }
        assertNotNull("sent: " + http.requests, sent);
        assertTrue(RecordingHttp.body(sent), RecordingHttp.body(sent).contains("topSid=1001"));
    }
}
