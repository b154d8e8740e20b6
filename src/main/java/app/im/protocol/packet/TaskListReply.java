/*
 * Decodes a server time turned into a long by SeqUtil.unsignedLong, then an EventInfo list that is
 * built as an ArrayList and stored as a Collection.
 */
package app.im.protocol.packet;

import app.im.core.SeqUtil;
import app.im.protocol.BaseMessage;
import net.renvatec.EventInfo;

import java.util.ArrayList;
import java.util.Collection;

public class TaskListReply extends BaseMessage {
    public long serverTime;
    public Collection<EventInfo> tasks;

    public TaskListReply() {
        msgId = 261;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        serverTime = SeqUtil.unsignedLong(readInt());
        tasks = (ArrayList) readCollection(ArrayList.class, EventInfo.class);
    }
}
