package com.yy.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.almefen.zhuiyin.R;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.RecordingSdkLogin;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.RealApplication;
import com.yy.udbauth.ui.activity.UdbAuthActivity;
import com.yy.udbauth.ui.activity.UdbAuthWrapActivity;
import com.yy.udbauth.ui.fragment.RegisterWrapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One-tap login by phone number; no carrier SDK is here, so the screen falls back to SMS login. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    @Test
    public void oneTapWithoutCarrierLoginFallsBackToSmsCodePage() {
        RecordingSdkLogin sdk = RecordingSdkLogin.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("back", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        login.findViewById(R.id.sms_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UdbAuthWrapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RegisterWrapFragment.class.getName(), next.getStringExtra(UdbAuthActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals(0, sdk.sent.size());
        assertEquals(0, CoreManager.getAuthCore().getUserId());
    }
}
