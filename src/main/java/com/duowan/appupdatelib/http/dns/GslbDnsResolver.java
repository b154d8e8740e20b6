/*
 * Wraps an HTTP DNS service client to resolve host names to lists of IP address strings. init must
 * run first with a Context: it creates the client and queues pre-resolution of the two update
 * hosts. Before init, or if client creation threw, getIpsByHost returns null. Each lookup is timed
 * and logged through DelegatingLogger. Any failure is logged and reported as null, so a caller
 * such as GslbDnsImpl can fall back to another resolver.
 */
package com.duowan.appupdatelib.http.dns;

import android.content.Context;
import android.util.Log;

import com.duowan.appupdatelib.logger.DelegatingLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GslbDnsResolver
{
    private static GslbDnsResolver instance = null;

    /**
     * Stays null until init succeeds; getIpsByHost checks it on every call and skips the lookup
     * while it is null.
     */
    private com.yy.gslbsdk.HttpDnsService gslbClient = null;

    private DnsType dnsType = DnsType.ASYNC;


    private GslbDnsResolver() {

    }

    /**
     * Lazily creates the one shared resolver, taking the class lock only while the instance is
     * still null.
     */
    public static GslbDnsResolver getInstance() {
        if (instance == null) {
            synchronized (GslbDnsResolver.class) {
                if (instance == null) {
                    instance = new GslbDnsResolver();
                }
            }
        }

        return instance;
    }

    public List<String> getIpsByHost(String hostname) {
        // Null means no answer: there is no client, the result held no IPs, or the call threw.
        List result = null;

        if (gslbClient != null) {
            try {
                ArrayList arrayList;
                long start = System.currentTimeMillis();
                com.yy.gslbsdk.DnsResult res;
                // dnsType starts as ASYNC and nothing in this class changes it, so the
                // getIpsByHost(hostname, true) branch is the one taken.
                switch (this.dnsType) {
                    case SYNC:
                        res = gslbClient.getIpsByHostSync(hostname);
                        break;
                    case ASYNC:
                    default:
                        res = gslbClient.getIpsByHost(hostname, true);
                        break;
                }

                long cost = System.currentTimeMillis() - start;

                DelegatingLogger.INSTANCE.i("GslbDns", "gslbdns cost " + String.valueOf(cost));

                // A list is built only from a non-null result with at least one IP. An empty array
                // is treated like a failure, so the caller falls back.
                if (res != null && res.mIps != null && res.mIps.length > 0) {
                    arrayList = new ArrayList();
                    Collections.addAll(arrayList, res.mIps);
                    DelegatingLogger.INSTANCE.i("GslbDns", "hostname:" + hostname + " mDataSource:" + res.mDataSource + " mErrorCode:" + res.mErrorCode + " res.IPList:" + Arrays.asList(res.mIps));
                } else {
                    // The error code is logged when a result object exists; a null result logs the
                    // word null in its place.
                    DelegatingLogger.INSTANCE.w("GslbDns", "getIpsByHost error.hostname:" + hostname + " mErrorCode:" + (res != null ? Integer.valueOf(res.mErrorCode) : "null"));
                    arrayList = null;
                }

                result = arrayList;
            } catch (Exception e) {
                DelegatingLogger.INSTANCE.e("GslbDns", e.getMessage());
                return null;
            }
        }

        return result;
    }

    public void init(Context context) {
        try {
            // If getService throws, the assignment never happens and the exception is only logged,
            // so gslbClient stays null and lookups return null.
            this.gslbClient = com.yy.gslbsdk.HttpDnsService.getService(context, "YOUR_GSLB_APP_ID", null, "");
            this.gslbClient.addPreResolveHost("up.update.example", false);
            this.gslbClient.addPreResolveHost("forceupdate.update.example", false);
        } catch (Exception e) {
            Log.w("GslbDns", e.getMessage());
        }
    }
}
