/*
 * Sub id 4 request that writes type, offset and limit ints, then the ids collection with Integer
 * elements.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

import java.util.Collection;

public class IdListRequest extends DefaultMessage {
    int type;
    int offset;
    int limit;
    /**
     * Public, unlike the other fields, so callers can read or replace the ids after construction
     * and before encode.
     */
    public Collection<Integer> ids;

    public IdListRequest(int type, int offset, int limit, Collection<Integer> ids) {
        this.type = type;
        this.offset = offset;
        this.limit = limit;
        this.ids = ids;
    }

    @Override
    public byte[] encode() {
        writeInt(type);
        writeInt(offset);
        writeInt(limit);
        writeCollection(ids, Integer.class);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 4;
    }
}
