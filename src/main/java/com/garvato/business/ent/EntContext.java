/*
 * Bundles an encoded packet with its retry policy and its protocol object, so the timeout handler
 * can resend the request or report it.
 */
package com.garvato.business.ent;

import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.business.ent.protos.ProtoSeqPair;

public class EntContext {
    private ProtoPacket2 message;
    private EntRetryPolicy policy;
    private ProtoSeqPair protocol;

    /**
     * Package-private, so it is built inside this package, as EntManager does when it schedules a
     * timeout.
     */
    EntContext(ProtoPacket2 message, EntRetryPolicy policy, ProtoSeqPair protocol) {
        this.message = message;
        this.policy = policy;
        this.protocol = protocol;
    }

    public ProtoSeqPair getProtocol() {
        return protocol;
    }

    public EntRetryPolicy getPolicy() {
        return policy;
    }

    public ProtoPacket2 getMessage() {
        return this.message;
    }
}
