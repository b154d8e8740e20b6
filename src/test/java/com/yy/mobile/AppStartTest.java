package com.yy.mobile;

import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.lang.reflect.Field;
import java.util.Map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garvato.business.gamevoice.model.ChannelTagModel;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.ui.login.LoginActivity;
import com.yy.mobile.ui.splash.SplashActivity;
import com.yy.mobile.util.CommonUtils;

import java.time.Duration;
import java.util.Collections;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's own start: the manifest's Application creates GarvaToApp, then the launcher Activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A fresh install shows the privacy terms; agreeing drains PrivacyQueue and leads to login. */
    @Test
    public void acceptingPrivacyTermsLeadsNotLoggedInUserToLogin() throws Exception {
        assertTrue(GarvaToApp.gContext instanceof GarvaToApp);
        // GarvaToApp.onCreate created the cores (CoreManager.initCores), the live kit's media core too
        Field cores = CoreFactory.class.getDeclaredField("cores");
        cores.setAccessible(true);
        assertTrue(((Map<?, ?>) cores.get(null)).size() >= 30);
        assertNotNull(CoreManager.getMediaCore());
        CommonUtils.updatePrivacyAllowed(false); // a fresh install: the terms are not accepted yet
        ChannelTagModel.INSTANCE.getChannelTags().clear(); // a fresh process holds no config yet
        HttpRecorder api = HttpRecorder.install("{\"data\":{\"configValue\":[\"official\"]}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Start-up prefetch: the channels that need no phone binding come from the system config.
        Request tags = api.await("querySysConfig.action");
        assertEquals("app_channel_not_bind_mobile_config", tags.url().queryParameter("sysKey"));
        for (int i = 0; i < 100 && ChannelTagModel.INSTANCE.getChannelTags().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(Collections.singletonList("official"), ChannelTagModel.INSTANCE.getChannelTags());

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView agree = privacy.findViewById(com.lib_zxing.R.id.btn_ok);
        assertEquals("同意", agree.getText().toString());
        assertEquals("不同意",
                ((TextView) privacy.findViewById(com.lib_zxing.R.id.btn_cancel)).getText().toString());
        assertFalse(CommonUtils.isPrivacyAllowed());
        assertNull(shadowOf(splash).getNextStartedActivity());

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(privacy.isShowing());
        assertTrue(CommonUtils.isPrivacyAllowed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("back", true));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
    }
}
