/*
 * Turns push events from several channels into broadcasts to the host app, database records and
 * statistics reports. Tokens, pass-through messages, notification arrivals and clicks, dismissals
 * and batches of offline unread messages each have their own entry point, and string inputs are
 * parsed and handed to the matching JSONObject overload so parse errors are logged rather than
 * thrown. Ids are read with getLongFromJsonObject, payloads pass through addPushid, and broadcasts
 * go to an action derived from the app key, limited to the app's own package. The message and
 * unread paths filter repeated msgids through the database, while the static JiGuang cache filters
 * repeated clicks.
 */
package com.yy.pushsvc.impl;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.PushTypeUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDispatcher {
    private static final String TAG = "NotificationDispatcher";
    /**
     * 极光IMPL缓存的消息队列
     */
    private static List<Long> mJpushCacheRecvMsg = new CopyOnWriteArrayList<>();
    private NotificationDispatcher() {
    }

    /**
     * Eagerly created single instance; the private constructor keeps callers on getInstance.
     */
    private static final NotificationDispatcher ourInstance = new NotificationDispatcher();

    public static NotificationDispatcher getInstance() {
        return ourInstance;
    }

    /**
     * Saves the token under its type, broadcasts it to the app, then forwards and stores it by
     * type. Example: "Umeng" skips the second broadcast but is stored under the Umeng key; "Mix"
     * gets the second broadcast but is not stored; a type in neither list gets both and is stored
     * under the generic third-party key. A null token or type throws into the catch, which stops
     * every later step.
     */
    public synchronized void dispatcherToken(Context context ,String tokenType, String token) {
        PushLog.inst().log("NotificationDispatcher.dispatcherToken, token from " + tokenType);
        try {
            // db
            saveTokenTodDB(context, tokenType, token);

            String action = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
            Intent intent = new Intent(action);
            intent.setPackage(context.getApplicationContext().getPackageName());
            // The token travels as bytes in the platform default charset, not as a string.
            intent.putExtra("token_key_v1", token.getBytes());
            intent.putExtra("RealTokenType", tokenType);
            context.sendBroadcast(intent);

            // Tokens of these four types are not forwarded to the PushMgr token receiver.
            if (tokenType.equals("GeTui") || tokenType.equals("Umeng") || tokenType.equals("yypush") || tokenType.equals("JiGuang")) {

            } else {
                Intent intent2 = new Intent(CommonHelper.getPushMgrTokenReceiverAction());
                intent2.setPackage(context.getApplicationContext().getPackageName());
                intent2.putExtra("ThirdPartyToken", token.getBytes());
                context.sendBroadcast(intent2);
            }

            // These types are not kept under either third-party key; only the per-type row written
            // by saveTokenTodDB holds them.
            if (tokenType.equals("GeTui")  || tokenType.equals("yypush") || tokenType.equals("Mix") || tokenType.equals("JiGuang")) {

            } else {
                PushDBHelper dbHelper = getDBHelper(context) ;
                if (tokenType.equals("Umeng")) {
                    PushLog.inst().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateUmengToken type:"+tokenType+", token"+token);
                    dbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyUmengToken",token);
                }else {
                    PushLog.inst().log("NotificationDispatcher.dispatcherToken initDb addOrUpdateThirdpartyToken type:"+tokenType+", token"+token);
                    dbHelper.addOrUpdateStrKey2StrVal("DBKeyThirdPartyPushToken",token);
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("NotificationDispatcher.dispatchToken exception:" + e.toString());
        }
    }

    /**
     * Returns false when msg is not valid JSON; otherwise returns what the JSONObject overload
     * returns, under this instance's lock.
     */
    public synchronized boolean dispactherMsg(Context context, String msgType, String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            return dispactherMsg(context, msgType, jsonObject);
        } catch (JSONException e) {
            PushLog.inst().log("dispatcher msg (" + msg + ") error: " + StringUtil.exception2String(e));
        }
        return false;
    }

    /**
     * Yields 0 when the key is absent or its value cannot be read as a long, so a missing id and
     * an id of 0 look the same downstream.
     */
    private long getLongFromJsonObject(JSONObject json, String key) {
        if (json.has(key)) {
            try {
                return json.getLong(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Yields an empty string when the key is absent or its value cannot be read.
     */
    private String getStringFromJsonObject(JSONObject json, String key) {
        if (json.has(key)) {
            try {
                return json.getString(key);
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    /**
     * Writes the id under both spellings. Example: "{}" with pushId 7 becomes
     * {"pushid":7,"pushId":7}. A payload that does not parse, such as "", is returned unchanged.
     */
    private String addPushid(String payload ,long pushId){
        try {
            JSONObject object = new JSONObject(payload);
            object.put("pushid", pushId);
            object.put("pushId", pushId);
            payload = object.toString();
        }catch (Throwable e) {
            PushLog.inst().log("NotificationDispatcher," + e.toString());
        }
        return payload;
    }

    /**
     * Only reports the dismissal to Hiido; nothing is broadcast or recorded in the database, and
     * invalid JSON is just printed.
     */
    public  void dispatchDismissNotification(String broadcaseType, String chanelType,
                             String notificationJson ) {
        try {
            JSONObject json = new JSONObject(notificationJson);
            long MsgID = getLongFromJsonObject(json, "msgid");
            long PushID = getLongFromJsonObject(json, "pushid");
            PushLog.inst().log("NotificationDispatcher.dispatchDismissNotification from json msgid=" + MsgID + ", broadcast type = " + broadcaseType
                    + ", channeltype = " + chanelType + ", pushid = " + PushID);

            Property property = new Property();
            property.putString("msgid", String.valueOf(MsgID));
            property.putString("pushid", String.valueOf(PushID));
            PushReporter.getInstance().reportNotificationEventToHiido(
                    PushMgr.getInstace().getAccount(), "NotificationDismiss", chanelType, property);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void dispatcherNotification(Context context, String broadCastType, String chanelType,
                                       String notificationJson) {
        try {
            JSONObject json = new JSONObject(notificationJson);
            dispatcherNotification(context, broadCastType, chanelType, json) ;
        } catch (JSONException e) {
            PushLog.inst().log("dispatcher notification (" + notificationJson + ") error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * 兼容极光发送点击事件，会调用两次的问题
     * @param context
     * @param broadCastType
     * @param chanelType
     * @param jsonObject
     */
    public void dispatchJpushClick(Context context, String broadCastType, String chanelType, JSONObject jsonObject){
        // A missing msgid reads as 0 and takes part in the duplicate check like any other id.
        try {
            long MsgID = getLongFromJsonObject(jsonObject, "msgid");
            // Only JiGuang clicks are filtered; other channels go straight to
            // dispatcherNotification.
            if("JiGuang".equals(chanelType)) {
                /**
                 * 极光的通知点击会触发两次 透传消息接收触发 跳转第三方页面触发
                 */
                if (mJpushCacheRecvMsg.contains(MsgID)) {
                    PushLog.inst().log("NotificationDispatcher.dispatchJpushClick: msgid="
                            + MsgID + ",aleady handle");
                    return;
                } else {
                    // The msgid is cached before dispatching, so the second JiGuang click returns
                    // at the check above. An id of 0 is cached too, so later JiGuang clicks with
                    // no msgid are dropped.
                    mJpushCacheRecvMsg.add(MsgID);
                }
            }
            dispatcherNotification(context, broadCastType,  chanelType, jsonObject);
        }catch (Throwable e){
            Log.e(TAG, "dispatchJpushClick: ", e );
        }
    }

    /**
     * Broadcasts an arrival or click to the app, then records it and reports it to Psr and Hiido.
     * Unlike dispactherMsg there is no duplicate check, so each call is recorded and reported. Any
     * exception is logged and skips the remaining steps.
     */
    public void dispatcherNotification(Context context, String broadCastType, String chanelType,
                                       JSONObject jsonObject) {
        try {
            long MsgID = getLongFromJsonObject(jsonObject, "msgid");
            String payload = getStringFromJsonObject(jsonObject, "payload");
            long PushID = getLongFromJsonObject(jsonObject, "pushid");
            PushLog.inst().log("NotificationDispatcher.dispatcherNotification from json msgid=" + MsgID + " broadcast type = "
                    + broadCastType + ", channeltype = " + chanelType + ", pushid = " + PushID + ", payload = " + payload);

            // The broadcast is skipped only when the payload is both null-or-empty and a null JSON
            // by StringUtil's tests.
            if (!StringUtil.isNullOrEmpty(payload) || !StringUtil.isNullJSON(payload)) {
                String action = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
                Intent intent = new Intent(action);
                String tmp = addPushid(payload, PushID);
                intent.putExtra("PushBroadcastType", broadCastType);
                intent.putExtra("payload", tmp.getBytes());
                intent.putExtra("MsgID", MsgID);
                intent.putExtra("PushID", PushID);
                intent.putExtra("ChannelType", PushTypeUtil.getIntValueFromChannelType(chanelType));
                // transType defaults to 0 when the notification carries none.
                intent.putExtra("transType", jsonObject.optInt("transType", 0));
                intent.setPackage(context.getApplicationContext().getPackageName());
                context.sendBroadcast(intent);
            }

            long statuType = 0;
            String reportName = "";
            // Only "NotificationArrived" gives status 2; every other broadcast type counts as a
            // click with status 4, and the same choice drives the database record, the Psr report
            // and the Hiido event name.
            if (broadCastType.equals("NotificationArrived")) {
                statuType = 2;
                reportName = "PushNotificationArrived";
            } else {
                statuType = 4;
                reportName = "PushNotificationClicked";
            }

            // Recorded even when the broadcast above was skipped.
            getDBHelper(context).recordNotification(chanelType, statuType, PushID, MsgID);

            PushMgr.getInstace().reportPushMsgStatInfosToPsr(chanelType, MsgID, PushID, statuType, "");

            Property property = new Property();
            property.putString("msgid", String.valueOf(MsgID));
            property.putString("pushid", String.valueOf(PushID));
            // Reports whether the app may currently post notifications, read at dispatch time.
            property.putString("NotificationPermission", String.valueOf(NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled()));
            PushReporter.getInstance().reportNotificationEventToHiido(
                    PushMgr.getInstace().getAccount(), reportName, chanelType, property);
        } catch (Exception e) {
            PushLog.inst().log("dispatcher msg (" + jsonObject.toString() + ") error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Filters a batch of offline messages against the database and sends all new ones to the app
     * in a single broadcast. Each entry is reported once unconditionally and, when new, reported
     * as arrived, recorded with status 2 and marked through addMsgToRepetitive before the next
     * entry is checked.
     */
    public synchronized void dispacthUnreadMsg(Context context, String chanelType, JSONArray unreadMsg) {
        try {
            JSONArray newJsonArray = new JSONArray();
            PushLog.inst().log("NotificationDispatcher.dispatchUnreadMsg unreadMsg size:" + unreadMsg.length());
            // The reporter is initialised before the loop, which reports on every entry.
            PushReporter.getInstance().init(context.getApplicationContext());
            for (int iIndex = 0; iIndex < unreadMsg.length(); ++iIndex) {
                // Each entry is read as text and parsed again, so it must hold a JSON object.
                JSONObject json = new JSONObject(unreadMsg.getString(iIndex));
                // Both lower-case and camel-case id keys are accepted; the lower-case one wins
                // when both exist.
                long MsgID = getLongFromJsonObject(json, json.has("msgid") ? "msgid" : "msgId");
                long PushID = getLongFromJsonObject(json, json.has("pushid") ? "pushid" : "pushId");
                String title = getStringFromJsonObject(json, "defaultTitle");
                String text = getStringFromJsonObject(json, "defaultText");
                // Reported before the duplicate check, so repeats are counted here too.
                reportAllUnreadMsg(chanelType , MsgID ,PushID);
                // A msgid rejected by either database check is logged and left out of the
                // broadcast.
                if (!getDBHelper(context).isDuplicateMsg(MsgID) && !getDBHelper(context).isRepetitiveMsg(MsgID)) {
                    String payload = getStringFromJsonObject(json, "payload");
                    payload = addPushid(payload, PushID);

                    JSONObject tmpJson = new JSONObject();
                    tmpJson.put("msgid", MsgID);
                    tmpJson.put("payload", payload);
                    tmpJson.put("pushid", PushID);
                    tmpJson.put("title", title);
                    tmpJson.put("text", text);

                    newJsonArray.put(tmpJson);

                    reportUnreadMsg(context ,chanelType,  MsgID, PushID) ;

                    // Marking the msgid here lets a repeat later in the same batch, or in a later
                    // call, fail the check above.
                    getDBHelper(context).recordNotification(chanelType, 2L, PushID, MsgID);
                    getDBHelper(context).addMsgToRepetitive(MsgID);
                } else {
                    PushLog.inst().log("NotificationDispatcher.reportUnreadMsg from json msgid=" + MsgID
                            + ", db has same msgid and fiter the pushmsg.");
                }
            }

            // An empty result sends nothing and only logs.
            if (newJsonArray.length() > 0) {
                PushLog.inst().log("NotificationDispatcher.dispatchUnreadMsg has newJsonArray=" + newJsonArray);
                String action = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
                Intent intent = new Intent(action);
                intent.putExtra("PushBroadcastType", "OutlineMsgArrived");
                // Every batch uses ChannelType 256 and transType 2 whatever chanelType is;
                // chanelType reaches only the reports and database records.
                intent.putExtra("ChannelType", 256);
                intent.putExtra("unreadMsgJson", newJsonArray.toString());
                intent.putExtra("transType", 2);
                intent.setPackage(context.getApplicationContext().getPackageName());
                context.sendBroadcast(intent);
            } else {
                PushLog.inst().log("NotificationDispatcher.dispatchUnreadMsg has no unreadMsg");
            }
        } catch (Exception e) {
            // An exception on any entry ends the loop here, so no broadcast is sent for entries
            // already recorded in this call.
            PushLog.inst().log("NotificationDispatcher.dispacthUnreadMsg msg ("
                    + unreadMsg.toString() + ") error: " + StringUtil.exception2String(e));
        }
    }

    /**
     * Sends the fetch events, then the PushMessageArrived event with the current notification
     * permission; any failure is logged and not passed to the loop.
     */
    private void reportUnreadMsg(Context context ,String channelType, long MsgID, long PushID) {
        try{
            reportFetchOutlineUnreadMsgToHiido(context,String.valueOf(PushID),
                    String.valueOf(MsgID));
            //Push接收数据上报
            Property property = new Property();
            property.putString("msgid", String.valueOf(MsgID));
            property.putString("pushid", String.valueOf(PushID));
            property.putString("NotificationPermission", String.valueOf(NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled()));
            PushReporter.getInstance().reportNotificationEventToHiido(
                    PushMgr.getInstace().getAccount(), "PushMessageArrived", channelType, property);
        }catch (Throwable e){
            PushLog.inst().log("NotificationDispatcher,"+"reportUnreadMsg ,erro ="+e);
        }
    }

    /**
     * Returns true for a new msgid, after broadcasting it, recording it with status 2, marking it
     * repetitive and reporting it. Returns false for a duplicate or on any exception.
     */
    public boolean dispactherMsg(Context context, String msgType, JSONObject jsonObject) {
        try {
            long MsgID = getLongFromJsonObject(jsonObject, "msgid");
            String payload = getStringFromJsonObject(jsonObject, "payload");
            long PushID = getLongFromJsonObject(jsonObject, "pushid");
            String title = getStringFromJsonObject(jsonObject, "defaultTitle");
            String text = getStringFromJsonObject(jsonObject, "defaultText");
            PushLog.inst().log("NotificationDispatcher.dispactherMsg from json msgid=" + MsgID + ", msgtype = "
                    + msgType + ", pushid = " + PushID);
            // A msgid already known to either database check is logged and nothing else happens.
            if (!getDBHelper(context).isDuplicateMsg(MsgID) && !getDBHelper(context).isRepetitiveMsg(MsgID)) {
                // Same payload test as in dispatcherNotification. This broadcast carries the
                // default title and text, and no PushBroadcastType extra.
                if (!StringUtil.isNullOrEmpty(payload) || !StringUtil.isNullJSON(payload)) {
                    String action = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));

                    Intent intent = new Intent(action);

                    String tmp = addPushid(payload, PushID);

                    intent.putExtra("payload", tmp.getBytes());
                    intent.putExtra("PushID", PushID);
                    intent.putExtra("MsgID", MsgID);
                    intent.putExtra("defaultTitle", title);
                    intent.putExtra("defaultText", text);

                    intent.putExtra("ChannelType", PushTypeUtil.getIntValueFromChannelType(msgType));
                    // optInt without a fallback yields 0 when transType is absent or not numeric.
                    intent.putExtra("transType", jsonObject.optInt("transType"));

                    intent.setPackage(context.getApplicationContext().getPackageName());
                    context.sendBroadcast(intent);
                }
                // Recorded and marked even when no broadcast was sent, so a repeat is still
                // filtered.
                getDBHelper(context).recordNotification(msgType, 2L, PushID, MsgID);

                getDBHelper(context).addMsgToRepetitive(MsgID);

                PushMgr.getInstace().reportPushMsgStatInfosToPsr(msgType,
                        MsgID, PushID, 2L, "");

                //Push Log上报
                String event = "PushMessageArrived";
                Property property = new Property();
                property.putString("msgid", String.valueOf(MsgID));
                property.putString("pushid", String.valueOf(PushID));
                property.putString("NotificationPermission", String.valueOf(NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled()));
                PushReporter.getInstance().reportNotificationEventToHiido(
                        PushMgr.getInstace().getAccount(), event, msgType, property);
                // True means a new message, even if its payload was not broadcast.
                return  true;
            } else {
                PushLog.inst().log("NotificationDispatcher.dispactherMsg isDuplicateMsg msgid=" + MsgID);
            }
        } catch (Exception e) {
            PushLog.inst().log("dispatcher msg (" + jsonObject.toString() + ") error: " + StringUtil.exception2String(e));

        }
        return  false ;
    }

    /**
     * Same flow as the JSONObject overload, for maps of strings. It always broadcasts, since there
     * is no payload check, and it sends no transType and reports no notification permission. A
     * non-numeric msgid or pushid makes parseLong throw into the catch, so nothing is broadcast or
     * recorded.
     */
    public void dispatcherNotification(Context context, String broadCastType, String chanelType, Map<String,String> jsonObject) {
        try {
            long MsgID = jsonObject.containsKey("msgid") ? Long.parseLong(jsonObject.get("msgid")) : 0;
            long PushID = jsonObject.containsKey("pushid") ? Long.parseLong(jsonObject.get("pushid")) : 0;
            // A missing payload becomes "", which addPushid cannot parse, so an empty payload is
            // broadcast.
            String payload = addPushid(jsonObject.containsKey("payload") ?jsonObject.get("payload") : "", PushID);

            PushLog.inst().log("NotificationDispatcher.dispatcherNotification from Map msgid=" + MsgID + " broadcast type = "
                    + broadCastType + ", channeltype = " + chanelType + ", pushid = " + PushID + ", payload = " + payload);

            String action = CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext()));
            Intent intent = new Intent(action);
            intent.putExtra("PushBroadcastType", broadCastType);
            intent.putExtra("payload", payload.getBytes());
            intent.putExtra("MsgID", MsgID);
            intent.putExtra("PushID", PushID);
            intent.putExtra("ChannelType", PushTypeUtil.getIntValueFromChannelType(chanelType));
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);

            long statuType = 0;
            String reportName = "";
            if (broadCastType.equals("NotificationArrived")) {
                statuType = 2;
                reportName = "PushNotificationArrived";
            } else {
                statuType = 4;
                reportName = "PushNotificationClicked";
            }

            getDBHelper(context).recordNotification(chanelType, statuType, PushID, MsgID);

            PushMgr.getInstace().reportPushMsgStatInfosToPsr(chanelType, MsgID, PushID, statuType, "");

            Property property = new Property();
            property.putString("msgid", String.valueOf(MsgID));
            property.putString("pushid", String.valueOf(PushID));

            PushReporter.getInstance().reportNotificationEventToHiido(
                    PushMgr.getInstace().getAccount(), reportName, chanelType, property);
        } catch (Throwable e) {
            PushLog.inst().log("NotificationDispatcher,"+"dispatcherNotification ,erro ="+e);
        }
    }
    /**
     * Stores the token under its own type name as the key, off the calling thread.
     */
    private void saveTokenTodDB(final Context context, final String tokenType, final String token){
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                getDBHelper(context).addOrUpdateStrKey2StrVal(tokenType,token);
            }
        });
    }
    /**
     * Prefers the database held by PushMgr and falls back to PushDBHelper's instance for this
     * context when that is null.
     */
    private PushDBHelper getDBHelper(Context context ){
        PushDBHelper dbHelper = PushMgr.getInstace().getDB();
        return dbHelper != null ? dbHelper: PushDBHelper.getInstance(context);
    }

    /**
     * Reports every fetched offline message, duplicates included; a JSON failure is printed and
     * nothing is sent.
     */
    private void reportAllUnreadMsg(String chanelType, long MsgID ,long PushID){
        JSONObject object = new JSONObject();
        try {
            object.put("pushid", PushID);
            object.put("msgid", MsgID);
            object.put("channeltype", chanelType);
            PushReporter.getInstance().reportEvent("receiver_all_outline_push", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The receive event is always sent; the show event only when notifications are enabled for the
     * app at that moment.
     */
    private void reportFetchOutlineUnreadMsgToHiido(Context context ,String pushId,
                                                           String msgId) {
        try{
            JSONObject object = new JSONObject();
            object.put("pushid", pushId);
            object.put("msgid", msgId);
            object.put("msgfrom", "quic");
            PushReporter.getInstance().reportEvent("fetchOutlineMsgReceive", object.toString());
            if (NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled()) {
                PushReporter.getInstance().reportEvent("fetchOutlineMsgShow", object.toString());
            }
        }catch (Throwable e){
            PushLog.inst().log("NotificationDispatcher."+"erro= "+e.toString());
        }

    }
}
