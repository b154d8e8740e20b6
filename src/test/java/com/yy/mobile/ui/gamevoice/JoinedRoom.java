package com.yy.mobile.ui.gamevoice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.bratevik.sess.RecordingSession;
import com.garvato.business.auth.AccountApi;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.LastLoginAccountInfo;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.yy.udbauth.AuthSDK;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.Robolectric;

/**
 * A signed-in user in a joined channel, as the app gets there: the stored account logs in (the
 * login server's answer names the uid), the join from a screen and the SDK's answer, the server's
 * channel config (playType 1 is an amuse room), then the room screen from the Intent the join
 * started. One room a test class: the cores live as long as the test JVM.
 */
public final class JoinedRoom {
    public static final int UID = 50001;

    private JoinedRoom() {
    }

    /** Signed in as the app restores a stored account: the auto-login, then the signal SDK's own info for the uid. */
    public static void signIn(int uid) {
        RealApplication.bind();
        LastLoginAccountInfo stored = new LastLoginAccountInfo();
        stored.userId = uid;
        stored.name = "13800000003";
        stored.encryptedPassword = AuthSDK.digest("pw-3");
        stored.loginType = IAuthCore.LoginType.Passport;
        stored.thirdPartyType = IAuthCore.ThirdType.None;
        DbManager.getDb(AccountApi.class).saveLastLoginAccount(stored);
        CoreManager.getAuthCore().autoLogin();
        RecordingSession.answerMyInfo(uid);
        SvcWire.waitFor("signed in", CoreManager.getAuthCore()::isLogined);
    }

    /** The session's roles of the user (ETSessChannelRolers): one role in the channel sid under the top channel. */
    public static void answerRole(RecordingSession signal, int topSid, int sid, int role) {
        ByteBuffer roles = ByteBuffer.allocate(2 + 2 + 4 + 4 + 4 + 8).order(ByteOrder.LITTLE_ENDIAN);
        roles.putShort((short) 0).putShort((short) 0).putInt(topSid).putInt(UID).putInt(1).putInt(sid).putInt(role);
        signal.answer(10045, roles.array());
    }

    public static VoiceChannelFragment open(RecordingSession signal, int topSid, int subSid, int playType) throws Exception {
        signIn(UID);
        SvcWire.clear();   // what the sign-in queued for its own servers

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        signal.joinChannel(from, topSid, subSid);
        PbWire.answer(PbWire.takeSent(YypConfig.PbYypGetChannelConfigReq.class), YypConfig.PbYypGetChannelConfigResp.newBuilder()
                .setChannelConfig(YypConfig.ChannelConfig.newBuilder().setSid(topSid).setSsid(subSid).setPlayType(playType)).build());
        Intent room = null;
        for (long end = System.currentTimeMillis() + 10000; room == null && System.currentTimeMillis() < end; SystemClock.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            room = shadowOf(from).getNextStartedActivity();
        }
        GameVoiceChannelActivity screen = Robolectric.buildActivity(GameVoiceChannelActivity.class, room).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (VoiceChannelFragment) screen.getSupportFragmentManager().findFragmentByTag(GameVoiceChannelActivity.GAMEVOICE_FRAGMENT_TAG);
    }
}
