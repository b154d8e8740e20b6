package com.bratevik.outlet;

import android.util.SparseArray;

/**
 * What the app tells the signal SDK when it starts it.
 */
public class SDKParam {

    /** The app's name, version, log and library folders, and how it logs. */
    public static class AppInfo {
        public byte[] appname;
        public byte[] appVer;
        public byte[] logPath;
        public byte[] libPath;
        public long terminalType;
        /** Icon data by icon type. */
        public SparseArray<byte[]> type2Icon = new SparseArray<byte[]>();
        /** ApplicationInfo flags of the app (FLAG_DEBUGGABLE and so on). */
        public int flags;
        public boolean writeLog = true;
        public boolean useIpV6;
        public int logLevel;
    }

    /** The login the SDK makes when it starts: the auth data and the login properties by key. */
    public static class LoginInfo {
        public byte[] mLoginAuthInfo;
        public SparseArray<byte[]> props = new SparseArray<byte[]>();
    }

    /** The voice quality requested when joining a channel. */
    public static class VoiceQC {
        public static int quality = 0;
    }
}
