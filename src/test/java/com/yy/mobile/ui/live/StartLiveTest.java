package com.yy.mobile.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.webview.JsSupportWebActivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The go-live dialog (opened by a web page's JS call) loads the live tags, and "start" sends the title with the chosen tag;
 * the service's answer (the live record and its channel) puts the app in the living state.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLiveTest {

    @After
    public void dropUnanswered() {
        SvcWire.clear();
    }

    @Test
    public void titleAndTagStartLiveAndAnswerMarksLiving() throws Exception {
        RealApplication.bind();
        // An event page in the in-app browser opens the dialog through its JS API (UiModule)
        Intent intent = new Intent().putExtra("yyweburl", "https://m.voicechat.example/live").putExtra("webviewFeature", 17);
        JsSupportWebActivity web = Robolectric.buildActivity(JsSupportWebActivity.class, intent).setup().get();
        WebView page = findWebView(web.getWindow().getDecorView());
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(page).getJavascriptInterface("AndroidJSInterfaceV2");
        js.invoke("ui", "showStartLiveDialog", "{\"finishActivity\":\"false\"}", null);
        shadowOf(Looper.getMainLooper()).idle();
        StartLiveDialog dialog = (StartLiveDialog) web.getSupportFragmentManager().findFragmentByTag("StartLiveDialog");

        JSONObject tagsReq = SvcWire.takeJson("QueryBoardTagReq");
        SvcWire.answerJson(new JSONObject().put("uri", "QueryBoardTagResp").put("context", tagsReq.getString("context"))
                .put("rescode", "0").put("data", new JSONArray()
                        .put(new JSONObject().put("tag", "聊天").put("tagColor", "#FF8800"))));
        SvcWire.waitFor("the tags", () -> dialog.getView() != null
                && dialog.getView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.live_tags)
                .getAdapter().getItemCount() == 1);

        View root = dialog.getView();
        ((EditText) root.findViewById(R.id.input_live_title)).setText("晚间闲聊");
        root.findViewById(R.id.start_live).performClick();

        JSONObject startReq = SvcWire.takeJson("ZbStartLivingReq");
        JSONObject data = startReq.getJSONObject("data");
        assertEquals("晚间闲聊", data.getString("title"));
        assertEquals("聊天", data.getString("tag"));
        assertEquals("#FF8800", data.getString("tagColor"));

        SvcWire.answerJson(new JSONObject().put("uri", "ZbStartLivingResp").put("context", startReq.getString("context"))
                .put("rescode", "0").put("data", new JSONObject().put("id", 5).put("topSid", 1001).put("subSid", 1001)
                        .put("title", "晚间闲聊").put("tag", "聊天")));
        LiveCore live = CoreManager.getCore(LiveCore.class);
        SvcWire.waitFor("the living state", live::isLiving);
        assertEquals(1001, live.getLivingInfo().getTopSid());
    }

    private static WebView findWebView(View v) {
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
}
