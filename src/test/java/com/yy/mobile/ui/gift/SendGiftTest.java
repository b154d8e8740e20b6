package com.yy.mobile.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.garvato.common.core.CoreManager;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.common.utils.SvcUtils;
import com.bratevik.sess.RecordingSession;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MobileVoiceModule;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint8;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gift panel for a user in the room loads the gift list from the revenue service; with
 * a gift chosen, "send" builds a consume order for that user, and the service's answer lowers the
 * sender's diamonds by the price. In parent mode a send only shows the teen-mode notice.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGiftTest {

    @After
    public void dropUnanswered() {
        SvcWire.clear();
    }

    @Test
    public void chosenGiftIsOrderedForUserAndPaidFromDiamonds() throws Exception {
        // The panel opens in the joined room for a seat's user with a gift chosen, as the room opens it
        VoiceChannelFragment room = JoinedRoom.open(RecordingSession.install(), 1901, 1902, 0);
        ChannelGiftDialog panel = ChannelGiftDialog.newInstanceWithGift(2002L, "小明", "", 0,
                ChannelGiftDialog.NORMAL_CHANNEL_TYPE, 20L);
        panel.show(room.getActivity().getSupportFragmentManager(), ChannelGiftDialog.TAG);

        JSONObject wallet = SvcWire.takeRevenue(1001);
        SvcWire.answerRevenue(1, 2001, new JSONObject().put("seq", wallet.getString("seq")).put("result", 1)
                .put("accountList", new JSONArray().put(new JSONObject().put("currencyType", 35).put("amount", 500))));
        JSONObject gifts = SvcWire.takeRevenue(1010);
        SvcWire.answerRevenue(1, 2010, new JSONObject().put("seq", gifts.getString("seq")).put("result", 1)
                .put("propsList", new JSONArray().put(new JSONObject().put("propsId", 20).put("name", "玫瑰")
                        .put("type", 1).put("visible", true).put("usable", true)
                        .put("pricingList", new JSONArray().put(new JSONObject().put("currencyType", 35).put("currencyAmount", 10))))));

        List<Long> balance = new ArrayList<>();
        CoreManager.getCore(ChargeCore.class).diamondBalanceStream().subscribe(balance::add);
        // The pager gets its adapter when the gift list arrives, and the given gift is chosen then
        SvcWire.waitFor("the gift to be chosen", () -> panel.getView() != null && balance.contains(500L)
                && panel.getView().<ViewPager>findViewById(R.id.pager_gift).getAdapter() != null);
        // In parent mode (turned on by the web page) a send shows the teen-mode notice and orders nothing
        MobileVoiceModule page = new MobileVoiceModule(null);
        page.invoke("onParentModeChange", "{\"status\":1}", null);
        panel.getView().findViewById(R.id.tv_send_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.details_tv);
        assertEquals("青少年模式已开启，暂时不能使用该功能", notice.getText().toString());
        assertFalse(SvcWire.holdsRevenue(1009));
        page.invoke("onParentModeChange", "{\"status\":0}", null);
        Thread.sleep(500);   // a second tap counts after 500 ms (ClickEventHook)

        panel.getView().findViewById(R.id.tv_send_gift).performClick();
        JSONObject order = SvcWire.takeRevenue(1009);
        assertEquals(20, order.getLong("propsId"));
        assertEquals(1, order.getInt("count"));
        assertEquals(2002, order.getLong("recveruid"));
        assertEquals("小明", order.getString("recvernickname"));
        SvcWire.answerRevenue(1, 2009, new JSONObject().put("seq", order.getString("seq")).put("result", 1)
                .put("propsId", 20).put("count", 1).put("currencyType", 35).put("amount", 10).put("recveruid", 2002));

        SvcWire.waitFor("the diamonds to drop", () -> balance.contains(490L));

        // The revenue server's notice of a gift used in the room (uri 4042323043) shows in the room's chat
        SvcWire.deliver(SvcUtils.svcPort, new Pack().push(new Uint32(0)).push(new Uint32(4042323043L)).push(new Uint16(200))
                .push(new Uint32(3003)).push("93003").push("Tom").push(new Uint32(2002)).push("92002").push("小明")
                .push(new Uint8((short) 0)).push(new Uint32(20)).push(new Uint32(1)).push(new Uint8((short) 0)).push("")
                .push(new Uint32(2002)).push("92002").push("小明").push(new Uint32(10)).toBytes());
        ListView chat = room.getView().findViewById(R.id.chat_listView);
        TextView[] gift = new TextView[1];
        SvcWire.waitFor("the gift in the chat", () -> {
            for (int i = 0; i < chat.getAdapter().getCount() && gift[0] == null; i++) {
                gift[0] = chat.getAdapter().getView(i, null, chat).findViewById(R.id.tv_gift_desc);
            }
            return gift[0] != null;
        });
        assertTrue(gift[0].getText().toString(), gift[0].getText().toString().startsWith("Tom 送给 小明 玫瑰"));
    }
}
