package com.yy.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.RecordingSdkLogin;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.RealApplication;
import com.yy.udbauth.AuthSDK;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3: log in with account and password; the account SDK is offline and the attempt times out. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    @Test
    public void passwordLoginHandsUdbRequestToSdkAndTimesOutWhenNoAnswerComes() throws Exception {
        RecordingSdkLogin sdk = RecordingSdkLogin.install();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("back", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.yy_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) login.findViewById(R.id.EdtAccount)).setText("13800000001");
        ((EditText) login.findViewById(R.id.EdtPassword)).setText("secret-pw");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject pwdLogin = sdk.lastAuthJson().getJSONObject("pwd_login");
        assertEquals("13800000001", pwdLogin.getString("user"));
        assertEquals(AuthSDK.digest("secret-pw"), pwdLogin.getString("password"));
        assertNotEquals("", pwdLogin.getString("context"));
        assertEquals(IAuthCore.LoginState.Connecting, CoreManager.getAuthCore().getLoginState());
        assertEquals(View.VISIBLE, login.findViewById(R.id.progress_bar).getVisibility());

        // No answer comes from the offline SDK: after 30 s the screen gives up and says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(login.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, CoreManager.getAuthCore().getUserId());
    }
}
