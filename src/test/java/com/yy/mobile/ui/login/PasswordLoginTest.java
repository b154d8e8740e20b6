package com.yy.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.RecordingSdkLogin;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.RealApplication;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.activity.UdbAuthWrapActivity;

import java.time.Duration;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with account and password; with no answer the attempt times out, a next-verify answer opens the verify page. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    /** The password page as the app opens it, account and password typed and login tapped. */
    public static LoginActivity logIn() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("back", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.yy_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(login, LoginActivity.class);
        shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        ((EditText) login.findViewById(R.id.EdtAccount)).setText("13800000001");
        ((EditText) login.findViewById(R.id.EdtPassword)).setText("secret-pw");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void passwordLoginHandsUdbRequestToSdkAndTimesOutWhenNoAnswerComes() throws Exception {
        RecordingSdkLogin sdk = RecordingSdkLogin.install();
        LoginActivity login = logIn();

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

    @Test
    public void nextVerifyAnswerOpensVerifyPageThatSendsTheTypedCode() throws Exception {
        RecordingSession channel = RecordingSession.installOnLogin();
        LoginActivity login = logIn();
        channel.answerLastAuth("\"ui_action\":\"2\",\"next_verify\":["
                + "{\"strategy\":8,\"select_title\":\"SMS code\",\"prompt_title\":\"Code sent to \",\"prompt_content\":\"138****0001\"},"
                + "{\"strategy\":1,\"select_title\":\"Picture code\",\"prompt_title\":\"Type the\",\"prompt_content\":\"picture\"}]");

        Activity verify = Robolectric.buildActivity(UdbAuthWrapActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) verify.findViewById(com.ixnofen.R.id.ua_fragment_verify_et_token)).setText("654321");
        verify.findViewById(com.ixnofen.R.id.ua_fragment_verify_btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject retry = channel.lastAuth().getJSONObject("pwd_login");
        assertEquals("8", retry.getString("strategy"));
        assertEquals("654321", retry.getString("stra_token"));

        // The other way offered: the picture page.
        verify.findViewById(com.ixnofen.R.id.ua_fragment_verify_btn_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Type the picture",
                ((TextView) verify.findViewById(com.ixnofen.R.id.ua_fragment_verify_txt_title)).getText().toString());
    }
}
