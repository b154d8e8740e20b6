/*
 * Singleton gateway that sends operations to the svc layer and routes replies and pushes back to
 * their owners. send assigns a request id and submits a LaunchTask to a pool of three threads.
 * sendRequest records the operation, retry policy and callback as pending under that id, encodes
 * the body and hands it to the svc layer. dispatchResponse takes the pending entry by sequence
 * number and wraps the bytes in the packet class the operation asks for. It then runs the response
 * task inline or through the main-thread poster. Broadcast listeners are kept in lists under a
 * string key and receive pushes through processPushSvcEvent.
 */
package com.yy.yylivekit.services;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.services.core.OpRequest;
import com.yy.yylivekit.services.core.PackBuffer;
import com.yy.yylivekit.services.core.UnpackException;
import com.yy.yylivekit.services.retry.LimitedRetry;
import com.yy.yylivekit.services.retry.RetryPolicy;
import com.yy.yylivekit.thread.MainThreadPoster;
import com.yy.yylivekit.utils.RequestEncoder;
import com.yy.yylivekit.utils.CleanupStack;
import com.yy.yylivekit.utils.ValueTriple;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;
import com.bratevik.utils.FP;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import junit.framework.Assert;

public class Service {

    /**
     * Used in this class only to post retry timeouts onto the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CleanupStack cleanupStack = new CleanupStack(Service.class.getSimpleName());
    /**
     * Maps a request id to its operation, policy and callback. takePending and sendRequest both
     * lock on this map.
     */
    private final PendingRequestMap pendingRequests = new PendingRequestMap();

    /**
     * Maps a broadcast key to its listener list; every access synchronizes on this map.
     */
    private final Map<String, List<BroadcastListener>> broadcastListeners = new HashMap<>();
    private ExecutorService executor;
    private MainThreadPoster dispatcher = new ExecutorAdapter(this);
    /**
     * Starts at the low 16 bits of the clock (0 to 65535) and grows by one per request. For
     * example, a clock ending in 0x1A2B starts ids at 6699.
     */
    private static AtomicInteger requestIdCounter = new AtomicInteger((int) (System.currentTimeMillis() & 0xFFFF));

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final Service INSTANCE = new Service();
    }

    public static Service getInstance() {
        return InstanceHolder.INSTANCE;
    }

    final static ResponseCallback noopCallback = new ServiceResultCallback();
    /**
     * Handed to LimitedRetry by the two-argument send.
     */
    int defaultTimeout = 5000;

    // 当前的连接情况
    volatile static int state = 0;

    public enum LaunchFailure {
        /** 请求超时 */
        RequestTimeout,
        ResponseError,
        SvcUnReady,
    }

    private static final class PendingRequestMap extends SparseArray<PendingRequest> {
    }

    /**
     * Stored under its request id until takePending removes it.
     */
    static class PendingRequest extends ValueTriple<Operation, RetryPolicy, ResponseCallback> {
        PendingRequest(Operation operation, RetryPolicy policy, ResponseCallback callback) {
            super(operation, policy, callback);
        }
    }

    static Semaphore readySignal = new Semaphore(0);

    public static boolean isReady() {
        return state == 2;
    }

    /**
     * These four ints identify a request or a broadcast; broadcast keys use the routing id in
     * place of the terminal type.
     */
    interface RequestKey {
        int getServiceType();

        int getSubType();

        int getTerminalType();

        int getRoutingId();
    }

    /**
     * encodeRequest writes the body and onResponse parses the reply. getChannel gives the top and
     * sub ids (0 when null), and type picks the packet class used for the reply.
     */
    public interface Operation extends RequestKey {

        public enum PackType {
            Normal,
            Jsonp,
        }

        void encodeRequest(OpRequest encoder);

        void onResponse(int code, PackBuffer reader);

        Channel getChannel();

        PackType type();
    }

    /**
     * Both methods do nothing by default, so subclasses override only the outcome they need.
     */
    public static abstract class ResponseCallback {

        public void onSuccess() {
        }

        public void onFailure(LaunchFailure reason, String message) {
        }
    }

    /**
     * Interface definition for an operation that receives broadcasts from the service.
     */
    public interface BroadcastListener extends RequestKey {
        /**
         * Invoked when a broadcast matching its key arrives.
         *
         * @param reader The data received.
         */
        void onMessage(PackBuffer reader);
    }

    /**
     * 按UTF-8读取字符串的数据包
     */
    public static class Utf8Packet extends PackBuffer {
        public Utf8Packet(byte[] buf) {
            super(buf, 0, buf.length);
        }

        @Override
        public String readString() {
            // Consumes every remaining byte as one UTF-8 string, so a second call returns an empty
            // string.
            try {
                final byte[] arr = new byte[buffer.remaining()];
                buffer.get(arr);
                return new String(arr, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // The checked encoding exception is rethrown as UnpackException.
                throw new UnpackException();
            }
        }
    }

    private static int nextRequestId() {
        // getAndAdd is atomic, so concurrent sends get distinct ids.
        return requestIdCounter.getAndAdd(1);
    }

    private void setupWatcher() {
        // Registers with the svc layer and pushes the matching revoke task, so teardownWatcher can
        // undo the registration.
        SvcWatcher watcher = new SvcWatcher(this);
        YYSdkLogger.info("Service", "Service setupWatcher");
        IProtoMgr.instance().getSvc().watch(watcher);
        cleanupStack.push("revoke watcher", new RevokeWatcherTask(this, watcher));
    }

    private void teardownWatcher() {
        // Runs the pushed cleanup tasks, including the watcher revoke.
        cleanupStack.flush(null);
    }

    ExecutorService getExecutor() {
        // Created lazily, on the first send.
        if (executor == null) {
            // Three threads at most; waiting tasks queue without limit, so no request is dropped.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 0L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("Ylk"),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        return executor;
    }

    @Override
    protected void finalize() throws Throwable {
        // Revokes the watcher when the instance is collected.
        super.finalize();
        teardownWatcher();
    }

    static class NamedThreadFactory implements ThreadFactory {
        final AtomicInteger threadCounter = new AtomicInteger(1);
        final String namePrefix;

        NamedThreadFactory(String _namePrefix) {
            namePrefix = _namePrefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named Ylk-thread-1, Ylk-thread-2 and so on. A new thread inherits daemon
            // status and priority from its creator, hence the resets below.
            Thread t = new Thread(r, namePrefix + "-thread-" + threadCounter.getAndIncrement());
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    private final int corePoolSize = 3;
    private final int maxPoolSize = 3;

    private Service() {
        // The watcher is registered as soon as the singleton exists.
        setupWatcher();
    }

    /**
     * Key order is routingId|serviceType|subType; processPushSvcEvent looks up
     * terminalType|serviceType|subType, so a listener receives only when its routing id equals the
     * incoming terminal type.
     */
    private String broadcastKey(BroadcastListener subscriber) {
        return String.format(Locale.getDefault(), "%s|%s|%s",
            subscriber.getRoutingId(),
            subscriber.getServiceType(),
            subscriber.getSubType());
    }

    int getOpIdByRespUri(int code) {
        // Linear scan for the first entry whose value equals code. Its key is removed and
        // returned, or -1 comes back when nothing matches.
        int foundSeq = -1;
        for (int i = 0, len = seqByCode.size(); i < len; i++) {
            if (code == seqByCode.valueAt(i)) {
                foundSeq = seqByCode.keyAt(i);
                break;
            }
        }
        if (foundSeq > 0) {
            seqByCode.remove(foundSeq);
        }
        return foundSeq;
    }

    public void unregister(BroadcastListener subscriber) {
        synchronized (broadcastListeners) {
            final String key = broadcastKey(subscriber);
            final List<BroadcastListener> subscribers = broadcastListeners.get(broadcastKey(subscriber));
            // Unregistering a listener whose key has no list fails this assertion.
            Assert.assertTrue("没有对应的NotificationHandle", subscribers != null);
            subscribers.remove(subscriber);
            // The key is dropped once its list empties, so later pushes for it find nothing.
            if (FP.empty(subscribers)) {
                broadcastListeners.remove(key);
            }
        }
    }

    final PendingRequest takePending(int requestId) {
        // Get and remove happen under one lock, so each entry is handed out once; later calls for
        // the same id get null.
        synchronized (pendingRequests) {
            if (pendingRequests.get(requestId) == null)
                return null;
            PendingRequest triple = pendingRequests.get(requestId);
            pendingRequests.remove(requestId);
            return triple;
        }
    }

    public void send(Operation operation) {
        // No callback, and the default retry policy.
        send(operation, null);
    }

    final void scheduleRetry(int requestId, Operation operation, ResponseCallback callback, RetryPolicy policy) {
        final TimeoutTask task = new TimeoutTask(this, requestId, operation, callback, policy);
        // postDelayed takes milliseconds, so getDelay is read as a delay in milliseconds.
        mainHandler.postDelayed(task, policy.getDelay());
    }

    public void send(Operation operation, ResponseCallback callback) {
        send(operation, callback, new LimitedRetry(3, defaultTimeout));
    }

    public void send(Operation operation, ResponseCallback callback, RetryPolicy policy) {
        final int requestId = nextRequestId();
        final Runnable task = createRequestTask(requestId, operation, callback, policy);
        getExecutor().submit(task);
    }

    // 该类请求的响应直接在当前线程处理，不转到主线程
    private static boolean shouldRunInWork(Operation operation) {
        // Only service type 9701 with subtype 3 qualifies; a null operation does not.
        if (operation != null && operation.getServiceType() == 9701 && operation.getSubType() == 3) {
            return true;
        }
        return false;
    }

    private String tagFor(int requestId) {
        // For example, id 1234 gives "YLK1234", which getOpIdByYlkTag turns back into 1234.
        return "YLK" + requestId;
    }

    private Runnable createRequestTask(final int requestId, final Operation operation, final ResponseCallback callback,
        final RetryPolicy policy) {
        return new LaunchTask(this, callback, policy, operation, requestId);
    }

    public void register(BroadcastListener subscriber) {
        synchronized (broadcastListeners) {
            final String key = broadcastKey(subscriber);
            YYSdkLogger.info("YLK", "register broadcastID:" + key + "," + broadcastListeners.get(key));
            List<BroadcastListener> subscribers = broadcastListeners.get(key);
            // The first listener for a key creates its list. A listener added twice receives each
            // push twice.
            if (subscribers == null) {
                subscribers = new ArrayList<>();
                broadcastListeners.put(key, subscribers);
            }
            subscribers.add(subscriber);
        }
    }

    private String keyOf(int terminalType, int serviceType, int subType) {
        // Must format the same way as broadcastKey, or pushes find no listeners.
        return String.format(Locale.getDefault(), "%s|%s|%s", terminalType, serviceType, subType);
    }

    void processPushSvcEvent(int terminalType, int serviceType, int subType, byte[] data) {
        // Copies the listener list under the map's lock, the same lock register and unregister use.
        final List<BroadcastListener> listeners;
        synchronized (broadcastListeners) {
            final List<BroadcastListener> found = broadcastListeners.get(keyOf(terminalType, serviceType, subType));
            listeners = found == null ? null : new ArrayList<>(found);
        }
        // With no listener for the key, the push is dropped.
        if (listeners == null) {
            return;
        }
        for (BroadcastListener s : listeners) {
            // Each listener gets its own PackBuffer, so none starts reading where another stopped.
            s.onMessage(new PackBuffer(data));
        }
    }

    void dispatchResponse(final int seq, final int code, final byte[] data) {
        // Null when the id is unknown or its entry was already taken.
        final ValueTriple<Operation, RetryPolicy, ResponseCallback> triple = takePending(seq);
        if (triple == null) {
            YYSdkLogger.error("Service", "handleJobResponse() triple is nil: minorType=" + code);
            return;
        }
        final Operation operation = triple.first;
        PackBuffer packet = null;
        final ResponseCallback callback = triple.third;
        // Jsonp replies become a Utf8Packet, read as one UTF-8 string; all others use a plain
        // PackBuffer.
        if (Operation.PackType.Jsonp.equals(operation.type())) {
            packet = new Utf8Packet(data);
        } else {
            packet = new PackBuffer(data);
        }

        final Runnable task = new ResponseTask(this, operation, code, packet, callback);
        // Inline runs stay on the thread that delivered the response; all others go through the
        // ExecutorAdapter poster.
        if (shouldRunInWork(operation)) {
            YYSdkLogger.info("Service", "Service shouldRunInWork max:" + operation.getServiceType() + ",min:" + operation.getSubType());
            task.run();
        } else {
            dispatcher.post(task);
        }
    }

    /**
     * Maps a sequence number to a response code; getOpIdByRespUri searches it by value.
     */
    private final SparseArray<Integer> seqByCode = new SparseArray<>();

    int getOpIdByYlkTag(String from) {
        // Strips the "YLK" prefix and parses the rest; a non-numeric rest throws
        // NumberFormatException.
        return Integer.parseInt(from.substring("YLK".length()));
    }

    void sendRequest(int requestId, Operation operation, RetryPolicy policy, ResponseCallback callback) {
        // Recorded before sending, so a reply that arrives quickly already finds its pending
        // entry.
        synchronized (pendingRequests) {
            pendingRequests.put(requestId, new PendingRequest(operation, policy, callback));
        }
        final Channel channel = operation.getChannel();
        final long topId = channel == null ? 0 : channel.top;
        final long subId = channel == null ? 0 : channel.sub;

        OpRequest encoder = new OpRequest();
        operation.encodeRequest(encoder);

        final byte[] reqData;
        // Routing id 0x293D sends the encoded body as is. Every other id wraps it with the
        // terminal, service and sub types, the sub channel id and the YLK tag.
        if (operation.getRoutingId() == 0x293D) {
            reqData = encoder.toBytes();
        } else {
            final String tag = tagFor(requestId);
            reqData = RequestEncoder.encode(operation.getTerminalType(),
                operation.getServiceType(),
                operation.getSubType(),
                subId,
                tag,
                encoder.toBytes());
        }
        // The svc request carries the routing id and both channel ids alongside the payload.
        final SvcRequest.SvcDataReq req = new SvcRequest.SvcDataReq(operation.getRoutingId(), topId, subId, reqData);
        IProtoMgr.instance().getSvc().sendRequest(req);
    }
}
