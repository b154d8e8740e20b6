/*
 * Builds request 103 from eleven boxed values and writes them in constructor order: an int id,
 * three strings, four shorts, an int, a string and a final short. encode queues each field with
 * the inherited writers and then returns the bytes from super.encode(), so every write must come
 * before that call.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class ExtendedRequest extends DefaultMessage {

    public Integer id;
    public String firstName;
    public String secondName;
    public String thirdName;
    public Short firstShort;
    public Short secondShort;
    public Short thirdShort;
    public Short fourthShort;
    public Integer value;
    public String text;
    public Short fifthShort;

    public ExtendedRequest(Integer id, String firstName, String secondName, String thirdName, Short firstShort, Short secondShort, Short thirdShort, Short fourthShort, Integer value, String text, Short fifthShort) {
        this.id = id;
        this.firstName = firstName;
        this.secondName = secondName;
        this.thirdName = thirdName;
        this.firstShort = firstShort;
        this.secondShort = secondShort;
        this.thirdShort = thirdShort;
        this.fourthShort = fourthShort;
        this.value = value;
        this.text = text;
        this.fifthShort = fifthShort;
    }

    @Override
    public byte[] encode() {
        // Every boxed number is unboxed here. A null id, short or value therefore throws
        // NullPointerException when encode runs, not when the object is constructed.
        writeInt(this.id.intValue());
        writeString(this.firstName);
        writeString(this.secondName);
        writeString(this.thirdName);
        writeShort(this.firstShort.shortValue());
        writeShort(this.secondShort.shortValue());
        writeShort(this.thirdShort.shortValue());
        writeShort(this.fourthShort.shortValue());
        writeInt(this.value.intValue());
        writeString(this.text);
        writeShort(this.fifthShort.shortValue());
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 103;
    }

}
