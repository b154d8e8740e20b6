package com.yy.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.bratevik.sess.RecordingSession;
import com.garvato.business.auth.IAuthCore;
import com.garvato.common.core.CoreManager;
import com.yy.android.udbauth_ui.R;
import com.yy.mobile.RealApplication;
import com.yy.udbauth.ui.activity.UdbAuthWrapActivity;
import com.yy.udbauth.ui.fragment.RegisterWrapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in / register by SMS code; the account requests go out on the signal login channel. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    @Test
    public void smsLoginChecksNumberSendsCodeAndLogsInOnServerAnswers() throws Exception {
        RecordingSession channel = RecordingSession.installOnLogin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()
                .putExtra("back", false).putExtra("key_coming_from_channel_login", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        login.findViewById(com.almefen.zhuiyin.R.id.tv_sms_faster_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent smsPage = shadowOf(login).getNextStartedActivity();
        assertEquals(UdbAuthWrapActivity.class.getName(), smsPage.getComponent().getClassName());
        assertEquals(RegisterWrapFragment.class.getName(),
                smsPage.getStringExtra(com.yy.udbauth.ui.activity.UdbAuthActivity.EXTRA_FRAGMENT_CLASS));

        Activity sms = Robolectric.buildActivity(UdbAuthWrapActivity.class, smsPage).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) sms.findViewById(R.id.ua_register_et_mobile)).setText("23512340001");
        sms.findViewById(R.id.ua_register_btn_goto_step2).performClick();
        assertEquals(sms.getString(R.string.ua_invalid_mobile), ShadowToast.getTextOfLatestToast());
        assertEquals(0, channel.sent.size());

        Thread.sleep(500); // the button takes one press per 500 ms
        ((EditText) sms.findViewById(R.id.ua_register_et_mobile)).setText("13512340001");
        ((CheckBox) sms.findViewById(R.id.ua_register_cb_agree)).setChecked(true);
        sms.findViewById(R.id.ua_register_btn_goto_step2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13512340001", channel.lastAuth().getJSONObject("check_reg").getString("user"));
        channel.answerLastAuth("\"ui_action\":\"0\"");
        assertEquals("13512340001", channel.lastAuth().getJSONObject("send_sms").getString("user"));
        channel.answerLastAuth("\"ui_action\":\"0\"");
        ViewFlipper steps = sms.findViewById(R.id.ua_register_viewflipper);
        assertEquals(1, steps.getDisplayedChild());

        ((EditText) sms.findViewById(R.id.ua_register_et_smscode)).setText("123456");
        sms.findViewById(R.id.ua_register_btn_goto_step3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123456", channel.lastAuth().getJSONObject("verify_smscode").getString("smscode"));
        channel.answerLastAuth("\"ui_action\":\"0\"");
        assertEquals(2, steps.getDisplayedChild());

        ((EditText) sms.findViewById(R.id.ua_register_et_password)).setText("secret-pw-1");
        ((EditText) sms.findViewById(R.id.ua_register_et_reset_password)).setText("secret-pw-1");
        sms.findViewById(R.id.ua_register_btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13512340001", channel.lastAuth().getJSONObject("sms_reglogin").getString("mobile"));
        // Logged in: the account result, then the channel's own login with the account's uid.
        channel.answerLastAuth("\"ui_action\":\"0\",\"uid\":\"700001\",\"credit\":\"credit-1\"");
        RecordingSession.answerMyInfo(700001);
        assertEquals(IAuthCore.LoginState.Logined, CoreManager.getAuthCore().getLoginState());
        assertEquals(700001, CoreManager.getAuthCore().getUserId());
    }
}
