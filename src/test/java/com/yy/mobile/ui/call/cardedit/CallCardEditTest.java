package com.yy.mobile.ui.call.cardedit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.garvato.business.ent.pb.PbWire;
import com.yy.mobile.ui.home.findfriend.RecordCard;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 32: the voice card editor asks the card service for reading tips and lays out what it answers. */
@RunWith(RobolectricTestRunner.class)
public class CallCardEditTest {

    static RecordCard findCard(View v) {
        if (v instanceof RecordCard) {
            return (RecordCard) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecordCard c = findCard(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void tipsFromTheCardServiceAreShownToRecord() throws Exception {
        CallCardEditActivity editor = Robolectric.buildActivity(CallCardEditActivity.class).setup().get();

        Common.PbMobVoiceReq sent = PbWire.takeSent(YypCard.PbYypCardTipsReq.class);
        PbWire.answer(sent, YypCard.PbYypCardTipsResp.newBuilder().addTips(YypCard.CardTip.newBuilder()
                .setTitle("Read this").setContext("a line to read").setRemark("me")).build());
        for (int i = 0; i < 50 && findCardTitled(editor, "Read this") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(findCardTitled(editor, "Read this"));
    }

    private static RecordCard findCardTitled(CallCardEditActivity editor, String title) {
        RecordCard card = findCard(editor.getWindow().getDecorView());
        if (card == null) {
            return null;
        }
        TextView t = card.findViewById(R.id.tv_title);
        return title.equals(t.getText().toString()) ? card : null;
    }
}
