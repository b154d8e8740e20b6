/*
 * Holds the name and description sent when a group is created.
 */
package com.garvato.business.chatroom;

/**
 * description -- 创建群组的相关参数
 */
public class GroupCreateParams {
    /**
     * 群名称
     */
    public String groupName;
    /**
     * 群描述
     */
    public final String groupDesc;

    /**
     * The name stays mutable, while the description is fixed once constructed.
     */
    public GroupCreateParams(String groupName, String groupDesc) {
        this.groupName = groupName;
        this.groupDesc = groupDesc;
    }


}
