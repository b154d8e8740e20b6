/*
 * Request that sends a collection of Integer uids followed by an Integer-to-String map. encode
 * pushes the collection first, then the map, and then calls DefaultMessage.encode.
 */
package im.proto.message;

import java.util.Collection;
import java.util.Map;

import app.im.protocol.DefaultMessage;

/**
 * 12
 * UidNameBatchRequest
 */
public class UidNameBatchRequest extends DefaultMessage {

    public Collection<Integer> uids;
    public Map<Integer, String> names;

    public UidNameBatchRequest(Collection<Integer> uids, Map<Integer, String> names) {
        this.uids = uids;
        this.names = names;
    }

    @Override
    public byte[] encode() {
        pushCollection(uids, Integer.class);
        pushMap(names, String.class);
        return super.encode();
    }

    @Override
    public int getType() {
        return 12;
    }
}
