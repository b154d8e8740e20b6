/*
 * Keeps the client in one service group while main tab 0 or 1 is shown on the resumed home page,
 * and out of it otherwise. Unlike the per-tab singletons it keeps no last-state value: updateState
 * acts on every dispatch, and only the joined flag stops repeated join or leave requests.
 */
package com.garvato.business.homestate;

import com.yy.mobile.util.log.MLog;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;

public class SvcGroupJoinManager {

    private static final SvcGroupJoinManager INSTANCE = new SvcGroupJoinManager();
    /**
     * Becomes true only after a join's sendRequest returns without throwing, and false after a
     * leave's. A request that throws leaves it unchanged.
     */
    private boolean joined = false;

    private SvcGroupJoinManager() {
    }

    public static SvcGroupJoinManager getInstance() {
        return INSTANCE;
    }

    /**
     * Public, so callers outside updateState can also leave; the joined check turns a second leave
     * into a logged no-op.
     */
    public void cancelJoinGroup() {
        if (!joined) {
            MLog.debug("ChannelConfigChangedMan", "not in group don't sendCancelSvcJoinGroupReq");
            return;
        }
        try {
            SvcRequest.UserGroupIdAndType group = new SvcRequest.UserGroupIdAndType();
            group.mGroupType = 7L;
            group.mGroupId = 999222L;
            SvcRequest.UserGroupIdAndType[] groups = {group};
            MLog.info("ChannelConfigChangedMan", "setCancelSvcJoinGroupReq groupId: %s", group.mGroupId);
            SvcRequest.SvcLeaveGroupReq svcLeaveGroupReq = new SvcRequest.SvcLeaveGroupReq(groups);
            IProtoMgr.instance().getSvc().sendRequest(svcLeaveGroupReq);
            joined = false;
        } catch (Throwable ex) {
            MLog.error("ChannelConfigChangedMan", "setCancelSvcJoinGroupReq error", ex);
        }
    }

    public void joinGroup() {
        if (joined) {
            MLog.debug(this, "in group don't sendSvcJoinGroupReq");
            return;
        }
        try {
            SvcRequest.UserGroupIdAndType group = new SvcRequest.UserGroupIdAndType();
            group.mGroupType = 7L;
            group.mGroupId = 999222L;
            SvcRequest.UserGroupIdAndType[] groups = {group};
            MLog.info("ChannelConfigChangedMan", "setSvcJoinGroupReq groupId: %s", group.mGroupId);
            SvcRequest.SvcJoinGroupReq svcJoinGroupReq = new SvcRequest.SvcJoinGroupReq(groups);
            IProtoMgr.instance().getSvc().sendRequest(svcJoinGroupReq);
            joined = true;
        } catch (Throwable ex) {
            MLog.error("ChannelConfigChangedMan", "setSvcJoinGroupReq error", ex);
        }
    }

    /**
     * Example: moving from tab 0 to tab 1 while resumed calls joinGroup twice, and the second call
     * returns early. Pausing on tab 1 then sends one leave.
     */
    public void updateState(int index, boolean state) {
        if (isTabZeroActive(index, state)) {
            joinGroup();
        } else if (isTabOneActive(index, state)) {
            joinGroup();
        } else {
            cancelJoinGroup();
        }

    }

    private boolean isTabOneActive(int index, boolean state) {
        return index == 1 && state;
    }

    private boolean isTabZeroActive(int index, boolean state) {
        return index == 0 && state;
    }
}
