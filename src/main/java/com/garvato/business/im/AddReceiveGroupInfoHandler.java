/*
 * Listener registered with CoreManager for a group info reply to an incoming join request. For
 * each group id in the map, it looks up the AddReceiveGroup system message keyed by the captured
 * fid and that id. It accepts the message only when the id equals gid and the sender is fid, and
 * fills in a default text if the message has none. It then saves the changed messages and
 * unregisters itself after this one reply.
 */
package com.garvato.business.im;

import android.text.TextUtils;

import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import net.renvatec.BattleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AddReceiveGroupInfoHandler {
    final DeleteGroupMessageCallback messageCallback;
    final long fid;
    final int gid;

    AddReceiveGroupInfoHandler(DeleteGroupMessageCallback messageCallback, long fid, int gid) {
        this.messageCallback = messageCallback;
        this.fid = fid;
        this.gid = gid;
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void requestGroupInfo(Map<Integer, BattleConfig> result) {
        List<SysMessageInfo> needUpdate = new ArrayList();
        for (Map.Entry<Integer, BattleConfig> entry : result.entrySet()) {
            Long sgid = (long) entry.getKey().intValue();
            MessageInfo info = (SysMessageInfo) this.messageCallback.myMessageCore.sysMessages.get(this.messageCallback.myMessageCore.buildMessageKey(this.fid, sgid, null, MessageType.AddReceiveGroup));
            // sgid is a boxed Long, so longValue() gives a numeric comparison instead of reference
            // equality. The senderFid check guards against a stored message from another sender.
            if (info != null && sgid.longValue() == ((long) this.gid) && info.senderFid == this.fid) {
                info.msgType = MessageType.AddReceiveGroup;
                // An existing text is kept. Only a null or empty text gets the default line, which
                // means "the other party requests to join group" followed by the group's desc.
                if (TextUtils.isEmpty(info.msgText)) {
                    info.msgText = "对方请求加入群 " + entry.getValue().desc;
                }
                needUpdate.add((SysMessageInfo) info);
            }
        }
        if (needUpdate.size() > 0) {
            this.messageCallback.myMessageCore.saveSysMessages(needUpdate);
        }
        // Unregistration happens whether or not any message matched.
        CoreManager.unregisterClient(this);
    }
}
