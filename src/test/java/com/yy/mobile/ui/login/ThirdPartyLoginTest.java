package com.yy.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.RecordingSdkLogin;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.RealApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with WeChat; no WeChat client is here, the authorisation fails and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    @Test
    public void wechatLoginAuthorisationErrorHidesProgressAndSendsNoLogin() {
        RecordingSdkLogin sdk = RecordingSdkLogin.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("back", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        login.findViewById(R.id.wechat_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        IAuthCore auth = CoreManager.getAuthCore();
        assertEquals(IAuthCore.ThirdType.WECHAT, auth.getThirdPartyLoginType());
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, sdk.sent.size());
        assertEquals(0, auth.getUserId());
    }
}
