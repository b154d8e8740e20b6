/*
 * Decodes main id 73 into group id, member count, max members, a role byte, the group name, owner
 * id and version.
 */
package app.im.protocol.packet;

import app.im.protocol.BaseMessage;

public class GroupInfoReply extends BaseMessage {
    public int groupId;
    public int memberCount;
    /**
     * role is declared before maxMembers, but decode reads maxMembers first and role after it. The
     * read order, not the declaration order, defines the layout.
     */
    public byte role;
    public int maxMembers;
    public String groupName;
    public int ownerId;
    public int version;

    public GroupInfoReply() {
        msgId = 73;
    }

    @Override
    public void decode(byte[] data) {
        super.decode(data);
        groupId = readInt();
        memberCount = readInt();
        maxMembers = readInt();
        role = readByte();
        groupName = readString();
        ownerId = readInt();
        version = readInt();
    }
}
