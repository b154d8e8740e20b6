/*
 * Uses a group's cached receive mode to tell whether its messages are blocked.
 */
package com.garvato.business.chatroom;

import com.garvato.business.im.ImGroupInfo;

public class ChatRoomMsgRcvHelper {

    /**
     * 是否群消息被屏蔽了
     */
    public static boolean isGroupMsgBlocked(long groupId) {
        boolean result = false;
        ImGroupInfo groupInfo = ChatRoomStore.INSTANCE.getGroupInfo(groupId);
        if (groupInfo != null) {
            // Both Msg_Rcv_Sum and Msg_Rcv_Forbidden count as blocked. A group missing from the
            // store counts as not blocked.
            if (groupInfo.msgRcvMode == ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Sum || groupInfo.msgRcvMode == ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden) {
                result = true;
            }
        }
        return result;
    }
}
