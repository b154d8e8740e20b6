/*
 * Request that sends an app id followed by a collection of Integer uids, pushed in that order
 * before DefaultMessage.encode builds the bytes.
 */
package im.proto.message;

import java.util.Collection;

import app.im.protocol.DefaultMessage;

/**
 * 253
 * UidListRequest
 */
public class UidListRequest extends DefaultMessage {

    Collection<Integer> uids;
    int appId;

    public UidListRequest(int appId, Collection<Integer> uids) {
        this.uids = uids;
        this.appId = appId;
    }

    @Override
    public byte[] encode() {
        pushInt(appId);
        pushCollection(uids, Integer.class);
        return super.encode();
    }

    @Override
    public int getType() {
        return 253;
    }
}
