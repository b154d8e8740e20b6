/*
 * Decodes message 139 as three ints, a converted long, a string and a boolean, then two int lists
 * and an int-keyed int map. Each list element and map key goes through SeqUtil.unsignedLong before
 * it is stored, while map values stay Integer. Here the scalar block comes before the collections,
 * unlike in messages 114 and 138.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class LongMapResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public long longValue;
    public String name;
    public boolean flag;

    public ArrayList< Long > firstLongs;
    public ArrayList< Long > secondLongs;

    public Map< Long, Integer > valueMap;

    public LongMapResponse() {
        this.msgId = 139;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.third = readInt();
        this.longValue = SeqUtil.unsignedLong( readInt() );
        this.name = readString();
        this.flag = readBoolean();
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.firstLongs = new ArrayList();
        for( Integer v : ( ArrayList< Integer> ) raw ) {
            this.firstLongs.add( SeqUtil.unsignedLong( ( int ) v ) );
        }
        raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.secondLongs = new ArrayList();
        for( Integer v : ( ArrayList< Integer> ) raw ) {
            this.secondLongs.add( SeqUtil.unsignedLong( ( int ) v ) );
        }
        Map< Integer, Integer > rawMap = readMap( Integer.class, Integer.class );
        // The TreeMap keeps entries sorted by the converted key. If two raw keys convert to the
        // same long, the later entry wins.
        this.valueMap = new TreeMap();
        for( Map.Entry< Integer, Integer > v : rawMap.entrySet() ) {
            this.valueMap.put( SeqUtil.unsignedLong( ( int ) v.getKey() ), v.getValue() );
        }
    }

}
