/*
 * Turns a push payload into an Android notification, drawn either from a downloaded layout
 * template or as a plain title-and-text notification. The public templateNotificationIntercept
 * decodes the intent's UTF-8 payload and hands it to a private overload. That overload checks the
 * device, channel and template keys, looks up template JSON through PushNotModleUtil, and fetches
 * it on a pool thread when the lookup is empty before posting the result back to the main looper.
 * It then either calls sendBroadCast or falls back to sendDefaultBroadCast. When notifications are
 * disabled, both paths pass the content to FackManager through checkNotification. init must run
 * first, because the context it stores is used for channels, cancelling and the FackManager path.
 */
package com.yy.pushsvc.template;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.yy.base.PushConfigAccessor;
import com.yy.pushsvc.IImgFailCallback;
import com.yy.pushsvc.R;
import com.yy.pushsvc.facknotification.FackManager;
import com.yy.pushsvc.facknotification.NotificationEntity;
import com.yy.pushsvc.facknotification.ScreenManager;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.PushTypeUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateManager {

    /**
     * Overwritten from the intent's "defaultText" extra on every public intercept call;
     * showDefaultNotification uses it when the payload gives no description.
     */
    private String defaultText;

    /**
     * Overwritten from the intent's "defaultTitle" extra on every public intercept call; used as
     * the fallback title when the payload's title is missing or empty.
     */
    private String defaultTitle;

    /**
     * Drawable decoded as the large icon of default notifications; both ids start as the bundled
     * logo and can be replaced through initImg.
     */
    private int defaultBigImgId;
    private int defaultSmallImgId;
    private static final String TAG = "TemplateManager:";
    /**
     * Set only by the first init call; it stays null until then, and the channel, cancel and
     * FackManager paths read it rather than the context passed to each method.
     */
    private Context context;
    private PushNotModleUtil pushUtil;
    private PushDelayMsgWatcher watcher;

    /**
     * When true and a big template view exists, that view is also used as the heads-up view on
     * Lollipop and later.
     */
    private boolean showLargeImg;

    /**
     * Guards init so its setup runs once; later calls are ignored even with a different context.
     */
    private boolean isFirstNew;

    /**
     * Bound to the main looper so template results fetched on a pool thread are rendered back on
     * the main thread.
     */
    private Handler mainHandler;

    /**
     * Read from the push config in init; with transType 2 and a template type key, it forces
     * sendDefaultBroadCast to show a notification itself.
     */
    private boolean notifyInnerShow;

    public static final String PUSH_NOTIFICATION_ACTION = "action";
    /**
     * Payload key whose integer value picks the small template; without it, or with a value of 0
     * or less, the default notification is used.
     */
    public static final String PUSH_NOTIFICATION_TYPE = "yycustompushtype";

    public static final String TEMPLATE_CLASSMAP = "classmap";
    public static final String TEMPLATE_SKIPLINKMAP = "skiplinkmap";

    /**
     * JSON object fed to the small template, and also searched by getClassIntent for classmap and
     * skiplinkmap.
     */
    public static final String PUSH_NOTIFICATION_DATA = "yycustompushdata";
    /**
     * A big layout is used only when both the large type and large data keys are present and the
     * large type is above 0.
     */
    public static final String PUSH_NOTIFICATION_LARGE_TYPE = "yycustompushlargetype";
    public static final String PUSH_NOTIFICATION_LARGE_DATA = "yycustompushlargedata";

    /**
     * The default path prefers "title"/"desc" and falls back to "pushTitle"/"pushtext"; the
     * template path reads only the latter two.
     */
    public static final String PUSH_NOTIFICATION_TITLE = "title";
    public static final String PUSH_NOTIFICATION_TITLE2 = "pushTitle";
    public static final String PUSH_NOTIFICATION_DESC = "desc";
    public static final String PUSH_NOTIFICATION_DESC2 = "pushtext";
    public static final String PUSH_NOTIFICATION_SKIPLNK = "skiplink";
    public static final String PUSH_NOTIFICATION_TICKER = "ticker";

    private IImgFailCallback mIImgFailCallback;

    /**
     * Private so that the holder below provides the only instance; both icons start as the same
     * logo drawable.
     */
    private TemplateManager(){
        defaultBigImgId = defaultSmallImgId = R.drawable.yy_bear_logo;
        mainHandler =  new Handler(Looper.getMainLooper());
        showLargeImg = false;
        isFirstNew = false;
        notifyInnerShow = false;
    }
    /**
     * The holder class is initialised by the JVM on the first getInstance call, so the instance is
     * created lazily and only once.
     */
    static class Instance {
        static TemplateManager instance = new TemplateManager();
    }
    public static TemplateManager getInstance() {
        return Instance.instance;
    }

    public int getDefaultBigImgId() {
        return defaultBigImgId;
    }

    /**
     * 初始化
     * @param context
     */
    public void init(Context context){
        if(!isFirstNew){
            isFirstNew = true;
            this.context = context;
            pushUtil = PushNotModleUtil.getInstance(context);
            // Starts loading the cached template JSON in the background; lookups in the intercept
            // path read from the same PushNotModleUtil singleton.
            pushUtil.asyncInitModleJson();
            watcher = new PushDelayMsgWatcher(context);
            watcher.onStart();

            notifyInnerShow = PushConfigAccessor.getInstance().getConfig().notifyInnerShow;

            // Called only to create the ScreenManager singleton with this context; the returned
            // object is not kept.
            ScreenManager.getInstance(context);
        }
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public TemplateManager initImg(int bigImgId,int smallImgId){
        defaultBigImgId = bigImgId;
        defaultSmallImgId = smallImgId;
        return this;
    }

    public void setIImgFailCallback(IImgFailCallback callback){
        mIImgFailCallback = callback;
    }

    public IImgFailCallback getIImgFailCallback() {return mIImgFailCallback;}

    public void setShowLargeImg(boolean showLargeImg){
        this.showLargeImg = showLargeImg;
    }

    /**
     * 判断是否为延迟类型消息
     * @param intent
     * @return
     */
    public boolean isDelayMsgCheck(Intent intent){
        // Returns true only when the payload parses as JSON with a "pushsdk" object holding a
        // non-zero int "delay". For example, {"pushsdk":{"delay":30}} gives true, while
        // {"pushsdk":{}} gives optInt 0 and so false. A missing payload or malformed JSON throws
        // inside the try, is logged, and also yields false.
        int delay = 0;
        try {
            byte[] msg = intent.getByteArrayExtra("payload");
            String strMsg = new String(msg, "UTF-8");
            JSONObject custom = new JSONObject(strMsg);
            JSONObject delayOb = custom.optJSONObject("pushsdk");
            if(delayOb != null){
                delay = delayOb.optInt("delay");
            }
        } catch (Throwable e) {
            PushLog.inst().log("TemplateManager:isDelayCheck exception:"+ Log.getStackTraceString(e));
        }
        return delay != 0 ;
    }

    /**
     * Does nothing before init, because the watcher is created there.
     */
    public void revertWatchTime(){
        if(watcher != null){
            watcher.revertTime();
        }
    }

    /**
     * Expects the "skiplink" extra to be a JSON string with an int "notificationId", and cancels
     * that notification. Missing keys or bad JSON are logged and ignored. Before init the stored
     * context is null, and the resulting exception is likewise only logged.
     */
    public void removeNotification(Intent intent){
        if(intent != null){
            if(intent.hasExtra(PUSH_NOTIFICATION_SKIPLNK)){
                String skipLnk = intent.getStringExtra(PUSH_NOTIFICATION_SKIPLNK);
                Log.i(TAG,skipLnk);
                try {
                    JSONObject js = new JSONObject(skipLnk);
                    int notificationId = js.getInt("notificationId");
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.cancel(notificationId);
                } catch (Throwable e) {
                    PushLog.inst().log("onActivityCreated removeNotification:"+ Log.getStackTraceString(e));
                }
            }
        }
    }
  
    /**
     * 入口
     * @param context
     * @param intent
     */
    public void templateNotificationIntercept(final Context context, final Intent intent,
            TemplateCallback callback){
        try {
            // A null payload makes the String constructor throw; the catch below only logs, so the
            // callback is never called.
            byte[] msg = intent.getByteArrayExtra("payload");//应用传递透传数据，推送的内容
            // MsgID, transType and ChannelType default to 0 when absent; msgId later becomes the
            // notification id.
            final long msgId = intent.getLongExtra("MsgID",0);
            int transType = intent.getIntExtra("transType",0);
            int channelTypeInt = intent.getIntExtra("ChannelType",0);
            String channelType = PushTypeUtil.getChannelTypeFromInt(channelTypeInt);
            final String strMsg = new String(msg, "UTF-8");
            // These overwrite the singleton's fallback title and text for this and later default
            // notifications.
            defaultTitle = intent.getStringExtra("defaultTitle");
            defaultText = intent.getStringExtra("defaultText");
            templateNotificationIntercept(context, channelType, strMsg, msgId, transType, callback);
        } catch (Throwable e) {
            PushLog.inst().log("templateNotificationIntercept:"+ Log.getStackTraceString(e));
        }
    }

    private void templateNotificationIntercept(final Context context, final String channelType,
            final String payloadStr, final long msgId, int transType, final TemplateCallback callback) {

        // Computed before the try so that the catch block's fallback can still post under the same
        // id.
        final int notificationId = createNotificationId(msgId);
        try {
            PushLog.inst().log("TemplateManager:.templateNotificationIntercept, payloadStr="+payloadStr);
            // An empty payload returns without notifying the callback.
            if(TextUtils.isEmpty(payloadStr)){
                return;
            }
            final JSONObject payloadObj = new JSONObject(payloadStr);
            //检测是否含有模板
            if(!isSupportTemplate(channelType, transType)|| !payloadObj.has(PUSH_NOTIFICATION_TYPE)){
                sendDefaultBroadCast(context,notificationId, msgId,channelType,payloadStr,transType,callback);
                return;
            }
            //有模板
            final int modeType = payloadObj.getInt(PUSH_NOTIFICATION_TYPE);

            final int largeModeType;
            boolean isLarge;
            JSONObject largeDataObj;

            // getInt or getJSONObject throws on a non-numeric type or a non-object data value,
            // which sends control to the outer catch and the default notification.
            if(payloadObj.has(PUSH_NOTIFICATION_LARGE_TYPE)
                    && payloadObj.has(PUSH_NOTIFICATION_LARGE_DATA)){
                largeModeType = payloadObj.getInt(PUSH_NOTIFICATION_LARGE_TYPE);
                largeDataObj = payloadObj.getJSONObject(PUSH_NOTIFICATION_LARGE_DATA);
                isLarge = largeModeType > 0 && largeDataObj != null;
            }else {
                isLarge = false;
                largeModeType = 0;
            }
            if (isLarge) {
                //大事件
                if(modeType > 0){
                    final PushNotModleUtil pm = PushNotModleUtil.getInstance(context);
                    final String modleJson = pm.getFromData(modeType+"");
                    final String largeModleJson = pm.getFromData(largeModeType+"");
                    PushLog.inst().log("TemplateManager:.modleJson:"+modleJson+"/largeModleJson="+largeModleJson);
                    // If either cached template is empty, both are fetched again on a pool thread.
                    // sendBroadCast is then posted to the main thread. A fetch error instead calls
                    // sendDefaultBroadCast directly on the pool thread.
                    if(TextUtils.isEmpty(modleJson) || TextUtils.isEmpty(largeModleJson)){
                        PushThreadPool.getPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final String modleJson = pm.syncModleFromNet(modeType+"");
                                    final String largeModleJson = pm.syncModleFromNet(largeModeType+"");
                                    PushLog.inst().log("TemplateManager:.Thread.modleJson:"+modleJson+"/largeModleJson="+largeModleJson);
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendBroadCast(context, modleJson, payloadObj, largeModleJson,notificationId, true,msgId,transType,channelType,callback);
                                        }
                                    });
                                } catch (Throwable e) {
                                    PushLog.inst().log("TemplateManager:.onReceive exception:"+ Log.getStackTraceString(e));
                                    sendDefaultBroadCast(context, notificationId, msgId,channelType,payloadStr,transType,callback);
                                }
                            }
                        });

                    }else{
                        sendBroadCast(context, modleJson, payloadObj, largeModleJson,notificationId, true,msgId, transType, channelType, callback);
                    }
                }else{
                    sendDefaultBroadCast(context,notificationId, msgId,channelType,payloadStr,transType,callback);
                }
            } else {
                //小事件
                if(modeType > 0){
                    final PushNotModleUtil pm = PushNotModleUtil.getInstance(context);
                    final String modleJson = pm.getFromData(modeType+"");
                    PushLog.inst().log("TemplateManager:.modleJson:"+modleJson);
                    // Same fetch-then-post pattern as the big case, with only the small template
                    // and isBigType false.
                    if(TextUtils.isEmpty(modleJson)){
                        PushThreadPool.getPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final String modleJson = pm.syncModleFromNet(modeType+"");
                                    PushLog.inst().log("TemplateManager:.Thread.modleJson:"+modleJson);
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendBroadCast(context, modleJson, payloadObj, null,notificationId, false,msgId, transType, channelType, callback);
                                        }
                                    });
                                } catch (Throwable e) {
                                    PushLog.inst().log("TemplateManager:.onReceive exception:"+ Log.getStackTraceString(e));
                                    sendDefaultBroadCast(context, notificationId, msgId,channelType,payloadStr,transType,callback);
                                }
                            }
                        });
                    }else{
                        sendBroadCast(context, modleJson, payloadObj,null, notificationId,false, msgId, transType, channelType, callback);
                    }
                }else{
                    sendDefaultBroadCast(context, notificationId, msgId,channelType,payloadStr,transType,callback);
                }
            }

        } catch (Throwable e) {
            PushLog.inst().log("TemplateManager:.templateNotificationIntercept() exception:"+ Log.getStackTraceString(e));
            sendDefaultBroadCast(context,notificationId, msgId,channelType,payloadStr,transType,callback);
        }
    }


    /**
     * Folds a long message id into an int notification id. Ids below Integer.MAX_VALUE are cast
     * unchanged, including negative ones. Larger ids wrap by modulo: 2147483648 % 2147483647 gives
     * 1, and exactly 2147483647 gives 0, so the result stays in 0 to 2147483646.
     */
    private int createNotificationId(long msgId) {
        //避免long转为int出现负数
        int notificationId;
        if(msgId >= Integer.MAX_VALUE){
            try {
                notificationId = (int)(msgId % Integer.MAX_VALUE);
            }catch (Exception e){
                notificationId = (int) msgId;
            }
        }else {
            notificationId = (int) msgId;
        }
        return notificationId;
    }

    /**
     * 判断是否支持模板通知
     * @param channelType
     * @return
     */
    private boolean isSupportTemplate(String channelType, int transType) {
        boolean supportTemplate = false;
        int deviceVersion = android.os.Build.VERSION.SDK_INT;
        boolean isAtLeastMarshmallow = deviceVersion >= Build.VERSION_CODES.M;
        try{
            boolean isMiUi = AppPackageUtil.isMiUi();
            supportTemplate = isAtLeastMarshmallow && !isMiUi;
            if ("yypush".equalsIgnoreCase(channelType)) {//yy厂商通道
                supportTemplate = supportTemplate && PushConfigAccessor.getInstance().getConfig().yyPushTemplateEnabled;
            }
            supportTemplate = supportTemplate && transType == 1;

            PushLog.inst().log("TemplateManager:- isSupportTemplate: "+supportTemplate);
        }catch (Throwable e){
            supportTemplate = false;
            PushLog.inst().log("TemplateManager:- isSupportTemplate failed: "+supportTemplate);
        }
        return supportTemplate;
    }


    /**
     * Renders the small template, and the big one when isBigType is set, into remote views and
     * hands the built notification to YYPushCustomViewUtil for posting. If either view fails to
     * parse, it falls back to the default notification. When notifications are disabled it goes to
     * FackManager instead. A null payload or any exception ends the call with no callback.
     */
    private void sendBroadCast(Context context,String modelJson,JSONObject payload,
                               String largeModeJson, int notificationId, boolean isBigType,
                               long msgId, int transType, String channelId,
                               TemplateCallback callback) {
        try {
            boolean notificationEnble = NotificationUtil.isNotificationEnble(context);
            YYPushCustomViewUtil viewUtil = new YYPushCustomViewUtil();
            if (payload == null) {
                return;
            }
            // Only the pushTitle/pushtext keys are read here; they become the notification's plain
            // title and text and are passed on to FackManager.
            String title = payload.optString(PUSH_NOTIFICATION_TITLE2);
            String desc = payload.optString(PUSH_NOTIFICATION_DESC2);
            // The view helper is initialised with report data, both template types and the service
            // type; true and the image-failure callback are passed through unchanged.
            if(notificationEnble){//实现template模板
                viewUtil.init(payload.optString("pushId"),
                        payload.optJSONObject("report"),
                        payload.optString(PUSH_NOTIFICATION_TYPE),
                        payload.optString(PUSH_NOTIFICATION_LARGE_TYPE),
                        getServiceType(payload),
                        channelId,
                        true,
                        mIImgFailCallback);
                // getJSONObject throws when the small data object is missing, which ends in the
                // catch below with only a log line.
                ViewEntity smallView = viewUtil.parsePushCustomContent(context, payload, modelJson, payload.getJSONObject(PUSH_NOTIFICATION_DATA), false, notificationId, msgId, transType);
                if(smallView == null){
                    sendDefaultBroadCast(context,notificationId,msgId,channelId,payload.toString(),transType, callback);
                    return;
                }
                ViewEntity bigView = null;
                if (isBigType) {
                    bigView = viewUtil.parsePushCustomContent(context, payload, largeModeJson, payload.getJSONObject(PUSH_NOTIFICATION_LARGE_DATA), isBigType, notificationId, msgId, transType);
                    if(bigView == null){
                        sendDefaultBroadCast(context,notificationId,msgId,channelId,payload.toString(),transType,callback);
                        return;
                    }
                }

                // Built with a null channel id; on Android O and later a real channel is set
                // below.
                NotificationCompat.Builder builder =new NotificationCompat.Builder(context, (String) null);
                if(bigView != null){
                    builder.setCustomBigContentView(bigView.mRemoteView);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        //允许浮窗则展示大图
                        if(showLargeImg){
                            builder.setCustomHeadsUpContentView(bigView.mRemoteView);
                        }
                    }
                }

                builder.setAutoCancel(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    builder.setShowWhen(true);
                }

                builder.setCustomContentView(smallView.mRemoteView)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setOngoing(false)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(desc)
                        .setSmallIcon(defaultSmallImgId);

                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                NotificationManagerCompat mn = NotificationManagerCompat.from(context);
                // The channel id is the app key as a string, from the init context. Creating a
                // channel that already exists does not change its importance, so repeating this
                // call on each notification is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String CHANNEL_ID = String.valueOf(AppPackageUtil.getAppKey(this.context));
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                            "Default", NotificationManager.IMPORTANCE_HIGH);
                    mNM.createNotificationChannel(mChannel);
                    builder.setChannelId(CHANNEL_ID);
                }

                Notification notification = builder.build();

                PushLog.inst().log("TemplateManager:sendBroadCast//payload=" + payload.toString());
                // Posting happens inside the view helper, which may load template images first;
                // the callback is reported as soon as the notification is handed over.
                viewUtil.handlePushImagesAndShow(context, notification, notificationId);
                callback.onSendCustom();
            }else{//通知不可用时交由FackManager展示
                // Uses the init context, not the one passed in, to queue the notification with
                // FackManager.
                checkNotification(this.context, modelJson, payload, largeModeJson, notificationId, isBigType,msgId, transType, channelId, title, desc, payload.optString("pushId"));
            }
        } catch (Throwable e) {
            PushLog.inst().log("sendBroadCast exception!!"+Log.getStackTraceString(e));
        }
    }

    /**
     * 获取通知跳转intent
     * @param skipLinkObj
     * @return
     */
    private Intent getClassIntent(JSONObject skipLinkObj,int notificationId,long msgId,int transType,String serviceType,String channelId){
        // Builds the tap intent. Type 1 is chosen when yycustompushdata.classmap has a non-empty
        // value, which becomes the class name. Type 2 is chosen otherwise, taking the link from
        // skiplinkmap, or from the top-level "skiplink" when there is no data object. Each loop
        // keeps the first non-empty value. For example, classmap {"a":"","b":"com.x.Main"} gives
        // the class name com.x.Main and type 1. A null skipLinkObj or any exception returns null.
        Intent notifyIntent = null;
        int notifyIntentType = 0;//0:不生成intent 1：按classmap跳转  2：按skipLinkmap跳转
        try {
            JSONObject classMapObj;
            JSONObject ligTypeObj;
            String className = null;
            String lightype = null;
            if(skipLinkObj != null && skipLinkObj.has(PUSH_NOTIFICATION_DATA)){
                JSONObject notifyDataJson = skipLinkObj.getJSONObject(PUSH_NOTIFICATION_DATA);
                //透传classmap
                if(notifyDataJson !=null && notifyDataJson.has(TEMPLATE_CLASSMAP)){
                    classMapObj = notifyDataJson.getJSONObject(TEMPLATE_CLASSMAP);
                    Iterator<String> iterator = classMapObj.keys();
                    while (iterator.hasNext()) {
                        className = classMapObj.getString(iterator.next());
                        if(className!=null && !className.equals("")){
                            break;
                        }
                    }
                }
                //透传skiplinkmap
                if(notifyDataJson !=null && notifyDataJson.has(TEMPLATE_SKIPLINKMAP)){
                    ligTypeObj = notifyDataJson.getJSONObject(TEMPLATE_SKIPLINKMAP);
                    Iterator<String> iterator = ligTypeObj.keys();
                    while (iterator.hasNext()) {
                        lightype = ligTypeObj.getString(iterator.next());
                        if(lightype!=null && !lightype.equals("")){
                            break;
                        }
                    }
                }
                if(!StringUtil.isNullOrEmpty(className)){
                    notifyIntentType=1;
                }else {
                    notifyIntentType=2;
                }
            }else if(skipLinkObj != null){
                lightype = skipLinkObj.optString(PUSH_NOTIFICATION_SKIPLNK);
                notifyIntentType=2;
            }
            PushLog.inst().log("TemplateManager:getClassIntent notifyIntentType="+notifyIntentType);
            switch (notifyIntentType){
                case 1:
                    // Type 1 passes the template type key for both type arguments; type 2 passes
                    // empty strings for them.
                    notifyIntent = ClickIntentUtil.getLuluboxIntent(context,skipLinkObj.toString(), className,lightype, skipLinkObj.optString("pushId"),
                            skipLinkObj.optJSONObject("report"),
                            skipLinkObj.optString(TemplateManager.PUSH_NOTIFICATION_TYPE),
                            skipLinkObj.optString(TemplateManager.PUSH_NOTIFICATION_TYPE),
                            	notificationId, msgId, transType,serviceType,channelId);
                   break;
                case 2:
                    notifyIntent = ClickIntentUtil.getLuluboxIntent(context,skipLinkObj.toString(), className,lightype, skipLinkObj.optString("pushId"),
                            skipLinkObj.optJSONObject("report"),
                            "",
                            "",
                            notificationId , msgId,transType,serviceType,channelId);
                    break;
                default:
                    break;
            }
        }catch (Throwable e) {
            Log.e(TAG,"getClassIntent exception:"+Log.getStackTraceString(e));
        }
        return notifyIntent;
    }

    /**
     * 透传消息默认展示
     * @param context
     * @param notificationId
     * @param msgId
     * @param channelType
     * @param strMsg
     * @param callback
     */
    private void sendDefaultBroadCast(Context context,int notificationId,long msgId,
                                      String channelType,String strMsg,int transType,TemplateCallback callback){
        // 结合是否允许应用内展示通知来决定是否展示
        boolean hasType = false;
        // If the payload isn't valid JSON, hasType stays false and the error is dropped.
        try {
            JSONObject payloadJson = new JSONObject(strMsg);
            hasType = payloadJson.has(PUSH_NOTIFICATION_TYPE);
        }catch (Throwable e){}
        try {
            PushLog.inst().log("TemplateManager:- sendDefaultBroadCast: transType="+transType);
            // Callback codes are as follows. 3 means this path showed the notification, either
            // because transType 2 with notifyInnerShow and a type key forces it, or because
            // notifications are disabled. 1 means it was shown for transType 1. 2 means transType
            // 2 was left unshown here. Any other transType, such as 0, shows nothing and calls no
            // callback.
            boolean xiaomiShow = transType == 2
                    && notifyInnerShow && hasType;
            if (xiaomiShow || !NotificationUtil.isNotificationEnble(this.context)) {
                showDefaultNotification(context,notificationId,msgId,channelType,strMsg);
                callback.onSendDefault(3);
            } else if (transType == 1) {
                showDefaultNotification(context,notificationId,msgId,channelType,strMsg);
                callback.onSendDefault(1);
            } else if(transType == 2){
                callback.onSendDefault(2);
            }
        }catch (Throwable e){
            Log.e(TAG,"sendDefaultBroadCast failed:"+Log.getStackTraceString(e));
        }
    }

    /**
     * A "title" key wins even when empty, and only an empty result falls back to defaultTitle;
     * description works the same way with defaultText.
     */
    private void showDefaultNotification(Context context,int notificationId,long msgId,String channelType,String strMsg) {
        try {
            boolean notificationEnble = NotificationUtil.isNotificationEnble(context);
            JSONObject payloadJson = new JSONObject(strMsg);
            String title;
            if(payloadJson.has(PUSH_NOTIFICATION_TITLE)){
                title = payloadJson.optString(PUSH_NOTIFICATION_TITLE);
            }else {
                title = payloadJson.optString(PUSH_NOTIFICATION_TITLE2);
            }
            if (StringUtil.isNullOrEmpty(title)) {
                title = defaultTitle;
            }
            String desc;
            if(payloadJson.has(PUSH_NOTIFICATION_DESC)){
                desc = payloadJson.optString(PUSH_NOTIFICATION_DESC);
            }else {
                desc = payloadJson.optString(PUSH_NOTIFICATION_DESC2);
            }
            if (StringUtil.isNullOrEmpty(desc)) {
                desc = defaultText;
            }
            if(notificationEnble){
                // The ticker falls back to the resolved title when the payload has no "ticker".
                String ticker = payloadJson.optString(PUSH_NOTIFICATION_TICKER,title);
                NotificationCompat.Builder builder =new NotificationCompat.Builder(context, (String) null);
                //获取通知跳转intent，没有则打开应用首页
                Intent classIntent = getClassIntent(payloadJson, notificationId, msgId, 0, getServiceType(payloadJson), channelType);
                // The request code is the notification id, and FLAG_CANCEL_CURRENT replaces an
                // earlier pending intent that has the same id.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId,
                        classIntent == null
                                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()) : classIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),defaultBigImgId);

                builder.setContentIntent(pendingIntent)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setOngoing(false)
                        .setContentTitle(title)
                        .setContentText(desc)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                        .setTicker(ticker)
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(defaultSmallImgId);

                NotificationManagerCompat mn = NotificationManagerCompat.from(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String CHANNEL_ID = String.valueOf(AppPackageUtil.getAppKey(this.context));
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                            "Default", NotificationManager.IMPORTANCE_HIGH);
                    mNM.createNotificationChannel(mChannel);
                    builder.setChannelId(CHANNEL_ID);
                }

                mn.notify(notificationId,builder.setAutoCancel(true).
                        build());
                PushLog.inst().log("TemplateManager:showDefaultNotification//payload=" + payloadJson.toString());
            }else {
                PushLog.inst().log("TemplateManager:showDefaultNotification//turnTo checkNotification");
                // With notifications disabled, FackManager gets an entry with no templates,
                // transType 1 and the resolved title and text.
                checkNotification(this.context, "", payloadJson, "", notificationId, false, msgId, 1, channelType, title, desc, payloadJson.optString("pushId"));
            }

        } catch (Throwable e) {
            PushLog.inst().log("TemplateManager:showDefaultNotification failed!"+Log.getStackTraceString(e));
        }
    }

    /**
     * Returns "" when "serviceType" is absent or reading it throws; otherwise its value as a
     * string.
     */
    private String getServiceType(JSONObject jsonObject){
        String serviceType = "";
        if (jsonObject.has("serviceType")) {
            try {
                serviceType = jsonObject.getString("serviceType");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return serviceType;
    }

    /**
     * Wraps all display data, including template JSON that may be empty, in a NotificationEntity
     * and passes it to FackManager with the flag false.
     */
    private void checkNotification(Context context, String modleJson, JSONObject jsonObject, String largeModeljson, int notificationId, boolean isLarge,
                                   long msgId, int transType, String channelType, String title, String desc,String pushID) {
        PushLog.inst().log("TemplateManager:- checkNotification: pushid="+pushID+",msgid="+msgId);
        NotificationEntity notificationEntity = new NotificationEntity(modleJson,jsonObject.toString(), largeModeljson, notificationId, isLarge, msgId, transType, channelType, title, desc,pushID);
        FackManager.getInstance().showNotification(context, notificationEntity,false);
    }
}
