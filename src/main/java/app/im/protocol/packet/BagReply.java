/*
 * Decodes main id 49 as four int header fields, then a SessionInfo list.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;
import net.renvatec.SessionInfo;

import java.util.ArrayList;

public class BagReply extends BaseMessage {
    public int capacity;
    public int used;
    public int reserved;
    public int sortType;
    public ArrayList<SessionInfo> items;

    public BagReply() {
        msgId = 49;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        capacity = readInt();
        used = readInt();
        reserved = readInt();
        sortType = readInt();
        // readCollection is asked to build an ArrayList, and its result is cast to one, so items
        // is an ArrayList after decode.
        items = (ArrayList) readCollection(ArrayList.class, SessionInfo.class);
    }
}
