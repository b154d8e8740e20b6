/*
 * Listener registered with CoreManager for a group info reply, which arrives through the
 * IMineMessageClient callback as a map from group id to BattleConfig. It looks up the stored
 * AddGroup system message for the captured gid and fid. From the entry whose key is gid, it copies
 * desc into the sender name and name into the photo URL. It then saves any changed messages and
 * unregisters itself, so each instance handles a single reply.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import net.renvatec.BattleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AddGroupInfoHandler {
    final DeleteGroupMessageCallback messageCallback;
    final int gid;
    final int fid;

    AddGroupInfoHandler(DeleteGroupMessageCallback messageCallback, int gid, int fid) {
        this.messageCallback = messageCallback;
        this.gid = gid;
        this.fid = fid;
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void requestGroupInfo(Map<Integer, BattleConfig> result) {
        List<SysMessageInfo> needUpdate = new ArrayList();
        for (Map.Entry<Integer, BattleConfig> entry : result.entrySet()) {
            long sgid = (long) entry.getKey().intValue();
            // The lookup key uses only the captured gid and fid, so every pass fetches the same
            // message. Only the pass whose key equals gid changes it.
            MessageInfo info = (SysMessageInfo) this.messageCallback.myMessageCore.sysMessages.get(this.messageCallback.myMessageCore.buildMessageKey(null, (long) this.gid, (long) this.fid, MessageType.AddGroup));
            // Only the entry whose key equals the captured gid is applied.
            if (info != null && sgid == ((long) this.gid)) {
                info.msgType = MessageType.AddGroup;
                info.senderName = entry.getValue().desc;
                info.senderPhotoUrl = entry.getValue().name;
                needUpdate.add((SysMessageInfo) info);
            }
        }
        // Saving is skipped when no entry matched, which avoids an empty write.
        if (needUpdate.size() > 0) {
            this.messageCallback.myMessageCore.saveSysMessages(needUpdate);
        }
        // Unregistering runs even when nothing matched, so a reply that lacks gid still ends this
        // listener's work.
        CoreManager.unregisterClient(this);
    }
}
