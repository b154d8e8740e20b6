package com.yy.mobile.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.bratevik.sess.RecordingSession;
import com.garvato.business.ent.pb.PbWire;
import com.yy.mobile.SvcWire;
import com.yy.mobile.ui.gamevoice.JoinedRoom;
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment;
import com.yy.mobilevoice.common.proto.common.Common;
import com.yy.mobilevoice.common.proto.report.YypReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report abuse: the room's menu reports the channel with a chosen reason; the server's answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class ReportChannelTest {

    @Test
    public void menuReportSendsTheReasonAndShowsTheAnswer() throws Exception {
        RecordingSession signal = RecordingSession.install();
        VoiceChannelFragment room = JoinedRoom.open(signal, 3901, 3902, 0);

        room.getView().findViewById(R.id.more_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = menu.getChildAt(i).findViewById(R.id.menu_item_text);
            if (room.getString(R.string.report).equals(item.getText().toString())) menu.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广告骚扰").getParent()).performClick();

        Common.PbMobVoiceReq sent = PbWire.takeSent(YypReport.PbOffenceReportReq.class);
        YypReport.PbOffenceReportReq req = YypReport.PbOffenceReportReq.parseFrom(sent.getData());
        assertEquals("广告骚扰", req.getReportContext());
        assertEquals(YypReport.PbOffenceReportScene.S_CHANNEL, req.getScene());
        assertEquals(3901, req.getItems(0).getSid());
        PbWire.answer(sent, YypReport.PbOffenceReportReq.getDefaultInstance());   // the app reads nothing of the answer
        SvcWire.waitFor("the answer to show", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
