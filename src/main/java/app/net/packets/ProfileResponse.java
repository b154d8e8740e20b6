/*
 * Decodes message 104 as two ints, a string, an int, four strings and a boolean. Every string is
 * read with readText rather than the readString used by the other responses, so the sender's
 * string format must match that reader.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class ProfileResponse extends BaseMessage {

    public int first;
    public int second;
    public String firstName;
    public int third;
    public String secondName;
    public String thirdName;
    public String fourthName;
    public String fifthName;
    public boolean flag;

    public ProfileResponse() {
        this.msgId = 104;
    }

    @Override
    public void decode( byte[] content ) {
        super.decode( content );
        this.first = readInt();
        this.second = readInt();
        this.firstName = readText();
        this.third = readInt();
        this.secondName = readText();
        this.thirdName = readText();
        this.fourthName = readText();
        this.fifthName = readText();
        this.flag = readBoolean();
    }

}
