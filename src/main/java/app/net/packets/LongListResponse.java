/*
 * Decodes message 191. The read order differs from the field declarations: after first, second,
 * firstLong, third and secondLong come fourth and flag, and only then the int list. Each element
 * of that list passes through SeqUtil.unsignedLong into longValues.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Collection;

public class LongListResponse extends BaseMessage {

    public int first;
    public int second;
    public long firstLong;
    public int third;
    public long secondLong;

    public Collection<Long> longValues;

    public int fourth;
    public boolean flag;

    public LongListResponse() {
        this.msgId = 191;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.firstLong = SeqUtil.unsignedLong( readInt() );
        this.third = readInt();
        // Both long fields are read with readInt, not readLong, and then converted.
        this.secondLong = SeqUtil.unsignedLong( readInt() );
        this.fourth = readInt();
        this.flag = readBoolean();
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.longValues = new ArrayList();
        for( Integer v : ( ArrayList< Integer> ) raw ) {
            this.longValues.add( SeqUtil.unsignedLong( ( int ) v ) );
        }
    }

}
