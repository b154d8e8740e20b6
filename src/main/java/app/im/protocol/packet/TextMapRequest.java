/*
 * Sub id 80 request that writes three ints, title and description strings, a priority int, and an
 * Integer-to-String attributes map.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

import java.util.Map;

public class TextMapRequest extends DefaultMessage {
    int type;
    int id;
    int index;
    String title;
    String description;
    int priority;
    Map<Integer, String> attributes;

    public TextMapRequest(int type, int id, int index, String title, String description, int priority, Map<Integer, String> attributes) {
        this.type = type;
        this.id = id;
        this.index = index;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.attributes = attributes;
    }

    @Override
    public byte[] encode() {
        writeInt(type);
        writeInt(id);
        writeInt(index);
        // Both strings go through writeString with no explicit encoding, unlike the utf-16LE
        // nickname in ProfileUpdateRequest.
        writeString(title);
        writeString(description);
        writeInt(priority);
        writeMap(attributes, String.class);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 80;
    }
}
