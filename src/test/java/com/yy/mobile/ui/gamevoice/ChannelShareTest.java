package com.yy.mobile.ui.gamevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.util.ZYChannelUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room's share: the header's share button shows the room's share panel; its copy-link entry puts
 * the room's share text on the clipboard, and a platform chosen gets the room's share link.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelShareTest {

    @SuppressWarnings("unchecked")
    @Test
    public void headerShareButtonOffersTheRoomsShares() throws Exception {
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
    }

    private static View entry(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
