package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.pushsvc.HttpTaskMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.PushReqNetworkChanged;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

public class PushNetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "PushNetworkChangeReceiver";

    private PushService mPushService = null;
    /**
     * -100 means no broadcast has been seen yet, so the first connected broadcast counts as a type
     * change; -1 marks disconnected.
     */
    private int mLastNetworkStatus = -100;

    public PushNetworkChangeReceiver(PushService svc) {
        mPushService = svc;
    }

    private void updateNetworkStatusToDB(NetUtil.ENetworkState currentNetStatus) {
        if (mPushService == null || mPushService.getDB() == null || currentNetStatus == null) {
            PushLog.inst().log(TAG + ".updateNetworkStatusToDB no db or svc");
            return;
        }

        // A status change closes the current time-table row at the current time and opens a new
        // row with start and end equal; an unchanged status only extends the current row.
        int lastNetStatus = mPushService.getDB().getLastNetStatus();
        PushLog.inst().log(TAG + ".updateNetworkStatusToDB current net status=" + currentNetStatus.ordinal() + ", last net status=" + lastNetStatus);

        long current = PushTimeCalculator.getCurrentTimeSecond();
        if (lastNetStatus != currentNetStatus.ordinal()) {
            mPushService.getDB().updateNetworkStatusToTimeTable(current);
            mPushService.getDB().addNetworkStatusToTimeTable(currentNetStatus.ordinal(), current, current);
        } else {
            mPushService.getDB().updateNetworkStatusToTimeTable(current);
        }
    }

    /**
     * Counts only mobile or Wi-Fi connections as available; an active network of any other type
     * returns false.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm =
                (ConnectivityManager) mPushService.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobileNetwork != null) && mobileNetwork.isConnected()) {
            PushLog.inst().log(TAG + ".isNetworkAvailable network available");
            return true;
        } else if ((wifiNetwork != null) && wifiNetwork.isConnected()) {
            PushLog.inst().log(TAG + ".isNetworkAvailable network available");
            return true;
        }

        PushLog.inst().log(TAG + ".isNetworkAvailable network not available");

        return false;
    }


    public boolean isWifi() {

        ConnectivityManager cm =
                (ConnectivityManager) mPushService.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }

        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((wifiNetwork != null) && wifiNetwork.isConnected()) {
            PushLog.inst().log(TAG + ".isWifi is wifi");
            return true;
        }

        PushLog.inst().log(TAG + ".isWifi is not wifi");
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean networkAvailable = isNetworkAvailable();
        // 203: network change event
        mPushService.sendEventToServiceOnMainThread(203, networkAvailable);

        ConnectivityManager connectivityManager =
                (ConnectivityManager) mPushService.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            PushLog.inst().log(TAG + ".onReceive getSystemService failed");
            return;
        }

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if ((netInfo != null) && (netInfo.getState() != null)
                && (netInfo.getState() == NetworkInfo.State.CONNECTED) ) {

            if (mLastNetworkStatus != netInfo.getType()) {
                PushLog.inst().log(TAG + ".onReceive Network type changed from " + mLastNetworkStatus + " to " + netInfo.getType());
            }

            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Pending HTTP tasks run on every connected Wi-Fi broadcast, not only when the
                // type changes.
                HttpTaskMgr.instance().handleTasks();

                if (mLastNetworkStatus != netInfo.getType()) {
                    // 网络状态变更，上报service/push连接信息
                    PushReqNetworkChanged request = new PushReqNetworkChanged();
                    request.mNetStatus = NetUtil.ENetworkState.WIFI.ordinal();
                    mPushService.getNetworkTransceiver().sendRequest(request);
                }

                // mLastNetworkStatus is not updated in the Wi-Fi and mobile branches, so every
                // later Wi-Fi or mobile broadcast still counts as a change and sends the request
                // again.
                updateNetworkStatusToDB(NetUtil.ENetworkState.WIFI);
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                if (mLastNetworkStatus != netInfo.getType()) {
                    // 网络状态变更，上报service/push连接信息
                    PushReqNetworkChanged request = new PushReqNetworkChanged();
                    request.mNetStatus = NetUtil.ENetworkState.MOBILE.ordinal();
                    mPushService.getNetworkTransceiver().sendRequest(request);
                }

                updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
            } else {
                // Connection types other than Wi-Fi and mobile are stored as MOBILE.
                updateNetworkStatusToDB(NetUtil.ENetworkState.MOBILE);
                mLastNetworkStatus = netInfo.getType();
            }

        } else if (netInfo == null) {

            if (mLastNetworkStatus != -1) {
                // 网络状态变更，上报service/push连接信息
                PushReqNetworkChanged request = new PushReqNetworkChanged();
                request.mNetStatus = NetUtil.ENetworkState.NET_DISABLE.ordinal();
                mPushService.getNetworkTransceiver().sendRequest(request);
            }

            PushLog.inst().log(TAG + ".onReceive Network disable");
            updateNetworkStatusToDB(NetUtil.ENetworkState.NET_DISABLE);

            mLastNetworkStatus = -1;
        }
    }

}
