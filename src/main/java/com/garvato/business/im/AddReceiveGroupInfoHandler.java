package com.garvato.business.im;

import android.text.TextUtils;

import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import net.renvatec.BattleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listener that completes an AddReceiveGroup system message once group info arrives, then
 * unregisters itself.
 */
class AddReceiveGroupInfoHandler {
    final DeleteGroupMessageCallback this$1;
    final long val$fid;
    final int val$gid;

    AddReceiveGroupInfoHandler(DeleteGroupMessageCallback this$1, long fid, int gid) {
        this.this$1 = this$1;
        this.val$fid = fid;
        this.val$gid = gid;
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void requestGroupInfo(Map<Integer, BattleConfig> result) {
        List<SysMessageInfo> needUpdate = new ArrayList();
        for (Map.Entry<Integer, BattleConfig> entry : result.entrySet()) {
            Long sgid = (long) entry.getKey().intValue();
            // Unlike the AddGroup handler, the key here uses each entry's group id together with
            // the captured fid.
            MessageInfo info = (SysMessageInfo) this.this$1.this$0.sysMessages.get(this.this$1.this$0.buildMessageKey(this.val$fid, sgid, null, MessageType.AddReceiveGroup));
            // The entry must match the captured gid, and the message must come from the captured
            // fid.
            if (info != null && sgid.longValue() == ((long) this.val$gid) && info.senderFid == this.val$fid) {
                info.msgType = MessageType.AddReceiveGroup;
                // Existing text is kept; the default join-request text with the group desc is used
                // only when msgText is empty.
                if (TextUtils.isEmpty(info.msgText)) {
                    info.msgText = "对方请求加入群 " + entry.getValue().desc;
                }
                needUpdate.add((SysMessageInfo) info);
            }
        }
        if (needUpdate.size() > 0) {
            this.this$1.this$0.saveSysMessages(needUpdate);
        }
        // Unregisters whether or not anything matched.
        CoreManager.unregisterClient(this);
    }
}
