/*
 * Keeps team status listeners per countersign and passes status changes on to them. The
 * constructor registers the manager with CoreManager, so onReceive is called with incoming
 * protocol messages. A TeamStatusResp updates the status of a team already held in
 * teamsByCountersign and forwards it through statusNotifier. subscribeTeamStatus registers a
 * listener at once when its team is cached and reports the current status. Otherwise it queues the
 * listener in pendingSubscriptions and schedules RequestTeamInfoTask one second later; that task
 * registers the queued listeners and empties the queue.
 */
package com.garvato.business.sociaty.team;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.ent.gamevoice.IGmProtoClient;
import com.garvato.business.ent.protos.IGmProtocol;
import com.garvato.business.sociaty.vo.SociatyTeam;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 群组模块组队管理接口
 *
 */
public class SociatyTeamManager extends CoreClientBase
    implements TeamStatusSubscriber<TeamStatusListener> {
    
    private static final String logTag = "e";

    /**
     * Concurrent queue, so the delayed task can iterate it while subscribeTeamStatus adds entries;
     * duplicates are kept out by PendingSubscription equality.
     */
    private Collection<PendingSubscription> pendingSubscriptions = new ConcurrentLinkedQueue<>();
    /**
     * Keyed by the countersign string; onReceive converts the response's long countersign with
     * String.valueOf before looking it up.
     */
    private Map<String, SociatyTeam> teamsByCountersign = new ConcurrentHashMap<>();
    /**
     * One task instance is reused, and each newly queued subscription schedules it again.
     */
    private RequestTeamInfoTask requestTeamInfoTask = new RequestTeamInfoTask();
    /**
     * addObserver on this registry first removes the observer from every countersign, so each
     * listener follows at most one team.
     */
    private TeamStatusNotifier statusNotifier = new TeamStatusObserverRegistry();

    public SociatyTeamManager() {
        // Without this registration the @CoreClientListener method onReceive would not be called.
        CoreManager.registerAnnotatedClient(this);
    }

    //region About Team Status
    private void notifyTeamStatus(final String countersign, final int status) {
        MLog.debug(this, "onTeamStatusChanged countersign:%s status:%d", countersign, status);
        statusNotifier.notifyObservers(countersign, status);
    }

    @CoreClientListener(coreClientClass = IGmProtoClient.class)
    public void onReceive(final IGmProtocol gmProtocol) {
        MLog.info(logTag,"onReceive gmProtocol:%s", gmProtocol);

        if (gmProtocol == null) {
            return;
        }

        // Messages with any other URI are ignored; the cast is only made after the URI matches.
        if (TeamStatusResp.URI.equals(gmProtocol.getUri())) {
            TeamStatusResp teamStatusResp = (TeamStatusResp)gmProtocol;
            TeamStatusResp.TeamStatusRspData data = teamStatusResp.getData();
            if (data == null) {
                return ;
            }
            // Example: a response with countersign 12345 is looked up under "12345". Responses for
            // teams not in the cache change nothing and notify no one.
            SociatyTeam sociatyTeam = teamsByCountersign.get(String.valueOf(data.countersign));
            if (sociatyTeam != null) {
                // The cached SociatyTeam is mutated in place, so every holder of that instance
                // sees the new status.
                sociatyTeam.status = data.status;
                notifyTeamStatus(sociatyTeam.countersign, sociatyTeam.status);
            }
        }
    }

    @Override
    public void subscribeTeamStatus(final String countersign, final TeamStatusListener observer) {
        // Empty or null countersigns are rejected with a warning; nothing is queued or registered.
        if (StringUtils.isEmpty(countersign)) {
            MLog.warn(logTag, "subcribeTeamStatus countersign is null.");
            return;
        }
        final PendingSubscription pendingSubscription = new PendingSubscription(countersign, observer);
        if (!teamsByCountersign.containsKey(pendingSubscription.countersign)) {
            // The same countersign and listener pair is neither queued again nor rescheduled while
            // it is still pending.
            if (!pendingSubscriptions.contains(pendingSubscription)) {
                pendingSubscriptions.add(pendingSubscription);
                ScheduledTask.getInstance().scheduledDelayed(requestTeamInfoTask, 1000);
            }
        } else {
            // Known team: register now and push the cached status at once, so the listener does
            // not wait for the next TeamStatusResp.
            statusNotifier.addObserver(observer, countersign);
            SociatyTeam team = teamsByCountersign.get(countersign);
            if (team != null) {
                notifyTeamStatus(team.countersign, team.status);
            }
        }
    }

    /**
     * Value object compared on both countersign and listener, so the queue's contains check
     * detects a repeated subscribe call.
     */
    private class PendingSubscription {
        String countersign;
        TeamStatusListener listener;

        public PendingSubscription(final String countersign, final TeamStatusListener listener) {
            super();
            this.countersign = countersign;
            this.listener = listener;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            } else if (o != null && PendingSubscription.class == o.getClass()) {
                PendingSubscription other = (PendingSubscription)o;
                if (countersign != null ? !countersign.equals(other.countersign) : other.countersign != null) {
                    return false;
                } else {
                    return listener != null ? (listener).equals(other.listener) : other.listener == null;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, with the usual 31 multiplier, so equal
            // objects hash alike.
            int result = countersign != null ? countersign.hashCode() : 0;
            result = 31 * result + (listener != null ? listener.hashCode() : 0);
            return result;
        }
    }

    private class RequestTeamInfoTask implements Runnable {
        @Override
        public void run() {
            MLog.debug(logTag, "ReqTeamInfoRunnable run");

            Collection<String> tempTeams = new ArrayList<>();

            // Listeners are registered only for countersigns still missing from the cache; entries
            // whose team has been cached by then are removed by the clear below without being
            // registered.
            for (PendingSubscription subscription : pendingSubscriptions) {
                if (!teamsByCountersign.containsKey(subscription.countersign)) {
                    tempTeams.add(subscription.countersign);
                    statusNotifier.addObserver(subscription.listener, subscription.countersign);
                }
            }
            pendingSubscriptions.clear();
        }
    }

    //endregion
}
