package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RealApplication;
import com.yy.mobile.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recover a password from the login screen through the account security centre's web page. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    @Test
    public void forgotPasswordOpensSafeCenterThenFindPasswordWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()
                .putExtra("back", false).putExtra("key_coming_from_channel_login", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_findpwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSafeCenter = shadowOf(login).getNextStartedActivity();
        assertEquals(SafeCenterActivity.class.getName(), toSafeCenter.getComponent().getClassName());

        SafeCenterActivity safe = Robolectric.buildActivity(SafeCenterActivity.class, toSafeCenter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("忘记密码", ((TextView) safe.findViewById(R.id.tv_fp_title)).getText().toString());
        safe.findViewById(R.id.ll_find_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent web = shadowOf(safe).getNextStartedActivity();
        String extras = String.valueOf(web.getExtras());
        assertTrue(extras, extras.contains(SafeCenterActivity.urlWithParams()));
        assertTrue(extras, SafeCenterActivity.urlWithParams().contains("appid=YOUR_APP_ID&action=1"));
    }
}
