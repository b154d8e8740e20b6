package com.yy.mobile.ui.lottery;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.almefen.zhuiyin.R;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-room lottery: the host adds a prize, names it and its count, and starts
 * the draw; the start request goes to the channel service, and its answer closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLotteryTest {

    @After
    public void dropUnanswered() {
        SvcWire.clear();
    }

    @Test
    public void prizeIsSentAndAcceptedDrawClosesScreen() throws Exception {
        RealApplication.bind();
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();

        activity.findViewById(R.id.tv_add_gift).performClick();
        ListView prizes = activity.findViewById(R.id.list_lottery);
        SvcWire.waitFor("the prize row", () -> {
            prizes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            prizes.layout(0, 0, 1080, prizes.getMeasuredHeight());
            return prizes.getChildCount() == 1;
        });
        ((EditText) prizes.getChildAt(0).findViewById(R.id.et_gift)).setText("耳机");
        ((EditText) prizes.getChildAt(0).findViewById(R.id.et_num)).setText("2");
        activity.findViewById(R.id.tv_btn_ok).performClick();

        JSONObject req = SvcWire.takeJson("StartLotteryReq");
        JSONObject data = req.getJSONObject("data");
        JSONObject prize = new JSONArray(data.getString("gift")).getJSONObject(0);
        assertEquals("耳机", prize.getString("giftName"));
        assertEquals(2, prize.getInt("giftNumber"));
        assertEquals("0", data.getString("limitRole"));
        assertEquals(0, data.getInt("receiveMore"));

        SvcWire.answerJson(new JSONObject().put("uri", "StartLotteryResp").put("context", req.getString("context"))
                .put("rescode", "0").put("data", new JSONObject().put("code", 0).put("lotteryId", 11)));
        SvcWire.waitFor("the screen to close", activity::isFinishing);
    }

    @Test
    public void joinerPushedAfterTheStartIsListed() throws Exception {
        RealApplication.bind();
        // the room's service and lottery cores; the host's draw is accepted and a member joins it
        CoreManager.getCore(GmStrategyApi.class);
        ILotteryCore lottery = CoreManager.getCore(ILotteryCore.class);
        SvcWire.answerJson(new JSONObject().put("uri", "StartLotteryResp").put("rescode", "0")
                .put("data", new JSONObject().put("code", 0).put("idMain", 12)));
        SvcWire.waitFor("the draw to start", () -> lottery.getLotteryInfo() != null && lottery.getLotteryInfo().idMain == 12);
        SvcWire.answerJson(new JSONObject().put("uri", "JoinLotteryPushResp").put("rescode", "0")
                .put("data", new JSONObject().put("code", 0).put("idMain", 12).put("joinNumber", 1).put("updateJoinNick", "[\"小红\"]")));
        SvcWire.waitFor("the joiner in the list", () -> lottery.getJoinMembers() != null && lottery.getJoinMembers().contains("小红"));
        // the draw ends, so the channel can start another
        SvcWire.answerJson(new JSONObject().put("uri", "EndLotteryResp").put("rescode", "0")
                .put("data", new JSONObject().put("code", 0).put("idMain", 12).put("status", 4)));
        SvcWire.waitFor("the draw to end", lottery::isLotteryOver);
    }
}
