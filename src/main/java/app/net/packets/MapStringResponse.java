/*
 * Decodes message 80 as four ints, a string and a boolean, then two int lists, an int-to-int map
 * and an int-to-string map. List elements and the keys of both maps pass through
 * SeqUtil.unsignedLong. Each map is rebuilt as a TreeMap sorted by the converted key, with its
 * values copied unchanged.
 */
package app.net.packets;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class MapStringResponse extends BaseMessage {

    public int first;
    public int second;
    public int third;
    public int fourth;
    public String name;
    public boolean flag;

    public ArrayList< Long > firstLongs;
    public ArrayList< Long > secondLongs;

    public Map< Long, Integer > intMap;
    public Map< Long, String > stringMap;

    public MapStringResponse() {
        this.msgId = 80;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.first = readInt();
        this.second = readInt();
        this.third = readInt();
        this.fourth = readInt();
        this.name = readString();
        this.flag = readBoolean();
        ArrayList raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.firstLongs = new ArrayList();
        for( int v : ( ArrayList< Integer > ) raw ) {
            this.firstLongs.add( SeqUtil.unsignedLong( v ) );
        }
        raw = ( ArrayList ) readCollection( ArrayList.class, Integer.class );
        this.secondLongs = new ArrayList();
        for( int v : ( ArrayList< Integer > ) raw ) {
            this.secondLongs.add( SeqUtil.unsignedLong( v ) );
        }
        // The raw Map is cast to typed form only for iteration. A key of another type fails with
        // ClassCastException when it is cast for unboxing, and a null key fails with
        // NullPointerException.
        Map rawMap = readMap( Integer.class, Integer.class );
        this.intMap = new TreeMap();
        for( Map.Entry< Integer, Integer > v : ( ( Map< Integer, Integer > ) rawMap ).entrySet() ) {
            this.intMap.put( SeqUtil.unsignedLong( ( int ) v.getKey() ), v.getValue() );
        }
        Map rawStringMap = readMap( Integer.class, String.class );
        this.stringMap = new TreeMap();
        for( Map.Entry< Integer, String > v : ( ( Map< Integer, String > ) rawStringMap ).entrySet() ) {
            this.stringMap.put( SeqUtil.unsignedLong( ( int ) v.getKey() ), v.getValue() );
        }
    }

}
