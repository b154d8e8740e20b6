/*
 * Decodes message 163 as an int, an int converted through SeqUtil.unsignedLong, another int, an
 * int list and an int-to-int map. List elements and map keys go through the same conversion. The
 * map is rebuilt as a TreeMap sorted by the converted keys, with its values copied unchanged.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ListMapResponse extends BaseMessage {

    public int first;
    public long longValue;
    public int second;

    public ArrayList< Long > longValues;

    public Map< Long, Integer > valueMap;

    public ListMapResponse() {
        this.msgId = 163;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.longValue = SeqUtil.unsignedLong( readInt() );
        this.second = readInt();
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.longValues = new ArrayList();
        // Unboxing to int here throws NullPointerException on a null element and
        // ClassCastException on a non-Integer one.
        for( int v : ( ArrayList< Integer > ) raw ) {
            this.longValues.add( SeqUtil.unsignedLong( v ) );
        }
        Map< Integer, Integer > rawMap = readMap( Integer.class, Integer.class );
        this.valueMap = new TreeMap();
        for( Map.Entry< Integer, Integer > v : rawMap.entrySet() ) {
            this.valueMap.put( SeqUtil.unsignedLong( ( int ) v.getKey() ), v.getValue() );
        }
    }

}
