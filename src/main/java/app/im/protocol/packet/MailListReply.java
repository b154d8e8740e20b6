/*
 * Decodes main id 92 as a mail count int, then a QuadIntMessage list cast to ArrayList. The count
 * is stored as read, apart from the list's size.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;
import net.renvatec.QuadIntMessage;

import java.util.ArrayList;

public class MailListReply extends BaseMessage {
    public int mailCount;
    public ArrayList<QuadIntMessage> mails;

    public MailListReply() {
        msgId = 92;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        mailCount = readInt();
        mails = (ArrayList) readCollection(ArrayList.class, QuadIntMessage.class);
    }
}
