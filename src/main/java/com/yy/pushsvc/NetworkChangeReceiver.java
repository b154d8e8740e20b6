package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

/**
 * In the app's process: when the network comes back and an account is still waiting to be bound,
 * the bind is sent again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (!NetUtil.isNetworkAvailable(context)) {
            return;
        }
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                TicketInfo ticketInfo = PushMgr.getInstace().getTiecketInfo();
                if (ticketInfo != null) {
                    PushLog.inst().log("NetworkChangeReceiver network is enable and db has account, call appBind again, account = " + ticketInfo);
                    PushMgr.getInstace().appBind(ticketInfo.uid, ticketInfo.tickType, ticketInfo.appTicket);
                }
            }
        });
    }
}
