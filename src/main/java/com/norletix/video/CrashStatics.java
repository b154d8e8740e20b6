package com.norletix.video;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.MediaService;

/**
 * Crash and start-up statistics of the media engine.
 */
public class CrashStatics {

    /**
     * Collects, per media service, the outcome of loading the native libraries, whether prepare
     * ran, and the crashes caught in native calls.
     */
    public static class StatWrapper {
        private final MediaService owner;
        private volatile boolean hasLoadLibrary;
        private volatile boolean hasDoPrepare;
        private volatile boolean apLoggedIn;
        private volatile int loadLibraryResult;
        private volatile int netCrashCount;
        private volatile String lastNetCrash;

        public StatWrapper(MediaService owner) {
            this.owner = owner;
        }

        public void setHasLoadLibrary(boolean hasLoadLibrary) {
            this.hasLoadLibrary = hasLoadLibrary;
        }

        public void onApLogin(boolean loggedIn) {
            this.apLoggedIn = loggedIn;
        }

        public void setHasDoPrepare(boolean hasDoPrepare) {
            this.hasDoPrepare = hasDoPrepare;
        }

        /**
         * 0 when every library loaded, otherwise the failure code of the first failing group.
         */
        public void onLoadLibraryResult(int result) {
            loadLibraryResult = result;
            YYSdkLogger.error(this, "load library result " + result + " (" + owner + ")");
        }

        public void handleNetCrash(String errMsg) {
            netCrashCount++;
            lastNetCrash = errMsg;
            YYSdkLogger.error(this, "net crash " + netCrashCount + ": " + errMsg + ", prepared " + hasDoPrepare + ", logged in " + apLoggedIn
                    + ", load result " + loadLibraryResult);
        }
    }
}
