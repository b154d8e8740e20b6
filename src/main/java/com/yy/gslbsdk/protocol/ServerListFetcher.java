package com.yy.gslbsdk.protocol;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/** Gets the HTTP DNS server list and reads it. */
public final class ServerListFetcher {
    private ServerListFetcher() {
    }

    /**
     * GETs the list. Returns {status code, body}, or null when the request fails.
     * (trustCert is not used here: the platform's certificate checks apply.)
     */
    public static String[] fetchServerList(String url, boolean trustCert) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String[]{String.valueOf(code), out.toString("UTF-8")};
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads a list of the form {"ver": n, "isp": {"1": ["ip", ...], ...}} into the map (by ISP).
     * Returns 0 when it was read, -1 otherwise.
     */
    public static int parseServerList(String body, Map<Integer, IspServerList> ispServerMap) {
        try {
            JSONObject json = new JSONObject(body);
            int ver = json.optInt("ver", 0);
            JSONObject isps = json.getJSONObject("isp");
            Iterator<String> keys = isps.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int isp = Integer.parseInt(key);
                IspServerList list = new IspServerList(isp, ver);
                JSONArray ips = isps.getJSONArray(key);
                for (int i = 0; i < ips.length(); i++) {
                    list.getIps().add(ips.getString(i));
                }
                ispServerMap.put(isp, list);
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
