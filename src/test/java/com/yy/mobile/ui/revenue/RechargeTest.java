package com.yy.mobile.ui.revenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobile.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The recharge screen lists the server's amounts; tapping one builds a charge order over
 * the revenue channel and hands its pay string to the payment SDK (Alipay by default), whose
 * stand-in answers unpaid: the user is told, nothing is credited.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @After
    public void dropUnanswered() {
        SvcWire.clear();
    }

    @Test
    public void tappedAmountBuildsOrderAndUnpaidAnswerCreditsNothing() throws Exception {
        RealApplication.bind();
        ChargeAmountActivity activity = Robolectric.buildActivity(ChargeAmountActivity.class).setup().get();

        JSONObject confReq = SvcWire.takeRevenue(1021);
        assertEquals(35, confReq.getInt("currencyType"));
        SvcWire.answerRevenue(1, 2021, new JSONObject().put("seq", confReq.getString("seq")).put("result", 1)
                .put("confList", new JSONArray().put(new JSONObject().put("cid", 7).put("srcAmount", 6).put("destAmount", 60))));

        RecyclerView list = activity.findViewById(R.id.diamond_amount_list);
        SvcWire.waitFor("the amount row", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.getChildCount() == 1;
        });
        TextView price = list.getChildAt(0).findViewById(R.id.amount_btn);
        assertEquals("6元", price.getText().toString());
        assertEquals("60钻石", ((TextView) list.getChildAt(0).findViewById(R.id.amount_title)).getText().toString());

        List<Object> charged = new ArrayList<>();
        RxUtils.instance().addObserver("CHARGE_RESULT_EVENT").subscribe(charged::add);
        price.performClick();

        JSONObject order = SvcWire.takeRevenue(1022);
        assertEquals(7, order.getLong("chargeCurrencyConfigId"));
        assertEquals(6, order.getInt("amount"));
        assertEquals(35, order.getInt("currencyType"));
        assertEquals("Zfb", order.getString("payChannel"));
        assertEquals("wapApp", order.getString("payMethod"));
        SvcWire.answerRevenue(1, 2022, new JSONObject().put("seq", order.getString("seq")).put("result", 1)
                .put("payUrl", "app_id=placeholder&biz_content=order-7"));

        SvcWire.waitFor("the payment answer", () -> "支付遇到问题..".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("no successful charge is announced", charged.isEmpty());
    }
}
