package com.yy.mobile.ui.gamevoice.channelmsg;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevik.sess.RecordingSession;
import com.garvato.business.ent.pb.PbWire;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment;
import com.yy.mobile.ui.gamevoice.channelmsg.view.RocketView;
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The room's rocket badge: a tap on it, when its link is a web page, asks before leaving for the page. */
@RunWith(RobolectricTestRunner.class)
public class RocketLinkTest {

    @Test
    public void tappingTheRocketWithAWebPageLinkAsksToGoThere() throws Exception {
        VoiceChannelFragment room = JoinedRoom.open(RecordingSession.install(), 1901, 1902, 0);
        PbWire.answer(PbWire.takeSent(YypRoomPlay.PbYypGiftCollectPaceReq.class), YypRoomPlay.PbYypGiftCollectPaceBC.newBuilder()
                .setLv(1).setActionType(1).setActionUrlAndroid("https://web.example/rocket/index.html").setMChannel("Rocket").build());
        RocketView[] rocket = new RocketView[1];
        SvcWire.waitFor("the rocket badge", () -> (rocket[0] = find(room.getView())) != null && rocket[0].getVisibility() == View.VISIBLE);

        rocket[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        rocket[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("即将跳转频道Rocket", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.lib_zxing.R.id.message)).getText().toString());
    }

    private static RocketView find(View v) {
        if (v instanceof RocketView) return (RocketView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RocketView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
