/*
 * Decodes message 160 as first, second, a converted longValue and third, then an int list whose
 * elements pass through SeqUtil.unsignedLong into a fresh ArrayList. If readCollection returns an
 * empty list, longValues ends up empty.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Collection;

public class LongCollectionResponse extends BaseMessage {

    public int first;
    public int second;
    public long longValue;
    public int third;

    public Collection< Long > longValues;

    public LongCollectionResponse() {
        this.msgId = 160;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.longValue = SeqUtil.unsignedLong( readInt() );
        this.third = readInt();
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.longValues = new ArrayList();
        for( int v : ( ArrayList< Integer > ) raw ) {
            this.longValues.add( SeqUtil.unsignedLong( v ) );
        }
    }

}
