/*
 * Sends requests over the channel service and routes incoming data. Each send method picks a top
 * and sub channel id, sends bytes on a port, and returns a context or seq string. For most sends
 * that string is also PbMonitor's key. The handler, registered in the constructor, records the
 * connection state. It hands broadcast-port data to SvcJsonTask and svcPort data to
 * RevenueDispatchTask, both scheduled on ScheduledTask. JSON replies are routed by context prefix,
 * class lookup and protocol version.
 */
package com.garvato.business.ent.gamevoice;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.SdkInitializer;

import com.yy.mobile.YYHandler;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.task.SYExecutors;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.ent.IEntClient;
import com.garvato.business.ent.protos.IGmProtocol;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.revenue.BaseRevenueRequest;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.CurrencyChargeMessage;
import com.garvato.business.revenue.ImSalMessageResponse;
import com.garvato.business.revenue.RevenueServiceResponse;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.business.revenue.UsedMultipleResponse;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.YypRequest;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.service2.PbMonitor;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.garvato.common.utils.SvcUtils;
import com.bratevik.outlet.SvcEvent;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class GmSvcCore extends CoreClientBase implements IGmSvcCore {

    /**
     * Stays STATE_UNKNOW_ERROR until the first channel-state event arrives, and getConnectState
     * reads it.
     */
    protected IEntClient.SvcConnectState connectState = IEntClient.SvcConnectState.STATE_UNKNOW_ERROR;

    public GmSvcCore() {
        // Instance field initializers, including handler declared below, run before this body, so
        // handler is already built when it is added.
        SdkInitializer.getHandlerMgr().add(handler);
    }

    YYHandler handler = new YYHandler(ScheduledTask.getInstance().getLooper()) {
        @YYHandler.MessageHandler(message = 3)
        public void onChannelState(SvcEvent.ETSvcChannelState res) {

            MLog.info("GmSvcCore", "SvcEvent.ETSvcChannelState=" + res.state);
            // The state is stored before clients are notified of onSvcConnectChanged.
            GmSvcCore.this.connectState = IEntClient.SvcConnectState.toSvcConnectState(res.state);
            CoreManager.notifyClients(IEntClient.class, "onSvcConnectChanged",
                    GmSvcCore.this.connectState);

            // Only state value 2 triggers the config query; other states just update and notify.
            if (res.state == 2) {
                //加载策略
                CoreManager.getCore(GmStrategyApi.class).querySysConfig();
            }

        }

        @YYHandler.MessageHandler(message = 2)
        public void onSubscribeRes(SvcEvent.ETSvcSubscribeRes res) {
            MLog.info("GmSvcCore", "V2 SvcEvent.ETSvcSubscribeRes succ " + res.mSuccessTypes
                    + " fail " + Arrays.toString(res.mFailSvcTypes));
        }

        @YYHandler.MessageHandler(message = 1)
        public void onSvcData(SvcEvent.ETSvcData data) {
            // A null event is logged and dropped before its svc type is read.
            if (data == null) {
                MLog.error("GmSvcCore", "OnSvcData is null!");
                return;
            }
            MLog.info("GmSvcCore", "onSvcData = " + data.mSvcType);
            // Both broadcast ports share the JSON path, svcPort goes to the revenue parser, and
            // any other type is only logged.
            if (data.mSvcType == SvcUtils.broadcastPort || data.mSvcType == SvcUtils
                    .broadcastSubPort) {
                // Scheduling with zero delay moves decoding and dispatch off the handler method.
                ScheduledTask.getInstance().scheduledDelayed(new SvcJsonTask(GmSvcCore.this, data), 0);
            } else if (data.mSvcType == SvcUtils.svcPort) {
                ScheduledTask.getInstance().scheduledDelayed(new RevenueDispatchTask(data), 0);
            }
        }
    };


    private static String generateContext() {
        long time = System.nanoTime();
        return "@json" + String.valueOf(time);
    }

    /**
     * First tries a class named after the uri in the strategy resp package; for example, uri "Foo"
     * loads com.garvato.business.strategy.service.resp.Foo. If loading fails, it logs and returns
     * GmProtocolRegistry's entry, which may be null.
     */
    private static Class<? extends IGmProtocol> findProtocolClass(String uri) {
        try {
            return (Class<? extends IGmProtocol>) Class.forName(
                    "com.garvato.business.strategy.service.resp." + uri);
        } catch (Exception e) {
            MLog.error("GmSvcCore", "cannt find class :" + uri);
        }
        return GmProtocolRegistry.getInstance().getProtoClass(uri);
    }

    private static boolean isJsonContext(@Nullable String context) {
        return context != null ? context.startsWith("@json") : false;
    }

    /**
     * Gives PbMonitor a numeric code. For example, "0" becomes 0, and "" or "abc" becomes -11111.
     */
    private static int parseRescode(String rescode) {
        try {
            return Integer.parseInt(rescode);
        } catch (Exception ignored) {
        }
        return -11111;
    }

    @Override
    public String sendProtocol(IGmProtocol protocol) {
        try {
            // Ids come from the current channel. With no channel both stay 0, and a zero subSid
            // takes topSid, so top 100 with sub 0 sends to 100/100.
            MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
            long topSid = 0;
            long subSid = 0;
            if (mobileChannelInfo != null) {
                topSid = mobileChannelInfo.getTopSid();
                subSid = mobileChannelInfo.getSubSid();
                subSid = subSid == 0 ? topSid : subSid;
            }
            return sendProtocolWithSid(protocol, topSid, subSid);
        } catch (Throwable e) {
            MLog.error(this, "Send ent protocol error", e);
        }

        return null;
    }

    @Override
    public IEntClient.SvcConnectState getConnectState() {
        return connectState;
    }

    @Override
    public String sendProtocolWithSid(final IGmProtocol protocol, final long topSid, final long
            subSid) {
        try {
            // The context is read on the calling thread and returned at once, before the task has
            // serialized or sent anything. A protocol with no context set makes this return null.
            String context = protocol.getContext();

            // Serialization, sending and monitor start run later on the JSON parse thread, so
            // exceptions inside the task never reach this method's catch.
            SYExecutors.INSTANCE.getParseJsonScheduledThread().execute(() -> {
                String source = JsonParser.toJson(protocol);
                MLog.info("GmSvcCore", Thread.currentThread().getName() + ",send json:%s",
                        protocol.toString());

                // Repeats the zero-subSid fallback so callers of this method directly also get it.
                long finalSubSid = subSid;
                if (finalSubSid == 0) {
                    finalSubSid = topSid;
                }
                SvcUtils.sendData(source.getBytes(), SvcUtils.broadcastPort, topSid, finalSubSid);

                // Keyed by the protocol's context, matching SvcJsonTask's endMonitor when the
                // reply carries the same context.
                PbMonitor.INSTANCE.startMonitor(protocol.getContext(), protocol.getUri(), SvcUtils
                        .broadcastPort);
            });
            return context;
        } catch (Throwable e) {
            MLog.error(this, "Send ent protocol error", e);
        }
        return null;
    }

    @Override
    public String sendYypRequest(@NonNull YypRequest request) {
        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        long topSid = 0;
        long subSid = 0;
        if (mobileChannelInfo != null) {
            topSid = mobileChannelInfo.getTopSid();
            subSid = mobileChannelInfo.getSubSid();
            subSid = subSid == 0 ? topSid : subSid;
        }

        // A zero id is only logged, and the request is still sent.
        if (topSid * subSid == 0) {
            MLog.info("GmSvcCore", "sid is zero..");
        }
        return sendYypRequestWithSid(request, topSid, subSid);
    }

    /**
     * The context is set on the calling thread before scheduling, so the return value, the logged
     * context and the monitor key all match. Unlike sendProtocolWithSid, a zero subSid is passed
     * through unchanged, and the bytes go to the request's appid instead of broadcastPort.
     */
    @Override
    public String sendYypRequestWithSid(@NonNull YypRequest yypRequest, final long topSid,
                                        final long subSid) {
        //context格式固定为 uri-System.nanoTime
        yypRequest.setContext(yypRequest.getUri() + "-" + System.nanoTime());

        SYExecutors.INSTANCE.getParseJsonScheduledThread().execute(() -> {
            MLog.info("GmSvcCore", Thread.currentThread().getName() + ",requestJsonServer: uri->"
                    + yypRequest.getUri() + ", context->" + yypRequest.getContext() + "traceid = "
                    + yypRequest.getTraceid());

            SvcUtils.sendData(yypRequest.getProtocol(), yypRequest.getAppid(), topSid, subSid);

            PbMonitor.INSTANCE.startMonitor(yypRequest.getContext(), yypRequest.getUri(),
                    yypRequest.getAppid());
        });
        return yypRequest.getContext();
    }

    //直接把jsonObject发送出去（context由自己来构造）
    @Override
    public String sendJsonObject(@NonNull JSONObject jsonObject) {
        final JSONObject object = new JSONObject();
        String context = generateContext();
        try {
            // Wraps the input as {context, data, uri}. Removing "uri" changes the caller's own
            // jsonObject.
            String uri = jsonObject.optString("uri");
            jsonObject.remove("uri");
            object.put("context", context);
            object.put("data", jsonObject);
            object.put("uri", uri);
            PbMonitor.INSTANCE.startMonitor(uri, uri, SvcUtils.broadcastPort);
        } catch (JSONException e) {
            // A JSONException is only logged, and the send below still goes ahead with whatever
            // keys were already put.
            MLog.error("GmSvcCore", "sendYyp put context error..");
        }

        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        long topSid = 0;
        long subSid = 0;
        if (mobileChannelInfo != null) {
            topSid = mobileChannelInfo.getTopSid();
            subSid = mobileChannelInfo.getSubSid();
            subSid = subSid == 0 ? topSid : subSid;
        }

        // Unlike the other JSON send methods, this one sends on the calling thread.
        SvcUtils.sendData(object.toString().getBytes(), SvcUtils.broadcastPort, topSid, subSid);
        return context;
    }

    @Override
    public String sendRevenueRequest(@NonNull BaseRevenueRequest request) {
        // seq is the class's simple name plus nanoTime, for example "GiftReq-123456". It is stored
        // on the request before sending and is also the monitor key and the return value.
        String seq = request.getClass().getSimpleName() + "-" + System.nanoTime();
        request.seq = seq;
        MLog.info("GmSvcCore", "sendRequest BaseRevenueRequest,seq = " + seq);
        SvcUtils.sendImSalMessage(request);
        PbMonitor.INSTANCE.startMonitor(seq, request.getClass().getSimpleName(), SvcUtils
                .svcPort);
        return seq;
    }

    /**
     * Decodes svcPort data twice: once as a header to read its uri, and again into the type that
     * uri selects.
     */
    static class RevenueDispatchTask implements Runnable {

        private SvcEvent.ETSvcData svcData;

        RevenueDispatchTask(SvcEvent.ETSvcData data) {
            this.svcData = data;
        }

        @Override
        public void run() {
            try {
                RevenueServiceResponse revenueServiceResponse = new RevenueServiceResponse(svcData
                        .mData);
                MLog.info("GmSvcCore", "UnpackRevenueData uri:" + revenueServiceResponse.uri);
                // Each uri value selects one message type and one handler. A uri matching none of
                // these branches is dropped after the log line.
                if (revenueServiceResponse.uri == 4040225123L) {
                    ImSalMessageResponse response = new ImSalMessageResponse(svcData.mData);
                    YypRequestCenter.getInstance().onRevenueResponse(response);
                } else if (revenueServiceResponse.uri == 4042389859L) {
                    CurrencyChargeMessage currencyChargeMessage = new CurrencyChargeMessage
                            (svcData.mData);
                    MLog.info("GmSvcCore", "charge result:%s", currencyChargeMessage.toString());
                    CoreManager.getCore(ChargeCore.class).addChargeAmount(currencyChargeMessage);
                } else if (revenueServiceResponse.uri == 4042323043L) {
                    UsedMessage usedMessage = new UsedMessage(svcData.mData);
                    CoreManager.getCore(ICoreDispatcher.class).dispatch(IGmProtoClient.class,
                            "onReceiveGift", usedMessage);
                } else if (revenueServiceResponse.uri == 4042324579L) {
                    UsedMultipleResponse usedMessage = new UsedMultipleResponse(svcData.mData);
                    CoreManager.getCore(ICoreDispatcher.class).dispatch(IGmProtoClient.class,
                            "onReceiveMultiGift", usedMessage);
                } else if (revenueServiceResponse.uri == 4042390371L) {
                    MLog.info("GmSvcCore", "CurrencyOrPropsUpdateMessage, reload props list");
                    CoreManager.getCore(ChargeCore.class).refreshAccounts();
                }
            } catch (Throwable throwable) {
                MLog.error("GmSvcCore", "onSvcData error", throwable);
            }
        }
    }

    static class SvcJsonTask implements Runnable {

        private GmSvcCore owner;
        private SvcEvent.ETSvcData svcData;

        SvcJsonTask(GmSvcCore ownerCore, SvcEvent.ETSvcData data) {
            owner = ownerCore;
            this.svcData = data;
        }

        /**
         * Debug builds log the full text. Otherwise text over 500 chars is cut to its first 500
         * (1200 chars becomes 500), and null passes through.
         */
        private String truncateForLog(String text) {
            if (BasicConfig.getInstance().isDebuggable()) {
                return text;
            }
            if (text != null && text.length() > 500) {
                return text.substring(0, 500);
            }
            return text;
        }

        @Override
        public void run() {
            try {
                // Decoded as UTF-8 before JSON parsing. A malformed payload throws and is logged
                // by the catch.
                String s = new String(svcData.mData, "UTF-8");
                MLog.info("GmSvcCore", "UnpackSvcData evc data:%s", truncateForLog(s));
                JSONObject jsonObject = new JSONObject(s);
                String uri = jsonObject.optString("uri");
                String context = jsonObject.optString("context");

                // The monitor ends for any non-empty context before routing, so both the
                // raw-string path and the parsed path close it.
                if (!TextUtils.isEmpty(context)) {
                    String rescode = jsonObject.optString("rescode");
                    PbMonitor.INSTANCE.endMonitor(context, uri, parseRescode(rescode));
                }

                // Contexts made by generateContext hand the whole raw string to YypRequestCenter
                // and skip class lookup.
                if (GmSvcCore.isJsonContext(context)) {
                    //自定义解析
                    YypRequestCenter.getInstance().onStringResponse(s, context);
                    return;
                }

                //走解析自定义协议逻辑
                Class<? extends IGmProtocol> protoClass = findProtocolClass(uri);
                // If no class is found for the uri, the message is logged and dropped.
                if (protoClass == null) {
                    MLog.error("GmSvcCore", "OnSvcData ProtosMapper can't find uri:" + uri);
                    return;
                }
                IGmProtocol gmProtocol = JsonParser.parseJsonObject(s, protoClass);
                // Version 1 protocols go to IGmProtoClient.onReceive, and GmJSONRequest and
                // GmJSONResponse report 1 unless a subclass overrides it. Other versions reach
                // YypRequestCenter only as YypResponse instances.
                if (gmProtocol != null && gmProtocol.getVersion() == 1) {
                    CoreManager.getCore(ICoreDispatcher.class).dispatch(IGmProtoClient.class,
                            "onReceive", gmProtocol);
                } else if (gmProtocol instanceof YypResponse) {
                    YypRequestCenter.getInstance().onYypResponse((YypResponse) gmProtocol);
                } else {
                    MLog.error("GmSvcCore", "gmProtocol is not yyp response");
                }
            } catch (Throwable throwable) {
                MLog.error("GmSvcCore", "onSvcData error", throwable);
            }
        }
    }
}
