package com.yy.mobile.ui.home.moment.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.almefen.zhuiyin.R;
import com.garvato.business.ent.pb.PbWire;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.yy.mobile.RealApplication;
import com.yy.mobile.SvcWire;
import com.yy.spf.proto.SpfAsyncdynamic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 31: posting a moment. Empty text is refused on the screen; a text post goes to the moments
 * service over the service channel, and on the server's answer the post page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicTest {

    @Test
    public void emptyPostIsRefusedAndATextPostIsSentAndClosesThePage() throws Exception {
        RealApplication.bind(); // toasts show only while the app's own lifecycle count says foreground
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        post.findViewById(R.id.btnReleaseDynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1600); // the button takes one press per 1.5 s
        ((EditText) post.findViewById(R.id.editView)).setText("hello moments");
        post.findViewById(R.id.btnReleaseDynamic).performClick();
        ProtoPacket2 sent = PbWire.takeMiddleStage(SpfAsyncdynamic.PostDynamicReq.class);
        SpfAsyncdynamic.PostDynamicReq req = SpfAsyncdynamic.PostDynamicReq.parseFrom(sent.body);
        assertEquals("hello moments", req.getContent());
        assertEquals(SpfAsyncdynamic.MediaType.TEXT, req.getMediaType());

        PbWire.answerMiddleStage(sent, SpfAsyncdynamic.PostDynamicResp.newBuilder()
                .setDynamicShowInfo(SpfAsyncdynamic.DynamicShowInfo.newBuilder()
                        .setDynamicInfo(SpfAsyncdynamic.DynamicInfo.newBuilder().setDynamicId(7L).setContent("hello moments")))
                .build());
        SvcWire.waitFor("the post page to close", post::isFinishing);
        assertEquals("发布成功，稍晚时候将会展示", ShadowToast.getTextOfLatestToast());
    }
}
