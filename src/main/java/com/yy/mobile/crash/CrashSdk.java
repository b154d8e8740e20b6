/*
 * Sets up the crash-report SDK and supplies the data it attaches when a crash happens.
 * initCrashSDK gives the SDK an app id, channel, device id and its own OkHttp client, starts it,
 * sets extra info, and then registers the callbacks. Before a report is built, preCrashCallback
 * gathers log paths into the SDK's user log list. During the crash callback, a native crash is
 * appended to uncaught_exception.txt and recent logcat is saved to the log directory.
 */
package com.yy.mobile.crash;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yy.mobile.http.OkFetcher;
import com.yy.mobile.middleware.Logger;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.LogcatCollector;
import com.yy.mobile.util.log.MLog;
import com.yy.sdk.crashreport.anr.ANRDetector;
import com.yy.sdk.crashreport.CrashReport;
import com.garvato.common.setting.SuggestImpl;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import tv.athena.core.axis.AxisCenter;
import tv.athena.klog.api.ILogService;

public class CrashSdk {
    public static final String TAG = "CrashSdk";

    public static void addCrashExtInfo(Map<String, String> extInfo) {
        // A null map is ignored rather than passed to the SDK.
        if (extInfo != null) {
            CrashReport.addExtInfo(extInfo);
        }
    }

    static ILogService getLogService() {
        // The service is looked up from AxisCenter on every call rather than cached.
        return AxisCenter.Companion.getService(ILogService.class);
    }

    public static void initCrashSDK(Context context, String processName, Logger.CrashInterface logCrashListener) {
        // Any failure while configuring or starting the SDK is logged and swallowed, so startup
        // continues.
        try {
            CrashReport.CrashReportBuilder crashConfig = new CrashReport.CrashReportBuilder();
            crashConfig.setContext(context);
            crashConfig.setAppId("yym339and");
            crashConfig.setAppMarket(AppMetaDataUtil.getChannelID(context));
            crashConfig.setLogger(new CrashSDKLogAdapter());
            OkHttpClient.Builder okHttpBuilder = OkFetcher.fetch("crash-sdk");
            okHttpBuilder.connectTimeout(3000L, TimeUnit.SECONDS);
            okHttpBuilder.writeTimeout(5000L, TimeUnit.SECONDS);
            okHttpBuilder.readTimeout(3000L, TimeUnit.SECONDS);
            crashConfig.setHttpClient(okHttpBuilder.build());
            crashConfig.setDeviceId(CommonUtils.getImei());
            CrashReport.init(crashConfig);
            com.yy.sdk.crashreport.anr.AnrMonitor.getInstance().setThreshold(53L);
            CrashReport.start(context);
            CrashReport.setExtInfo(makeExtMap(processName));
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        // Placed outside the try, so the callbacks are registered even when initialization threw.
        CrashReport.setCrashCallback(new CrashReport.CrashCallback() {
            @Override
            public void afterCrashCallback(String crashId, boolean isNative, String logPath, String extra2, String extra3) {
            }

            @Override
            public void crashCallback(String crashId, boolean isNative, String logPath, String extra2, String extra3) {
                MLog.error(CrashSdk.TAG, "crashCallback start crashId:" + crashId + " isNativeCrash:" + isNative + " dumpFile:" + logPath + " dumpSymbolFile:" + extra2);
                // Both helper steps catch their own errors, so the closing log line is still
                // reached.
                if (isNative) {
                    CrashSdk.writeNativeCrashToLog(crashId, logPath);
                }
                CrashSdk.uploadLogcatOnCrash();
                MLog.error(CrashSdk.TAG, "crashCallback over");
            }

            @Override
            public void preCrashCallback(boolean isNative, String logPath, String extra2, String extra3) {
                // The listener's files are added to the log list; without a listener only the
                // log-service files and the internal files are attached.
                if (logCrashListener != null) {
                    CrashSdk.setUploadLog(logCrashListener.onCrashUploadFile());
                } else {
                    CrashSdk.setUploadLog(null);
                }
            }
        });
        CrashReport.setANRListener(new ANRDetector.ANRListener() {
            @Override
            public void onANRDetected(ActivityManager.ProcessErrorStateInfo state) {
            }
        });
    }

    /**
     * Every value is a fixed string except process, the build display id, the max heap and the
     * large memory class, which are read at call time.
     */
    private static Map<String, String> makeExtMap(String process) {
        MLog.info(TAG, "versionCode:100");
        Map<String, String> map = new HashMap<>();
        map.put("yyprotosdk", "7.40.2");
        map.put("hiido_statis", "3.4.99");
        map.put("bs2sdklib", "1.3.7");
        map.put("version", "1.0.0");
        map.put("versionCode", "100");
        map.put("process", process);
        map.put("display", Build.DISPLAY);
        map.put("mHeap", "" + CommonUtils.formatSize(Runtime.getRuntime().maxMemory()));
        map.put("mC", "" + CommonUtils.getLargeMemoryClass());
        return map;
    }

    public static void safeClose(Closeable closeable) {
        // Null is ignored and close failures are only logged, so this can run in finally blocks
        // without hiding an earlier exception.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Log.e("FileUtil", "Empty Catch on safeClose", e);
            }
        }
    }

    private static void setUploadLog(List<File> extraFiles) {
        // Flushes first so the listed files contain the latest buffered lines.
        getLogService().flush();
        File[] logFiles = getLogService().fileLogList();
        List<String> logFilePathList = new ArrayList<>();
        for (File file : logFiles) {
            // Takes at most five log-service files, in the order fileLogList returns them; extra
            // and internal files are not capped. For example, 8 log files and 2 extras give 5 + 2
            // paths, plus any internal ones.
            if (logFilePathList.size() >= 5) {
                break;
            }
            logFilePathList.add(file.getAbsolutePath());
        }
        if (extraFiles != null) {
            for (File file2 : extraFiles) {
                logFilePathList.add(file2.getAbsolutePath());
            }
        }
        List<String> internalLogFiles = Utils.getInternalLogFiles();
        if (internalLogFiles != null) {
            for (String filepath : internalLogFiles) {
                // Only internal files that SuggestImpl.isReleaseLog accepts are attached.
                if (SuggestImpl.isReleaseLog(filepath)) {
                    logFilePathList.add(filepath);
                }
            }
        }
        CrashReport.setUserLogList(logFilePathList);
    }

    @SuppressLint({"CheckResult"})
    private static void uploadLogcatOnCrash() {
        try {
            // Writes the logcat to logcat_before_crash.txt in the MLog directory; any failure is
            // only logged, so the crash callback carries on.
            LogcatCollector.collectLogCat(MLog.getLogPath() + File.separator + "logcat_before_crash.txt", 20000L);
        } catch (Throwable e) {
            MLog.error(TAG, "uploadLogcatOnCrash", e, new Object[0]);
        }
    }

    static void writeBytesToFile(File file, byte[] buf, boolean append, boolean force) throws IOException {
        FileOutputStream out = null;
        // Returns silently when file or buf is null.
        if (buf == null || file == null) {
            return;
        }
        if (!file.exists()) {
            // Failures while creating the directories or the file are only logged; if the file
            // still cannot be opened, the FileOutputStream constructor throws IOException to the
            // caller.
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                Log.e("FileUtil", "Empty Catch on createNewFile", e);
            }
        }
        try {
            out = new FileOutputStream(file, append);
            out.write(buf, 0, buf.length);
            out.flush();
            // With force set, the descriptor is synced so the bytes reach the storage device
            // before the method returns.
            if (force) {
                FileDescriptor fd = out.getFD();
                if (fd != null) {
                    fd.sync();
                }
            }
        } finally {
            // Closed in finally even when the write or the sync throws.
            safeClose(out);
        }
    }

    private static void writeNativeCrashToLog(String crashId, String logPath) {
        String timeStr = "";
        // If building the time string fails, timeStr stays empty and the entry is still written.
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            timeStr = CommonUtils.getSimpleDateFormat("yyyy-MM-dd kk:mm:ss.SSS").format(cal.getTime());
        } catch (Throwable th) {
            MLog.error(TAG, "writeNativeCrashToLog", th, new Object[0]);
        }
        try {
            String message = " Exception occurs at " + Throwable.class.getName() + ": NativeCrashException : \ncrashId:" + crashId + "\ndumpFile:" + logPath;
            File logFile = new File(MLog.getLogPath(), "uncaught_exception.txt");
            // start a fresh file once the old one exceeds 2 MB
            if (logFile.exists() && logFile.length() > 2097152) {
                try {
                    logFile.delete();
                    // If delete returns false the old file remains, and the new entry is appended
                    // to it.
                    logFile = new File(MLog.getLogPath(), "uncaught_exception.txt");
                } catch (Throwable th2) {
                    MLog.error(TAG, "writeNativeCrashToLog delete", th2, new Object[0]);
                }
            }
            StringBuilder sb = new StringBuilder();
            // Each entry starts after a blank line, then gives the time, a space, and the message
            // with the crashId and dump path.
            sb.append("\n\n");
            if (timeStr == null) {
                timeStr = "";
            }
            sb.append(timeStr);
            sb.append(" ");
            sb.append(message);
            // Appends and forces a sync; getBytes uses the platform default charset.
            writeBytesToFile(logFile, sb.toString().getBytes(), true, true);
        } catch (Throwable th3) {
            MLog.error(TAG, "writeNativeCrashToLog", th3, new Object[0]);
        }
    }
}
