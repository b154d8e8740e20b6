/*
 * Decodes message 138 as four ints, a byte, two int lists, an int-keyed int map, a string and a
 * boolean, read in exactly that order. Ints bound for long fields, list elements and map keys pass
 * through SeqUtil.unsignedLong. Here longValue is a boxed Long, where the similar responses use a
 * primitive long.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ComplexResponse extends BaseMessage {

    public int first;
    public int second;
    public Long longValue;
    public int third;
    public Byte byteValue;

    public ArrayList< Long > firstLongs;
    public ArrayList< Long > secondLongs;

    public Map< Long, Integer > valueMap;
    public String name;
    public boolean flag;

    public ComplexResponse() {
        this.msgId = 138;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.longValue = SeqUtil.unsignedLong( readInt() );
        this.third = readInt();
        this.byteValue = readByte();
        // The raw cast is unchecked. A null or non-Integer element only fails inside the loop,
        // when it is cast or unboxed.
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.firstLongs = new ArrayList();
        for( Integer v : ( ArrayList< Integer > ) raw ) {
            this.firstLongs.add( SeqUtil.unsignedLong( ( int ) v ) );
        }
        raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.secondLongs = new ArrayList();
        for( Integer v : ( ArrayList< Integer > ) raw ) {
            this.secondLongs.add( SeqUtil.unsignedLong( ( int ) v ) );
        }
        Map< Integer, Integer > rawMap = readMap( Integer.class, Integer.class );
        // Entries are stored sorted by their converted long key, and map values are copied
        // unchanged.
        this.valueMap = new TreeMap();
        for( Map.Entry< Integer, Integer > v : rawMap.entrySet() ) {
            this.valueMap.put( SeqUtil.unsignedLong( ( int ) v.getKey() ), v.getValue() );
        }
        this.name = readString();
        this.flag = readBoolean();
    }

}
