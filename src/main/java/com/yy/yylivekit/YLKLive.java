package com.yy.yylivekit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.videoplayer.utils.YMFLog;
import com.yy.yylivekit.model.AppSet;
import com.yy.yylivekit.model.Channel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live SDK's process-wide entry: the application's ids, the channel joined, and the
 * listeners and message handlers of the SDK's parts.
 */
public class YLKLive {

    public enum State {
        Idle,
        Joining,
        Joined
    }

    /**
     * Receives the SDK's state changes.
     */
    public interface Listener {
        void onChannel(Channel channel);

        void onError(int code, String message);

        void onNotify();
    }

    /**
     * One call made on each listener by {@link #notifyListeners}.
     */
    public interface ListenerAction {
        void apply(Listener listener);
    }

    public interface Callback {
        void onComplete();
    }

    /**
     * Loads a configuration, or applies its defaults when it cannot be loaded.
     */
    public interface ConfigLoader {
        void load();

        void applyDefault();
    }

    public interface Observer {
        void handleMessage(Message msg);
    }

    /**
     * Receives the media library's messages.
     */
    public interface MessageHandler extends Observer {
    }

    public interface ChannelJoinListener {
        void onJoinSuccess(Channel channel);

        void onJoinFailed(int code, String msg);

        void onLeave();
    }

    public interface ChannelListener extends ChannelJoinListener {
    }

    public interface LiveEventListener {
        void onEvent(int event, String reason);

        void onLeave();

        void onChannelChanged(Channel channel);
    }

    public interface RoleListener {
        void onRoleChanged(com.yy.yylivekit.model.ClientRole role);

        void onSvcStateReady();
    }

    private static final YLKLive instance = new YLKLive();

    final Env env = Env.getInstance();
    WeakReference<Context> contextRef = new WeakReference<Context>(null);
    String logPath = "";
    volatile Channel channel;
    volatile long uid;
    volatile State joinState;
    MediaService mediaVideo = ServiceLocator.getInstance().getMediaVideo();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable notifyRunnable = new ScheduledNotifyTask(this);

    private int appId;
    private int subAppId;
    private int clientType;
    private String appVersion = "";
    private String sdkVersion = "";
    private String envName = "";
    private boolean mixMode;
    private YMFLog.ILogger logger;

    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private final List<Observer> observers = new CopyOnWriteArrayList<Observer>();
    private final List<MessageHandler> messageHandlers = new CopyOnWriteArrayList<MessageHandler>();
    private final List<MessageHandler> mediaHandlers = new CopyOnWriteArrayList<MessageHandler>();
    private final List<ChannelListener> channelListeners = new CopyOnWriteArrayList<ChannelListener>();
    private final List<ChannelJoinListener> channelEventListeners = new CopyOnWriteArrayList<ChannelJoinListener>();
    private final List<RoleListener> roleListeners = new CopyOnWriteArrayList<RoleListener>();
    private final List<LiveEventListener> liveEventListeners = new CopyOnWriteArrayList<LiveEventListener>();

    private YLKLive() {
    }

    public static YLKLive getInstance() {
        return instance;
    }

    public static YLKLive instance() {
        return instance;
    }

    /**
     * The live kit's start: the context, the application's ids and the log folder, before any part
     * of the kit is created.
     */
    public void init(Context context, AppSet appSet, String logPath) {
        env.init(context, appSet);
        contextRef = new WeakReference<Context>(context);
        this.logPath = logPath;
        // The media config starts at its defaults; the service's own replaces them once it answers.
        ConfigLoader mediaConfig = new DefaultConfigTask(this);
        mediaConfig.applyDefault();
        if (Env.isServiceAvailable()) {
            mediaConfig.load();
        }
    }

    /**
     * Joins the media channel topSid/subSid and tells the channel listeners.
     */
    public void join(long topSid, long subSid, long joinId, String[] urls) {
        YYSdkLogger.info("YLKLive", "join topSid = [" + topSid + "], subSid = [" + subSid + "], joinId = [" + joinId + "]");
        joinState = State.Joining;
        channel = new Channel(topSid, subSid);
        mediaVideo.join(topSid, subSid);
        joinState = State.Joined;
        for (ChannelListener l : channelListeners) {
            l.onJoinSuccess(channel);
        }
        for (ChannelJoinListener l : channelEventListeners) {
            l.onJoinSuccess(channel);
        }
        for (LiveEventListener l : liveEventListeners) {
            l.onChannelChanged(channel);
        }
    }

    /**
     * Leaves the media channel and tells the channel listeners.
     */
    public void leave() {
        YYSdkLogger.info("YLKLive", "leave channel = [" + channel + "]");
        mediaVideo.leave();
        channel = null;
        joinState = State.Idle;
        for (ChannelListener l : channelListeners) {
            l.onLeave();
        }
        for (ChannelJoinListener l : channelEventListeners) {
            l.onLeave();
        }
        for (LiveEventListener l : liveEventListeners) {
            l.onLeave();
        }
    }

    /**
     * Applies the action to every listener on the main thread.
     */
    void notifyListeners(ListenerAction action) {
        for (Listener l : listeners) {
            handler.post(new CallbackRunnable(this, action, l));
        }
    }

    public int getAppId() {
        return appId;
    }

    public int getSubAppId() {
        return subAppId;
    }

    public int getClientType() {
        return clientType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * The name of the environment the configuration is read for.
     */
    public String getEnv() {
        return envName;
    }

    public Channel getChannel() {
        return channel;
    }

    public State getState() {
        State state = joinState;
        return state == null ? State.Idle : state;
    }

    public String getSessionId() {
        return env.getSessionId();
    }

    public boolean isMixMode() {
        return mixMode;
    }

    public YMFLog.ILogger getLogger() {
        return logger;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void addMessageHandler(MessageHandler handler) {
        messageHandlers.add(handler);
    }

    public void addMediaHandler(MessageHandler handler) {
        mediaHandlers.add(handler);
    }

    public void addChannelListener(ChannelListener listener) {
        channelListeners.add(listener);
    }

    public void addChannelEventListener(ChannelJoinListener listener) {
        channelEventListeners.add(listener);
    }

    public void addRoleListener(RoleListener listener) {
        roleListeners.add(listener);
    }

    public void addLiveEventListener(LiveEventListener listener) {
        liveEventListeners.add(listener);
    }
}
