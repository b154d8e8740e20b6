/*
 * Decodes message 114 from a byte array into public fields: four ints, a byte, two int lists, an
 * int-keyed int map, a string, a boolean and an int-keyed string map. Each read moves forward
 * through the content, so the order of statements is the wire layout, and moving one read shifts
 * every later field. Each int stored as a long passes through SeqUtil.unsignedLong first, whether
 * it is a single value, a list element or a map key.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ByteMapResponse extends BaseMessage {

    public int first;
    public int second;
    public long longValue;
    public int third;
    public Byte byteValue;

    public ArrayList< Long > firstLongs;
    public ArrayList< Long > secondLongs;

    public Map< Long, Integer > intMap;
    public String name;
    public boolean flag;
    public Map< Long, String > stringMap;

    public ByteMapResponse() {
        this.msgId = 114;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.longValue = SeqUtil.unsignedLong( readInt() );
        this.third = readInt();
        this.byteValue = readByte();
        // The cast is raw and unchecked. An element that is not an Integer fails with
        // ClassCastException in the loop below, and a null element fails with NullPointerException
        // when it is unboxed.
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.firstLongs = new ArrayList();
        for( Integer v : ( ArrayList< Integer > ) raw ) {
            this.firstLongs.add( SeqUtil.unsignedLong( ( int ) v ) );
        }
        raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.secondLongs = new java.util.ArrayList();
        for( Integer v : ( ArrayList< Integer > ) raw ) {
            this.secondLongs.add( SeqUtil.unsignedLong( ( int ) v ) );
        }
        Map< Integer, Integer > rawMap = readMap( Integer.class, Integer.class );
        // The TreeMap keeps entries sorted by the converted key, whatever order readMap returned
        // them in. If two raw keys convert to the same long, the later entry overwrites the
        // earlier one.
        this.intMap = new TreeMap();
        for( Map.Entry< Integer, Integer > v : rawMap.entrySet() ) {
            this.intMap.put( SeqUtil.unsignedLong( ( int ) v.getKey() ), v.getValue() );
        }
        this.name = readString();
        this.flag = readBoolean();
        Map< Integer, String > rawStringMap = readMap( Integer.class, String.class );
        this.stringMap = new TreeMap();
        for( Map.Entry< Integer, String > v : rawStringMap.entrySet() ) {
            this.stringMap.put( SeqUtil.unsignedLong( ( int ) v.getKey() ), v.getValue() );
        }
    }

}
