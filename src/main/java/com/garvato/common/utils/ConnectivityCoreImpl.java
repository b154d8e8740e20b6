package com.garvato.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvato.common.core.CoreClientBase;
import com.yy.mobile.util.log.MLog;

/**
 * Watches the network and tells the IConnectivityClient clients of every change of state, with
 * the state before and after it.
 */
public class ConnectivityCoreImpl extends CoreClientBase implements IConnectivityCore {
    private static final String TAG = "ConnectivityCoreImpl";

    private ConnectivityState state;

    public ConnectivityCoreImpl() {
        state = currentState(getContext());
        MLog.info(TAG, "connectivity state at start: %s", state);
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityState preState = state;
                ConnectivityState curState = currentState(context);
                if (preState != curState) {
                    state = curState;
                    MLog.info(TAG, "connectivity state changed: %s -> %s", preState, curState);
                    notifyCoreEvent(IConnectivityClient.class, "onConnectivityChange", preState, curState);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static ConnectivityState currentState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return ConnectivityState.NetworkUnavailable;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return ConnectivityState.ConnectedViaMobile;
            case ConnectivityManager.TYPE_WIFI:
                return ConnectivityState.ConnectedViaWifi;
            default:
                return ConnectivityState.ConnectedViaOther;
        }
    }
}
