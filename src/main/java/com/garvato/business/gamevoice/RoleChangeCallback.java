/*
 * Finishes a role change once the check result arrives, with the work posted to the main thread.
 * An allowed check sends the role update for the captured sid, ssid, uid and role, with 230 as the
 * fifth argument. A denied check shows the reason as a long toast, and the listener is not called
 * here.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.ui.toast.Toast;
import com.garvato.business.MainThreadDispatcher;

class RoleChangeCallback implements ChannelRoleCoreImpl.VpCheckCallback {
    final ChannelRoleCoreImpl roleCoreImpl;
    final long sid;
    final long ssid;
    final long uid;
    final int role;
    final IMicOperationCallback listener;

    RoleChangeCallback(ChannelRoleCoreImpl channelRoleCoreImpl, long sid, long ssid, long uid, int role, IMicOperationCallback listener) {
        roleCoreImpl = channelRoleCoreImpl;
        this.sid = sid;
        this.ssid = ssid;
        this.uid = uid;
        this.role = role;
        this.listener = listener;
    }

    @Override
    public void onVpCheckResult(final boolean access, final String reason) {
        MainThreadDispatcher.post(() -> {
            if (access) {
                roleCoreImpl.sendRoleUpdate(sid, ssid, uid, role, 230, listener);
            } else {
                Toast.makeText(roleCoreImpl.getContext2(), reason, Toast.LENGTH_LONG).show();
            }
        });
    }
}
