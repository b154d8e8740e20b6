package com.yy.mobile.ui.cerify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.garvato.business.UrlConfig;
import com.garvato.business.auth.IAuthCore;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.ui.webview.JsSupportWebActivity;
import com.yy.mobile.ui.webview.JsWebPageTest;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A web page sends the user to real-name certification; the certification page loads the
 * account platform's form for the user, and nothing on the app's side marks the user certified.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameCertifyTest {

    @Test
    public void pageOpensCertificationAndTheUserStaysUncertified() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JsSupportWebActivity.class)
                .putExtra("yyweburl", "https://m.voicechat.example/event/1").putExtra("webviewFeature", 17);
        JsSupportWebActivity page = Robolectric.buildActivity(JsSupportWebActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(JsWebPageTest.findWebView(page.getWindow().getDecorView()))
                .getJavascriptInterface("AndroidJSInterfaceV2");

        js.invoke("ui", "toRealNameCertify", "{}", null);
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CertifyActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(7000, next.requestCode);

        CertifyActivity certify = Robolectric.buildActivity(CertifyActivity.class, next.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String form = shadowOf(JsWebPageTest.findWebView(certify.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(form, form.startsWith(UrlConfig.realnameUrl + "?appid="));
        assertTrue(form, form.contains("&yyuid=" + CoreManager.getAuthCore().getUserId()));

        js.invoke("ui", "getRealNameStatus", "{}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(IAuthCore.RealNameVerifyStatus.AUTH, CoreManager.getAuthCore().getUserRealNameVerifyStatus());
    }
}
