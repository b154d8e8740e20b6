/*
 * Decodes shop id, item id, quantity and status ints, then an expire time read as a full long with
 * readLong rather than converted from an int.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class OrderStatusReply extends BaseMessage {
    public int shopId;
    public int itemId;
    public int quantity;
    public int status;
    public long expireTime;

    public OrderStatusReply() {
        msgId = 50;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        shopId = readInt();
        itemId = readInt();
        quantity = readInt();
        status = readInt();
        expireTime = readLong();
    }
}
