/*
 * Acts as a static registry for core services and as a reflective event bus between cores and
 * listeners. init stores the application context and hands the service-to-implementation map to
 * CoreFactory, and the typed getters then fetch services from CoreFactory and keep them in static
 * fields. Listeners register either by implementing ICoreClient sub-interfaces or by annotating
 * public methods. notifyClients looks up the target method by name and invokes it on both kinds of
 * listener. All state is static and shared across the process, and unregisterClient removes a
 * listener from every registry it joined.
 */
package com.garvato.common.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.account.IAccountCenterCore;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.broadcast.BroadCastClientService;
import com.garvato.business.call.CallService;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.card.ICardCore;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.chat.ChannelMsgCore;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.join.JoinChannelApi;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.ent.EntService;
import com.garvato.business.ent.gamevoice.IGmSvcCore;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.GameVoiceCore;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.GameVoiceStateListener;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceBaseClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.keepalive.KeepAliveClient;
import com.garvato.business.heartbeat.HeartBeatReport;
import com.garvato.business.im.ImLoginService;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.music.MusicCore;
import com.garvato.business.piazzacore.PiazzaService;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.business.recent.RecentVisitCore;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.statistic.StatisticService;
import com.garvato.business.user.RealNameCertificateService;
import com.garvato.business.user.UserService;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.common.db.DbManager;
import com.garvato.common.media.MediaCore;
import com.garvato.common.setting.SuggestService;
import com.garvato.common.utils.ICoreDispatcher;
import com.garvato.common.utils.IConnectivityCore;

import app.sdk.SdkInitializer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CoreManager {
    /**
     * Each of these static fields caches the service returned by its getter below, and stays null
     * until that getter is first called, directly or from initCores.
     */
    private static IAuthCore authCore;
    private static MediaCore mediaCore;
    private static UserService userCore;
    private static StatisticReport statisticCore;
    private static IConnectivityCore connectivityCore;
    private static ImLoginService imCore;
    private static IAccountCenterCore accountCenterCore;
    private static EntService entCore;
    private static IGmSvcCore gameVoiceEntCore;
    private static ICoreDispatcher utilsCore;
    private static StatisticService statisticReporter;
    private static IMobileChannelManager gameVoiceSupport;
    private static RecentVisitCore recentCore;
    private static Context appContext;
    /**
     * Relative directory paths joined with the platform file separator, with the image and voice
     * directories nested one level below the IM directory.
     */
    public static final String imDirectory = ("zhuiyin" + File.separator + "im");
    public static final String imageDirectory = (imDirectory + File.separator + "image");
    public static final String voiceDirectory = (imDirectory + File.separator + "voice");

    /* Clients registered through their ICoreClient interfaces */
    private static Map<Class<? extends ICoreClient>, CopyOnWriteArraySet<ICoreClient>> coreClients = new HashMap();

    /* Clients registered through @CoreClientListener methods */
    private static Map<Class<?>, CopyOnWriteArraySet<Object>> eventClients = new HashMap();

    /**
     * For each ICoreClient interface, maps a method name to its Method, filled once by
     * cacheCoreClientMethods; for overloads of one name, only the last Method returned by
     * getMethods is kept.
     */
    private static Map<Class<? extends ICoreClient>, Map<String, Method>> coreClientMethods = new HashMap();

    /**
     * For each annotated listener object, maps a method name to its annotated Method; keys use the
     * object's equals and hashCode, and unregisterClient drops the entry.
     */
    private static Map<Object, Map<String, Method>> eventClientMethods = new HashMap();

    /**
     * getContext returns null until this runs, and the getters below depend on CoreFactory having
     * received the map.
     */
    public static void init(Application application, Map<Class<? extends CoreService>, Class<? extends CoreClientBase>> map) {
        appContext = application;
        CoreFactory.init(map);
        MLog.debug("[CoreManager]", "init End");
    }

    /**
     * Removes the client from the set of every interface it was registered under; a null or
     * never-registered client changes nothing, and sets left empty stay in the map.
     */
    public static void unregisterCoreClient(ICoreClient iCoreClient) {
        if (iCoreClient != null) {
            for (Set clients : coreClients.values()) {
                clients.remove(iCoreClient);
            }
        }
    }

    /**
     * Builds the table for an interface only the first time it is seen, so later registrations
     * reuse it; a reflection failure is logged and leaves no entry, so notifyClients for that
     * class then throws on lookup and only logs.
     */
    private static void cacheCoreClientMethods(Class<? extends ICoreClient> cls) {
        try {
            if (coreClientMethods.get(cls) == null) {
                Map hashMap = new HashMap();
                // For an interface, getMethods also returns methods inherited from
                // super-interfaces, so a sub-interface's table covers its parents' callbacks too.
                for (Method method : cls.getMethods()) {
                    hashMap.put(method.getName(), method);
                }
                coreClientMethods.put(cls, hashMap);
            }
        } catch (Throwable th) {
            MLog.error("[CoreManager]", th);
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * CoreFactory is asked only while the field is null, so a null result is requested again on
     * the next call; the other cached getters follow the same pattern.
     */
    public static EntService getEntCore() {
        if (entCore == null) {
            entCore = CoreFactory.getCore(EntService.class);
        }
        return entCore;
    }

    /**
     * getChannelCore and getGameVoiceCore return through this method and share this one cached
     * field.
     */
    public static IMobileChannelManager getGameVoiceSupport() {
        if (gameVoiceSupport == null) {
            gameVoiceSupport = CoreFactory.getCore(IMobileChannelManager.class);
        }
        return gameVoiceSupport;
    }

    /* Callers also ask for the channel manager by these names */

    public static IMobileChannelManager getChannelCore() {
        return getGameVoiceSupport();
    }

    public static IMobileChannelManager getGameVoiceCore() {
        return getGameVoiceSupport();
    }

    public static IGmSvcCore getGameVoiceEntCore() {
        if (gameVoiceEntCore == null) {
            gameVoiceEntCore = CoreFactory.getCore(IGmSvcCore.class);
        }
        return gameVoiceEntCore;
    }

    public static ICoreDispatcher getUtilsCore() {
        if (utilsCore == null) {
            utilsCore = CoreFactory.getCore(ICoreDispatcher.class);
        }
        return utilsCore;
    }

    /**
     * getReportCore returns through this method, so both names yield the same cached instance.
     */
    public static StatisticReport getStatisticCore() {
        if (statisticCore == null) {
            statisticCore = CoreFactory.getCore(StatisticReport.class);
        }
        return statisticCore;
    }

    /* Callers also ask for the statistic report core by this name */
    public static StatisticReport getReportCore() {
        return getStatisticCore();
    }

    /**
     * Unlike the other getters this one is synchronized on the CoreManager class, so concurrent
     * first calls reach CoreFactory one at a time.
     */
    public static synchronized ImLoginService getImCore() {
        if (imCore == null) {
            imCore = CoreFactory.getCore(ImLoginService.class);
        }
        return imCore;
    }

    public static MediaCore getMediaCore() {
        if (mediaCore == null) {
            mediaCore = CoreFactory.getCore(MediaCore.class);
        }
        return mediaCore;
    }

    public static StatisticService getStatisticReporter() {
        if (statisticReporter == null) {
            statisticReporter = CoreFactory.getCore(StatisticService.class);
        }
        return statisticReporter;
    }

    public static RecentVisitCore getRecentCore() {
        if (recentCore == null) {
            recentCore = CoreFactory.getCore(RecentVisitCore.class);
        }
        return recentCore;
    }

    public static UserService getUserCore() {
        if (userCore == null) {
            userCore = CoreFactory.getCore(UserService.class);
        }
        return userCore;
    }

    public static void terminate() {
        getCore(KeepAliveClient.class).notifyProcessExit();
        DbManager.closeAll();
        MLog.debug("xq", "xq---IProtoMgr.instance().deInit()--onTerminate()");
        MLog.flush();
        SdkInitializer.refreshSession();
    }

    /* Creates the core services up front */
    public static void initCores(@NonNull Context context) {
        // Only the calls made through the cached getters fill CoreManager's static fields; calls
        // that go straight to CoreFactory or getCore leave them untouched, so the
        // IMobileChannelManager fetched further down does not fill gameVoiceSupport.
        getConnectivityCore();
        getAuthCore();
        getGameVoiceEntCore();
        getEntCore();
        CoreFactory.getCore(RealNameCertificateService.class);
        CoreFactory.getCore(IPrivateMsgCore.class);
        CoreFactory.getCore(ChannelMemberCore.class);
        CoreFactory.getCore(GameVoiceStateListener.class);
        getCore(IChannelUserManager.class);
        getCore(IChannelMemberClient.class);
        getCore(ChannelUserService.class);
        getCore(ChannelConfigApi.class);
        getCore(GameVoiceStateCore.class);
        CoreFactory.getCore(GameVoiceAuctionClient.class);
        CoreFactory.getCore(GameVoiceCore.class);
        getCore(ILotteryCore.class);
        getCore(MusicCore.class);
        getCore(CallService.class);
        // The two statistic services are the only cores here that also receive the context through
        // an init call.
        CoreManager.getCore(StatisticService.class).init(context);
        getStatisticCore().init(context);
        CoreFactory.getCore(IMobileChannelManager.class);
        getCore(KeepAliveClient.class);
        getCore(ChannelActionService.class);
        getCore(HeartBeatReport.class);
        getCore(IAttentionService.class);
        getCore(CallClientApi.class);
        getCore(PbService.class);
        CoreFactory.getCore(BroadCastClientService.class);
        CoreFactory.getCore(PiazzaService.class);
        getCore(SuggestService.class);
        getCore(JoinChannelApi.class);
        getCore(SecurityCore.class);
        getCore(ICardCore.class);
        getCore(ChannelConfigApi.class);
        getCore(IGameVoiceBaseClient.class);
        getCore(ValuedUserCore.class);
        getCore(ChannelMsgCore.class);
        getCore(DiversionApi.class);
    }

    /**
     * Undoes both registration paths: the interface sets when the object is an ICoreClient, then
     * every annotated-event set and the object's method table; null is ignored and any exception
     * is logged rather than thrown.
     */
    public static void unregisterClient(Object obj) {
        if (obj != null) {
            try {
                if (obj instanceof ICoreClient) {
                    unregisterCoreClient((ICoreClient) obj);
                }
                for (CopyOnWriteArraySet clients : eventClients.values()) {
                    clients.remove(obj);
                }
                eventClientMethods.remove(obj);
            } catch (Throwable th) {
                MLog.error("CoreManager", "removeClient error! " + th);
            }
        }
    }

    public static IConnectivityCore getConnectivityCore() {
        if (connectivityCore == null) {
            connectivityCore = CoreFactory.getCore(IConnectivityCore.class);
        }
        return connectivityCore;
    }

    /* Invokes the annotated listener methods registered for the given client class */
    public static void notifyEventClients(Class<? extends ICoreClient> cls, String str, Object... objArr) {
        // A null class or a null or empty event name makes the whole call do nothing.
        if (cls != null && str != null && str.length() != 0) {
            Set<Object> set = eventClients.get(cls);
            // A class with no annotated listener is only logged at debug level and is not treated
            // as an error.
            if (set == null) {
                MLog.debug("CoreManager_Event", "core clients is null clientClz:%s", cls.getSimpleName());
                return;
            }
            try {
                // Iterates a snapshot of the CopyOnWriteArraySet, so listeners added or removed
                // during a callback do not change this round.
                for (Object obj : set) {
                    Map<String, Method> map = eventClientMethods.get(obj);
                    if (map != null) {
                        // Lookup uses the name alone in the object's table, which also holds
                        // methods annotated for other event classes, and only the parameter count
                        // is checked before invoking.
                        Method method = map.get(str);
                        Class[] clsArr = null;
                        if (method != null) {
                            clsArr = method.getParameterTypes();
                        }
                        if (method == null) {
                            continue;
                        } else if (clsArr == null) {
                            MLog.error("CoreManager_Event", "Can't find " + obj + " has method param null for args[" + objArr.length + "]: " + objArr);
                        } else if (clsArr.length != objArr.length) {
                            MLog.error("CoreManager_Event", "Can't find " + obj + " has Method " + str + " param number not matched: method(" + clsArr.length + "), args(" + objArr.length + ")");
                        } else {
                            // Each invoke has its own catch, so a listener that throws or receives
                            // a mismatched argument type is logged with its arguments and does not
                            // stop the remaining listeners.
                            try {
                                method.invoke(obj, objArr);
                            } catch (Throwable th2) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (Object obj2 : objArr) {
                                    if (obj2 != null) {
                                        stringBuilder.append("," + obj2.toString());
                                    } else {
                                        stringBuilder.append(",null");
                                    }
                                }
                                MLog.error("CoreManager_Event", "Notify core events method invoke error class=" + cls + ",method=" + str + ",args=" + stringBuilder.toString(), th2, new Object[0]);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                // Catches failures outside a single invoke; such a failure ends notification for
                // the listeners not yet reached in this call.
                MLog.error("CoreManager_Event", "Notify core events error class=" + cls + ",method=" + str + ",args=" + objArr, th, new Object[0]);
            }
        }
    }

    /**
     * Passes straight through to CoreFactory without caching in a field; the type bound limits it
     * to CoreService types.
     */
    public static <T extends CoreService> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    public static IAuthCore getAuthCore() {
        if (authCore == null) {
            authCore = CoreFactory.getCore(IAuthCore.class);
        }
        return authCore;
    }

    /**
     * A null class or client is ignored; the set for a new interface is created on first use and
     * its methods are cached before the client is added, and adding the same client again leaves
     * the set unchanged.
     */
    public static void addCoreClient(Class<? extends ICoreClient> cls, ICoreClient iCoreClient) {
        if (cls != null && iCoreClient != null) {
            CopyOnWriteArraySet copyOnWriteArraySet = coreClients.get(cls);
            if (copyOnWriteArraySet == null) {
                copyOnWriteArraySet = new CopyOnWriteArraySet();
                coreClients.put(cls, copyOnWriteArraySet);
            }
            cacheCoreClientMethods(cls);
            if (!copyOnWriteArraySet.contains(iCoreClient)) {
                copyOnWriteArraySet.add(iCoreClient);
            }
        }
    }

    /* Registers the client for every ICoreClient interface of the class and its superclasses */
    private static void registerCoreClientInterfaces(ICoreClient iCoreClient, Class<?> cls) {
        // Example: for a class Foo implementing IAppClient, getInterfaces returns IAppClient,
        // which is assignable to ICoreClient, so foo is added under IAppClient; the recursion then
        // visits Object, which has no interfaces, and stops at its null superclass. Only directly
        // declared interfaces are checked, so foo is not also registered under ICoreClient itself.
        if (cls != null) {
            int i;
            Class[] interfaces = cls.getInterfaces();
            for (i = 0; i < interfaces.length; i++) {
                if (ICoreClient.class.isAssignableFrom(interfaces[i])) {
                    addCoreClient(interfaces[i], iCoreClient);
                }
            }
            registerCoreClientInterfaces(iCoreClient, cls.getSuperclass());
        }
    }

    /* Callers also register and unregister clients by these names */

    public static void addClient(Object obj) {
        registerAnnotatedClient(obj);
    }

    public static void removeClient(Object obj) {
        unregisterClient(obj);
    }

    public static void unregisterAnnotatedClient(Object obj) {
        unregisterClient(obj);
    }

    /**
     * Null is ignored, and the walk starts at the runtime class, so the interfaces of every
     * superclass are included.
     */
    public static void registerCoreClient(ICoreClient iCoreClient) {
        if (iCoreClient != null) {
            registerCoreClientInterfaces(iCoreClient, iCoreClient.getClass());
        }
    }

    /**
     * Registers both ways: as an interface client when applicable, and for each public method
     * carrying CoreClientListener, CoreEvent or CoreClientListenerAnnotation.
     */
    public static void registerAnnotatedClient(Object obj) {
        if (obj == null) {
            MLog.warn("CoreManager_Event", "Don't give me a null client");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (obj instanceof ICoreClient) {
            registerCoreClient((ICoreClient) obj);
        }
        Class cls = obj.getClass();
        if (cls == null) {
            MLog.warn("CoreManager_Event", "Client.getClass() is null");
            return;
        }
        // getMethods sees only public methods, including inherited ones, so annotations on
        // non-public methods are never found.
        Method[] methods = cls.getMethods();
        for (Method method : methods) {
            Class coreClientClass = annotatedCoreClientClass(method);
            if (coreClientClass != null) {
                // An object with several methods for one event class stays in that class's set
                // once, because the set ignores duplicates, while each method goes into the
                // object's single name table.
                addEventClient(obj, coreClientClass);
                addEventClientMethod(obj, coreClientClass, method);
            }
        }
        // Logs at debug level the milliseconds spent on the whole registration, including the
        // reflective scan.
        MLog.debug("CoreManager_Event", "object %s, take time:%s", obj, System.currentTimeMillis() - currentTimeMillis);
    }

    /* The event class named by the method's CoreClientListener, CoreEvent or CoreClientListenerAnnotation, or null */
    private static Class<?> annotatedCoreClientClass(Method method) {
        // The annotations are checked in a fixed order and the first one present decides, so a
        // method that carries two of them is registered only under the class named by the earlier
        // one.
        CoreClientListener coreClientListener = method.getAnnotation(CoreClientListener.class);
        if (coreClientListener != null) {
            return coreClientListener.coreClientClass();
        }
        CoreEvent coreEvent = method.getAnnotation(CoreEvent.class);
        if (coreEvent != null) {
            return coreEvent.coreClientClass();
        }
        CoreClientListenerAnnotation listenerAnnotation = method.getAnnotation(CoreClientListenerAnnotation.class);
        return listenerAnnotation != null ? listenerAnnotation.coreClientClass() : null;
    }

    /**
     * Creates the set for an event class on first use; adding an object that is already present
     * leaves the set as it is.
     */
    private static void addEventClient(Object obj, Class<?> cls) {
        CopyOnWriteArraySet copyOnWriteArraySet = eventClients.get(cls);
        if (copyOnWriteArraySet == null) {
            copyOnWriteArraySet = new CopyOnWriteArraySet();
            eventClients.put(cls, copyOnWriteArraySet);
        }
        copyOnWriteArraySet.add(obj);
    }

    private static void addEventClientMethod(Object obj, Class<?> cls, Method method) {
        Map map = eventClientMethods.get(obj);
        if (map == null) {
            map = new HashMap();
            eventClientMethods.put(obj, map);
        }
        // Keyed by method name only, across all event classes for this object; two annotated
        // methods of the same name overwrite each other.
        // A public method of a non-public listener class: ART invokes it as public, the JVM only when accessible.
        method.setAccessible(true);
        map.put(method.getName(), method);
    }

    /**
     * Returns the registry's own set rather than a copy, or null for a null class or a class with
     * no registered client.
     */
    public static Set<ICoreClient> getCoreClients(Class<? extends ICoreClient> cls) {
        if (cls == null) {
            return null;
        }
        return coreClients.get(cls);
    }

    /**
     * Annotated listeners are notified first, then interface clients. Example:
     * notifyClients(IAppClient.class, "onAppVisibleChange", true) invokes any annotated
     * one-parameter method of that name on objects registered for IAppClient, then calls
     * onAppVisibleChange(true) on every registered IAppClient.
     */
    public static void notifyClients(Class<? extends ICoreClient> cls, String str, Object... objArr) {
        notifyEventClients(cls, str, objArr);
        if (cls != null && str != null && str.length() != 0) {
            Set<ICoreClient> clients = getCoreClients(cls);
            if (clients != null) {
                try {
                    // Uses the table cached at registration; if caching failed, this lookup throws
                    // and the outer catch logs it.
                    Method method = coreClientMethods.get(cls).get(str);
                    if (method == null) {
                        MLog.error("[CoreManager]", "cannot find client method " + str + " for args[" + objArr.length + "]: " + Arrays.toString(objArr));
                    } else if (method.getParameterTypes() == null) {
                        MLog.error("[CoreManager]", "cannot find client method  param:" + method.getParameterTypes() + " for args[" + objArr.length + "]: " + Arrays.toString(objArr));
                    } else if (method.getParameterTypes().length != objArr.length) {
                        MLog.error("[CoreManager]", "method " + str + " param number not matched: method(" + method.getParameterTypes().length + "), args(" + objArr.length + ")");
                    } else {
                        // One Method taken from the interface works on every implementing client,
                        // and the per-client catch keeps one failing client from blocking the
                        // rest.
                        for (ICoreClient client : clients) {
                            try {
                                method.invoke(client, objArr);
                            } catch (Throwable th2) {
                                MLog.error("[CoreManager]", "Notify clients method invoke error.", th2, new Object[0]);
                            }
                        }
                    }
                } catch (Throwable th) {
                    MLog.error("[CoreManager]", "Notify clients error.", th, new Object[0]);
                }
            }
        }
    }

    public static IAccountCenterCore getAccountCenterCore() {
        if (accountCenterCore == null) {
            accountCenterCore = CoreFactory.getCore(IAccountCenterCore.class);
        }
        return accountCenterCore;
    }
}
