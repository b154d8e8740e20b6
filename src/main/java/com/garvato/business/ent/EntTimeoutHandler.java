/*
 * Runs when a request's timeout message fires. If the request is still pending, it removes it and
 * asks the policy for another try. It then either resends the protocol with the grown timeout or
 * notifies clients with onError.
 */
package com.garvato.business.ent;

import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.business.ent.protos.ProtoSeqPair;
import com.garvato.common.core.CoreManager;

class EntTimeoutHandler extends SafeDispatchHandler {
    final EntManager manager;

    EntTimeoutHandler(EntManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        try {
            EntContext context = (EntContext) msg.obj;
            ProtoPacket2 packet = context.getMessage();
            EntRetryPolicy policy = context.getPolicy();
            ProtoSeqPair protocol = context.getProtocol();
            // Removing the context here both claims the request and shows whether a reply already
            // took it out. A resend through sendProtocol registers a new context.
            EntContext context2 = manager.pendingContexts.remove(packet.head.getAppData());
            if (context2 == null) {
                MLog.debug(this, "Can't find EntContext, maybe receive data before.");
                return;
            }

            EntTimeoutError timeoutError = new EntTimeoutError();

            // Read before retry, because retry grows the timeout, so the log shows the wait that
            // actually expired.
            int timeout = policy.getCurrentTimeout();
            try {
                manager.retry(policy, timeoutError);
            } catch (EntError e) {
                MLog.debug(
                        this,
                        "Ent protocol recv " + timeout + "ms timeout, " +
                                "context:" + packet.head.getAppData() + "," +
                                "entProtocol: " + protocol);
                // Clients get the timeoutError created here together with the original protocol,
                // not the caught e.
                CoreManager.notifyClients(IEntClient.class, "onError",
                        protocol, timeoutError);
                return;
            }

            // Resend with the policy's increased timeout
            manager.sendProtocol(protocol, policy);
        } catch (Exception e) {
            MLog.error(this, "Handler timeout msg error.", e);
        }
    }
}
