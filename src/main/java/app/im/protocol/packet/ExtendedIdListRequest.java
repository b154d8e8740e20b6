/*
 * Sub id 99 request with the same layout as IdListRequest, plus one flag int written at the end.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

import java.util.Collection;

public class ExtendedIdListRequest extends DefaultMessage {
    int type;
    int offset;
    int limit;
    Collection<Integer> ids;
    int flag;

    public ExtendedIdListRequest(int type, int offset, int limit, Collection<Integer> ids, int flag) {
        this.type = type;
        this.offset = offset;
        this.limit = limit;
        this.ids = ids;
        this.flag = flag;
    }

    @Override
    public byte[] encode() {
        // The resulting layout is type, offset, limit, the ids collection with Integer elements,
        // then flag. All of it is written before super.encode returns the bytes.
        writeInt(type);
        writeInt(offset);
        writeInt(limit);
        writeCollection(ids, Integer.class);
        writeInt(flag);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 99;
    }
}
