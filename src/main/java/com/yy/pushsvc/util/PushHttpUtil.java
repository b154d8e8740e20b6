/*
 * Performs blocking HTTPS requests and packs each outcome into a PushHttpResp instead of throwing:
 * a form-encoded POST, a GET that keeps the body only on a 200, and a GET that reads the raw body
 * as UTF-8. Each request method opens an HttpsURLConnection from the URL and can swap in the JVM
 * default SSL settings through useDefaultSslSettings. It then applies the shared timeouts and logs
 * its progress through PushLog. The three request methods are static synchronized, so they share
 * the class lock and only one of them runs at a time.
 */
package com.yy.pushsvc.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class PushHttpUtil {
    private static final String TAG = "PushHttpUtil";

    /**
     * Timeouts in milliseconds, applied to every request made here: 10 * 1000 = 10 s to establish
     * the connection and 30 * 1000 = 30 s between reads.
     */
    private static final int CONNECT_TIMEOUT_LONG = 10 * 1000;
    private static final int READ_TIMEOUT_LONG = 30 * 1000;



	/**
	 * Sets the connection to the JVM-wide default SSL socket factory and hostname verifier. Any
	 * failure is only printed, and the connection keeps its current settings.
	 */
	private static void useDefaultSslSettings(HttpsURLConnection connection) {
        try {
			PushLog.inst().log("PushHttpUtil.trustAllHosts");
        	// This runs before connect() in every caller, because the socket factory and verifier
        	// must be set before the TLS handshake.
        	connection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
        	
        	HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        	connection.setHostnameVerifier(hv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Result holder filled in by each request method; any field a method does not set keeps the
     * default shown here.
     */
    public static class PushHttpResp {
        public boolean isSucceed = false;
        /**
         * -1 is not an HTTP status, so it marks that no response code was read.
         */
        public int statusCode = -1;
        public String reason = null;
        /**
         * Response body decoded to a String: set only on a 200 in post and getModle, and whenever
         * the body could be read in getTemplateJson.
         */
        public String result = null;

        @Override
        public String toString() {
            return "PushHttpResp{" +
                    "isSucceed=" + isSucceed +
                    ", statusCode=" + statusCode +
                    ", reason='" + reason + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }
    }

    /**
     * Sends data as a UTF-8 form-encoded POST body and reads the response body only on a 200;
     * other statuses are logged and come back with statusCode and reason set but result null. Any
     * Throwable inside the request is caught and its text appended to reason, such as a
     * ClassCastException for a non-HTTPS URL or a NullPointerException for null data. Only the
     * stream close in finally can still throw the declared IOException. name is used only in log
     * lines.
     */
    public static synchronized PushHttpResp post(String name, String url, final String data, boolean trustHosts)
            throws IOException {

        PushLog.inst().log("PushHttpUtil.post start post " + name);
        HttpsURLConnection connection = null;
        InputStream readStream = null;
        PushHttpResp httpResp = new PushHttpResp();

        try {

            URL u = new URL(url);
            connection = (HttpsURLConnection) u.openConnection();

            // With trustHosts false the connection keeps the SSL settings it was opened with.
            if (trustHosts) {
                useDefaultSslSettings(connection);
            }

            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT_LONG);
            connection.setReadTimeout(READ_TIMEOUT_LONG);
            // setDoOutput(true) is what permits getOutputStream() below, and it has to be set
            // before connect().
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("User-Agent", "HttpUrlConnection/Android");

            // 建立请求的连接
            connection.connect();
            OutputStream output = connection.getOutputStream();

            // 写入post数据
            output.write(data.getBytes("UTF-8"));
            output.flush();
            // The body is fully written and closed before getResponseCode(), which completes the
            // request and waits for the status line.
            output.close();

            int code = connection.getResponseCode();
            // Only exactly 200 counts as success; a 201 or 204, for example, gives isSucceed false
            // and no body is read.
            httpResp.isSucceed = code == HttpURLConnection.HTTP_OK;
            httpResp.statusCode = code;
            httpResp.reason = connection.getResponseMessage();

            if (code == HttpURLConnection.HTTP_OK) {

                PushLog.inst().log("PushHttpUtil.post " + name + " succeed statusCode:" + code);

                readStream = connection.getInputStream();
                httpResp.result = StringUtil.inStream2String(readStream);
                readStream.close();
            } else {

                PushLog.inst().log("PushHttpUtil.post " + name + " failed statusCode:" + code);


            }

        } catch (Throwable t) {
            PushLog.inst().log("PushHttpUtil.post " + name + " exception:" + t.toString());
            // If a status was already read, reason keeps the server message, and the exception
            // text is appended after a space.
            httpResp.reason = httpResp.reason + " " + t.toString();


        } finally {

            // disconnect() runs on every path, including after exceptions; readStream is closed
            // here in case inStream2String threw before the close above.
            if (connection != null) {
                connection.disconnect();
            }
            if (readStream != null) {
                readStream.close();
            }
        }

        return httpResp;
    }

    /**
     * Same flow as post, but as a GET with no body and a JSON Content-type header; statusCode,
     * reason and result follow the same rules, with result filled only on a 200.
     */
    public static synchronized PushHttpResp getModle(String name, String url, boolean trustHosts)
            throws IOException {

        PushLog.inst().log("PushHttpUtil.get " + name);
        HttpsURLConnection connection = null;
        InputStream readStream = null;
        PushHttpResp httpResp = new PushHttpResp();

        try {

            URL u = new URL(url);
            connection = (HttpsURLConnection) u.openConnection();

            if (trustHosts) {
                useDefaultSslSettings(connection);
            }

            connection.setRequestMethod("GET");
            connection.setConnectTimeout(CONNECT_TIMEOUT_LONG);
            connection.setReadTimeout(READ_TIMEOUT_LONG);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("User-Agent", "HttpUrlConnection/Android");

            // 建立请求的连接
            connection.connect();

            int code = connection.getResponseCode();
            httpResp.isSucceed = code == HttpURLConnection.HTTP_OK;
            httpResp.statusCode = code;
            httpResp.reason = connection.getResponseMessage();

            if (code == HttpURLConnection.HTTP_OK) {

                PushLog.inst().log("PushHttpUtil.get " + name + " succeed statusCode:" + code);

                readStream = connection.getInputStream();

                httpResp.result = StringUtil.inStream2String(readStream);
                readStream.close();
            } else {

                PushLog.inst().log("PushHttpUtil.get " + name + " failed statusCode:" + code);


            }

        } catch (Throwable t) {
            PushLog.inst().log("PushHttpUtil.get " + name + " exception:" + t.toString());
            httpResp.reason = httpResp.reason + " " + t.toString();


        } finally {

            if (connection != null) {
                connection.disconnect();
            }
            if (readStream != null) {
                readStream.close();
            }

        }

        return httpResp;
    }

    /**
     * Downloads the body at url and decodes it as UTF-8 without looking at the response code, so
     * statusCode and reason keep their defaults and a non-null result is the sign the body was
     * read. If getInputStream throws, as HttpURLConnection does for error statuses, result stays
     * null and the exception text is appended to reason. Only Exceptions are caught here, so an
     * Error propagates after disconnect.
     */
    public static synchronized PushHttpResp getTemplateJson(String url, boolean trustHosts)
            throws IOException {

        PushLog.inst().log("PushHttpUtil.post start post data");
        HttpsURLConnection connection = null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        String template_json;
        PushHttpResp httpResp = new PushHttpResp();

        try {

            URL u = new URL(url);
            connection = (HttpsURLConnection) u.openConnection();

            if (trustHosts) {
                useDefaultSslSettings(connection);
            }

            connection.setRequestMethod("GET");
            connection.setConnectTimeout(CONNECT_TIMEOUT_LONG);
            connection.setReadTimeout(READ_TIMEOUT_LONG);
            connection.setUseCaches(false);

            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("User-Agent", "HttpUrlConnection/Android");

            // 建立请求的连接
            connection.connect();

            bis = new BufferedInputStream(
                    connection.getInputStream()
            );
            baos = new ByteArrayOutputStream();
            // Reads 1024-byte chunks until read returns -1 at end of stream; a 2500-byte body
            // takes three reads of 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = bis.read(buffer)) != -1) { baos.write(buffer, 0, length); }
            // Decoding only after all bytes are collected keeps multi-byte UTF-8 characters that
            // straddle a chunk boundary intact.
            template_json = new String(baos.toByteArray(), "UTF-8");
            httpResp.result = template_json;
            bis.close();
            baos.close();

        } catch (Exception t) {
            PushLog.inst().log("PushHttpUtil.post data exception:" + t.toString());
            httpResp.reason = httpResp.reason + " " + t.toString();


        } finally {

            if (connection != null) {
                connection.disconnect();
            }

        }

        return httpResp;
    }

}
