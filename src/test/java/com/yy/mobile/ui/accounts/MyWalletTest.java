package com.yy.mobile.ui.accounts;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.almefen.zhuiyin.R;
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
 * Job 24: my wallet asks the revenue server for the user's accounts and shows the diamonds that
 * can be spent (amount less the frozen part).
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
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();

        JSONObject req = SvcWire.takeRevenue(1001);
        SvcWire.answerRevenue(1, 2001, new JSONObject().put("seq", req.getString("seq")).put("result", 1)
                .put("accountList", new JSONArray()
                        .put(new JSONObject().put("currencyType", 35).put("amount", 1200).put("freezed", 200))
                        .put(new JSONObject().put("currencyType", 43).put("amount", 90).put("freezed", 0))));

        TextView diamonds = activity.findViewById(R.id.tv_diamond_count);
        SvcWire.waitFor("the diamond balance", () -> "1000".equals(diamonds.getText().toString()));
    }
}
