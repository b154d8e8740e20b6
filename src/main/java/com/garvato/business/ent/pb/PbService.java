/*
 * Declares the protobuf request and push service. Callers send PbRequest objects or raw generated
 * messages and get a Maybe of the reply, or send without waiting for one. They can also subscribe
 * to pushes keyed by message class and join or leave server groups. The two default methods only
 * delegate to their abstract counterparts.
 */
package com.garvato.business.ent.pb;

import androidx.annotation.NonNull;

import com.google.protobuf.GeneratedMessageLite;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

public interface PbService extends CoreService {

    io.reactivex.Flowable<PbPush> observe(@NonNull Class clzName);

    Maybe<GeneratedMessageLite> sendMiddleStage(GeneratedMessageLite lite);

    Maybe<PbResponse> requestWithTopSid(PbRequest request, long timeout);

    Maybe<PbResponse> requestWithSids(PbRequest request, long topSid, long subSid);

    /**
     * Nothing is returned, so the caller sees neither the reply nor any error from this send.
     */
    void sendRequest3(PbRequest request);

    <T, V extends GeneratedMessageLite> void pushToObservers(Class<T> targetClass, V any);

    Maybe<PbResponse> requestWithDefaultTimeout(PbRequest request);

    void joinGroup(int groupType, int groupId);

    void leaveGroup(int groupType, int groupId);

    /** A request with the default timeout, as requestWithDefaultTimeout. */
    default Maybe<PbResponse> sendRequest(PbRequest request) {
        return requestWithDefaultTimeout(request);
    }

    /** The pushes of one message class, as observe. */
    default io.reactivex.Flowable<PbPush> observePush(@NonNull Class clzName) {
        return observe(clzName);
    }
}
