/*
 * Kinds of message stored in MessageInfo.msgType; the column holds the constant names, so renaming
 * a constant affects stored data but reordering constants does not.
 */
package com.garvato.business.im;

public enum MessageType {
    FriendMsg,
    GroupMsg,
    SysMsg,
    AddFriend,
    AddGroup,
    YYNotice,
    AddReceiveGroup,
    None,
    PrivateMsg,
    Stranger,
    SayHello,
    JOIN_SOCIATY,
    JOIN_CHAT_ROOM,
    KICK_CHAT_ROOM,
    QUIT_CHAT_ROOM,
    IN_CHAT_ROOM,
    SYSTEM_MSG
}
