package app.im.protocol.request.group;

import app.im.protocol.DefaultMessage;

/**
 * Updates an attribute of a group member entry: group id, flag, sequence and three values, in
 * that order. Its request id within the message module is not known, so it stays at the
 * default -1 and ImManager refuses to send it.
 */
public class GroupAttrUpdateRequest extends DefaultMessage {
    int groupId;
    int flag;
    int seq;
    int valueA;
    int valueB;
    int valueC;

    public GroupAttrUpdateRequest(int groupId, int flag, int seq, int valueA, int valueB, int valueC) {
        this.groupId = groupId;
        this.flag = flag;
        this.seq = seq;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    @Override
    public byte[] encode() {
        writeInt(groupId);
        writeInt(flag);
        writeInt(seq);
        writeInt(valueA);
        writeInt(valueB);
        writeInt(valueC);
        return super.encode();
    }
}
