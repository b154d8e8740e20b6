package com.yy.mobile.ui.channel;

import static org.junit.Assert.assertTrue;

import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.http2.HttpRecorder;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: channel sign-in goes to the API's saveChannelSign with the channel (HTTP strategy, the default). */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignInTest {

    @Test
    public void signInPostsTheChannelToSaveChannelSign() throws Exception {
        HttpRecorder http = HttpRecorder.install("{\"result\":0,\"data\":\"ok\"}");

        CoreManager.getCore(GameStrategyApi.class).channelSignIn(CoreManager.getAuthCore().getUserId(), 1001, "");

        Request sent = http.await("saveChannelSign.action");
        assertTrue(HttpRecorder.body(sent), HttpRecorder.body(sent).contains("topSid=1001"));
    }
}
