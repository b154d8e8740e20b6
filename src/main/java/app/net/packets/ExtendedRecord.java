/*
 * Decodes message 189: two ints, two ints stored as longs via SeqUtil.unsignedLong, two UTF-8
 * strings, an int rank, then a list of ints. The list is read as an ArrayList of Integer and
 * copied element by element into ids through SeqUtil.unsignedLong, keeping the order in which it
 * was read.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;

import java.util.ArrayList;
import java.util.Collection;

public class ExtendedRecord extends BaseMessage {

    public ExtendedRecord() {
        msgId = 189;
    }

    public int version;
    public int flags;
    public long startTime;
    public long endTime;
    public String title;
    public String subtitle;
    public int rank;
    public Collection<Long> ids;

    @SuppressWarnings("unchecked")
    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        version = this.readInt();
        flags = this.readInt();
        startTime = SeqUtil.unsignedLong(this.readInt());
        endTime = SeqUtil.unsignedLong(this.readInt());
        title = this.readString("utf-8");
        subtitle = this.readString("utf-8");
        rank = this.readInt();
        ArrayList<Integer> list = (ArrayList<Integer>) this.readCollection(
                ArrayList.class, Integer.class);
        // An empty list from readCollection gives an empty ids list.
        ids = new ArrayList<>();
        for (Integer value : list) {
            ids.add(SeqUtil.unsignedLong(value));
        }
    }
}
