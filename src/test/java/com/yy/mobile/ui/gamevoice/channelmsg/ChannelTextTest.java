package com.yy.mobile.ui.gamevoice.channelmsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;
import com.bratevik.sess.RecordingSession;
import com.bratevik.svc.SvcImpl;
import com.garvato.business.auth.RecordingSdkLogin;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.gamevoice.GameVoiceChannelActivity;
import com.yy.mobile.util.RxUtils;
import com.yy.mobilevoice.common.proto.config.YypConfig;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A channel text sent from the room's chat dialog with an @-mention, relayed by the session, lands in the channel's message list with the mentioned uid. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTextTest {

    @Test
    public void anAtMentionSentFromTheRoomComesBackWithItsUid() throws Exception {
        RecordingSdkLogin.install();
        JoinedRoom.signIn(50001);
        RecordingSession signal = RecordingSession.install();
        Field svcSdk = SvcImpl.class.getDeclaredField("mProtoMgr");   // the channel text goes out on the svc module
        svcSdk.setAccessible(true);
        svcSdk.set(IProtoMgr.instance().getSvc(), signal);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        signal.joinChannel(from, 1301, 1301);
        PbWire.answer(PbWire.takeSent(YypConfig.PbYypGetChannelConfigReq.class), YypConfig.PbYypGetChannelConfigResp.newBuilder()
                .setChannelConfig(YypConfig.ChannelConfig.newBuilder().setSid(1301).setSsid(1301)).build());
        Intent[] next = new Intent[1];
        SvcWire.waitFor("the channel screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        Robolectric.buildActivity(GameVoiceChannelActivity.class, next[0]).setup();

        // "@" on Bob (as the chat list and the seats do) opens the chat dialog with "@Bob "; type and send
        ChannelUserInfo bob = new ChannelUserInfo();
        bob.userId = 777;
        bob.name = "Bob";
        RxUtils.instance().push("K_SEND_AT_MESSAGE", new SendAtMsgEvent(bob, 2));
        Dialog[] chat = new Dialog[1];
        SvcWire.waitFor("the chat dialog", () -> (chat[0] = ShadowDialog.getLatestDialog()) != null);
        ((EditText) chat[0].findViewById(R.id.input_box)).append("hello all");
        chat[0].findViewById(R.id.btn_send_msg).performClick();
        SvcRequest.SvcTextChatReq sent = null;
        for (Object req : signal.sent) {
            if (req instanceof SvcRequest.SvcTextChatReq) sent = (SvcRequest.SvcTextChatReq) req;
        }
        assertEquals("@Bob hello all", sent.mData);
        assertEquals("777", new String(sent.mExtInfo.get(14), StandardCharsets.UTF_8));

        // the session relays it to the channel with its extension
        signal.answer(3, onText(1301, 50001, "Ann", " " + sent.mData + " ", 14, new String(sent.mExtInfo.get(14), StandardCharsets.UTF_8)));
        // the chat core takes texts on its own handler thread
        List<BaseChannelMessage> messages = CoreManager.getCore(ChannelChatService.class).getCachedMessages();
        for (long end = System.currentTimeMillis() + 5000; messages.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        ChannelTextMessage last = (ChannelTextMessage) messages.get(messages.size() - 1);
        assertEquals("@Bob hello all", last.text);
        assertEquals("Ann", last.nickname);
        assertEquals(50001, last.uid);
        assertEquals(777, last.atTargetUid);
    }

    /** The SDK's text event: session header, uid, sid, nickname, text, then one extension. */
    private static byte[] onText(int sid, int uid, String nick, String text, int extKey, String extVal) {
        byte[] n = nick.getBytes(StandardCharsets.UTF_8);
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        byte[] e = extVal.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(2 + 2 + 4 + 4 + 4 + 2 + n.length + 2 + t.length + 4 + 2 + 2 + e.length)
                .order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) 0).putInt(sid);
        b.putInt(uid).putInt(sid).putShort((short) n.length).put(n).putShort((short) t.length).put(t);
        b.putInt(1).putShort((short) extKey).putShort((short) e.length).put(e);
        return b.array();
    }
}
