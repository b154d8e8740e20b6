package com.yy.mobile.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.login.LoginActivity;
import com.yy.mobile.ui.login.PasswordLoginTest;
import com.yy.mobile.ui.splash.SplashActivity;
import com.yy.mobile.ui.webview.JsSupportWebActivity;
import com.yy.pushsvc.IPushSvc;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.PushService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A push the push service hands the app becomes a notification whose tap opens MainActivity;
 * a tapped push opens MainActivity, which follows the push's link. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyTest {

    @Test
    public void pushedImMessageIsShownAndItsTapOpensMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // what the push service broadcasts to the app (YYPushReceiverProxy's intent filter)
        Intent push = new Intent("com.yy.pushsvc.broadcast").setPackage(app.getPackageName())
                .putExtra("MsgID", 42L).putExtra("ChannelType", 0)
                .putExtra("payload", "{\"pushtext\":\"new message\",\"imtype\":\"1\",\"skiptype\":\"IM\",\"pushId\":7}"
                        .getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification shown = shadowOf(nm).getNotification(7);
        assertEquals("new message", shadowOf(shown).getContentText().toString());

        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        NotifyInfo info = open.getParcelableExtra("info");
        assertEquals(-1, info.skiptype);
        assertEquals(true, info.isImType());
    }

    /** A simple push from the push service's own link: its Chinese title and text show as sent. */
    @Test
    public void simplePushShowsItsChineseTitleAndText() {
        PushService svc = Robolectric.buildService(PushService.class).get();
        new com.yy.pushsvc.Push2AppMsgSender(svc).sendNotification(44L, 9L, svc,
                "新消息".getBytes(StandardCharsets.UTF_8), "你好".getBytes(StandardCharsets.UTF_8));

        NotificationManager nm = (NotificationManager) svc.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新消息", shadowOf(shown).getContentTitle().toString());
        assertEquals("你好", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void tappedPushWithLinkOpensMainActivityThenTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        String link = "https://m.voicechat.example/event/1";
        Intent click = new Intent("com.yy.pushsvc.broadcast").setPackage(app.getPackageName())
                .putExtra("PushBroadcastType", "PushMsgClick").putExtra("MsgID", 43L).putExtra("ChannelType", 0)
                .putExtra("payload", ("{\"type\":0,\"skiplink\":\"" + link + "\",\"pushId\":8}")
                        .getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(click);
        shadowOf(Looper.getMainLooper()).idle();

        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent toWeb = shadowOf(main).getNextStartedActivity();
        assertEquals(JsSupportWebActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals(link, toWeb.getStringExtra("yyweburl"));
    }

    /** A login binds its uid to the push service, a failed bind answer is retried once, a logout unbinds it. */
    @Test
    public void loginBindsTheAccountToThePushServiceAndLogoutUnbindsIt() throws Exception {
        RealApplication.bind();
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        Binder pushService = new Binder();
        pushService.attachInterface(new IPushSvc.Default() {
            @Override
            public void appBind(int appId, String account, String ver, int type, byte[] ticket, boolean p,
                                String channel, byte[] extra, String token) {
                calls.add("bind " + account);
            }

            @Override
            public void appUnbind(int appId, String account, byte[] ticket, boolean p) {
                calls.add("unbind " + account);
            }
        }, "com.yy.pushsvc.IPushSvc");
        // the push service's process answers PushMgr's bindService; push starts once the terms are accepted
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), pushService);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.lib_zxing.R.id.btn_ok).performClick();
        SvcWire.waitFor("push service bound", () -> !shadowOf(app).getBoundServiceConnections().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // the terms lead to the login page: a password login, answered as the server would
        RecordingSession channel = RecordingSession.installOnLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PasswordLoginTest.logIn();
        channel.answerLastAuth("\"ui_action\":\"0\",\"uid\":\"8800771\",\"credit\":\"credit-1\"");
        RecordingSession.answerMyInfo(8800771);
        assertEquals(List.of("bind 8800771"), calls);

        // the push service relays the server's answer: a failure is retried once after 5 s, then stored
        app.sendBroadcast(new Intent("com.yy.pushsvc.broadcast").setPackage(app.getPackageName())
                .putExtra("RegPushAppRes", 500).putExtra("account", "8800771"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        SvcWire.waitFor("the bind retried", () -> calls.size() == 2);
        assertEquals("bind 8800771", calls.get(1));
        app.sendBroadcast(new Intent("com.yy.pushsvc.broadcast").setPackage(app.getPackageName())
                .putExtra("RegPushAppRes", 200).putExtra("account", "8800771"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8800771", android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getString(YYPushReceiverProxy.PREF_DEFAULT_UID, null));

        CoreManager.getAuthCore().logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unbind 8800771", calls.get(2));
    }
}
