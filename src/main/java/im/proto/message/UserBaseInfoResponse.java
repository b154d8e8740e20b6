/*
 * Decodes an int result code followed by a single PlayerDetail object, which is read through
 * popObject and cast to that type.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;
import net.renvatec.PlayerDetail;

/**
 * 3
 * UserBaseInfoResponse
 */
public class UserBaseInfoResponse extends BaseMessage {

    public int resultCode;
    public PlayerDetail userInfo;

    public UserBaseInfoResponse() {
        this.msgId = 3;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        resultCode = popInt();
        userInfo = (PlayerDetail) popObject(PlayerDetail.class);
    }

}
