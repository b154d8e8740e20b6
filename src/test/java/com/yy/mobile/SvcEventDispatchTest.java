package com.yy.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.SvcEvent;
import com.bratevik.svc.SvcImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Raw service bytes: SvcImpl -> SvcEventHandler -> YYHandlerMgr -> the YYHandler method for the id. */
@RunWith(RobolectricTestRunner.class)
public class SvcEventDispatchTest {

    static class Receiver extends YYHandler {
        SvcEvent.ETSvcData got;

        @MessageHandler(message = YYMessage.SvcMessage.onSvcData)
        void onSvcData(SvcEvent.ETSvcData e) {
            got = e;
        }
    }

    @Test
    public void rawSvcDataReachesAnnotatedHandlerMethod() {
        Receiver receiver = new Receiver();
        YYHandlerMgr.instance().add(receiver);
        SvcImpl svc = new SvcImpl(null);
        svc.watch(YYHandlerMgr.instance());

        byte[] ctx = "ctx".getBytes(StandardCharsets.UTF_8);
        ByteBuffer raw = ByteBuffer.allocate(2 + ctx.length + 4 + 4 + 2).order(ByteOrder.LITTLE_ENDIAN);
        raw.putShort((short) ctx.length).put(ctx).putInt(31).putInt(2).put(new byte[] {7, 8});
        svc.onEvent(4, SvcEvent.EvtType.ETSVC_DATA, raw.array());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ctx", receiver.got.getCtx());
        assertEquals(31, receiver.got.mSvcType);
        assertArrayEquals(new byte[] {7, 8}, receiver.got.mData);
        YYHandlerMgr.instance().remove(receiver);
    }
}
