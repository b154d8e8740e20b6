package com.yy.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.yy.mobile.ui.webview.JsSupportWebActivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import java.lang.reflect.Field;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 35: a web page asks to share to WeChat; the app's share panel hands the page's content to the platform. */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

    /** The WeChat client is not here: a recording platform takes what would go to it. */
    static class RecordingWechat extends Platform {
        Platform.ShareParams shared;

        RecordingWechat() {
            super(Wechat.NAME);
        }

        @Override
        public void share(Platform.ShareParams params) {
            shared = params;
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pageSharesItsLinkToWechat() throws Exception {
        RecordingWechat wechat = new RecordingWechat();
        Field f = ShareSDK.class.getDeclaredField("platforms");
        f.setAccessible(true);
        ((Map<String, Platform>) f.get(null)).put(Wechat.NAME, wechat);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), JsSupportWebActivity.class)
                .putExtra("yyweburl", "https://m.voicechat.example/event/1").putExtra("webviewFeature", 17);
        JsSupportWebActivity page = Robolectric.buildActivity(JsSupportWebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = com.yy.mobile.ui.webview.JsWebPageTest.findWebView(page.getWindow().getDecorView());
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidJSInterfaceV2");

        String answer = js.invoke("ui", "share", "{\"title\":\"Event\",\"content\":\"join us\","
                + "\"shareUrl\":\"https://m.voicechat.example/share/1\",\"platform\":\"1\"}", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, new org.json.JSONObject(answer).getInt("code"));
        assertNotNull(wechat.shared);
        assertEquals("Event", wechat.shared.getTitle());
        assertEquals("join us", wechat.shared.getText());
        assertEquals("https://m.voicechat.example/share/1", wechat.shared.getUrl());
    }
}
