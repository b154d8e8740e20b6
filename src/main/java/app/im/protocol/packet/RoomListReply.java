/*
 * Decodes page, page size and total ints, then a SessionInfo list cast to ArrayList. total is
 * stored as read, apart from the list's size.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;
import net.renvatec.SessionInfo;

import java.util.ArrayList;

public class RoomListReply extends BaseMessage {
    public int page;
    public int pageSize;
    public int total;
    public ArrayList<SessionInfo> rooms;

    public RoomListReply() {
        msgId = 52;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        page = readInt();
        pageSize = readInt();
        total = readInt();
        rooms = (ArrayList) readCollection(ArrayList.class, SessionInfo.class);
    }
}
