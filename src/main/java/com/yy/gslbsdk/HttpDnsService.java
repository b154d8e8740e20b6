package com.yy.gslbsdk;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HTTP DNS service of the app. No HTTP DNS server is reached here: hosts are resolved by the system
 * resolver, and the answers are kept per host.
 */
public class HttpDnsService {
    private static volatile HttpDnsService service;

    private final Context context;
    private final String accountId;
    private final Map<String, DnsResult> cache = new ConcurrentHashMap<>();

    private HttpDnsService(Context context, String accountId, GslbEvent.GslbEventListener listener) {
        this.context = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accountId = accountId;
        if (listener != null) {
            GslbEvent.INSTANCE.setListener(listener);
        }
    }

    public static HttpDnsService getService(Context context, String accountId, GslbEvent.GslbEventListener listener, String area) {
        if (service == null) {
            synchronized (HttpDnsService.class) {
                if (service == null) {
                    service = new HttpDnsService(context, accountId, listener);
                }
            }
        }
        return service;
    }

    /** The service made by {@link #getService(Context, String, GslbEvent.GslbEventListener, String)}, or one with no context yet. */
    public static HttpDnsService getService() {
        return getService(null, "", null, "");
    }

    /** Resolves the host now, on the calling thread. */
    public DnsResult getIpsByHostSync(String host) {
        DnsResult result = new DnsResult();
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            List<String> ips = new ArrayList<>();
            for (InetAddress address : addresses) {
                ips.add(address.getHostAddress());
            }
            result.mIps = ips.toArray(new String[0]);
            result.mErrorCode = ips.isEmpty() ? DnsResult.ERROR_UNKNOWN_HOST : DnsResult.ERROR_OK;
            result.mDataSource = DnsResult.SOURCE_LOCAL_DNS;
        } catch (Exception e) {
            result.mErrorCode = DnsResult.ERROR_UNKNOWN_HOST;
        }
        if (result.mErrorCode == DnsResult.ERROR_OK && host != null) {
            cache.put(host, result);
        }
        return result;
    }

    /** The known answer for the host, resolving it when there is none yet. */
    public DnsResult getIpsByHost(String host) {
        return getIpsByHost(host, true);
    }

    /**
     * The known answer for the host; with useCache false, or when none is known, the host is
     * resolved again.
     */
    public DnsResult getIpsByHost(String host, boolean useCache) {
        DnsResult cached = host != null ? cache.get(host) : null;
        if (useCache && cached != null) {
            return cached;
        }
        return getIpsByHostSync(host);
    }

    /** Resolves the host ahead of its first lookup. */
    public void addPreResolveHost(String host, boolean refresh) {
        if (refresh || host == null || !cache.containsKey(host)) {
            getIpsByHostSync(host);
        }
    }
}
