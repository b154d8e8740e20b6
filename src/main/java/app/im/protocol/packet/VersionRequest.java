/*
 * Sub id 62 request whose body is a single version int, written before super.encode returns the
 * bytes.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

public class VersionRequest extends DefaultMessage {
    public int version;

    public VersionRequest(int version) {
        this.version = version;
    }

    @Override
    public byte[] encode() {
        writeInt(version);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 62;
    }
}
