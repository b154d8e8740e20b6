/*
 * Serializes a string map into a little-endian binary record and posts it as a single form field
 * to a fixed statistics endpoint. The record is an int entry count followed, for each entry, by a
 * short length and the key bytes, then a short length and the value bytes. Null or empty strings
 * are written as length 0 with no bytes. The call blocks until the response arrives and returns
 * true only on HTTP 200; every other outcome is logged and returns false.
 */
package com.yy.pushsvc.report;

import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ReportToServerByHttp {

    public static boolean report(Map<String, String> params) {
        HttpPost request = new HttpPost("http://pushlog.example/statistics");

        // The header and all entries must fit in these 8192 bytes. For example, one entry "a" to
        // "bc" takes 4 + 2 + 1 + 2 + 2 = 11 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        buffer.order(ByteOrder.LITTLE_ENDIAN);// 设置字节顺序
        buffer.putInt(params.size());

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().isEmpty()) {
                // getBytes uses the platform default charset, so each short length is a byte
                // count, not a character count.
                byte[] keyBytes = entry.getKey().getBytes();
                buffer.putShort((short) (keyBytes.length));
                buffer.put(keyBytes);
            } else {
                buffer.putShort((short) 0);
            }
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                byte[] valueBytes = entry.getValue().getBytes();
                buffer.putShort((short) (valueBytes.length));
                buffer.put(valueBytes);
            } else {
                buffer.putShort((short) 0);
            }

        }
        //put data to array
        byte[] buf = new byte[buffer.position()];
        // Rewinds and copies only the bytes written so far (up to position), so the field carries
        // exactly the record and none of the unused buffer.
        buffer.position(0);
        buffer.get(buf);

        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
        // The record bytes are turned back into a String with the default charset, and that String
        // is then form-encoded as UTF-8.
        nameValuePairs.add(new BasicNameValuePair("extra_msgs", new String(buf)));
        try {
            request.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse rsp = client.execute(request);

            int httpStatusCode = rsp.getStatusLine().getStatusCode();
            // Only an exact 200 counts as success; any other code, such as 204, is logged and
            // falls through to the false return.
            if (httpStatusCode == 200) {
                String content = EntityUtils.toString(rsp.getEntity());
                PushLog.inst().log("HttpHelper.startHttp " + content);
                return true;
            } else {
                PushLog.inst().log("HttpHelper.startHttp failed, rescode=" + httpStatusCode);
            }
        } catch (ClientProtocolException e) {
            PushLog.inst().log("HttpHelper.startHttp ClientProtocolException: " + StringUtil.exception2String(e));
        } catch (UnsupportedEncodingException e) {
            PushLog.inst().log("HttpHelper.startHttp UnsupportedEncodingException: " + StringUtil.exception2String(e));
        } catch (IOException e) {
            PushLog.inst().log("HttpHelper.startHttp IOException: " + StringUtil.exception2String(e));
        } catch (Exception e) {
            PushLog.inst().log("HttpHelper.startHttp Exception: " + StringUtil.exception2String(e));
        }
        return false;
    }
}
