/*
 * Tracks whether main tab 0 is shown on the resumed home page. On entering that state it sends a
 * join request for three service groups, and on leaving it sends the matching leave request. It
 * then broadcasts onSquareListFragmentState 1 or 0. squareListState starts at -1, so the first
 * update always acts, even when that means leaving.
 */
package com.garvato.business.homestate;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;

public class PiazzaStateInstance {

    private static final PiazzaStateInstance INSTANCE = new PiazzaStateInstance();
    /**
     * Set only after sendRequest returns without throwing, so a failed join leaves it false and
     * the next leave is skipped.
     */
    private boolean joined = false;
    private int squareListState = -1;

    private PiazzaStateInstance() {
    }

    public static PiazzaStateInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Leave lists the same three groups that join sends.
     */
    private void cancelJoinGroup() {
        if (!joined) {
            MLog.debug("PiazzaStateInstance", "not in group don't sendCancelSvcJoinGroupReq");
            return;
        }
        // A throw from building or sending the request is logged and not rethrown, and joined
        // keeps its previous value.
        try {
            SvcRequest.UserGroupIdAndType[] groups = groups();
            MLog.info("PiazzaStateInstance", "setCancelSvcJoinGroupReq groupId: %s", groups[0].mGroupId);
            SvcRequest.SvcLeaveGroupReq svcLeaveGroupReq = new SvcRequest.SvcLeaveGroupReq(groups);
            IProtoMgr.instance().getSvc().sendRequest(svcLeaveGroupReq);
            joined = false;
        } catch (Throwable ex) {
            MLog.error("PiazzaStateInstance", "setCancelSvcJoinGroupReq error", ex);
        }
    }

    /** The three groups that join sends and leave names. */
    private static SvcRequest.UserGroupIdAndType[] groups() {

        // Built fresh on each call, so join and leave never share one array or its group objects.
        SvcRequest.UserGroupIdAndType group = new SvcRequest.UserGroupIdAndType();
        group.mGroupType = 7L;
        group.mGroupId = 999999L;

        SvcRequest.UserGroupIdAndType group1 = new SvcRequest.UserGroupIdAndType();
        group1.mGroupType = 7L;
        group1.mGroupId = 600001L;

        SvcRequest.UserGroupIdAndType group2 = new SvcRequest.UserGroupIdAndType();
        group2.mGroupType = 7L;
        group2.mGroupId = 600002L;

        return new SvcRequest.UserGroupIdAndType[]{group, group1, group2};
    }

    private void joinGroup() {
        if (joined) {
            MLog.info("PiazzaStateInstance", "in group don't sendSvcJoinGroupReq");
            return;
        }
        try {
            SvcRequest.UserGroupIdAndType[] groups = groups();
            MLog.info("PiazzaStateInstance", "setSvcJoinGroupReq groupId: %s ", groups[0].mGroupId);
            SvcRequest.SvcJoinGroupReq svcJoinGroupReq = new SvcRequest.SvcJoinGroupReq(groups);
            IProtoMgr.instance().getSvc().sendRequest(svcJoinGroupReq);
            joined = true;
        } catch (Throwable ex) {
            MLog.error("PiazzaStateInstance", "setSvcJoinGroupReq error", ex);
        }
    }

    /**
     * The broadcast follows the join or leave attempt whether or not that request succeeded.
     * Example: index 0 while resumed, then index 2, gives a join plus broadcast 1, then a leave
     * plus broadcast 0; repeating index 2 does nothing.
     */
    public void updateState(int index, boolean state) {
        if (index == 0 && state) {
            if (squareListState != 1) {
                squareListState = 1;
                joinGroup();
                CoreManager.notifyClients(IBroadCastClient.class, "onSquareListFragmentState", 1);
            }
        } else {
            if (squareListState != 0) {
                squareListState = 0;
                cancelJoinGroup();
                CoreManager.notifyClients(IBroadCastClient.class, "onSquareListFragmentState", 0);
            }
        }
    }


}
