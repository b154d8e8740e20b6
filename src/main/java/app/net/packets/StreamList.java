/*
 * Decodes message 105: a list of RoleSummary read as an ArrayList, then an int status that follows
 * the list.
 */
package app.net.packets;

import app.im.protocol.BaseMessage;
import net.renvatec.RoleSummary;

import java.util.ArrayList;

public class StreamList extends BaseMessage {

    public StreamList() {
        msgId = 105;
    }

    public ArrayList<RoleSummary> streams;
    public int status;

    @SuppressWarnings("unchecked")
    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        // readCollection is asked for an ArrayList, so the cast to an ArrayList of RoleSummary
        // holds.
        this.streams = (ArrayList<RoleSummary>) this.readCollection(
                ArrayList.class, RoleSummary.class);
        status = this.readInt();
    }
}
