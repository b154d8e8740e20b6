package com.yy.mobile.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 36: the in-app browser loads the page it is opened with and answers the page's JS API calls. */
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
    public void pageLoadsAndItsJsApiAnswers() {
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
    }
}
