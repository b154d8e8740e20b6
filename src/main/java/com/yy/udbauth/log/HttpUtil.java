/*
 * Sends a URL-encoded form as an HTTP POST and returns the response body as one string, or null on
 * any failure. For https addresses the connection first gets a socket factory from a freshly
 * initialized SSL context. The form body is then written and the reply read line by line, and the
 * finally block closes every stream and the connection whatever happened.
 */
package com.yy.udbauth.log;

import android.webkit.URLUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpUtil {

    /**
     * Keys and values are each URL-encoded as UTF-8 and joined as key=value&, so the map {a=1, b=x
     * y} becomes the body a=1&b=x+y& with a trailing separator. A null map, an I/O error or an
     * HTTP error status lands in the catch and yields null.
     */
    public static String postForm(String urlpath, Map<String, String> map) {
        HttpURLConnection conn = null;
        DataOutputStream outStream = null;
        InputStream inputStream = null;

        try {
            URL url = new URL(urlpath);  //参数是访问的服务器地址
            conn = (HttpURLConnection) url.openConnection();
            if (URLUtil.isHttpsUrl(urlpath)) {
                // The cast holds because isHttpsUrl matched, so openConnection returned an HTTPS
                // connection.
                initSsl((HttpsURLConnection) conn);
            }
            // 设置通用的请求属性
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            outStream = new DataOutputStream(conn.getOutputStream());

            StringBuilder sb = new StringBuilder();
            for (String key : map.keySet()) {
                sb.append(URLEncoder.encode(key, "UTF-8")).append("=")
                        .append(URLEncoder.encode(String.valueOf(map.get(key)), "UTF-8")).append("&");
            }
            String postData = sb.toString();
            outStream.write(postData.getBytes("UTF-8"));
            outStream.flush();
            outStream.close();

            inputStream = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder response = new StringBuilder();
            String line;
            // Line breaks in the reply are dropped, because lines are appended with no separator.
            while ((line = reader.readLine()) != null){
                response.append(line);
            }
            reader.close();
            return response.toString();
        } catch (Exception e) {
        } finally {
            try {
                if (null != conn) {
                    conn.disconnect();
                }
            } catch (Exception ignored) {
            }

            // The output stream was already closed after the body was written, so closing it here
            // only matters when an exception came before that point.
            try {
                if (null != outStream) {
                    outStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static void initSsl(HttpsURLConnection conn) {
        try {
            // Use the platform's default trust managers and hostname verification
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            conn.setSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
