/*
 * Packs service requests into a binary layout and unpacks replies. encode writes two uint16
 * command fields, a uint16-keyed string map and then the raw payload. decodeSvcData reads that
 * layout back, and decodeResponseUri reads a separate fixed header followed by a payload. Results
 * go to the listener passed in, never as a return value, and caught decode exceptions are reported
 * through onDecodeFailed.
 */
package com.yy.yylivekit.utils;

import com.yy.yylivekit.Env;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.services.core.MapReader;
import com.yy.yylivekit.services.core.MapWriter;
import com.yy.yylivekit.services.core.OpRequest;
import com.yy.yylivekit.services.core.PackBuffer;
import com.yy.yylivekit.services.core.Uint16;

import java.util.HashMap;
import java.util.Map;

public class RequestEncoder {
    /**
     * Map keys written by encode; decodeSvcData reads back only APP_DATA_KEY.
     */
    private static final Uint16 APP_DATA_KEY = new Uint16(5);
    private static final Uint16 APP_VERSION_KEY = new Uint16(6);
    private static final Uint16 DEVICE_ID_KEY = new Uint16(3);
    private static final Uint16 FLAG_KEY = new Uint16(2);
    private static final Uint16 SUB_CID_KEY = new Uint16(1);
    private static final Uint16 SVC_APPID_KEY = new Uint16(65012);

    public interface DecodeListener {
        void onDecodeFailed();

        void onDecodeSuccess(int i, int i2, String str, byte[] data);
    }

    public interface UriDecodeListener {
        void onDecodeFailed();

        void onDecodeSuccess(int i, byte[] data);
    }

    /**
     * Looked up from Env's context on every encode call, not cached.
     */
    private static String getAppVersion() {
        return DeviceInfo.getVersionName(Env.getInstance().getContext());
    }

    private static String getDeviceId() {
        return DeviceInfo.getUniqueId(Env.getInstance().getContext());
    }

    /**
     * The write order is cmd, subCmd, string map, then data. decodeSvcData reads the fields back
     * in this same order.
     */
    public static byte[] encode(int svcHeadAppid, int cmd, int subCmd, long subCID, String appData, byte[] data) {
        OpRequest opRequest = new OpRequest();
        opRequest.writeUint16(new Uint16(cmd));
        opRequest.writeUint16(new Uint16(subCmd));
        // Numbers are stored as decimal strings: a subCID of 123 becomes "123". FLAG_KEY is always
        // "1".
        MapWriter.writeUint16StringMap(opRequest, new HashMap<Uint16, String>() {
            {
                put(RequestEncoder.APP_DATA_KEY, appData);
                put(RequestEncoder.SUB_CID_KEY, String.valueOf(subCID));
                put(RequestEncoder.FLAG_KEY, "1");
                put(RequestEncoder.DEVICE_ID_KEY, RequestEncoder.getDeviceId());
                put(RequestEncoder.APP_VERSION_KEY, RequestEncoder.getAppVersion());
                put(RequestEncoder.SVC_APPID_KEY, String.valueOf(svcHeadAppid));
            }
        });
        opRequest.writeBytes(data);
        return opRequest.toByteArray();
    }

    /**
     * Reads the same layout that encode writes. Any exception, including one thrown from
     * onDecodeSuccess, ends in onDecodeFailed.
     */
    public static void decodeSvcData(byte[] data, DecodeListener decodeListener) {
        try {
            PackBuffer packBuffer = new PackBuffer(data);
            int intValue = packBuffer.readUint16().intValue();
            int intValue2 = packBuffer.readUint16().intValue();
            Map<Uint16, String> hashMap = new HashMap<>();
            MapReader.readUint16StringMap(packBuffer, hashMap);
            // Only the app data entry is used; every other key read from the map is dropped.
            String str = hashMap.get(APP_DATA_KEY);
            // An empty app data string is reported as null, so the listener cannot tell an empty
            // value from an absent one.
            if (str != null && str.isEmpty()) {
                str = null;
            }
            decodeListener.onDecodeSuccess(intValue, intValue2, str, packBuffer.readBytes());
        } catch (Exception unused) {
            decodeListener.onDecodeFailed();
        }
    }

    public static void decodeResponseUri(byte[] data, UriDecodeListener uriDecodeListener) {
        try {
            PackBuffer packBuffer = new PackBuffer(data);
            // The header is a uint32 length, a uint32 uri and a uint16 result code. Only the uri
            // reaches the listener; the other two are just logged.
            int intValue = packBuffer.readUint32().intValue();
            int intValue2 = packBuffer.readUint32().intValue();
            int intValue3 = packBuffer.readUint16().intValue();
            // The payload follows the 10-byte header read above
            if (data.length > 10) {
                // For a 14-byte reply the payload is the 4 bytes starting at index 10. They are
                // copied from data directly rather than read through packBuffer.
                byte[] payload = new byte[(data.length - 10)];
                System.arraycopy(data, 10, payload, 0, payload.length);
                uriDecodeListener.onDecodeSuccess(intValue2, payload);
                // This log is written only after onDecodeSuccess returns normally.
                YYSdkLogger.info("Mob", String.format("decodeResponseUri len=%d, uri=%d, resCode=%d, payload.length=%d", new Object[]{Integer.valueOf(intValue), Integer.valueOf(intValue2), Integer.valueOf(intValue3), Integer.valueOf(payload.length)}));
                return;
            }
            // Exactly 10 bytes means a header with no payload, and that is reported as a failure.
            uriDecodeListener.onDecodeFailed();
        } catch (Throwable th) {
            YYSdkLogger.error("Mob", "[decodeResponseUri] throwable " + th);
            // Throwables thrown by the callback are also caught here, so onDecodeFailed can follow a
            // partial onDecodeSuccess.
            uriDecodeListener.onDecodeFailed();
        }
    }
}
