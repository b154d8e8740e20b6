package sdk.im.protocol.request.user;

import app.im.protocol.DefaultMessage;

/**
 * Asks the IM service to sort the friend list in the given order. No request id for it is known
 * in this tree, so it keeps the default (-1), which the IM core refuses to send.
 */
public class FriendListSortRequest extends DefaultMessage {

    public int sort;

    public FriendListSortRequest(int sort) {
        this.sort = sort;
    }

    @Override
    public byte[] encode() {
        pushInt(sort);
        return super.encode();
    }
}
