package com.garvato.common.network;

import android.util.Pair;

import com.bratevik.outlet.SvcRequest;
import com.garvato.business.ent.pb.registry.ProtoTypeRegistry;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.common.utils.SvcUtils;
import com.google.protobuf.GeneratedMessageLite;
import com.yy.mobilevoice.common.proto.common.Common;
import com.yy.mobile.yyprotocol.core.ByteString;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * What the app has handed to the signal SDK's service channel: the requests waiting in RequestQueue
 * (offline the channel never opens, so they stay there), read as the middle-stage packets they are.
 */
public final class SvcRequestsQueued {
    private SvcRequestsQueued() {
    }

    @SuppressWarnings("unchecked")
    public static List<SvcRequest.SvcDataReq> now() throws Exception {
        Field queue = RequestQueue.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        return new ArrayList<>((Collection<SvcRequest.SvcDataReq>) queue.get(RequestQueue.getInstance()));
    }

    /**
     * The queued protobuf packets (the middle-stage port) that carry the message: as the body of a
     * packet of its registered type, or wrapped in the voice request envelope (PbRequest) under its
     * class name. Waits up to 3 s for at least one (senders run on Rx threads).
     */
    public static List<SvcRequest.SvcDataReq> of(GeneratedMessageLite message) throws Exception {
        Pair<Integer, Integer> ids = ProtoTypeRegistry.Companion.findIds(message.getClass());
        byte[] body = message.toByteArray();
        List<SvcRequest.SvcDataReq> found = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 3000;
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            for (SvcRequest.SvcDataReq req : now()) {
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
}
