package com.yy.mobile.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.almefen.zhuiyin.R;
import com.garvato.business.call.CallService;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.config.ConfigService;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.SvcWire;
import com.yy.mobilevoice.common.proto.common.Common;
import com.yy.mobilevoice.common.proto.link.YypLink;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.observers.TestObserver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call entrance opened on its match page starts a random match with the link service; a refused match offers the retry. */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {

    @Test
    public void matchPageAsksTheLinkServiceForARandomMatch() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CallEntranceActivity.class)
                .putExtra("showMatchCall", true);
        CallEntranceActivity entrance = Robolectric.buildActivity(CallEntranceActivity.class, open).setup().get();

        Common.PbMobVoiceReq match = PbWire.takeSent(YypLink.PbLinkRandomMatchReq.class);
        Fragment page = entrance.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof CallMatchFragment);

        // the server refuses the match: the page offers the retry, which asks again
        PbWire.refuse(match, 1, "no one to match");
        View retry = page.getView().findViewById(R.id.tv_match_again);
        SvcWire.waitFor("the retry", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_time).getVisibility());
        retry.performClick();
        PbWire.takeSent(YypLink.PbLinkRandomMatchReq.class);
    }

    /** With no call waiting, the server's empty list of latest calls ends the check without an error. */
    @Test
    public void noLatestCallEndsTheCheckWithoutAnError() throws Exception {
        TestObserver<CallInviteInfo> latest = CoreManager.getCore(CallService.class).getLatestCall().test();
        JSONObject ask = SvcWire.takeJson("PrivateCallInfosReq");
        SvcWire.answerJson(new JSONObject().put("uri", "PrivateCallInfosResp").put("context", ask.getString("context"))
                .put("rescode", "0").put("data", new JSONArray()));
        SvcWire.waitFor("the answer", latest::isTerminated);
        latest.assertNoErrors().assertNoValues().assertComplete();
    }

    /** The server's match hours may run past midnight (end before start): a time after midnight inside them is open. */
    @Test
    public void matchHoursRunningPastMidnightAreOpenAfterMidnight() throws Exception {
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        long now = System.currentTimeMillis();
        String hours = new JSONArray().put(new JSONObject().put("startTime", hhmm.format(new Date(now + 7200000)))
                .put("endTime", hhmm.format(new Date(now + 3600000)))).toString();
        ConfigService config = CoreManager.getCore(ConfigService.class);
        config.reloadConfigs();   // as the sign-in does
        JSONObject query = SvcWire.takeJson("QueryMultiSysConfigReq");
        SvcWire.answerJson(new JSONObject().put("uri", "QueryMultiSysConfigResp").put("context", query.getString("context"))
                .put("data", new JSONObject().put("privateCall_random_match_times", new JSONObject().put("configValue", hours))));
        SvcWire.waitFor("the match hours", () -> config.getTimeQuantums() != null);
        // LinkRouterInterceptor lets the match page open only inside these hours
        assertTrue(config.getTimeQuantums().get(0).isBelongThisTimes());
    }
}
