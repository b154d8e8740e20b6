/*
 * Builds a selector entry for a recent chat message by looking up its sender in the IM cores. A
 * friend message becomes a USER entry taken from the friend list, and a group message becomes a
 * SOCIATY entry taken from the group info. The cores are queried when getEntryItem runs, so the
 * result follows their data at that moment. Null is returned when no message is set, the type is
 * neither friend nor group, the sender is not found, or the group name is empty.
 */
package com.yy.mobile.ui.component.factory;

import com.yy.mobile.ui.component.BaseEntryItem;
import com.yy.mobile.ui.component.MemberEntryItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class RecentChatItemFactory implements IEntryItemFactory {
    private MyMessageInfo mMsg;
    private long yyId;

    public RecentChatItemFactory(MyMessageInfo myMessageInfo,long yyId) {
        mMsg = myMessageInfo;
        this.yyId = yyId;
    }

    @Override
    public BaseEntryItem getEntryItem() {
        if (mMsg != null) {
            if (mMsg.msgType == MessageType.FriendMsg) {
                // Scans the friend list in order and returns the first non-null friend whose id
                // equals the sender uid; null elements are skipped.
                List<ImFriendInfo> friendList = CoreFactory.getInstance(IImFriendCore.class).getFriendList();
                if (!FP.empty(friendList)) {
                    for (int i = 0; i < friendList.size(); i++) {
                        if (friendList.get(i) != null && friendList.get(i).id == mMsg.senderUid) {
                            return new MemberEntryItem(friendList.get(i).id, friendList.get(i).nickName, friendList.get(i).headPhotoUrl, EntryType.USER
                                    ,friendList.get(i).imId,friendList.get(i).headPhotoIndex);
                        }
                    }
                }
            } else if (mMsg.msgType == MessageType.GroupMsg) {
                // The group is looked up by both the sender's group id and folder id.
                ImGroupInfo info = CoreManager.getCore(IImGroupCore.class).getGroupInfoOf(mMsg.senderGid,mMsg.senderFid);
                if (info != null) {
                    if (FP.empty(info.groupName)) {
                        return null;
                    }
                    // The filtered name is written back onto the group info object before the
                    // entry is built, so that object keeps the filtered name afterward.
                    info.groupName = ZYChannelUtils.INSTANCE.filterM(info.groupName);
                    return new MemberEntryItem(info.groupId, info.groupName, info.logoUrl, EntryType.SOCIATY,
                            info.aliasId,info.folderId,info.logoIndex);
                }
            }
        }
        return null;
    }
}
