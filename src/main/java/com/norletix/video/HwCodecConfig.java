package com.norletix.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.io.File;

/**
 * Which hardware video codecs the device offers and may use. A decoder marks itself running with
 * a time stamp ({@link #setRunTimeStamp}) and clears it when it stops; a stamp still set at the
 * next start means that decoder crashed, and it is then not used.
 */
public class HwCodecConfig {
    public enum Support {
        UNSUPPORTED,
        SUPPORTED
    }

    private static final String PREFS = "yy_hw_codec_config";
    private static final String KEY_H264_DECODER = "h264_decoder";
    private static final String KEY_H265_DECODER = "h265_decoder";
    private static final String MIME_H264 = "video/avc";
    private static final String MIME_H265 = "video/hevc";

    private static volatile Context mCtx;
    private static volatile MediaVideoImp mediaVideo;
    private static volatile boolean configured;
    private static Support h264Decoder = Support.UNSUPPORTED;
    private static Support h265Decoder = Support.UNSUPPORTED;
    private static Support h264Encoder = Support.UNSUPPORTED;
    private static Support h265Encoder = Support.UNSUPPORTED;
    private static boolean prevH264DecoderCrashed;
    private static boolean prevH265DecoderCrashed;

    public static void HoldMediaVideo(MediaVideoImp video) {
        mediaVideo = video;
    }

    /**
     * Reads the configuration on a worker thread and then tells the held media video.
     */
    public void AsyncLoad(Context context) {
        mCtx = context == null ? null : context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                doCodecConfigOnce();
            }
        }, "HwCodecConfig").start();
    }

    public static synchronized void doCodecConfigOnce() {
        if (configured) {
            return;
        }
        configured = true;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prevH264DecoderCrashed = prefs.getLong(KEY_H264_DECODER, 0L) != 0L;
            prevH265DecoderCrashed = prefs.getLong(KEY_H265_DECODER, 0L) != 0L;
        }
        try {
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                for (String type : info.getSupportedTypes()) {
                    if (MIME_H264.equalsIgnoreCase(type)) {
                        if (info.isEncoder()) {
                            h264Encoder = Support.SUPPORTED;
                        } else {
                            h264Decoder = Support.SUPPORTED;
                        }
                    } else if (MIME_H265.equalsIgnoreCase(type)) {
                        if (info.isEncoder()) {
                            h265Encoder = Support.SUPPORTED;
                        } else {
                            h265Decoder = Support.SUPPORTED;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // no codec list: every hardware codec stays unsupported
        }
        MediaVideoImp video = mediaVideo;
        if (video != null) {
            video.notifyHardwareCodecConfigured(isHw264DecodeEnabled(), h264Encoder == Support.SUPPORTED,
                    isHw265DecodeEnabled(), h265Encoder == Support.SUPPORTED);
        }
    }

    public static Support getH264DecoderSupport() {
        doCodecConfigOnce();
        return h264Decoder;
    }

    public static boolean isHw264DecodeEnabled() {
        return h264Decoder == Support.SUPPORTED && !prevH264DecoderCrashed;
    }

    public static boolean isHw265DecodeEnabled() {
        return h265Decoder == Support.SUPPORTED && !prevH265DecoderCrashed;
    }

    public static boolean IsPrevH264DecoderCrashed() {
        return prevH264DecoderCrashed;
    }

    public static boolean IsPrevH265DecoderCrashed() {
        return prevH265DecoderCrashed;
    }

    public static Context getmCtx() {
        return mCtx;
    }

    /**
     * True when a su binary is found in the usual places.
     */
    public static boolean getIsRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the time stamp under key; 0 clears it.
     */
    public static void setRunTimeStamp(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = mCtx;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
