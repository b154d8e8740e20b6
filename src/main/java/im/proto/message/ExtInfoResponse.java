/*
 * Decodes a reply whose body after super.decode is a single MailInfo object built by popObject.
 */
package im.proto.message;

import app.im.protocol.BaseMessage;
import net.renvatec.MailInfo;

/**
 * 36
 * ExtInfoResponse
 */
public class ExtInfoResponse extends BaseMessage {

    public MailInfo extInfo;

    public ExtInfoResponse() {
        this.msgId = 36;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        extInfo = (MailInfo) popObject(MailInfo.class);
    }

}
