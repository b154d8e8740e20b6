/*
 * Reacts to role changes: it records whether the client is now an audience member, cleans
 * subscribed streams for that role, and replays the cached stream sets through switchRole. When
 * the service becomes ready, it reopens the streams monitor if a retry is pending and the live
 * state is not Idle.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.ClientRole;

class ClientRoleListener implements YLKLive.RoleListener {

    final AudienceManager audience;

    ClientRoleListener(AudienceManager audience) {
        this.audience = audience;
    }

    @Override
    public void onRoleChanged(ClientRole clientRole) {
        YYSdkLogger.info(AudienceManager.TAG, "roleChanged clientRole:" + clientRole);
        // isAudience must be set before switchRole, because the listener's group filter and its
        // choice of sets read it.
        audience.isAudience = ClientRole.Audience.equals(clientRole);
        SubscribHandler.instance.cleanStreams(audience.isAudience);
        audience.switchRole(clientRole);
    }

    @Override
    public void onSvcStateReady() {
        YYSdkLogger.info(AudienceManager.TAG, "svcStateReady YLKLive.State:" + YLKLive.getInstance().getState() + ", needRetryRequest:" + audience.retryPending);
        if (!YLKLive.getInstance().getState().equals(YLKLive.State.Idle)) {
            if (audience.retryPending) {
                // Reopens without the long line, unlike the join path.
                audience.openMonitor(audience.streamsMonitor, false);
            }
        }
    }
}
