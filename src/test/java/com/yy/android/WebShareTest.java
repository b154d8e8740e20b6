package com.yy.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yy.mobile.ui.webview.JsSupportWebActivity;
import com.yy.mobile.ui.webview.JsWebPageTest;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import java.lang.reflect.Field;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page asks the app to share; the app opens the share SDK's panel with the page's
 * title, text and link (no platform client is here, so the panel is where the share ends).
 */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {

    @SuppressWarnings("unchecked")
    @Test
    public void pageShareOpensThePanelWithThePagesContent() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JsSupportWebActivity.class)
                .putExtra("yyweburl", "https://m.voicechat.example/event/1").putExtra("webviewFeature", 17);
        JsSupportWebActivity page = Robolectric.buildActivity(JsSupportWebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(JsWebPageTest.findWebView(page.getWindow().getDecorView()))
                .getJavascriptInterface("AndroidJSInterfaceV2");

        js.invoke("ui", "share", "{\"title\":\"Event\",\"detail\":\"join us\",\"imgUrl\":\"https://m.voicechat.example/e.png\","
                + "\"yyLink\":\"https://m.voicechat.example/share/1\",\"type\":1,\"curType\":1,\"shareTypes\":[1,2],"
                + "\"isLandscape\":\"false\",\"isShowAnchor\":\"false\"}", null);
        shadowOf(Looper.getMainLooper()).idle();

        OnekeyShare panel = ShareSDKModel.getInstance().getOneKeyShare();
        Field f = OnekeyShare.class.getDeclaredField("params");
        f.setAccessible(true);
        Map<String, Object> handed = (Map<String, Object>) f.get(panel);
        assertEquals("Event", handed.get("title"));
        assertEquals("join us", handed.get("text"));
        assertEquals("https://m.voicechat.example/share/1", handed.get("url"));
        assertEquals("https://m.voicechat.example/e.png", handed.get("imageUrl"));
    }
}
