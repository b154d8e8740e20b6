/*
 * Module type 2 response with no fields of its own; its decode is inherited.
 */
package protocol.message;

public class SimpleMessage extends ProtoMessage {
    public SimpleMessage() {
        this.type = 2;
    }
}
