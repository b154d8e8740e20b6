package com.yy.mobile.ui.home.amuse;

import static org.junit.Assert.assertEquals;

import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.home.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The entertainment page's follow page (the page of a tab type it has no page of its own for): it asks
 * the service for the signed-in user's follows and, with the answer, where the followed users are.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowPageTest {

    @Test
    public void theFollowsAnswerLeadsToWhereTheFollowedUsersAre() throws Exception {
        HttpRecorder http = HttpRecorder.install("{\"result\":0,\"data\":[]}");
        JoinedRoom.signIn(JoinedRoom.UID);
        SvcWire.clear();
        Robolectric.buildActivity(MainActivity.class).setup();

        JSONObject types = SvcWire.takeJson("QueryFunnyTypeReq");
        SvcWire.answerJson(new JSONObject().put("uri", "QueryFunnyTypeResp").put("context", types.getString("context"))
                .put("rescode", "0").put("data", new JSONArray()
                        .put(new JSONObject().put("id", 0).put("name", "推荐").put("type", "channel").put("isFocus", 1))
                        .put(new JSONObject().put("id", 102).put("name", "男女友").put("type", "channel"))
                        .put(new JSONObject().put("id", 7).put("name", "关注").put("type", "mine"))));

        JSONObject follows = SvcWire.takeJson("QueryAttentionsReqByPageReq");
        assertEquals(JoinedRoom.UID, follows.getJSONObject("data").getLong("uid"));
        SvcWire.answerJson(new JSONObject().put("uri", "QueryAttentionsReqByPageResp").put("context", follows.getString("context"))
                .put("rescode", "0").put("data", new JSONObject().put("total", 1)
                        .put("attentionVoList", new JSONArray().put(new JSONObject().put("attentionUid", 777)))));

        assertEquals("777", http.await("/queryCulUserInfo.action").url().queryParameter("uids"));
    }
}
