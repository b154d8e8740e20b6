package com.yy.mobile.ui.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.home.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Request;

/**
 * The "me" page's diamonds open my wallet (Router's "/user/account", handed over to the main
 * screen), which asks the revenue server for the user's accounts and shows the diamonds that can be
 * spent (amount less the frozen part).
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    @After
    public void dropUnanswered() {
        SvcWire.clear();
    }

    @Test
    public void walletShowsSpendableDiamondsFromAccounts() throws Exception {
        RealApplication.bind();
        Intent meTab = new Intent().putExtra(MainActivity.TARGET_TAB_KEY, MainActivity.TAB_INDEX_MY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, meTab).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened before (the sign-in page): only the tap's page counts
        }
        main.findViewById(R.id.tv_diamond).performClick();   // the "me" page's diamonds: "/user/account"
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {    // Router's interceptors run on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, next).setup().get();

        JSONObject req = SvcWire.takeRevenue(1001);
        SvcWire.answerRevenue(1, 2001, new JSONObject().put("seq", req.getString("seq")).put("result", 1)
                .put("accountList", new JSONArray()
                        .put(new JSONObject().put("currencyType", 35).put("amount", 1200).put("freezed", 200))
                        .put(new JSONObject().put("currencyType", 43).put("amount", 90).put("freezed", 0))));

        TextView diamonds = activity.findViewById(R.id.tv_diamond_count);
        SvcWire.waitFor("the diamond balance", () -> "1000".equals(diamonds.getText().toString()));
    }

    @Test
    public void userCenterTagsAskedAgainAfterAFailedQuery() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("queryValidTagsByPlace.action")
                ? "{\"result\":1,\"message\":\"busy\"}" : "{\"result\":0,\"data\":[]}");
        Intent meTab = new Intent().putExtra(MainActivity.TARGET_TAB_KEY, MainActivity.TAB_INDEX_MY);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, meTab).setup();
        MainActivity main = screen.get();
        http.await("queryValidTagsByPlace.action");   // the side drawer's user center asks for its tags
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();      // the server's "busy" is handled

        main.findViewById(R.id.iv_setting).performClick();   // the "me" page's settings open the drawer
        int asked = 0;
        for (int i = 0; i < 100 && asked < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            asked = 0;
            for (Request r : http.requests) {
                if (r.url().encodedPath().endsWith("queryValidTagsByPlace.action")) asked++;
            }
            if (asked < 2) Thread.sleep(50);
        }
        screen.pause().stop().destroy();
        assertEquals("the tags are asked for again once the drawer opens after a failed query", 2, asked);
    }
}
