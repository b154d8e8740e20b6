/*
 * Decodes message 46: five ints in declaration order, then a label read as a UTF-8 string.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;

public class GroupByAliasIdResponse extends BaseMessage {

    public GroupByAliasIdResponse() {
        msgId = 46;
    }

    public int kind;
    public int flags;
    public int size;
    public int offset;
    public int count;
    public String label;

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        kind = this.readInt();
        flags = this.readInt();
        size = this.readInt();
        offset = this.readInt();
        count = this.readInt();
        // The label is the last value, so it is read only after all five ints.
        label = this.readString("utf-8");
    }
}
