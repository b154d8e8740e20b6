package im.proto.message;

import java.util.ArrayList;

import app.im.protocol.BaseMessage;
import net.renvatec.AddMeRequestInfo;

/**
 * 29
 * ChannelItemListResponse
 */
public class ChannelItemListResponse extends BaseMessage {

    public ArrayList<AddMeRequestInfo> items;

    public ChannelItemListResponse() {
        this.msgId = 29;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        // The whole payload after the base header is the AddMeRequestInfo list.
        items = (ArrayList<AddMeRequestInfo>) popCollection(ArrayList.class, AddMeRequestInfo.class);
    }
}
