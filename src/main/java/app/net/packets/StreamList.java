package app.net.packets;

import app.im.protocol.BaseMessage;
import net.renvatec.StreamInfo;

import java.util.ArrayList;

/**
 * Message with msgId 105. On the wire, the stream list comes before status.
 */
public class StreamList extends BaseMessage {

    public StreamList() {
        msgId = 105;
    }

    public ArrayList<StreamInfo> streams;
    public int status;

    @SuppressWarnings("unchecked")
    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        // The collection is read as an ArrayList and the cast is unchecked, which is the reason
        // for the warning suppression.
        this.streams = (ArrayList<StreamInfo>) this.readCollection(
                ArrayList.class, StreamInfo.class);
        status = this.readInt();
    }
}
