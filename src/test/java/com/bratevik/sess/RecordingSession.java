package com.bratevik.sess;

import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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

    /** An event's bytes from the SDK to the session, as the native side hands them over. */
    public void answer(int eventType, byte[] data) {
        session().onEvent(1, eventType, data);
    }
}
