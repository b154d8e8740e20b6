package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.yy.mobile.config.BasicConfig;

/**
 * The app's version: its name as published (such as 1.2.3 or 1.2.3-SNAPSHOT) and its numbers.
 */
public class VersionUtil {

    private static final String SNAPSHOT = "-SNAPSHOT";

    public static class Ver {
        public int mMajor;
        public int mMinor;
        public int mBuild;
        /** The version name as published. */
        public String originalVersion = "";

        public boolean bigThan(Ver other) {
            if (mMajor != other.mMajor) {
                return mMajor > other.mMajor;
            }
            if (mMinor != other.mMinor) {
                return mMinor > other.mMinor;
            }
            return mBuild > other.mBuild;
        }

        public String getVersionName(Context context) {
            return originalVersion;
        }

        public String getVersionNameWithoutSnapshot() {
            return originalVersion.replace(SNAPSHOT, "");
        }

        /** major.minor.build, the form the server requests take. */
        public String getVersionNameFor3GReq() {
            return toString();
        }

        /** The version name with the version code, as feedback reports it. */
        public String feedbackVersionName(Context context) {
            return getVersionNameWithoutSnapshot() + "(" + versionCode(context) + ")";
        }

        @Override
        public String toString() {
            return mMajor + "." + mMinor + "." + mBuild;
        }
    }

    private static long versionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static Ver getLocalVer(Context context) {
        PackageInfo info = packageInfo(context);
        return getVerFromStr(info == null || info.versionName == null ? "" : info.versionName);
    }

    /** The version in "major.minor.build" text; missing or bad numbers read as 0. */
    public static Ver getVerFromStr(String version) {
        Ver ver = new Ver();
        ver.originalVersion = version == null ? "" : version;
        String[] parts = ver.originalVersion.replace(SNAPSHOT, "").split("\\.");
        ver.mMajor = parts.length > 0 ? StringUtils.safeParseInt(parts[0]) : 0;
        ver.mMinor = parts.length > 1 ? StringUtils.safeParseInt(parts[1]) : 0;
        ver.mBuild = parts.length > 2 ? StringUtils.safeParseInt(parts[2]) : 0;
        return ver;
    }

    public static String getVersionNameWithoutSnap() {
        return getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
    }
}
