package com.yy.pushsvc.services.outline;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.services.outline.aidl.IPushSvcInterface;
import com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback;
import com.yy.pushsvc.services.outline.aidl.PushUnreadMsg;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONArray;

/**
 * In the app's process: binds FetchOutlineMsgService and hands every message it fetched to the
 * app as a message of its channel.
 */
public class FetchOutlineMsgLocalService extends Service {
    private final IPushUnreadCallback.Stub mCallback = new IPushUnreadCallback.Stub() {
        @Override
        public void callback(PushUnreadMsg msg) throws RemoteException {
            if (msg == null || msg.msgJson == null || msg.msgJson.length() == 0) {
                return;
            }
            try {
                JSONArray msgs = new JSONArray(msg.msgJson);
                for (int i = 0; i < msgs.length(); i++) {
                    NotificationDispatcher.getInstance().dispactherMsg(getApplicationContext(), msg.channel, msgs.optString(i));
                }
            } catch (Throwable t) {
                PushLog.inst().log("FetchOutlineMsgLocalService.callback bad msgs: " + t);
            }
        }

        @Override
        public boolean isActivityFrontGround() throws RemoteException {
            return AppPackageUtil.isAppInFrontground(getApplicationContext(), getPackageName());
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                IPushSvcInterface.Stub.asInterface(service).setDispacthUnreadMsg(mCallback);
            } catch (RemoteException e) {
                PushLog.inst().log("FetchOutlineMsgLocalService.onServiceConnected " + e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, FetchOutlineMsgService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        unbindService(mConnection);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
