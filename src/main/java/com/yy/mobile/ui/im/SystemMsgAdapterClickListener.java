/*
 * Handles the accept button on a system message row by checking the message type. Friend requests
 * are accepted through the friend core, and group invitations through the group core using the
 * group id, folder id, inviter uid, checksum and invite type. Types other than these three do
 * nothing.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.common.core.CoreFactory;

class SystemMsgAdapterClickListener implements View.OnClickListener {
    /**
     * The message captured when the row was bound, so a click always acts on that row's message.
     */
    final SysMessageInfo itemData;
    final SystemMsgAdapter adapter;

    SystemMsgAdapterClickListener(SystemMsgAdapter adapter, SysMessageInfo itemData) {
        this.adapter = adapter;
        this.itemData = itemData;
    }

    @Override
    public void onClick(View view) {
        if (itemData.msgType == MessageType.AddFriend) {
            CoreFactory.getCore(IImFriendCore.class).replyAddFriend(itemData.senderUid, 1, "", itemData.msgText, "", IImFriendCore.AddMeReqOperator.Accept);
        } else if (itemData.msgType == MessageType.AddGroup) {
            CoreFactory.getCore(IImGroupCore.class).acceptJoinGroupOrFolderInvitation(itemData.senderGid, itemData.senderFid, itemData.senderUid, itemData.inviteAddGroupCheckSum, itemData.inviteAddGroupType);
        } else if (itemData.msgType == MessageType.AddReceiveGroup) {
            MLog.debug("SystemMsgAdapter", "zs -- itemData.msgType==MessageType.AddReceiveGroup +" + itemData.senderUid + " itemData.senderFid " + itemData.senderFid + " itemData.senderGid " + itemData.senderGid);
            // Accepting a group-receive message calls approveJoinGroupRequest with the sender's group id
            // and uid.
            CoreFactory.getCore(IImGroupCore.class).approveJoinGroupRequest(itemData.senderGid, itemData.senderUid);
        }
    }
}
