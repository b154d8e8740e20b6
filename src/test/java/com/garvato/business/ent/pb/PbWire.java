package com.garvato.business.ent.pb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.outlet.SvcRequest;
import com.bratevik.svc.SvcImpl;
import com.garvato.business.ent.pb.registry.ProtoTypeRegistry;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.common.network.RequestQueue;
import com.garvato.common.utils.SvcUtils;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.yy.mobilevoice.common.proto.common.Common;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The svc side of the signal SDK for protobuf requests (its native library and servers are not
 * here): takes the envelope the app queued for the pb port (RequestQueue holds requests until the
 * svc channel is up, and it never is), and hands the app the server's answer as svc data, its head
 * carrying the request's trace id back.
 */
public final class PbWire {
    private static final Map<String, String> traceIds = new ConcurrentHashMap<>();

    private PbWire() {
    }

    @SuppressWarnings("unchecked")
    private static BlockingQueue<SvcRequest.SvcDataReq> queue() throws Exception {
        Field f = RequestQueue.class.getDeclaredField("requestQueue");
        f.setAccessible(true);
        return (BlockingQueue<SvcRequest.SvcDataReq>) f.get(RequestQueue.getInstance());
    }

    /** Waits for the queued request whose envelope names the message class; removes and returns the envelope. */
    public static Common.PbMobVoiceReq takeSent(Class<? extends GeneratedMessageLite> type) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Iterator<SvcRequest.SvcDataReq> it = queue().iterator(); it.hasNext(); ) {
                SvcRequest.SvcDataReq req = it.next();
                if (req.mSvcType != SvcUtils.pbRequestPort && req.mSvcType != SvcUtils.pbRequestBackupPort) {
                    continue;
                }
                ProtoPacket2 packet = new ProtoPacket2();
                packet.unString(new ByteString(req.mData));
                Common.PbMobVoiceReq envelope;
                try {
                    envelope = Common.PbMobVoiceReq.parseFrom(packet.body);
                } catch (InvalidProtocolBufferException e) {
                    continue;   // a middle-stage packet: the message itself, with no envelope
                }
                if (type.getSimpleName().equals(envelope.getClzName())) {
                    it.remove();
                    traceIds.put(envelope.getContext(), packet.head.getTraceId());
                    return envelope;
                }
            }
            Thread.sleep(20);
        }
        fail("no " + type.getSimpleName() + " sent");
        return null;
    }

    /** Waits for a queued request on any svc port whose bytes, read as text, hold all the parts; removes and returns that text. */
    public static String takeSentText(String... parts) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Iterator<SvcRequest.SvcDataReq> it = queue().iterator(); it.hasNext(); ) {
                String text = new String(it.next().mData, java.nio.charset.StandardCharsets.UTF_8);
                boolean all = true;
                for (String part : parts) {
                    all &= text.contains(part);
                }
                if (all) {
                    it.remove();
                    return text;
                }
            }
            Thread.sleep(20);
        }
        fail("no request holding " + java.util.Arrays.toString(parts) + " sent");
        return null;
    }

    /** The server's answer to a request: same context and server type, the response message as data. */
    public static void answer(Common.PbMobVoiceReq request, GeneratedMessageLite response) {
        deliver(2, traceIds.get(request.getContext()), Common.PbMobVoiceResp.newBuilder().setContext(request.getContext()).setCode(0)
                .setServerType(request.getServerType()).setClzName(response.getClass().getSimpleName())
                .setData(response.toByteString()).build().toByteArray());
    }

    /** The server's refusal of a request: same context and server type, a non-zero code and its message. */
    public static void refuse(Common.PbMobVoiceReq request, int code, String msg) {
        deliver(2, traceIds.get(request.getContext()), Common.PbMobVoiceResp.newBuilder().setContext(request.getContext())
                .setCode(code).setServerType(request.getServerType()).setMsg(msg).build().toByteArray());
    }

    /** A server push (a broadcast) of the message, for the server type its proto file has (ProtoTypeMapper). */
    public static void push(int serverType, GeneratedMessageLite notice) {
        deliver(3, null, Common.PbMobVoiceNotice.newBuilder().setServerType(serverType)
                .setClzName(notice.getClass().getSimpleName()).setData(notice.toByteString()).build().toByteArray());
    }

    /** The envelope as svc data on the pb port: minType 2 is an answer (with the request's trace id), 3 a push. */
    private static void deliver(int minType, String traceId, byte[] body) {
        ProtoPacket2 packet = new ProtoPacket2();
        packet.head.maxType = Uint16.toUInt(0);
        packet.head.minType = Uint16.toUInt(minType);
        if (traceId != null) {
            packet.head.extraHeaders.put(new Uint16(11), traceId);   // the trace id key
        }
        packet.body = body;
        ByteString out = new ByteString();
        packet.toString(out);
        byte[] data = out.getBytes();
        ByteBuffer raw = ByteBuffer.allocate(2 + 4 + 4 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        raw.putShort((short) 0).putInt(SvcUtils.pbRequestPort).putInt(data.length).put(data);
        ((SvcImpl) IProtoMgr.instance().getSvc()).onEvent(4, SvcEvent.EvtType.ETSVC_DATA, raw.array());
    }

    /** Waits for the queued middle-stage request of the message type (its registered max/min pair); removes and returns its packet. */
    public static ProtoPacket2 takeMiddleStage(Class<? extends GeneratedMessageLite> type) throws Exception {
        android.util.Pair<Integer, Integer> ids = ProtoTypeRegistry.Companion.findIds(type);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Iterator<SvcRequest.SvcDataReq> it = queue().iterator(); it.hasNext(); ) {
                SvcRequest.SvcDataReq req = it.next();
                if (req.mSvcType != SvcUtils.pbRequestPort || req.mData == null) {
                    continue;
                }
                ProtoPacket2 packet = new ProtoPacket2();
                packet.unString(new ByteString(req.mData));
                if (packet.head.maxType.intValue() == ids.first && packet.head.minType.intValue() == ids.second) {
                    it.remove();
                    return packet;
                }
            }
            Thread.sleep(20);
        }
        fail("no " + type.getSimpleName() + " sent");
        return null;
    }

    /** The server's answer to a middle-stage request: the response pair (min + 1), the request's key, the message as body. */
    public static void answerMiddleStage(ProtoPacket2 request, GeneratedMessageLite response) {
        ProtoPacket2 packet = new ProtoPacket2();
        packet.head.maxType = request.head.maxType;
        packet.head.minType = Uint16.toUInt(request.head.minType.intValue() + 1);
        packet.head.setAppData(request.head.getAppData());
        packet.body = response.toByteArray();
        ByteString out = new ByteString();
        packet.toString(out);
        com.yy.mobile.SvcWire.deliver(SvcUtils.pbRequestPort, out.getBytes());
    }
}
