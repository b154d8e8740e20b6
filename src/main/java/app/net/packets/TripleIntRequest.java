/*
 * Encodes request 111 as three ints, written firstValue, secondValue, thirdValue. The fields are
 * public boxed Integers, so they can be changed after construction, and a null one makes encode
 * throw NullPointerException.
 */
package app.net.packets;

import app.im.protocol.DefaultMessage;

public class TripleIntRequest extends DefaultMessage {

    public Integer firstValue;
    public Integer secondValue;

    public  Integer thirdValue;

    public TripleIntRequest(Integer firstValue, Integer secondValue, Integer thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public byte[] encode() {
        writeInt(this.firstValue.intValue());
        writeInt(this.secondValue.intValue());
        writeInt(this.thirdValue.intValue());
        return super.encode();
    }

    @Override
    public int getMsgId() {
        return 111;
    }

}
