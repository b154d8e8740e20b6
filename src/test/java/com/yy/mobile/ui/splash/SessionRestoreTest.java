package com.yy.mobile.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bratevik.login.LoginImpl;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;
import com.garvato.business.auth.AccountApi;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.LastLoginAccountInfo;
import com.garvato.business.auth.RecordingSdkLogin;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.yy.mobile.RealApplication;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.udbauth.AuthSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A stored session is restored at start (auto-login), the server kicks the user off, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SessionRestoreTest {

    @Before
    public void setUp() {
        RealApplication.bind();
        CommonUtils.updatePrivacyAllowed(true);
    }

    @Test
    public void storedSessionAutoLogsInToMainThenKickoffDropsItAndBlocksAutoLogin() throws Exception {
        RecordingSdkLogin sdk = RecordingSdkLogin.install();
        IAuthCore auth = CoreManager.getAuthCore();
        LastLoginAccountInfo stored = new LastLoginAccountInfo();
        stored.userId = 50001;
        stored.name = "13800000002";
        stored.encryptedPassword = AuthSDK.digest("pw-2");
        stored.loginType = IAuthCore.LoginType.Passport;
        stored.thirdPartyType = IAuthCore.ThirdType.None;
        DbManager.getDb(AccountApi.class).saveLastLoginAccount(stored);

        auth.autoLogin();

        JSONObject pwdLogin = sdk.lastAuthJson().getJSONObject("pwd_login");
        assertEquals("13800000002", pwdLogin.getString("user"));
        assertEquals(AuthSDK.digest("pw-2"), pwdLogin.getString("password"));
        assertEquals(IAuthCore.LoginState.Connecting, auth.getLoginState());
        assertTrue(auth.isLoginOrAutoLogin());

        // The splash takes a user with a session being restored straight to the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The signal SDK reports that the account was logged in elsewhere (reason 11).
        LoginEvent.ETLoginKickoff kick = new LoginEvent.ETLoginKickoff();
        kick.uReason = 11;
        kick.strReason = "logged in elsewhere".getBytes("UTF-8");
        ((LoginImpl) IProtoMgr.instance().getLogin()).sendEvent(kick);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(IAuthCore.LoginState.NotLogin, auth.getLoginState());
        assertEquals(0, auth.getUserId());
        assertTrue(CommonPref.instance().getBoolean("has_been_kickoff", false));
        assertFalse(auth.isLoginOrAutoLogin());

        // The next start does not log the kicked-off account in again.
        int sentBefore = sdk.sent.size();
        auth.autoLogin();
        assertEquals(IAuthCore.LoginState.Failed, auth.getLoginState());
        assertEquals(sentBefore, sdk.sent.size());

        // Logging out by hand tells the SDK and keeps auto-login off.
        auth.logout(true);
        sdk.last(LoginRequest.LoginReqLogout.class);
        assertEquals(IAuthCore.LoginState.NotLogin, auth.getLoginState());
        assertFalse(DbManager.getDb(AccountApi.class).getLastLoginAccount().autoLogin);
    }
}
