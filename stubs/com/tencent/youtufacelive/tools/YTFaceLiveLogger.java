package com.tencent.youtufacelive.tools;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): its logger switch. */
public final class YTFaceLiveLogger {
    public interface IFaceLiveLogger {
        void v(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void d(String tag, String msg);
    }

    private static IFaceLiveLogger logger;
    private static boolean enabled;

    private YTFaceLiveLogger() {
    }

    public static void enableLog() {
        enabled = true;
    }

    public static void setLog(IFaceLiveLogger log) {
        logger = log;
    }
}
