package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;

import com.almefen.zhuiyin.R;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobile.SvcWire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Greeting settings: limiting greetings from non-friends to the rich and leaving the screen
 * hands the setting to the service channel.
 */
@RunWith(RobolectricTestRunner.class)
public class SayHelloSettingTest {

    @Test
    public void limitChosenIsSentOnLeaving() throws Exception {
        ActivityController<SayHelloSettingActivity> controller =
                Robolectric.buildActivity(SayHelloSettingActivity.class).setup();
        SayHelloSettingActivity setting = controller.get();
        ((RadioGroup) setting.findViewById(R.id.check_limit)).check(R.id.limit_rich);
        setting.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        YypCard.PbYYpSetMessageFreeReq expected = YypCard.PbYYpSetMessageFreeReq.newBuilder()
                .setUid(0L).setMf(YypCard.MessageFree.PAY).build();
        assertEquals(1, SvcWire.sentPb(expected).size());
    }
}
