package com.bratevik.sess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.protomgr.ProtoMgrImpl;
import com.yy.mobile.ui.channel.join.JoinChannelManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * In place of the native signal SDK under the app's channel session: the requests the session
 * hands down are kept (answered 0, "sent"), and a test can hand the session an event as the SDK
 * would.
 */
public final class RecordingSession extends ProtoMgrImpl {
    public final List<ProtoReq> sent = new ArrayList<>();

    public static RecordingSession install() {
        RecordingSession transport = new RecordingSession();
        session().mProtoMgr = transport;
        return transport;
    }

    private static SessionImpl session() {
        return (SessionImpl) IProtoMgr.instance().getSess();
    }

    @Override
    public int sendRequest(ProtoReq req) {
        sent.add(req);
        return 0;
    }

    /** The last request of this type, as the bytes the SDK would put on the wire (little-endian). */
    public ByteBuffer last(Class<? extends ProtoReq> type) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (type.isInstance(sent.get(i))) {
                return ByteBuffer.wrap(sent.get(i).marshall()).order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " sent; sent: " + sent);
    }

    /**
     * In a channel as the app gets there: the join from a screen, then the SDK's answer (success,
     * code 200) for the join's context. The cores outlive a test's app (static), so each test joins
     * a channel of its own.
     */
    public void joinChannel(Activity from, int topSid, int subSid) {
        JoinChannelManager.getInstance().joinChannel(from, topSid, subSid);
        shadowOf(Looper.getMainLooper()).idle();
        byte[] ctx = (topSid + "_" + subSid).getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(2 + ctx.length + 2 + 4 + 1 + 4 * 4).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) ctx.length).put(ctx).putShort((short) 0).putInt(topSid);
        b.put((byte) 1).putInt(topSid).putInt(topSid).putInt(subSid).putInt(200);
        answer(10001, b.array());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An event's bytes from the SDK to the session, as the native side hands them over. */
    public void answer(int eventType, byte[] data) {
        session().onEvent(1, eventType, data);
    }
}
