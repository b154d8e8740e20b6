/* Stand-in for the GSLB SDK's DnsService (com.yy.gslbsdk, not served by a registry): the named DNS service the media
   proxy asks (GSLBMethod). Only the members the app calls. No GSLB server is reached here: a host is resolved by the
   system resolver. */
package com.yy.gslbsdk;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DnsService {
    private static final Map<String, DnsService> SERVICES = new ConcurrentHashMap<>();

    private final Context context;
    private final String name;
    private final AtomicInteger requestIds = new AtomicInteger();

    private DnsService(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** The service of the given name, made on first use. */
    public static DnsService getService(Context context, String name, GslbEvent.GslbEventListener listener, String area) {
        DnsService service = SERVICES.get(name);
        if (service == null) {
            service = new DnsService(context, name);
            DnsService known = SERVICES.putIfAbsent(name, service);
            if (known != null) {
                service = known;
            }
        }
        return service;
    }

    /** A new id for a request, so it can be cancelled. */
    public int nextRequestId() {
        return requestIds.incrementAndGet();
    }

    /** Lookups here run at once on the caller's thread, so there is nothing left to cancel. */
    public void cancelRequest(String host, int requestId) {
    }

    /** Resolves the host now; errorCode 0 with the addresses, or an error code. */
    public DnsResult resolve(String host, int timeoutMs) {
        DnsResult result = new DnsResult();
        try {
            List<String> ips = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                ips.add(address.getHostAddress());
            }
            result.mIps = ips.toArray(new String[0]);
            result.mErrorCode = ips.isEmpty() ? DnsResult.ERROR_UNKNOWN_HOST : DnsResult.ERROR_OK;
            result.mDataSource = DnsResult.SOURCE_LOCAL_DNS;
        } catch (Exception e) {
            result.mErrorCode = DnsResult.ERROR_UNKNOWN_HOST;
        }
        return result;
    }
}
