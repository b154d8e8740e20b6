/*
 * Decodes a reply made of a result code followed by a list of RoleInfo items, read in that order.
 */
package im.proto.message;

import java.util.ArrayList;

import app.im.protocol.BaseMessage;
import net.renvatec.RoleInfo;

/**
 * 301
 * ChannelListResponse
 */
public class ChannelListResponse extends BaseMessage {

    public int resultCode;
    public ArrayList<RoleInfo> channels;

    public ChannelListResponse() {
        this.msgId = 301;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        channels = (ArrayList<RoleInfo>) popCollection(ArrayList.class, RoleInfo.class);
    }
}
