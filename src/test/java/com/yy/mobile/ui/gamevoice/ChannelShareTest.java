package com.yy.mobile.ui.gamevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.common.core.CoreManager;
import com.yy.android.ShareSDKModel;
import com.yy.mobile.http2.HttpRecorder;
import com.yy.mobile.util.ZYChannelUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;

/**
 * The room's share: the header's share button shows the room's share panel; its copy-link entry puts
 * the room's share text on the clipboard, a platform chosen gets the room's share link, and when the
 * server says the user may invite fans, 邀请粉丝 invites them to the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelShareTest {

    @SuppressWarnings("unchecked")
    @Test
    public void headerShareButtonOffersTheRoomsShares() throws Exception {
        HttpRecorder http = HttpRecorder.install(r -> r.url().encodedPath().endsWith("isCanInviteFans.action")
                ? "{\"result\":\"0\",\"data\":\"true\"}" : "{\"result\":0,\"data\":[]}");
        VoiceChannelFragment room = JoinedRoom.open(RecordingSession.install(), 8501, 8502, 0);
        String channelId = ZYChannelUtils.INSTANCE.filterM(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo().channelId);

        room.getView().findViewById(R.id.share_channel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        entry("复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) room.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(room.getString(R.string.share_content, channelId), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // what the platform's client would be handed (none is here)
        Field f = ShareSDK.class.getDeclaredField("platforms");
        f.setAccessible(true);
        Platform.ShareParams[] handed = new Platform.ShareParams[1];
        ((Map<String, Platform>) f.get(null)).put(Wechat.NAME, new Wechat() {
            @Override
            public void share(ShareParams params) {
                handed[0] = params;
            }
        });
        room.getView().findViewById(R.id.share_channel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        entry(Wechat.NAME).performClick();
        assertTrue(handed[0].getUrl(), handed[0].getUrl().contains("?type=1&topSid=8501&subSid=8502&"));

        room.getView().findViewById(R.id.share_channel).performClick();
        OnekeyShare panel = ShareSDKModel.getInstance().getOneKeyShare();
        Field fans = OnekeyShare.class.getDeclaredField("fansQualification");
        fans.setAccessible(true);
        for (int i = 0; i < 100 && fans.getInt(panel) != 1; i++) {   // the server's answer reaches the panel
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        entry("邀请粉丝").performClick();
        Request invite = http.await("saveInviteFans.action");
        assertEquals("8501", invite.url().queryParameter("topSid"));
        assertEquals("8502", invite.url().queryParameter("subSid"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View entry(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
