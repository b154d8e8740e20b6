package com.yy.mobile.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.webview.JsSupportWebActivity;

import java.time.Duration;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 40: a push the push service hands the app becomes a notification whose tap opens MainActivity;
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
}
