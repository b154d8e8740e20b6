package com.yy.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.RealApplication;
import com.yy.udbauth.ui.activity.UdbAuthWrapActivity;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.ui.RecordingAuthClient;
import com.yy.udbauth.ui.fragment.RegisterWrapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: log in / register by SMS code; the UDB channel is absent and the request is not taken. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest {

    @Before
    public void setUp() {
        RealApplication.bind();
    }

    @Test
    public void smsLoginChecksNumberWithUdbAndStaysOnNumberPageWhenRefused() throws Exception {
        RecordingAuthClient udb = RecordingAuthClient.install();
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
        ((EditText) sms.findViewById(R.id.ua_register_et_mobile)).setText("13800000003");
        ((CheckBox) sms.findViewById(R.id.ua_register_cb_agree)).setChecked(true);
        sms.findViewById(R.id.ua_register_btn_goto_step2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AuthRequest.CheckRegisterReq check = (AuthRequest.CheckRegisterReq) udb.sent.get(udb.sent.size() - 1);
        assertEquals("13800000003", check.user);
        // Refused: no progress dialog, the page stays on the number step.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewFlipper) sms.findViewById(R.id.ua_register_viewflipper)).getDisplayedChild());
    }
}
