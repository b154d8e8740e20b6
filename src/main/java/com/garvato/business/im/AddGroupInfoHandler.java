package com.garvato.business.im;

import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import net.renvatec.BattleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listener that fills in an AddGroup system message once group info arrives, then unregisters
 * itself after the first callback.
 */
class AddGroupInfoHandler {
    final DeleteGroupMessageCallback this$1;
    final int val$gid;
    final int val$fid;

    AddGroupInfoHandler(DeleteGroupMessageCallback this$1, int gid, int fid) {
        this.this$1 = this$1;
        this.val$gid = gid;
        this.val$fid = fid;
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void requestGroupInfo(Map<Integer, BattleConfig> result) {
        List<SysMessageInfo> needUpdate = new ArrayList();
        for (Map.Entry<Integer, BattleConfig> entry : result.entrySet()) {
            long sgid = (long) entry.getKey().intValue();
            // The lookup key is built from the captured gid and fid, not from the entry key, so
            // every entry resolves to the same stored message.
            MessageInfo info = (SysMessageInfo) this.this$1.this$0.sysMessages.get(this.this$1.this$0.buildMessageKey(null, (long) this.val$gid, (long) this.val$fid, MessageType.AddGroup));
            // Only the entry whose key equals the captured gid is applied.
            if (info != null && sgid == ((long) this.val$gid)) {
                info.msgType = MessageType.AddGroup;
                // The config's desc becomes the sender name and its name becomes the photo URL.
                info.senderName = entry.getValue().desc;
                info.senderPhotoUrl = entry.getValue().name;
                needUpdate.add((SysMessageInfo) info);
            }
        }
        if (needUpdate.size() > 0) {
            this.this$1.this$0.saveSysMessages(needUpdate);
        }
        // Unregisters even when nothing matched, so a later group-info event is not handled by
        // this instance.
        CoreManager.unregisterClient(this);
    }
}
