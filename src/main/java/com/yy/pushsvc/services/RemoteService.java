/*
 * Runs notification work started by intents sent to this service, telling three kinds apart by
 * which extra the start intent carries. A PushNotificationRealIntent intent is a notification
 * click: it broadcasts the click to the app's own receiver and launches the carried activity. A
 * PushNotificationCmdType intent builds and shows a notification through PushNotificationCreator,
 * chooses what tapping it opens, and then broadcasts an arrival event. A PushMessageType intent is
 * relayed as a broadcast. Every broadcast is limited to this app's package and uses an action
 * derived from the app key.
 */
package com.yy.pushsvc.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushNotificationCreator;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

public class RemoteService extends Service {

    /**
     * Created in onCreate, which Android runs before any onStartCommand, so it is non-null when
     * the command branch uses it.
     */
    private PushNotificationCreator mNotificationCreator = null;


    /**
     * Binding is not supported; the service works only through started intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;

    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mNotificationCreator = new PushNotificationCreator(getApplicationContext());
    }

    /**
     * Any throwable inside is logged and swallowed. The method always returns START_NOT_STICKY, so
     * Android does not recreate the service after killing it. The click branch returns without
     * stopSelf, while the command and custom message branches stop the service after handling.
     */
    @Override

    public final int onStartCommand(Intent startIntent, int flags, int startId) {

        try {
            PushLog.inst().log("Notification test remote service onStartCommand");
            if (null != startIntent && startIntent.hasExtra("PushNotificationRealIntent")) {
                PushLog.inst().log("Notification test remote service onStartCommand has real intent");
                // The click is dropped unless the extra intent exists and carries a message ID
                // other than the default -1.
                Intent fromExtraIntent = startIntent.getParcelableExtra("PushNotificationExtraIntent");
                if (null == fromExtraIntent) {
                    return START_NOT_STICKY;
                }

                long msgID = fromExtraIntent.getLongExtra("PushNotificationMsgID", -1);
                if (-1l == msgID) {
                    return START_NOT_STICKY;
                }

                Intent broadcastIntent = new Intent();
                broadcastIntent.setPackage(getApplicationContext().getPackageName());
                broadcastIntent.putExtra("PushBroadcastType", "ClickedNotificationMsgID");
                broadcastIntent.putExtra("MsgID", msgID);
                // Same action string as the other broadcasts in this class, so a receiver
                // registered for the app key action gets clicks, arrivals and custom messages.
                broadcastIntent.setAction(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));
                byte[] payload = startIntent.getByteArrayExtra("payload");
                if (null != payload) {
                    broadcastIntent.putExtra("payload", payload);
                }

                // Sent before the activity starts, so the receiver hears of the click even when no
                // real intent is attached.
                sendBroadcast(broadcastIntent);

                Intent realIntent = startIntent.getParcelableExtra("PushNotificationRealIntent");
                if (null != realIntent) {
                    startActivity(realIntent);
                }

                return START_NOT_STICKY;
            } else if (null != startIntent &&
                    startIntent.hasExtra("PushNotificationCmdType")) {
                // A null value here makes the string switch throw, which the outer catch logs,
                // skipping stopSelf.
                String ntfType = startIntent.getStringExtra("PushNotificationCmdType");
                Intent fromExtraIntent = startIntent.getParcelableExtra("PushNotificationExtraIntent");
                PushLog.inst().log("Notification test remote service onStartCommand has intent ntfType=" + ntfType + ", intent=" + startIntent.toString());
                // Maps the command string to an index; an unknown string gives -1, which the
                // second switch ignores.
                int switchNu;
                switch (ntfType) {
                    case "PushNotificationCmdOnly":
                        switchNu = 0;
                        break;
                    case "PushNotificationCmdStartActivity":
                        switchNu = 1;
                        break;
                    case "PushNotificationCmdStartApp":
                        switchNu = 2;
                        break;
                    case "PushNotificationCmdOpenURL":
                        switchNu = 3;
                        break;
                    default:
                        switchNu = -1;
                }

                String tickerText;
                String contTitle;
                String contBody;
                long msgID;
                byte[] payload;
                // Every case reads ticker, title, text, message ID and payload, and requires a
                // non-empty title and text plus the extra intent. When an argument is missing, a
                // case only logs and breaks, so no notification or broadcast is sent, but the
                // service still stops.
                switch (switchNu) {
                    case 0:

                        tickerText = startIntent.getStringExtra("PushNotificationArgTicker");
                        contTitle = startIntent.getStringExtra("PushNotificationArgTitle");
                        contBody = startIntent.getStringExtra("PushNotificationArgText");
                        msgID = startIntent.getLongExtra("PushNotificationMsgID", -1);
                        payload = startIntent.getByteArrayExtra("PushNotificationArgPayload");
                        if (StringUtil.isNullOrEmpty(contTitle) || StringUtil.isNullOrEmpty(contBody) || null == fromExtraIntent) {
                            PushLog.inst().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_ONLY");
                            break;
                        }

                        // Case 0 passes no content intent to the creator; only the payload and
                        // fromExtraIntent go along.
                        mNotificationCreator.popUpNotification(tickerText, contTitle, contBody, null, payload, fromExtraIntent);
                        // PushID is 0 when the extra is absent. msgID stays -1 when absent and is
                        // not rejected here, unlike in the click branch.
                        sendBroadcastWhenNotificationIsSended(msgID,
                                startIntent.hasExtra("PushID") ? startIntent.getLongExtra("PushID", 0) : 0,
                                payload);
                        break;
                    case 1:
                        tickerText = startIntent.getStringExtra("PushNotificationArgTicker");
                        contTitle = startIntent.getStringExtra("PushNotificationArgTitle");
                        contBody = startIntent.getStringExtra("PushNotificationArgText");
                        String hostActivityName = startIntent.getStringExtra("PushNotificationArgActivity");
                        String packageName = startIntent.getStringExtra("PushNotificationArgPkgName");
                        payload = startIntent.getByteArrayExtra("PushNotificationArgPayload");
                        msgID = startIntent.getLongExtra("PushNotificationMsgID", -1);

                        if (StringUtil.isNullOrEmpty(contTitle) ||
                                StringUtil.isNullOrEmpty(contBody) ||
                                StringUtil.isNullOrEmpty(hostActivityName) ||
                                StringUtil.isNullOrEmpty(packageName) ||
                                null == fromExtraIntent) {
                            PushLog.inst().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_ACTIVITY");
                            break;
                        }

                        Intent popupIntent = new Intent();

                        // Targets one explicit activity by package and class name.
                        // FLAG_ACTIVITY_NEW_TASK is required because a Service has no task of its
                        // own to start an activity in.
                        popupIntent.setComponent(new ComponentName(packageName, hostActivityName));

                        if (null != payload) {
                            popupIntent.putExtra("payload", payload);
                        }
                        popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        mNotificationCreator.popUpNotification(tickerText, contTitle, contBody, popupIntent, payload, fromExtraIntent);
                        sendBroadcastWhenNotificationIsSended(msgID,
                                startIntent.hasExtra("PushID") ? startIntent.getLongExtra("PushID", 0) : 0,
                                payload);
                        break;
                    case 2:
                        PushLog.inst().log("Notification test remote service onStartCommand to start app");
                        tickerText = startIntent.getStringExtra("PushNotificationArgTicker");
                        contTitle = startIntent.getStringExtra("PushNotificationArgTitle");
                        contBody = startIntent.getStringExtra("PushNotificationArgText");
                        String pkgName = startIntent.getStringExtra("PushNotificationArgPkgName");
                        payload = startIntent.getByteArrayExtra("PushNotificationArgPayload");
                        msgID = startIntent.getLongExtra("PushNotificationMsgID", -1);

                        if (StringUtil.isNullOrEmpty(contTitle) ||
                                StringUtil.isNullOrEmpty(contBody) ||
                                StringUtil.isNullOrEmpty(pkgName) ||
                                null == fromExtraIntent) {
                            PushLog.inst().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_APP");
                            break;
                        }


                        // Returns null when the package has no launch activity. The notification
                        // is still posted, with a null content intent, and the arrival broadcast
                        // still goes out.
                        Intent startAppIntent = getPackageManager().getLaunchIntentForPackage(pkgName);
                        if (null != payload && null != startAppIntent) {
                            startAppIntent.putExtra("payload", payload);
                        }


                        if (null != startAppIntent) {
                            startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        mNotificationCreator.popUpNotification(tickerText, contTitle, contBody, startAppIntent, payload, fromExtraIntent);
                        sendBroadcastWhenNotificationIsSended(msgID,
                                startIntent.hasExtra("PushID") ? startIntent.getLongExtra("PushID", 0) : 0,
                                payload);
                        break;
                    case 3:
                        tickerText = startIntent.getStringExtra("PushNotificationArgTicker");
                        contTitle = startIntent.getStringExtra("PushNotificationArgTitle");
                        contBody = startIntent.getStringExtra("PushNotificationArgText");
                        String url = startIntent.getStringExtra("PushNotificationArgURL");
                        msgID = startIntent.getLongExtra("PushNotificationMsgID", -1);
                        payload = startIntent.getByteArrayExtra("PushNotificationArgPayload");
                        if (StringUtil.isNullOrEmpty(contTitle) ||
                                StringUtil.isNullOrEmpty(contBody) ||
                                StringUtil.isNullOrEmpty(url) ||
                                null == fromExtraIntent) {
                            PushLog.inst().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_OPEN_URL");
                            break;
                        }

                        // Opens the URL with whatever app handles ACTION_VIEW for it; Uri.parse
                        // accepts any string without checking it.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(url));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mNotificationCreator.popUpNotification(tickerText, contTitle, contBody, browserIntent, payload, fromExtraIntent);
                        sendBroadcastWhenNotificationIsSended(msgID,
                                startIntent.hasExtra("PushID") ? startIntent.getLongExtra("PushID", 0) : 0,
                                payload);
                        break;
                    case -1:
                    default:
                        break;
                }
                // Runs after every command, valid or not, so the service ends once the
                // notification is posted or skipped.
                stopSelf();

            } else if (null != startIntent && startIntent.hasExtra("PushMessageType")) {
                String msgType = startIntent.getStringExtra("PushMessageType");
                PushLog.inst().log("RemoteService.onStartCommand has intent msgType=" + msgType + ", intent=" + startIntent.toString());
                // A present but null message type is only logged; types other than
                // PushCustomMessage are ignored.
                if (null == msgType) {
                    PushLog.inst().log("RemoteService.onStartCommand has intent msgType=null");
                } else if (msgType.equals("PushCustomMessage")) {
                    sendBroadcastToMyReceiver(startIntent);
                }
                stopSelf();
            }
        } catch (Throwable e) {
            PushLog.inst().log("RemoteService,onStartCommand ,erro =" + e);
        }

        return START_NOT_STICKY;
    }

    /**
     * Copies every extra of the start intent, including PushMessageType, into a broadcast for this
     * package's app-key action, so the receiver sees the message as it reached the service.
     */
    private void sendBroadcastToMyReceiver(Intent intent) {
        PushLog.inst().log("RemoteService.sendBroadcastToMyReceiver pkg name=" + getPackageName() + ", action=" + CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));
        Intent customIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));
        customIntent.setPackage(getPackageName());
        customIntent.putExtras(intent);
        getApplicationContext().sendBroadcast(customIntent);
    }

    /**
     * Tells the app's receiver that a notification was posted, with the message ID, push ID and
     * payload the command carried; a null payload is simply left out.
     */
    private void sendBroadcastWhenNotificationIsSended(long msgID, long pushID, byte[] payload) {
        Intent ntfArrivedIntent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(getApplicationContext())));
        ntfArrivedIntent.setPackage(getPackageName());
        ntfArrivedIntent.putExtra("PushBroadcastType", "NotificationArrived");
        ntfArrivedIntent.putExtra("MsgID", msgID);
        ntfArrivedIntent.putExtra("PushID", pushID);
        if (null != payload) {
            ntfArrivedIntent.putExtra("payload", payload);
        }
        getApplicationContext().sendBroadcast(ntfArrivedIntent);
    }
}
