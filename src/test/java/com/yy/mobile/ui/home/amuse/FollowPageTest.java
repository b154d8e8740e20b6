package com.yy.mobile.ui.home.amuse;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.follow.online.UserInChannelListActivity;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.home.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** The online follows' list (the message page's "more", /GVJump/Jump/user/user_in_channel): a further page is added after the shown rows. */
    @Test
    public void aFurtherPageOfOnlineFollowsIsInsertedAfterTheShownRows() throws Exception {
        JoinedRoom.signIn(JoinedRoom.UID);
        SvcWire.clear();
        UserInChannelListActivity screen = Robolectric.buildActivity(UserInChannelListActivity.class).setup().get();
        RecyclerView.Adapter<?> rows = ((RecyclerView) screen.findViewById(R.id.rv_in_channel_list)).getAdapter();
        answerOnlinePage(rows, 20);
        List<Integer> inserted = new ArrayList<>();
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.addAll(Arrays.asList(start, count));
            }
        });
        ((SmartRefreshLayout) screen.findViewById(R.id.sl_refresh)).autoLoadMore();
        answerOnlinePage(rows, 1);
        assertEquals(Arrays.asList(20, 1), inserted);
    }

    private static void answerOnlinePage(RecyclerView.Adapter<?> rows, int size) throws Exception {
        int before = rows.getItemCount();
        JSONObject page = SvcWire.takeJson("PageQueryCulUserListReq");
        JSONArray users = new JSONArray();
        for (int i = 0; i < size; i++) {
            users.put(new JSONObject().put("uid", 700 + i).put("nick", "u" + i));
        }
        SvcWire.answerJson(new JSONObject().put("uri", "PageQueryCulUserListResp").put("context", page.getString("context"))
                .put("rescode", "0").put("data", new JSONObject().put("culUserVoList", users)));
        SvcWire.waitFor("the page's rows", () -> rows.getItemCount() == before + size);
    }
}
