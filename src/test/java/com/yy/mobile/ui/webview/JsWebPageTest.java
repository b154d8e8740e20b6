package com.yy.mobile.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.garvato.business.ent.pb.PbWire;
import com.yy.mobile.SvcWire;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobilevoice.common.proto.common.Common;
import com.yy.mobilevoice.common.proto.transfer.YypTransfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app browser loads the page it is opened with, answers the page's JS API calls and
 * sends the page's own server requests, whose answers reach the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class JsWebPageTest {

    public static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void pageLoadsAndItsJsApiAnswers() throws Exception {
        String url = "https://m.voicechat.example/event/1";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JsSupportWebActivity.class)
                .putExtra("yyweburl", url).putExtra("webviewFeature", 17);
        JsSupportWebActivity page = Robolectric.buildActivity(JsSupportWebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidJSInterfaceV2");
        // what the page's script calls: AndroidJSInterfaceV2.invoke(module, method, params, callback)
        assertEquals("\"1.0.0\"", js.invoke("device", "appVersion", "", null));

        // the page's own server call goes out over the pb transport
        js.invoke("mobileVoice", "requestDataFromServer", "{\"url\":\"/act/info\",\"data\":\"e30=\"}", "onInfo");
        Common.PbMobVoiceReq sent = PbWire.takeSent(YypTransfer.WebToServerReq.class);
        YypTransfer.WebToServerReq req = YypTransfer.WebToServerReq.parseFrom(sent.getData());
        assertEquals("/act/info", req.getUri());
        assertEquals("e30=", req.getData());
        assertEquals(YypTransfer.TransferConstant.serverType_VALUE, sent.getServerType());
        PbWire.answer(sent, YypTransfer.WebToServerResp.newBuilder().setData("eyJvayI6MX0=").build());
        SvcWire.waitFor("the page's callback", () -> shadowOf(web).getLastLoadedUrl().contains("onInfo"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"responseData\":\"eyJvayI6MX0=\""));
    }

    @Test
    public void aPageOpenedWithItsOwnTitleShowsThatTitle() {
        // as the profit screen's exchange button opens its page: a fixed title, not the page's
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JsSupportWebActivity.class)
                .putExtra("yyweburl", "https://m.voicechat.example/exchange")
                .putExtra("yywebtitle", "黑钻兑换钻石").putExtra("usepagetitle", false);
        JsSupportWebActivity page = Robolectric.buildActivity(JsSupportWebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = page.findViewById(R.id.web_title).findViewById(R.id.text_title);
        assertEquals("黑钻兑换钻石", title.getText().toString());
    }
}
