/*
 * Sub id 2 request that encodes a profile update. It writes four ints, a nickname, a visibility
 * flag, three single bytes and an Integer-to-String map of extras, in that fixed order.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;

import java.util.Map;

public class ProfileUpdateRequest extends DefaultMessage {
    int userId;
    int gender;
    int age;
    int level;
    String nickname;
    boolean visible;
    byte avatar;
    byte theme;
    byte region;
    Map<Integer, String> extras;

    public ProfileUpdateRequest(int userId, int gender, int age, int level,
                                String nickname, boolean visible,
                                byte avatar, byte theme, byte region,
                                Map<Integer, String> extras) {
        this.userId = userId;
        this.gender = gender;
        this.age = age;
        this.level = level;
        this.nickname = nickname;
        this.visible = visible;
        this.avatar = avatar;
        this.theme = theme;
        this.region = region;
        this.extras = extras;
    }

    @Override
    public byte[] encode() {
        writeInt(userId);
        writeInt(gender);
        writeInt(age);
        writeInt(level);
        // The nickname is written in utf-16LE, not the utf-8 that LoginReply uses to read names.
        // Each basic character takes two bytes, so "ab" becomes 4 bytes.
        writeEncodedString(nickname, "utf-16LE");
        // writeBoolean is given a boxed Boolean built from the primitive field.
        writeBoolean(Boolean.valueOf(visible));
        writeByte(avatar);
        writeByte(theme);
        writeByte(region);
        // writeMap is given String.class as the value type for extras.
        writeMap(extras, String.class);
        return super.encode();
    }

    @Override
    public int getSubId() {
        return 2;
    }
}
