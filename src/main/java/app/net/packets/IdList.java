/*
 * Decodes message 193: three ints, two ints kept as longs through SeqUtil.unsignedLong, a UTF-8
 * label, then an int list. Each list element is converted with SeqUtil.unsignedLong into ids,
 * which keeps the order of the list as read.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;

public class IdList extends BaseMessage {

    public IdList() {
        msgId = 193;
    }

    public int version;
    public int flags;
    public int rank;
    public long start;
    public long end;
    public String label;
    public Collection<Long> ids;

    @SuppressWarnings("unchecked")
    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        version = this.readInt();
        flags = this.readInt();
        rank = this.readInt();
        start = SeqUtil.unsignedLong(this.readInt());
        end = SeqUtil.unsignedLong(this.readInt());
        label = this.readString("utf-8");
        // readCollection is asked for an ArrayList, which is what the unchecked cast relies on.
        ArrayList<Integer> list = (ArrayList<Integer>) this.readCollection(
                ArrayList.class, Integer.class);
        ids = new ArrayList<>();
        for (Integer value : list) {
            ids.add(SeqUtil.unsignedLong(value));
        }
    }

}
