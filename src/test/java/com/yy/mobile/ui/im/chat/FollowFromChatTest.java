package com.yy.mobile.ui.im.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.almefen.zhuiyin.R;
import com.bratevik.outlet.SvcRequest;
import com.garvato.common.utils.SvcUtils;
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain;
import com.yy.mobile.SvcWire;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The follow button of a chat with a non-friend hands a follow request to the service channel. */
@RunWith(RobolectricTestRunner.class)
public class FollowFromChatTest {

    @Test
    public void followButtonSendsAFollowRequestForThePeer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalChatActivity.class)
                .putExtra("target_uid", 42L);
        PersonalChatActivity chat = Robolectric.buildActivity(PersonalChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.tv_btn_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SpfRelationshipchain.OpeFollowRelationshipReq follow = SpfRelationshipchain.OpeFollowRelationshipReq.newBuilder()
                .setAppid(SvcUtils.buildTime)
                .setOperatorUid(0L)
                .setOppositeUid(42L)
                .setRelationshipType(SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP)
                .setOpeType(SpfRelationshipchain.OpeType.SET_OPE)
                .build();
        List<SvcRequest.SvcDataReq> sent = SvcWire.sentPb(follow);
        assertEquals(1, sent.size());
    }
}
