package com.yy.mediaframework;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * The hardware video encoders the device offers, by codec.
 */
public class YYVideoCodec {

    public static String getH264EncodeName() {
        return encoderName("video/avc");
    }

    public static String getH265EncodeName() {
        return encoderName("video/hevc");
    }

    /**
     * The name of the first encoder for the type, or "" when there is none.
     */
    private static String encoderName(String mime) {
        try {
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (mime.equalsIgnoreCase(type)) {
                        return info.getName();
                    }
                }
            }
        } catch (RuntimeException e) {
            return "";
        }
        return "";
    }
}
