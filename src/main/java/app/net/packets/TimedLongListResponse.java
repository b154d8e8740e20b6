/*
 * Decodes message 185 as an int, an int converted by SeqUtil.unsignedLong into timestamp, three
 * more ints, and then an int list. Each element of that list is converted the same way into a new
 * ArrayList of longs. Unboxing in the loop throws NullPointerException on a null element.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Collection;

public class TimedLongListResponse extends BaseMessage {

    public int first;
    public long timestamp;
    public int second;
    public int third;
    public int fourth;

    public Collection< Long > longValues;

    public TimedLongListResponse() {
        this.msgId = 185;
    }

    @Override
    public void decode( byte[] content ) {
        super.decode( content );
        this.first = readInt();
        this.timestamp = SeqUtil.unsignedLong( readInt() );
        this.second = readInt();
        this.third = readInt();
        this.fourth = readInt();
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.longValues = new ArrayList< Long>();
        for( int v : ( ArrayList< Integer > ) raw ) {
            this.longValues.add( SeqUtil.unsignedLong( v ) );
        }
    }

}
