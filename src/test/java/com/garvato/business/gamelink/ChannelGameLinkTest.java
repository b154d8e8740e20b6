package com.garvato.business.gamelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bratevik.outlet.SessEvent;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.chat.message.ChannelGameLinkMessage;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.http2.HttpRecorder;

import app.sdk.SdkInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;

/**
 * A team-up code ("[gvgc]...[/gvgc]", with the team-up title and copy tip around it) said in the channel chat is looked up on the server;
 * the chat then shows a game-link item whose tap starts the game the server named.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGameLinkTest {

    @Test
    public void teamUpCodeInChatBecomesAGameLaunch() throws Exception {
        String code = "TEAMUP-5F2A9C-0042-ROOM-7-INVITE";
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("/getGameResource.action")
                ? "{\"result\":\"0\",\"data\":\"{\\\"appName\\\":\\\"Arena\\\",\\\"appPkg\\\":\\\"com.arena.game\\\","
                  + "\\\"targetApp\\\":\\\"com.arena.game.LaunchActivity\\\",\\\"url\\\":\\\"arena://team/42\\\"}\"}"
                : "{\"result\":0,\"data\":[]}");
        List<BaseChannelMessage> chat = new CopyOnWriteArrayList<>();
        Disposable shown = CoreManager.getCore(ChannelChatService.class).observeMessages().subscribe(chat::addAll);

        SessEvent.ETSessOnText said = new SessEvent.ETSessOnText();   // a channel text, as the signal SDK hands it over
        said.uid = 9001;
        said.nickname = "teammate";
        said.text = "组队链接[gvgc]" + code + "[/gvgc]复制这条信息后打开“追音”发送到开黑频道";   // as the copy tip asks
        SdkInitializer.getHandlerMgr().notify2UIThread(20003, said);
        shadowOf(Looper.getMainLooper()).idle();

        Request lookup = http.await("/getGameResource.action");
        assertEquals(code, lookup.url().queryParameter("secretCode"));
        assertEquals("android", lookup.url().queryParameter("platform"));

        ChannelGameLinkMessage item = null;
        for (int i = 0; i < 40 && item == null; i++) {     // the chat list is flushed every 500 ms, 200 ms apart at least
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (BaseChannelMessage m : chat) if (m instanceof ChannelGameLinkMessage) item = (ChannelGameLinkMessage) m;
        }
        shown.dispose();
        assertNotNull("a game-link item in the chat; shown: " + chat, item);
        assertEquals(1, item.gameType);
        Intent launch = GameLinkIntentFactory.createIntent(item.gameLinkInfo);   // what a tap on the item starts
        assertNotNull(launch);
        assertEquals("com.arena.game", launch.getComponent().getPackageName());
        assertEquals("com.arena.game.LaunchActivity", launch.getComponent().getClassName());
        assertEquals("arena://team/42", launch.getDataString());
    }
}
