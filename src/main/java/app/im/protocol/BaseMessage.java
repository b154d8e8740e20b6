/*
 * Inbound base: getMainId returns the msgId a subclass constructor sets, and getSubId is fixed at
 * 100.
 */
package app.im.protocol;

public class BaseMessage extends com.im.protobase.InboundMessage {
    protected int msgId;

    @Override
    public int getMainId() {
        return msgId;
    }

    @Override
    public int getSubId() {
        return 100;
    }
}
