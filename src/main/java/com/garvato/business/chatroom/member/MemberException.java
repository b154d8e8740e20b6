/*
 * A checked exception for member-list failures; the no-argument form uses a fixed default message.
 */
package com.garvato.business.chatroom.member;

public class MemberException extends Exception {

    public MemberException(String msg){
        super(msg);
    }

    public MemberException() {
        super("拉取成员列表失败");
    }
}
