/*
 * Reroutes hostname resolution by swapping static resolver fields for dynamic proxies that resolve
 * through GslbSdkInit.systemLookup. hook reads JSON flags from CommonPref. If the system flag is
 * set, it replaces the resolver of the platform's bundled okhttp, choosing class and field by SDK
 * level; it always replaces okhttp3's Dns.SYSTEM. Each failure is logged and reported, not thrown.
 * The web flag is only read through isWebViewDnsHookEnable, so it stays false until hook has run.
 */
package com.yy.mobile.dns;

import android.os.Build;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.dns.GslbSdkInit;
import com.yy.mobile.reflect.ReflectUnSeal;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.utils.NormalHandler;
import com.garvato.common.core.CoreManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import org.json.JSONObject;

public class JavaDnsHook {
    public static final String KEY_DNS = "JavaDnsHook";
    private static final String TAG = KEY_DNS;
    private static final String KEY_SYS_DNS = "hook_sys_dns";
    private static final String KEY_WEB_DNS = "web_dns";
    private static boolean isSysDnsHook = false;
    private static boolean isWebDnsEnable = false;

    public static void hook() {
        loadConfig();
        // The bundled resolver differs by release: Dns.SYSTEM from O on, Network.DEFAULT from M up
        // to O, HostResolver.DEFAULT before M.
        if (isSysDnsHook){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hookDns("SYSTEM", "com.android.okhttp.Dns", new SystemDnsHandler());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hookDns("DEFAULT", "com.android.okhttp.internal.Network", new SystemDnsHandler());
            } else {
                hookDns("DEFAULT", "com.android.okhttp.HostResolver", new SystemDnsHandler());
            }
        }
        hookDns("SYSTEM", Dns.class.getName(), new OkDnsHandler());
    }

    private static void hookDns(String key, String className, SystemDnsHandler handler) {
        try {
            ReflectUnSeal.unseal(BasicConfig.getInstance().getAppContext());
            final Class clazz = Class.forName(className);
            // Only public fields are scanned; the first whose name equals key is replaced, and the
            // loop then stops.
            for (Field field : clazz.getFields()) {
                if (field == null || !field.getName().equals(key)) {
                    continue;
                }
                Object object = field.get(null);
                field.setAccessible(true);
                Object origin = field.get(null);
                handler.raw = origin;
                // The proxy implements clazz itself, so calls made through the replaced field
                // reach handler.invoke; Proxy needs clazz to be an interface, or the catch below
                // runs.
                Object impl = Proxy.newProxyInstance(object.getClass().getClassLoader(), new Class[]{clazz}, handler);
                field.set(null, impl);
                break;
            }
            MLog.info(TAG, "hook suc:" + className);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.error(TAG, "hook failed:" + className, e);
            // The statistic report is deferred through NormalHandler.postAfterStartFinish rather
            // than sent during the hook call.
            NormalHandler.INSTANCE.postAfterStartFinish(() -> CoreManager.getStatisticReporter().report("SystemDnsHook", "SystemDnsHook failed", 4));
        }
    }

    public static boolean isWebViewDnsHookEnable(){
        return isWebDnsEnable;
    }

    private static void loadConfig(){
        try {
            String config = CommonPref.instance().getString(KEY_DNS, "");
            // With no stored config both flags keep their values, false on first use; malformed
            // JSON is dropped the same way.
            if (TextUtils.isEmpty(config)){
                return;
            }
            JSONObject js = new JSONObject(config);
            isSysDnsHook = js.optBoolean(KEY_SYS_DNS, false);
            isWebDnsEnable = js.optBoolean(KEY_WEB_DNS, false);
        } catch (Exception e) {
        }
    }
    /**
     * lookup returns the List from GslbSdkInit.systemLookup, while getAllByName and
     * resolveInetAddresses get the same addresses as an InetAddress array. Object methods are
     * answered by the handler, equals being true for any argument. Any other method, or an empty
     * host, returns null.
     */
    private static class SystemDnsHandler implements InvocationHandler {
        private static final String GET_ALL_BY_NAME_METHOD_511 = "getAllByName";
        private static final String RESOLVE_INET_ADDRESSES_METHOD_611 = "resolveInetAddresses";
        private static final String LOOKUP_METHOD = "lookup";
        private static final String HASH_CODE_METHOD = "hashCode";
        private static final String EQUALS_METHOD = "equals";
        private static final String STRING_METHOD = "toString";
        public Object raw;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                if (TextUtils.equals(method.getName(), LOOKUP_METHOD)) {
                    if (args.length > 0 && !TextUtils.isEmpty(args[0].toString())) {
                        return GslbSdkInit.systemLookup(args[0].toString());
                    }
                } else if (TextUtils.equals(method.getName(), HASH_CODE_METHOD)) {
                    return hashCode();
                } else if (TextUtils.equals(method.getName(), EQUALS_METHOD)) {
                    return true;
                } else if (TextUtils.equals(STRING_METHOD, method.getName())) {
                    return getClass().toString();
                } else if ((TextUtils.equals(GET_ALL_BY_NAME_METHOD_511, method.getName())
                        || TextUtils.equals(RESOLVE_INET_ADDRESSES_METHOD_611, method.getName()))
                        && args.length > 0 && !TextUtils.isEmpty(args[0].toString())) {
                    List<InetAddress> list = GslbSdkInit.systemLookup(args[0].toString());
                    return list.toArray(new InetAddress[list.size()]);
                }
            } catch (Exception e) {
                MLog.error(TAG, "invoke failed", e);
                UnknownHostException ex = new UnknownHostException(e.getMessage());
                ex.initCause(e);
                throw ex;
            }
            return null;
        }
    }

    /**
     * Same behavior as SystemDnsHandler; used only for the okhttp3 hook.
     */
    private static class OkDnsHandler extends SystemDnsHandler {

    }
}
