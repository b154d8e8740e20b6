package com.yy.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.outlet.SvcRequest;
import com.bratevik.svc.SvcImpl;
import com.garvato.business.ent.pb.registry.ProtoTypeRegistry;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.business.revenue.ImSalMessageResponse;
import com.garvato.common.network.RequestQueue;
import com.garvato.common.utils.SvcUtils;
import com.google.protobuf.GeneratedMessageLite;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint8;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yy.mobilevoice.common.proto.common.Common;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.json.JSONObject;

/**
 * The signal SDK's svc side for tests (its native library and servers are not here): takes what
 * the app queued for sending (RequestQueue, which holds requests until the svc channel is up, and
 * it never is), and hands the app a server's answer where the SDK would, as svc data events.
 */
public final class SvcWire {
    private SvcWire() {
    }

    /** Idles the main looper until the condition holds (the app works on background threads too). */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static BlockingQueue<SvcRequest.SvcDataReq> queue() {
        try {
            Field f = RequestQueue.class.getDeclaredField("requestQueue");
            f.setAccessible(true);
            return (BlockingQueue<SvcRequest.SvcDataReq>) f.get(RequestQueue.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drops what is still queued (the queue outlives one test's app in the test JVM). */
    public static void clear() {
        queue().clear();
    }

    /** Waits for the first queued request the predicate takes, removes it and returns it. */
    public static SvcRequest.SvcDataReq takeSent(String what, Predicate<SvcRequest.SvcDataReq> match) {
        SvcRequest.SvcDataReq[] found = new SvcRequest.SvcDataReq[1];
        waitFor(what, () -> {
            for (Iterator<SvcRequest.SvcDataReq> it = queue().iterator(); it.hasNext(); ) {
                SvcRequest.SvcDataReq req = it.next();
                if (match.test(req)) {
                    it.remove();
                    found[0] = req;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The queued protobuf packets (the middle-stage port) that carry the message: as the body of a
     * packet of its registered type, or wrapped in the voice request envelope (PbRequest) under its
     * class name. Waits up to 3 s for at least one (senders run on Rx threads).
     */
    public static List<SvcRequest.SvcDataReq> sentPb(GeneratedMessageLite message) throws Exception {
        android.util.Pair<Integer, Integer> ids = ProtoTypeRegistry.Companion.findIds(message.getClass());
        byte[] body = message.toByteArray();
        List<SvcRequest.SvcDataReq> found = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 3000;
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            for (SvcRequest.SvcDataReq req : new ArrayList<>(queue())) {
                if (req.mData == null || req.mSvcType != SvcUtils.pbRequestPort) {
                    continue;
                }
                ProtoPacket2 packet = new ProtoPacket2();
                packet.unString(new ByteString(req.mData));
                if (ids != null) {
                    if (packet.head.maxType.intValue() == ids.first
                            && packet.head.minType.intValue() == ids.second
                            && Arrays.equals(body, packet.body)) {
                        found.add(req);
                    }
                } else {
                    Common.PbMobVoiceReq envelope = Common.PbMobVoiceReq.parseFrom(packet.body);
                    if (message.getClass().getSimpleName().equals(envelope.getClzName())
                            && Arrays.equals(body, envelope.getData().toByteArray())) {
                        found.add(req);
                    }
                }
            }
            Thread.sleep(20);
        }
        return found;
    }

    /** A revenue order (ImSalMessageRequest on svcPort) with the given cmd; returns its JSON body. */
    public static JSONObject takeRevenue(int cmd) throws Exception {
        SvcRequest.SvcDataReq req = takeSent("revenue cmd " + cmd,
                r -> r.mSvcType == SvcUtils.svcPort && revenueCmd(r.mData) == cmd);
        Unpack in = new Unpack(req.mData);
        in.popUint32();
        in.popUint32();
        in.popUint16();
        in.popUint8();
        in.popUint16();
        in.popUint16();
        return new JSONObject(in.popString32());
    }

    /** Whether a revenue order with the given cmd is queued now. */
    public static boolean holdsRevenue(int cmd) {
        return queue().stream().anyMatch(r -> r.mSvcType == SvcUtils.svcPort && revenueCmd(r.mData) == cmd);
    }

    private static int revenueCmd(byte[] data) {
        Unpack in = new Unpack(data);
        in.popUint32();
        in.popUint32();
        in.popUint16();
        in.popUint8();
        in.popUint16();
        return in.popUint16().intValue();
    }

    /** A JSON request on the broadcast port (YypRequest) with the given uri; returns it whole. */
    public static JSONObject takeJson(String uri) throws Exception {
        SvcRequest.SvcDataReq req = takeSent("json uri " + uri, r -> {
            if (r.mSvcType != SvcUtils.broadcastPort) {
                return false;
            }
            try {
                return uri.equals(new JSONObject(new String(r.mData, StandardCharsets.UTF_8)).optString("uri"));
            } catch (Exception e) {
                return false;
            }
        });
        return new JSONObject(new String(req.mData, StandardCharsets.UTF_8));
    }

    /** The revenue server's answer (ImSalMessageResponse) to an order: result code and JSON body. */
    public static void answerRevenue(int result, int cmd, JSONObject body) {
        Pack out = new Pack();
        out.push(new Uint32(0)).push(new Uint32(ImSalMessageResponse.URI)).push(new Uint16(200))
                .push(new Uint16(result)).push(new Uint8((short) 1)).push(new Uint16(27))
                .push(new Uint16(cmd)).pushString32(body.toString().getBytes(StandardCharsets.UTF_8));
        out.replaceUint32(0, new Uint32(out.size()));
        deliver(SvcUtils.svcPort, out.toBytes());
    }

    /** A JSON answer on the broadcast port. */
    public static void answerJson(JSONObject body) {
        deliver(SvcUtils.broadcastPort, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Svc data as the SDK reports it: family 4, ETSVC_DATA, (context, svc type, data). */
    public static void deliver(int svcType, byte[] data) {
        ByteBuffer raw = ByteBuffer.allocate(2 + 4 + 4 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        raw.putShort((short) 0).putInt(svcType).putInt(data.length).put(data);
        ((SvcImpl) IProtoMgr.instance().getSvc()).onEvent(4, SvcEvent.EvtType.ETSVC_DATA, raw.array());
    }
}
