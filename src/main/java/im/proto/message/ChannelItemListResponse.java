package im.proto.message;

import java.util.ArrayList;

import app.im.protocol.BaseMessage;
import net.renvatec.AccountInfo2;

/**
 * 29
 * ChannelItemListResponse
 */
public class ChannelItemListResponse extends BaseMessage {

    public ArrayList<AccountInfo2> items;

    public ChannelItemListResponse() {
        this.msgId = 29;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        // The whole payload after the base header is the AccountInfo2 list.
        items = (ArrayList<AccountInfo2>) popCollection(ArrayList.class, AccountInfo2.class);
    }
}
