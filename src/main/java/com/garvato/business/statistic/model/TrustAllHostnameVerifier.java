/*
 * Hostname check that passes every call to the platform's default HTTPS hostname verifier, so it
 * accepts exactly the hosts that verifier accepts.
 */
package com.garvato.business.statistic.model;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
