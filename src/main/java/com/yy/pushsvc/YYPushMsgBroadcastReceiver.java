/*
 * Receives push broadcasts and passes each intent to overridable hooks that an app subclass
 * implements. onReceive first lets handleBrocast consume intents tagged with a PushBroadcastType:
 * clicks, arrivals, unread batches and in-app shows. Anything it does not consume then goes
 * through reporting, token, bind and unbind result handling, and last through handleOther.
 * handleOther drops repeated message ids using a process-wide list. It then either sends the
 * message through TemplateManager interception, which may park it in the PushDBHelper delay table,
 * or delivers it straight away as a pass-through message. Template decisions come back through
 * TemplateCallback, which picks between onPushMsgIntercept, onNotificationArrived and
 * onPushMessageReceived.
 */
package com.yy.pushsvc;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.yy.base.PushConfigAccessor;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.PushTokenState;
import com.yy.pushsvc.template.TemplateCallback;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.ScreenUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.athena.util.NetworkUtils;

/**
 * Push Receiver.<br>
 * <p>
 * This class extends {@link BroadcastReceiver}.
 */
@SuppressLint("LongLogTag")
public class YYPushMsgBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "YYPushMsgBroadcastReceiver";
    /**
     * Static and wrapped by Collections.synchronizedList, so every receiver instance in the
     * process reads and updates the same ids. This class only ever adds to it, so it grows by one
     * entry for each new id seen.
     */
    private static final List<Long> syncMsgidList = Collections.synchronizedList(new ArrayList<Long>());

    /**
     * 点击通知栏通知
     */
    private static final String[] CLICK_TYPES = {"PushMsgClick", "ClickedNotificationMsgID", "ClickedFakeNotification"};

    /**
     * 通知栏通知到达
     */
    private static final String[] ARRIVE_TYPES = {"NotificationArrived"};

    /**
     * 透传消息到达
     */
    private static final String[] ARRIVE_OUTLINE_TYPES = {"OutlineMsgArrived"};

    /**
     * 悬浮窗显示
     */
    private static final String[] INNER_SHOW_TYPES = {"InnerNotificationShow"};

    /**
     * Fetched lazily by onReceive before any handler runs. isInteruptByDelay and its background
     * save both read it, so those paths depend on onReceive having set it first.
     */
    private PushDBHelper mDb = null;

    /**
     * 是否需要继续处理，针对通知栏通知有效
     *
     * @param context
     * @param intent
     * @return
     */
    private boolean handleBrocast(Context context, Intent intent) {
        // A true result (nothing more needed) stops onReceive from running token, bind, unbind and
        // message handling; any intent carrying a non-empty PushBroadcastType returns true unless
        // it is an arrival that falls through below.
        boolean unNeedNext = false;
        // If reading PushBroadcastType itself throws, the outer catch leaves the result false, and
        // onReceive continues with the other handlers.
        try {
            String pushBroadcastType = intent.getStringExtra("PushBroadcastType");
            // Intents without this extra go straight to the finally block and return false.
            if (!StringUtil.isNullOrEmpty(pushBroadcastType)) {
                unNeedNext = true;
                // The result is already true here, so an exception in any branch below still makes
                // onReceive stop after logging.
                try {
                    PushLog.inst().log(
                            "YYPushMsgBroadcastReceiver.handleBrocast PUSH_BROADCAST_TYPE:%s",
                            pushBroadcastType);

                    // All branches share these extras. A missing MsgID or ChannelType reads as 0,
                    // and a missing payload reads as null.
                    byte[] content = intent.getByteArrayExtra("payload");
                    long pushId = intent.getLongExtra("MsgID", 0L);
                    int channel = intent.getIntExtra("ChannelType", 0);

                    if (Arrays.asList(CLICK_TYPES).contains(pushBroadcastType)) {
                        unNeedNext = true;
                        onNotificationClicked(pushId, content, context, channel);
                    } else if (Arrays.asList(ARRIVE_TYPES).contains(pushBroadcastType)) {
                        // An arrival is passed on only when notifications are disabled and the
                        // channel is in checkChannelSupport's list. For example, channel 256 with
                        // notifications off gives false here, so onNotificationArrived is skipped
                        // and onReceive later routes the intent through handleOther. Every other
                        // arrival is reported through onNotificationArrived and ends here.
                        if (!NotificationUtil.isNotificationEnble(context)) {
                            unNeedNext = !checkChannelSupport(channel);
                        } else {
                            unNeedNext = true;
                        }
                        if (unNeedNext) {
                            onNotificationArrived(pushId, content, context, channel);
                        }
                    } else if (Arrays.asList(ARRIVE_OUTLINE_TYPES).contains(pushBroadcastType)) {
                        unNeedNext = true;
                        // Expands the unreadMsgJson batch into one local intent per message, each
                        // handled by handleOther.
                        handleQuicIntercept(context, intent);
                    } else if (Arrays.asList(INNER_SHOW_TYPES).contains(pushBroadcastType)) {
                        unNeedNext = true;
                        handleInnerShow(context, intent);
                    } else {
                        // Unknown types are still consumed, so they never reach token, bind or
                        // message handling.
                        unNeedNext = true;
                        PushLog.inst().log("YYPushMsgBroadcastReceiver- handleBrocast: UnMatch PUSH_BROADCAST_TYPE " + pushBroadcastType);
                    }
                } catch (Throwable t) {
                    PushLog.inst().log("YYPushMsgBroadcastReceiver.handleBrocast PUSH_BROADCAST_TYPE:%s "
                            + Log.getStackTraceString(t), "" + pushBroadcastType);
                }
            }
        } catch (Throwable t) {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.handleBrocast exception:" + Log.getStackTraceString(t));
        } finally {
            PushLog.inst().log("YYPushMsgBroadcastReceiver.handleBrocast unNeedNextHandle:" + unNeedNext);
        }
        return unNeedNext;
    }

    /**
     * Lets TemplateManager decide how an in-app show is delivered. A custom result goes to
     * onPushMsgIntercept with the intent's transType. Every default result, whatever its toWhere
     * value, goes to onNotificationArrived, unlike handleSpecial, which branches on toWhere.
     * Exceptions while reading extras or starting interception are only logged.
     */
    private void handleInnerShow(final Context context, Intent intent) {
        try {
            final byte[] payload = intent.getByteArrayExtra("payload");
            final long msgID = intent.getLongExtra("MsgID", 0L);
            final int transType = intent.getIntExtra("transType", 0);
            final int chanelType = intent.getIntExtra("ChannelType",0);

            TemplateManager.getInstance().templateNotificationIntercept(context, intent, new TemplateCallback() {
                @Override
                public void onSendCustom() {
                    onPushMsgIntercept(msgID, payload, chanelType, transType, context);
                }

                @Override
                public void onSendDefault(int toWhere) {
                    onNotificationArrived(msgID, payload, context, chanelType);
                }
            });
        } catch (Throwable t) {
            PushLog.inst().log("YYPushMsgBroadcastReceiver- handleInnerShow: " + Log.getStackTraceString(t));
        }
    }

    /* 处理所有类型消息 */
    private void handleOther(Context context, Intent intent){
        // Missing, zero or already-seen ids end processing here. This is also where token and bind
        // result intents that carry no MsgID stop.
        if(isExsistMsgid(intent)){
            return;
        }

        // The special path goes through the delay check and templates. Everything else is
        // delivered directly as a pass-through message.
        if(isSupportSpecial(intent, context)){
            handleSpecial(context, intent);
        }else{
            handlePassThrough(context, intent);
        }
    }

    /**
     * Delivers a message without template interception and needs both payload and ChannelType,
     * otherwise it only logs. The acknowledgement broadcast is sent before onPushMessageReceived,
     * and recordMsg runs last, with its flag true only for channel 0. A failure in any step skips
     * the later ones and is logged under TAG.
     */
    private void handlePassThrough(Context context, Intent intent) {
        try {
            boolean hasPayload = intent.hasExtra("payload");
            boolean hasChannel = intent.hasExtra("ChannelType");
            if (hasPayload && hasChannel) {
                int channel = intent.getIntExtra("ChannelType", 0);
                long msgId = intent.getLongExtra("MsgID", 0);
                final byte[] content = intent.getByteArrayExtra("payload");

                PushLog.inst().log("YYPushMsgBroadcastReceiver- handlePassThrough: channel=" + channel + ", msgid=" + msgId);
                sendMsgReceivedToPushService(context, msgId);
                onPushMessageReceived(msgId,content, context, channel);

                //yy业务自消息上报
                boolean isConnstellation = 0 == channel;
                PushMgr.getInstace().recordMsg(content, msgId, isConnstellation);
            } else {
                PushLog.inst().log("YYPushMsgBroadcastReceiver- handlePassThrough intent params invalide");
            }
        } catch (Throwable t) {
            Log.e(TAG, "handlePassThrough: ", t);
        }
    }

    /**
     * Replays a JSON array of unread messages from unreadMsgJson. Each element becomes a fresh
     * local intent with ChannelType 256, transType 2 and that element's msgid, pushid and payload,
     * and is sent through handleOther, so duplicate filtering applies to each one. These intents
     * carry no isNeedShow extra, so already-seen ids are always dropped. If an element is not a
     * JSONObject or the text is not valid JSON, the catch abandons all remaining elements.
     */
    @SuppressLint("LongLogTag")
    private void handleQuicIntercept(Context context, Intent intent)
    {
        // 快速拦截一次
        try{
            if (intent.hasExtra("unreadMsgJson")) {
                String unreadMsgsJson = intent.getStringExtra("unreadMsgJson");
                JSONArray array = new JSONArray(unreadMsgsJson);
                if (array.length() <= 0) {
                    return;
                }
                for (int i = 0; i < array.length(); i++) {

                    JSONObject jsonObject = (JSONObject) array.get(i);
                    PushLog.inst().log("YYPushMsgBroadcastReceiver.quicIntercept，jsonObject= " + jsonObject);
                    // optLong returns 0 when msgid is absent, and handleOther then drops that
                    // element as having no message id.
                    long msgid = jsonObject.optLong("msgid");

                    long pushid = jsonObject.optLong("pushid", 0L);
                    String payload = jsonObject.optString("payload");

                    Intent in = new Intent();
                    in.putExtra("ChannelType", 256); // 用256表示透传消息，int型
                    in.putExtra("MsgID", msgid);
                    in.putExtra("PushID", pushid);
                    // getBytes uses the platform default charset, the same one new String(payload)
                    // uses when isInteruptByDelay decodes it.
                    in.putExtra("payload", payload.getBytes());
                    in.putExtra("transType", 2);

                    // With channel 256 and transType 2, isSupportSpecial returns true whether
                    // notifications are enabled or not, so each new element goes to handleSpecial.
                    handleOther(context, in);
                }
            }
        } catch(Throwable e) {
            Log.e("YYPushMsgBroadcastReceiver", "quicIntercept: ", e);
        }
    }

    /* 处理绑定帐号返回消息 */
    private void handleRegPushAppRes(Context context, Intent intent){
        // Acts only when RegPushAppRes is present. account is null if the intent does not carry
        // it.
        if (intent
                .hasExtra("RegPushAppRes")) {
            PushLog.inst().log(
                    "YYPushMsgBroadcastReceiver.onReceive intent contains reg push app res.");
            onAppBindRes(
                    intent.getIntExtra("RegPushAppRes", -1),
                    intent.getStringExtra("account"), context);
        }
    }

    /**
     * 自定义消息拦截
     * @param ctx
     * @param intent
     */
    private void handleSpecial(final Context ctx, Intent intent) {
        // When the delay check parks the message, nothing else happens now: no wake lock, no
        // template decision and no callback.
        if (isInteruptByDelay(ctx, intent)) {
            return;
        }

        // deal screen lock delay
        ScreenUtil.acquireWakeLock(ctx, PushConfigAccessor.getInstance().getConfig().wakeLockFlags,
                PushConfigAccessor.getInstance().getConfig().wakeLockTimeout);

        // By this point a wake lock built from the config wakeLockFlags and wakeLockTimeout has
        // been requested. These extras are captured as finals because the anonymous callback reads
        // them, and they default to 0 or null as elsewhere.
        final long msgID = intent.getLongExtra("MsgID", 0L);
        final byte[] payload = intent.getByteArrayExtra("payload");
        final int transType = intent.getIntExtra("transType", 0);
        final int channelType = intent.getIntExtra("ChannelType", 0);

        TemplateCallback callback = new TemplateCallback(){
            @Override
            public void onSendCustom() {
                PushLog.inst().log("YYPushMsgBroadcastReceiver- onSendCustom: msgid="
                        + msgID + ",channel=" + channelType + ",transType=" + transType);

                onPushMsgIntercept(msgID, payload, channelType, transType, ctx);
            }

            @Override
            public void onSendDefault(int toWhere) {
                PushLog.inst().log("YYPushMsgBroadcastReceiver- onSendDefault: msgid=" + msgID
                        + ",channel=" + channelType + ",transType=" + transType + ", toWhere="+toWhere);

                // toWhere 1 is shown as a notification arrival and 2 as a pass-through message.
                // Any other value falls back to the same custom interception that onSendCustom
                // uses.
                switch (toWhere){
                    case 1:
                        onNotificationArrived(msgID, payload, ctx, channelType);
                        break;
                    case 2:
                        onPushMessageReceived(msgID, payload, ctx, channelType);
                        break;
                    default:
                        onPushMsgIntercept(msgID, payload, channelType, transType, ctx);
                }
            }
        };

        TemplateManager.getInstance().templateNotificationIntercept(ctx,
                intent, callback);
    }


    /* 处理token返回消息 */
    private void handleTokenRes(Context context, Intent intent){
        // Token bytes are turned into text with new String, which uses the platform default
        // charset. Any token type other than yypush is recorded in PushTokenState as a third-party
        // token and passed to onTokenReceived with isThirdParty true.
        if (intent.hasExtra("token_key_v1")) {
            byte[] token = intent.getByteArrayExtra("token_key_v1");
            String tokenType = intent.getStringExtra("RealTokenType");
            // Both the token and RealTokenType are required. If either is missing, only an error
            // line is logged.
            if (token != null && tokenType != null) {
                if(!tokenType.equals("yypush")) {
                    PushTokenState.getInstance().addThridpartToken(tokenType, new String(token));
                }

                PushLog.inst().log(
                        "YYPushMsgBroadcastReceiver.onReceive intent contains token, token="
                                + new String(token) + ", tokentype = " + tokenType);
                onTokenReceived(tokenType, token, !tokenType.equals("yypush"), context);

                // The yypush token callback runs here only when PushService.instance() returns
                // null, and the lock is this receiver object. Once the CommonHelper flag is set
                // inside, later yypush tokens skip onSuccess. With no callback registered, a
                // failure event is reported and the flag stays unset, so a later token can still
                // reach a callback registered afterwards.
                if (tokenType.equals("yypush") && (null == PushService.instance())) {
                    synchronized (YYPushMsgBroadcastReceiver.this) {
                        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                            if (!CommonHelper.getYYTokenCallBackFlag()) {
                                CommonHelper.setYYTokenCallBackFlag(true);//针对该进程
                                PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive, call IYYPushTokenCallback.onSuccess, token = " + new String(token));
                                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(new String(token));

                                PushReporter.getInstance().newReportSucEvtToHiido(0, "YYCallbackEvt", new String(token));
                            }
                        } else {
                            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive, call IYYPushTokenCallback callback is null");

                            PushReporter.getInstance().newReportFailEvtToHiido(0, "YYCallbackEvt", "", "", new String(token));
                        }
                    }
                }
            } else {
                PushLog.inst().log(
                        "YYPushMsgBroadcastReceiver.onReceive invalid token or push type or token type");
            }
        }
    }

    /* 处理解绑定帐号返回消息 */

    private void handleUnRegPushAppRes(Context context, Intent intent){
        // Mirrors handleRegPushAppRes for UnregPushAppRes, with -1 read if that extra is not an
        // int.
        if (intent
                .hasExtra("UnregPushAppRes")) {
            PushLog.inst().log(
                    "YYPushMsgBroadcastReceiver.onReceive intent contains unreg push app res.");
            onAppUnbindRes(
                    intent.getIntExtra("UnregPushAppRes", -1),
                    intent.getStringExtra("account"), context);
        }
    }

    /**
     * 消息缓存
     * @param intent
     * @return
     */
    private final boolean isExsistMsgid(Intent intent){
        // Returns true to mean drop the intent, and id 0 is always dropped. A new id is added to
        // syncMsgidList and passes. A repeated id passes only when isNeedShow is 1, leaving the
        // list unchanged. Example: id 42 arriving twice gives false the first time, when it is
        // recorded, and true the second time unless isNeedShow is 1.
        long msgId = intent.getLongExtra("MsgID", 0);
        if (msgId == 0) {
            PushLog.inst().log(
                    "YYPushMsgBroadcastReceiver.onReceive no push!!");
            return true;
        } else {
            if (syncMsgidList.contains(msgId)) {
                int isNeedShow = intent.getIntExtra("isNeedShow", 0);
                if (isNeedShow == 1) {//需要展示的消息不做过滤
                    PushLog.inst().log(
                            "YYPushMsgBroadcastReceiver.onReceive needHandle msgid="
                                    + msgId);
                    return false;
                } else {
                    PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive already exsits msgid=" + msgId);
                    return true;
                }
            } else {
                syncMsgidList.add(msgId);
                return false;
            }
        }
    }

    /**
     * 按配置检查是否延迟处理消息
     * @param context
     * @return true, delay对应条件，msg缓存
     */
    private final boolean isInteruptByDelay(Context context, Intent intent){
        // Returns true only when the message has been handed to the delay table. optDelayPush 1
        // intercepts while the screen is off, 2 intercepts while the network type is not 1, and
        // any other value never intercepts. The message must also have isNeedShow 0, pass
        // TemplateManager.isDelayMsgCheck and find the delay table empty. If an earlier delayed
        // message is present, the result is false and the message is handled normally. Any
        // exception, such as a null payload reaching new String, also gives false.
        boolean isIntercept = false;
        try{
            int optDelayPush = PushConfigAccessor.getInstance().getConfig().optDelayPush;
            int isNeedShow = intent.getIntExtra("isNeedShow", 0);

            boolean isScreenOn = ScreenUtil.isScreenOn(context);
            boolean isWifiOn = NetworkUtils.getNetworkType(context) == 1;

            boolean isDelayMsg = TemplateManager.getInstance().isDelayMsgCheck(intent);

            switch (optDelayPush) {
                case 1:
                    isIntercept = !isScreenOn;
                    break;
                case 2:
                    isIntercept = !isWifiOn;
                    break;
                default:
                    isIntercept = false;
                    break;
            }
            PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive , optDelayPush=" + optDelayPush + ", isNeedShow="+isNeedShow
                    +", isScreenOn="+isScreenOn+", isWifiOn="+isWifiOn+", isIntercept="+isIntercept+", isDelayMsg="+isDelayMsg);

            //控制不彻底，问题在于人在线，屏幕锁应用已经起来，消息走这里，不做拦截。
            if (isIntercept && isNeedShow == 0 && isDelayMsg) {
                //需要判断数据库是否为空
                boolean isEmptyDelay = mDb.isEmptyDelayTable();
                PushLog.inst().log("YYPushMsgBroadcastReceiver.onReceive isEmptyDelay=" + isEmptyDelay);
                if (isEmptyDelay) {
                    final long msgid = intent.getLongExtra("MsgID", 0L);
                    final long pushid = intent.getLongExtra("PushID", 0L);
                    final int channel = intent.getIntExtra("ChannelType", 0);
                    final byte[] payload = intent.getByteArrayExtra("payload");
                    final int transType = intent.getIntExtra("transType", 0);
                    final String payloadStr = new String(payload);
                    final long curTime = System.currentTimeMillis();

                    // The save runs on PushThreadPool, so true is returned before the row is
                    // written. The task skips both the save and revertWatchTime when msgid is 0 or
                    // the payload text is empty.
                    PushThreadPool.getPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (msgid != 0 && !StringUtil.isNullOrEmpty(payloadStr)) {
                                PushDBHelper.PushDelayMsg msg = new PushDBHelper.PushDelayMsg(pushid, msgid, payloadStr, curTime, channel, transType);
                                PushLog.inst().log("YYPushMsgBroadcastReceiver.savePushDelayMsgToDB " + msg);
                                mDb.savePushDelayMsgToDB(msg);

                                TemplateManager.getInstance().revertWatchTime();
                            }
                        }
                    });

                    return true;
                }
            }
        }catch (Throwable t){
            PushLog.inst().log("YYPushMsgBroadcastReceiver.isInteruptByDelay " + Log.getStackTraceString(t));
        }
        return false;
    }

    /**
     * 支持自定义消息拦截的条件：
     * 1.系统层面的支持
     * 2.透传消息
     * @param intent
     * @param context
     * @return
     */
    private boolean isSupportSpecial(Intent intent, Context context){
        try{
            // Needs a payload. With notifications disabled, the answer is just
            // checkChannelSupport(channel). With them enabled, the channel must be supported and
            // transType must equal channelList[0], which is 2. Example: channel 0 with transType 1
            // and notifications on gives false, so handleOther uses handlePassThrough.
            if(intent != null && intent.hasExtra("payload")) {
                Integer[] channelList = new Integer[]{
                    2, 1
                };
                int chanel = intent.getIntExtra("ChannelType", 0);
                int transType = intent.getIntExtra("transType", 0);

                boolean isSupport = checkChannelSupport(chanel);

                PushLog.inst().log("YYPushMsgBroadcastReceiver- isSupportSpecial: c=%d, t=%d, support=%b", chanel, transType, isSupport);

                if(!NotificationUtil.isNotificationEnble(context)){
                    return isSupport;
                }

                if(isSupport && transType == channelList[0]){
                    return true;
                }
            }
        }catch (Throwable t){
            PushLog.inst().log("YYPushMsgBroadcastReceiver,isSupportSpecial ,ERRO= "+t);
        }
        return false;
    }

    /**
     * 是否为支持的通道类型
     * @param channel
     * @return
     */
    private boolean checkChannelSupport(int channel){
        // A membership test against a fixed list. The int argument is autoboxed, so contains
        // compares by value.
        Integer[] thirdchannel = new Integer[]{
            256, 257, 0, 8, 67, 4
        };

        if(Arrays.asList(thirdchannel).contains(channel)){
            return true;
        }else{
            return false;
        }
    }


    /**
     * Reports an arrival event only for intents that carry payload and ChannelType with channel 0.
     * It attaches msgid, pushid and whether notifications are currently enabled for the app. It
     * runs for every intent handleBrocast did not consume, before and independently of the
     * duplicate-id check in handleOther.
     */
    private void reportYYPush(Context context, Intent intent){
        try{
            boolean hasPayload = intent.hasExtra("payload");
            boolean hasChannel = intent.hasExtra("ChannelType");
            if (hasPayload && hasChannel) {
                int channel = intent.getIntExtra("ChannelType", 1);

                if (channel == 0) {
                    long pushid =  intent.getLongExtra("PushID", 0L);
                    long msgid =  intent.getLongExtra("MsgID", 0L);
                    Property property = new Property();
                    property.putString("msgid", String.valueOf(msgid));
                    property.putString("pushid", String.valueOf(pushid));
                    property.putString("NotificationPermission", String.valueOf(NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled()));

                    PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushMessageArrived", "yypush", property);
                }
            }
        }catch (Throwable t){
            PushLog.inst().log("YYPushMsgBroadcastReceiver,reportYYPush,erro="+t);
        }
    }

    //*************************通道上报************************

    private void sendMsgReceivedToPushService(Context context, long msgId) {
        // Acknowledges a delivered message with an AppMsgReceived broadcast. The broadcast is
        // limited to this app's package and uses the push service action derived from the app key,
        // and PushMgr is then told of the same id.
        Intent i = new Intent();
        i.setPackage(context.getApplicationContext().getPackageName());
        i.putExtra("PushBroadcastType", "AppMsgReceived");
        i.putExtra("MsgID", msgId);
        i.setAction(CommonHelper.getPushServiceAction(AppPackageUtil.getAppKey(context.getApplicationContext())));
        context.getApplicationContext().sendBroadcast(i);
        PushMgr.getInstace().onMsgReceived(msgId);
    }

    //--------------------override app methond-------------------------------------------

    /**
     * This function is called when receive push.
     *
     * @param msgId
     *            Push message id
     * @param payload
     *            Push message data
     * @param context
     *            Context
     * @param channelType
     *            Channel of the message
     */
    public void onPushMessageReceived(long msgId, byte[] payload, Context context, int channelType) {
        // Subclasses override these hooks; the defaults here only log or do nothing.
        Log.i("Receiver","onPushMessageReceived:" + msgId);
    }

    /**
     * This function is called when a notification arrives.
     * @param msgId
     * @param payload
     * @param context
     * @param channelType
     */
    public void onNotificationArrived(long msgId, byte[] payload,
                                      Context context, int channelType) {
    }

    /**
     * This function is called when app Bind result receive.
     *
     * @param errorCode
     * @param account
     *            The account of Bind app result.
     * @param context
     *            Context
     */
    public void onAppBindRes(int errorCode, String account, Context context) {
    }

    /**
     * This function is called when app Unbind result receive.
     *
     * @param errorCode
     * @param account
     *            The account of Unbind app result.
     * @param context
     *            Context
     */
    public void onAppUnbindRes(int errorCode, String account, Context context) {
    }

    /**
     * This function is called when notification be clicked.
     *
     * @param msgId
     * @param payload
     * @param context
     * @param channelType
     */
    public void onNotificationClicked(long msgId, byte[] payload,
                                      Context context, int channelType) {
    }

    /**
     * 仅仅是业务的透传消息，由业务方自行解析展示
     * @param msgId
     * @param payload
     * @param channelType
     * @param transType
     * @param context
     */
    public void onPushMsgIntercept(long msgId, byte[] payload,
                                   int channelType, int transType,
                                   Context context) {

    }

    /**
     * This function is called when token is received.
     *
     * @param tokenType
     *            Token type about the token
     * @param token
     *            Token to be received.
     * @param isThirdParty
     *            Token is come from third party else no third
     *            party
     * @param context
     *            Context
     */
    public void onTokenReceived(String tokenType, byte[] token,
                                boolean isThirdParty, Context context) {
    }


    //--------------------override app methond end-------------------------------------------

    /**
     * 进入此Receiver的所有call back call
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // mDb is fetched once per receiver instance and must be set before handleOther, because
        // the delay check reads it.
        if (mDb == null)
            mDb = PushDBHelper.getInstance(context);

        // Intents consumed by handleBrocast skip everything below.
        if(handleBrocast(context, intent)){
            return ;
        }

        // The remaining handlers each test for their own extras, so one intent can trigger several
        // of them. handleOther runs last for every intent and itself drops those without a MsgID.
        reportYYPush(context, intent);

        handleTokenRes(context, intent);

        handleRegPushAppRes(context, intent);

        handleUnRegPushAppRes(context, intent);

        handleOther(context, intent);
    }
}
