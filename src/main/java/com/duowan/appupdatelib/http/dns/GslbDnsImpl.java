/*
 * Supplies OkHttp with host-to-address lookups by asking GslbDnsResolver for IP strings and
 * turning each one into an InetAddress. When the resolver gives null or an empty list, the lookup
 * goes to Dns.SYSTEM instead. One shared instance is created lazily by getInstance.
 */
package com.duowan.appupdatelib.http.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class GslbDnsImpl implements Dns {
    private static GslbDnsImpl instance = null;

    private GslbDnsImpl() {
    }

    public static GslbDnsImpl getInstance() {
        if (instance == null) {
            instance = new GslbDnsImpl();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname)
            throws UnknownHostException {
        System.currentTimeMillis();
        try {
            List<String> strings = GslbDnsResolver.getInstance().getIpsByHost(hostname);

            // Null covers an uninitialised resolver as well as a failed or empty answer, so any of
            // these cases uses the system resolver.
            if ((strings == null) || (strings.size() <= 0)) {
                return Dns.SYSTEM.lookup(hostname);
            } else {
                List<InetAddress> result = new ArrayList<InetAddress>();
                for (int i = 0; i < strings.size(); i++) {
                    // For a literal IP string, getByName only parses it. The resolver's order is
                    // kept, so OkHttp tries the addresses in that order.
                    result.add(InetAddress.getByName(strings.get(i)));
                }
                return result;
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException is rethrown as UnknownHostException, the only checked
            // exception the Dns contract lets lookup throw.
            throw new UnknownHostException(e.getMessage());
        }
    }
}
