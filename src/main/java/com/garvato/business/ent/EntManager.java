/*
 * Sends protocol objects as packets over the service channel and matches the replies back to them.
 * Each send encodes the protocol, schedules a timeout message and stores an EntContext under the
 * packet's app data key. An incoming packet is decoded on a scheduled task. Its context is then
 * removed, its timer cancelled, and the protocol dispatched to clients as onReceive. Expired
 * timers go to EntTimeoutHandler, which may resend through sendProtocol. Channel state events
 * update connectState and notify clients.
 */
package com.garvato.business.ent;

import android.os.Handler;
import android.os.Message;

import app.sdk.SdkInitializer;

import com.yy.mobile.YYHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.utils.NormalHandler;
import com.yy.mobile.utils.PbDispatcher;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.ent.protos.ProtoPacket2;
import com.garvato.business.ent.protos.ProtoSeqPair;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.garvato.common.utils.SvcUtils;
import com.bratevik.outlet.SvcEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unused")
public class EntManager extends CoreClientBase implements EntService {
    /**
     * Keyed by app data. Entries are added by senders and removed by both the reply task and the
     * timeout handler's looper, hence the concurrent map.
     */
    protected Map<String, EntContext> pendingContexts = new ConcurrentHashMap<>();
    /**
     * Stays at unknown error until the first channel state event arrives.
     */
    protected IEntClient.SvcConnectState connectState = IEntClient.SvcConnectState.STATE_UNKNOW_ERROR;
    /**
     * Timeout messages carry the EntContext as obj, so removeContext can cancel them using that
     * context as the token.
     */
    private Handler timeoutHandler = new EntTimeoutHandler(this, NormalHandler.INSTANCE.getDefaultHandlerThread().getLooper());

    public EntManager() {
        // Registers svcHandler with the SDK so that its message handlers below can receive service
        // events.
        SdkInitializer.getHandlerMgr().add(this.svcHandler);
    }

    YYHandler svcHandler = new YYHandler(PbDispatcher.INSTANCE.getDefaultHandlerThread().getLooper()) {

        @MessageHandler(message = 1)
        public void onSvcData(final SvcEvent.ETSvcData svc) {
            if (svc == null) {
                MLog.error(this, "OnSvcData is null!");
                return;
            }

            // Only data on the subscribe port is handled, and decoding runs on a scheduled task
            // instead of this looper.
            if (svc.mSvcType == SvcUtils.svcSubscribePort) {
                ScheduledTask.getInstance().scheduled(new SvcDataTask(EntManager.this, svc));
            }
        }

        @MessageHandler(message = 3)
        public void onChannelState(SvcEvent.ETSvcChannelState state) {
            MLog.info(this, "SvcEvent.ETSvcChannelState=" + state.state);
            // A raw state outside 0..4 becomes STATE_UNKNOW_ERROR. Clients are notified on every
            // event, even when the state did not change.
            connectState = IEntClient.SvcConnectState.toSvcConnectState(state.state);
            CoreManager.notifyClients(IEntClient.class, "onSvcConnectChange", connectState);
        }
    };

    /**
     * Decodes one service data packet, drops replies to requests that are no longer pending, and
     * dispatches the decoded protocol.
     */
    static class SvcDataTask implements Runnable {

		private EntManager owner;
		private SvcEvent.ETSvcData data;

		public SvcDataTask(EntManager owner, SvcEvent.ETSvcData data) {
			this.owner = owner;
			this.data = data;
		}

		@Override
        public void run() {
            try {
                ProtoPacket2 pkt = new ProtoPacket2();
                // The outer packet is decoded first. Its body holds the protocol bytes, which are
                // decoded only after the type lookup.
                pkt.unString(new ByteString(data.mData));
                ByteString p = new ByteString(pkt.body);

                int max = pkt.head.maxType.intValue();
                int min = pkt.head.minType.intValue();

                String appData = pkt.head.getAppData();
                // Replies whose request already timed out are dropped, pushed packets are kept
                if (appData != null) {
                    EntContext context = owner.getPendingContexts().get(appData);
                    if (context == null) {
                        if (!pkt.head.isPush()) {
                            MLog.verbose(this, "Drop timeout message max=%d,min=%d,appdata=%s", max, min, appData);
                            return;
                        }
                    }
                }

                // Maps the max/min type pair to a protocol class, and pairs with no mapping are
                // logged and dropped.
                Class<? extends ProtoSeqPair> claz = ProtosMapper.getProtoClass(max, min);
                if (claz == null) {
                    MLog.warn(this, "OnSvcData ProtosMapper can't not find max %d min %d", max, min);
                    return;
                }

                // Needs an accessible no-argument constructor. Any failure here or in decoding
                // lands in the catch below.
                ProtoSeqPair seqPair = claz.newInstance();
                seqPair.unString(p);

                // Runs only after a successful decode, so if decoding throws, the context stays
                // and its timeout can still resend. Removing the context also cancels that
                // timeout.
                owner.removeContext(appData);
                CoreManager.getCore(ICoreDispatcher.class).dispatch(IEntClient.class, "onReceive", seqPair);
            } catch (Throwable e) {
                MLog.error(this, "onSvcData error", e);
            }
        }

	}

    /**
     * Ignores null or empty keys, and cancels the timeout message whose obj is the removed
     * context.
     */
    private void removeContext(String appData) {
        if (appData != null && appData.length() > 0) {
            EntContext context = pendingContexts.remove(appData);
            if (context != null) {
                timeoutHandler.removeCallbacksAndMessages(context);
            }
        }
    }

	Map<String, EntContext> getPendingContexts() {
		return pendingContexts;
	}

	@SuppressWarnings("rawtypes")
    @Override
	public String sendProtocol(ProtoSeqPair protocol, EntRetryPolicy policy) {
		return this.sendProtocol(protocol, policy, (Map) null);
	}

	@SuppressWarnings("rawtypes")
    @Override
	public String sendProtocol(ProtoSeqPair protocol) {
		// The default policy allows no retries, so the first timeout reports onError.
		return this.sendProtocol(protocol, new EntDefaultRetryPolicy(), (Map) null);
	}

	@SuppressWarnings("rawtypes")
    public String sendProtocol(ProtoSeqPair protocol, EntRetryPolicy policy, Map<Uint16, String> clinetCert) {
		try {
			// Without channel info, both ids are 0.
			ChannelInfo info = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
			long topId = info != null ? info.topSid : 0;
			long subId = info != null ? info.subSid : topId;

			ByteString bs = new ByteString();
			// The context is registered inside encoding, before sending, so a reply always finds
			// it. If sending throws, null is returned but the context and timer stay registered.
			String context = this.encodeProtocol(protocol, bs, clinetCert, info, false, policy);
			SvcUtils.sendData(bs.getBytes(), SvcUtils.svcSubscribePort, topId, subId);
			return context;
		} catch (Throwable t) {
			MLog.error(this, "Send ent protocol error", t);
		}

		return null;
	}

    /**
     * The policy must not be null here, because isRetryable is read before scheduleTimeout's null
     * fallback. Returns the app data key that stores the context.
     */
    private String encodeProtocol(ProtoSeqPair protocol, ByteString bs, Map<Uint16, String> clientCert, ChannelInfo channelInfo, boolean mobSend, EntRetryPolicy entRetryPolicy) {
        // The channel's sub id goes into the head, or 0 when there is no channel info.
        long ownerId = channelInfo != null ? channelInfo.subSid : 0L;
        ProtoPacket2 pkt = new ProtoPacket2();
        pkt.head.maxType = new Uint16(protocol.getMaxType().intValue());
        pkt.head.minType = new Uint16(protocol.getMinType().intValue());
        pkt.head.setSubcid(ownerId);
        pkt.head.setDeviceId();
        pkt.head.setPlatform();
        pkt.head.setRandomAppData(entRetryPolicy.isRetryable());
        pkt.head.fillTraceId();
        pkt.head.setReserved("zy");
        if (!FP.empty(clientCert)) {
            pkt.head.extraHeaders.putAll(clientCert);
        }

        if (mobSend) {
            pkt.head.setTestEnvNameGroup("mobEchoApp", 1);
        }

        ByteString body = new ByteString();
        protocol.toString(body);
        pkt.body = body.getBytes();
        // The body is serialized first so that its bytes are embedded in the packet written to bs.
        pkt.toString(bs);
        this.scheduleTimeout(protocol, entRetryPolicy, pkt);
        return pkt.head.getAppData();
    }

    private void scheduleTimeout(ProtoSeqPair protocol, EntRetryPolicy policy, ProtoPacket2 packet) {
        if (policy == null) {
            // The fallback is 5000 ms with one retry.
            policy = new EntBackoffRetryPolicy();
        }

        Message msg = Message.obtain();
        EntContext context = new EntContext(packet, policy, protocol);
        msg.obj = context;

        // The delay is the policy's current timeout: 5000 ms on a first default send, and a grown
        // value such as 7500 on a resend.
        timeoutHandler.sendMessageDelayed(msg, policy.getCurrentTimeout());
        // A reply carrying the same app data finds this context, and an equal key replaces any
        // earlier entry.
        pendingContexts.put(packet.head.getAppData(), context);
    }

    /**
     * Lets the policy count the retry. Its EntError goes to the caller; otherwise the new timeout
     * is logged.
     */
    protected void retry(EntRetryPolicy policy, EntError error) throws EntError {
        try {
            policy.retry(error);
        } catch (EntError e) {
            throw e;
        }

        MLog.verbose(this, "Retry timeout " + policy.getCurrentTimeout());
    }
}
