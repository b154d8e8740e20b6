/*
 * Decodes message 106 as two ints, an int passed through SeqUtil.unsignedLong, and an int list
 * converted the same way into longValues. The loop unboxes each element, so a null element throws
 * NullPointerException.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;

public class LongListOnlyResponse extends BaseMessage {

    public int first;
    public int second;
    public long longValue;

    public ArrayList< Long > longValues;

    public LongListOnlyResponse() {
        this.msgId = 106;
    }

    @Override
    public void decode( byte[] content ) {
        super.decode( content );
        this.first = readInt();
        this.second = readInt();
        this.longValue = SeqUtil.unsignedLong( readInt() );
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.longValues = new ArrayList();
        for( int v : ( ArrayList< Integer > ) raw ) {
            this.longValues.add( SeqUtil.unsignedLong( v ) );
        }
    }

}
