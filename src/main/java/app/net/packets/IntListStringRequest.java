/*
 * Encodes request 123 as an int, a byte flag, an int, an Integer collection and then a string. The
 * constructor fixes flag to 0 and sets text, but both fields are public and can be reassigned
 * before encode.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;
import java.util.Collection;

public class IntListStringRequest extends DefaultMessage {

    public Integer first;
    public byte flag;
    public Integer second;

    public Collection< Integer > values;

    public String text;

    public IntListStringRequest(Integer first, Integer second, Collection< Integer > values) {
        this.first = first;
        this.flag = 0;
        this.second = second;
        this.values = values;
        this.text = "";
    }

    @Override
    public byte[] encode() {
        // first and second are unboxed here, so a null one throws NullPointerException.
        writeInt(this.first.intValue());
        writeByte(this.flag);
        writeInt(this.second.intValue());
        writeCollection(this.values, Integer.class);
        // the charset name is sent here; the text field is not written
        writeString("utf-8");
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 123;
    }

}
