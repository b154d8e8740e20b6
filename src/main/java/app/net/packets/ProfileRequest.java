/*
 * Encodes request 115 as three strings, four shorts, an int and a final string, in constructor
 * order. This is the layout of request 103 without its leading id and trailing short. encode
 * writes every field before super.encode() builds the result.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class ProfileRequest extends DefaultMessage {

    public String firstName;
    public String secondName;
    public String thirdName;
    public Short firstShort;
    public Short secondShort;
    public Short thirdShort;
    public Short fourthShort;
    public Integer value;
    public String text;

    public ProfileRequest(String firstName, String secondName, String thirdName, Short firstShort, Short secondShort, Short thirdShort, Short fourthShort, Integer value, String text) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.thirdName = thirdName;
        this.firstShort = firstShort;
        this.secondShort = secondShort;
        this.thirdShort = thirdShort;
        this.fourthShort = fourthShort;
        this.value = value;
        this.text = text;
    }

    @Override
    public byte[] encode() {
        writeString(this.firstName);
        writeString(this.secondName);
        writeString(this.thirdName);
        // shortValue and intValue unbox the boxed fields, so a null among them makes encode throw
        // NullPointerException.
        writeShort(this.firstShort.shortValue());
        writeShort(this.secondShort.shortValue());
        writeShort(this.thirdShort.shortValue());
        writeShort(this.fourthShort.shortValue());
        writeInt(this.value.intValue());
        writeString(this.text);
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 115;
    }

}
