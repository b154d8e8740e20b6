/*
 * Implements the feedback service. It loads the feedback topic list from a bundled asset or the
 * server, posts user feedback as a multipart form with a zip of log files, and uploads recent logs
 * when the server asks for them. Construction subscribes to suggestion models, each sent with some
 * probability, and to server-pushed log-report notices, which trigger sendLastLogs. Log files are
 * selected by the date stamped in their names, by prefix or by release suffix, then packed by
 * zipLogFiles into one archive at a fixed path that sendFeedbackRequest attaches to the post.
 */
package com.garvato.common.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpPostFormRequestBuilder;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.SuggestUtil;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.base.MobservBase;
import com.yy.mobilevoice.common.proto.reportlog.YypReportLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.setting.bean.FeedBackEntry;
import com.garvato.common.setting.bean.FeedBackInfo;
import com.garvato.common.setting.bean.FeedBackResult;
import com.garvato.common.utils.AssetUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SuggestImpl extends CoreClientBase implements SuggestService {

    /**
     * Matches a stamp of five underscore-separated digit groups, four digits followed by four
     * pairs, anywhere in a log file name; matchesLogDate uses the first match.
     */
    private static Pattern LOG_DATE_PATTERN = Pattern.compile("[0-9]{4}_[0-9]{2}_[0-9]{2}_[0-9]{2}_[0-9]{2}");
    /**
     * Set by the first asset parse that returns a result and reused from then on; a null parse
     * leaves it unset, so the next call reads the asset again.
     */
    private FeedBackResult cachedFeedback;

    public SuggestImpl() {
        initSubscriptions();
    }

    /**
     * Subscribes to the suggestion stream and to server-pushed log-report notices. An error on the
     * suggestion stream calls this method again through SuggestErrorConsumer, which also adds
     * another notice subscription.
     */
    @SuppressLint("CheckResult")
    final void initSubscriptions() {
        MLog.debug("SuggestImpl", "init SuggestImpl");
        SuggestUtil.instance().getObservable()
                .subscribe(new SuggestSuccessConsumer(this), new SuggestErrorConsumer(this));

        CoreManager.getCore(PbService.class)
                .observe(YypReportLog.ReportLogNotice.class)
                .subscribe(resp ->{
                    try {
                        if (resp.getPushObject() != null && resp.getPushObject() instanceof YypReportLog.ReportLogNotice) {
                            YypReportLog.ReportLogNotice logNotice = (YypReportLog.ReportLogNotice) resp.getPushObject();
                            MLog.info("SuggestImpl", "logNotice = " + logNotice.getDateStr());
                            // A missing or non-positive count falls back to 15; for example, a
                            // notice with number 0 uploads up to 15 logs stamped up to its date
                            // string.
                            int num = logNotice.getNumber() > 0 ? logNotice.getNumber() : 15;
                            CoreManager.getCore(SuggestService.class).sendLastLogs(num, logNotice.getDateStr());
                        }
                    } catch (Exception e) {
                        // Failures are printed and caught inside the consumer, so they never reach
                        // the notice subscription's error path.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public io.reactivex.Maybe<FeedBackResult> getLocalFeedbackInfo() {
        return io.reactivex.Maybe.fromCallable(this::loadLocalFeedback)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    FeedBackResult loadLocalFeedback() {
        if (cachedFeedback != null) {
            MLog.info("SuggestImpl", "cached local feed back result is：%s", cachedFeedback);
            return cachedFeedback;
        } else {
            FeedBackResult result = JsonParser.parseJsonObject(
                    AssetUtils.readAssetFile(getContext(),
                            "json/suggest.json"),
                    FeedBackResult.class);
            MLog.info("SuggestImpl", "local feed back result is：%s", result);
            cachedFeedback = result;
            return cachedFeedback;
        }
    }

    @Override
    public io.reactivex.Maybe<FeedBackResult> fetchRemoteFeedbackInfo() {
        return StrategyRequestCenter.getInstance().getApi(FeedbackStrategy.class)
                .fetchFeedback()
                .map(new FeedbackResultMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void sendFeedback(final String feedbackMsg, final String contactStr, final String compressedLogsPath, final String errorTrackFilePath, final SuggestCallback suggestCallback) {
        // The post runs on the scheduled task runner after 100 ms, so the caller never waits for
        // log compression or the network; the callback, if one is given, fires from the HTTP
        // response.
        ScheduledTask.getInstance().scheduledDelayed(
                () -> sendFeedbackRequest(feedbackMsg, contactStr, compressedLogsPath, errorTrackFilePath, suggestCallback),
                100L);
    }

    /**
     * 上传截止到 endTime 的最近 num 个日志文件
     */
    @Override
    public void sendLastLogs(int num, String endTime) {
        MLog.debug(this, "sendLastLogsFile[] endTime :" + endTime + ",num = " + num);
        // A count of zero or less, or an empty end time, does nothing.
        if (num > 0 && !TextUtils.isEmpty(endTime)) {
            // Only files named with this prefix count; for example, the package name a.b.c gives
            // the prefix KLog__a-b-c.
            final String prefix = "KLog__" + BasicConfig.getInstance().getAppContext().getPackageName().replace(".", "-");
            try {
                MLog.flush(() -> {
                    List<File> list = new ArrayList<>();
                    int n = 0;
                    File[] logFiles = MLog.getLogFiles();

                    // Files are scanned in the order getLogFiles returns them and the scan stops
                    // once num files match, so that order decides which files are picked.
                    for (File logFile : logFiles) {
                        if (n >= num) break;

                        final String fileName = logFile.getName();
                        // 判断日志时间范围，以及文件名是否符合
                        if (matchesLogDate(fileName, endTime) && fileName.startsWith(prefix)) {
                            list.add(logFile);
                            n++;
                        }
                    }
                    // Zipping and posting run on the task runner after 100 ms; the message is a
                    // fixed text followed by endTime, and no callback is attached.
                    ScheduledTask.getInstance().scheduledDelayed(() -> {
                        String zipPath = zipLogFiles(list);
                        sendFeedbackRequest("主动拉取日志" + endTime, "", zipPath, null, null);
                    }, 100);
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and posts one feedback form. If no archive path is given, the logs are compressed
     * here together with errorTrackFilePath, and the archive, if there is one, goes in the form
     * field named file.
     */
    private void sendFeedbackRequest(final String feedbackMsg, final String contactStr, String compressedLogsPath, String errorTrackFilePath, final SuggestCallback suggestCallback) {
        MLog.info("SuggestImpl", "createFeedbackParams start");
        // Flushing before compression lets buffered log output reach the files that get zipped.
        MLog.flush();

        if (FP.empty(compressedLogsPath)) {
            compressedLogsPath = compressLogs(new String[]{errorTrackFilePath});
        }

        Map<String, String> params = new HashMap<>();
        params.put("nyy", new FeedbackNyyValue(feedbackMsg, contactStr).toString());

        HttpPostFormRequestBuilder builder = HttpManager.getInstance().post().form(params);
        if (!FP.empty(compressedLogsPath)) {
            builder.formFile("file", "logsZip.zip", new File(compressedLogsPath));
        }
        postFeedback(UrlConfig.feedbackUrl, builder, suggestCallback);
    }

    private void sendWithProbability(String feedbackMsg, String contactStr, double probability) {
        // Math.random returns a value in [0, 1), so a probability of 0.25 sends about one call in
        // four, a probability of 1 or more always sends, and 0 or less never does.
        if (Math.random() < probability) {
            sendFeedback(feedbackMsg, contactStr, null, null, null);
        }
    }

    static void sendWithProbabilityAccess(SuggestImpl suggest, String msg, String contract, double rate) {
        suggest.sendWithProbability(msg, contract, rate);
    }

    private void postFeedback(String url, HttpPostFormRequestBuilder builder, SuggestCallback suggestCallback) {
        builder.url(url)
                .build()
                .execute(new FeedbackCallback(this, suggestCallback), false);
    }

    private String getLogZipPath() {
        // The archive name is fixed, so each new zip replaces the previous one in the log
        // directory.
        return BasicConfig.getInstance().getLogDir().getAbsolutePath() + File.separator + "logsZip.zip";
    }

    /**
     * Packs the given files into the shared archive and returns its absolute path, or null for an
     * empty list or any I/O error. Null or missing files are skipped, and a path that was already
     * added is logged and skipped, so each file appears once; entries are named by file name only.
     */
    private String zipLogFiles(List<File> logFileList) {
        if (logFileList.size() <= 0)
            return null;
        byte[] buf = new byte[1024];

        try {
            String zipPath = getLogZipPath();
            MLog.info(this, "zipPath = " + zipPath);
            FileOutputStream fileOutputStream = null;
            ZipOutputStream zipOutputStream = null;
            File zipFile = new File(zipPath);
            // Deleting and recreating the file makes each archive start from an empty file.
            if (zipFile.exists())
                zipFile.delete();
            zipFile.createNewFile();
            fileOutputStream = new FileOutputStream(zipPath);
            zipOutputStream = new ZipOutputStream(fileOutputStream);
            Map<String, String> duplicateFileMap = new HashMap<>();//zip包里避免重复的文件
            for (File logFile : logFileList) {
                FileInputStream fileInputStream = null;
                if (logFile != null && logFile.exists()) {
                    if (!duplicateFileMap.containsKey(logFile.getAbsolutePath())) {
                        zipOutputStream.putNextEntry(new ZipEntry(logFile.getName()));
                        fileInputStream = new FileInputStream(logFile);
                        int len;
                        while ((len = fileInputStream.read(buf)) > 0) {
                            zipOutputStream.write(buf, 0, len);
                        }

                        fileInputStream.close();
                        duplicateFileMap.put(logFile.getAbsolutePath(), logFile.getAbsolutePath());
                    } else {
                        MLog.info("SuggestImpl", "ignore duplicate file:" + logFile.getAbsolutePath());
                    }
                }
            }
            zipOutputStream.closeEntry();
            zipOutputStream.close();
            return zipFile.getAbsolutePath();
        } catch (Exception e) {
            MLog.error(this, "compress logs file error = " + e.getMessage());
            return null;
        }
    }

    /**
     * Gives the label reported as networkState: codes 2, 3 and 4 name mobile generations, 1 names
     * wifi, and any other code reports unknown.
     */
    private static final String getNetworkTypeName(Context context) {
        int networkType = NetworkUtils.getNetworkType(context);
        String netWorkTypeName;
        switch (networkType) {
            case 2:
                netWorkTypeName = "2g";
                break;
            case 3:
                netWorkTypeName = "3g";
                break;
            case 4:
                netWorkTypeName = "4g";
                break;
            case 1:
                netWorkTypeName = "wifi";
                break;
            default:
                netWorkTypeName = "unknown";
        }
        return netWorkTypeName;
    }

    /**
     * Orders files from oldest to newest by modification time. The long difference is clamped into
     * int range before the cast, because a gap longer than about 24.8 days in milliseconds would
     * otherwise wrap to the wrong sign.
     */
    Comparator<File> lastModifiedComparator = (o1, o2) -> {
        long diff = o1.lastModified() - o2.lastModified();
        if (diff > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (diff < -2147483647) {
            return -2147483647;
        } else {
            return (int) diff;
        }
    };

    /**
     * Parses each part as a decimal int. An empty part, such as the one before a leading
     * underscore, stays 0, and a non-numeric part throws NumberFormatException.
     */
    private static int[] toIntArray(String[] numbs) {
        int numbCount = numbs.length;
        int[] numbsInt = new int[numbCount];
        for (int i = 0; i < numbCount; i++) {
            String numb = numbs[i];
            if (!TextUtils.isEmpty(numb))
                numbsInt[i] = Integer.valueOf(numb);
        }
        return numbsInt;
    }

    /**
     * Either argument being null gives 0. Spaces are removed before splitting, and parts compare
     * as numbers rather than text, so 1_10 is greater than 1_9 and 1_2 equals 1_2_0.
     */
    public static int compareVersion(String verA, String verB) {
        if (verA == null || verB == null) {
            return 0;
        } else {
            verA = verA.replace(" ", "");
            verB = verB.replace(" ", "");
            // 将版本字符串转化为字符串数组
            String[] versionA = verA.split("\\_");
            String[] versionB = verB.split("\\_");

            if (versionA == null && versionB == null) {
                return 0;
            } else {
                // 将版本字符串数组转化为整型数组
                int[] vSubA = toIntArray(versionA);
                int[] vSubB = toIntArray(versionB);
                int lengthA = vSubA.length;
                int lengthB = vSubB.length;
                int length = Math.max(lengthA, lengthB);
                // 确保两个数组长度一致，不足位填充0
                if (lengthA > lengthB) {
                    int[] newVSubB = new int[lengthA];
                    System.arraycopy(vSubB, 0, newVSubB, 0, vSubB.length);
                    vSubB = newVSubB;
                } else if (lengthA < lengthB) {
                    int[] newVSubA = new int[lengthB];
                    System.arraycopy(vSubA, 0, newVSubA, 0, vSubA.length);
                    vSubA = newVSubA;
                }
                //从高到低位循环比较版本号大小
                for (int i = 0; i < length; i++) {
                    if (vSubA[i] > vSubB[i]) {
                        // A比B版本高，返回1
                        return 1;
                    } else if (vSubA[i] < vSubB[i]) {
                        // A比B版本低，返回-1
                        return -1;
                    }
                }
            }
            // 相等返回0
            return 0;
        }
    }

    /**
     * Returns true when the first stamp in fileName is at or before endTime; a name without a
     * stamp never matches. A stamp that differs goes through compareVersion, so each field
     * compares numerically, and a stamp one minute before endTime gives -1 and matches.
     */
    public static boolean matchesLogDate(String fileName, String endTime) {
        Matcher matcher = LOG_DATE_PATTERN.matcher(fileName);
        if (matcher.find()) {
            String time = matcher.group();
            if (time.equals(endTime)) {
                return true;
            } else {
                int result = compareVersion(time, endTime);
                // return true if log date smaller than endTime
                return result == -1;
            }
        } else {
            return false;
        }
    }

    /**
     * Zips the release log files from the logger, then Utils' internal log files, then each
     * non-empty external path, and returns the archive path, or null on any error.
     */
    @Override
    public String compressLogs(String[] externalLogFilePaths) {
        try {
            List<File> logFileList = new ArrayList<>();
            File[] logFiles = MLog.getLogFiles();

            for (File logFile : logFiles) {
                // The size is checked before adding, so up to 31 logger files are taken, and only
                // paths without -remote or -patch count.
                if (logFileList.size() > 30) break;
                if (isReleaseLog(logFile.getAbsolutePath())) logFileList.add(logFile);
            }
            logFileList.addAll(Utils.internalLogFiles());
            if (!FP.empty(externalLogFilePaths)) {
                for (String path : externalLogFilePaths) {
                    if (StringUtils.isEmpty(path)) continue;
                    logFileList.add(new File(path));
                }
            }
            return zipLogFiles(logFileList);
        } catch (Exception e) {
            MLog.error(this, "compress logs file error = " + e);
            return null;
        }
    }

    /**
     * Zips the files in the log directory and its sdklog subdirectory that pass filter, keeping
     * only the maxNum most recently modified when maxNum is positive.
     */
    @Override
    public String generateLogZipFile(FilenameFilter filter, int maxNum) {
        MLog.info(this, "generateLogZipFile maxSize:%d", maxNum);
        List<File> fileList = new ArrayList<>();
        File logdir = BasicConfig.getInstance().getLogDir();
        if (logdir != null) {
            File[] logFiles = logdir.listFiles(filter);
            if (!FP.empty(logFiles))
                fileList.addAll(Arrays.asList(logFiles));
            File[] sdkLogFiles = new File(logdir, "sdklog").listFiles(filter);

            if (!FP.empty(sdkLogFiles)) {
                fileList.addAll(Arrays.asList(sdkLogFiles));
            }
        }
        int deleteNum = fileList.size() - maxNum;
        // After the ascending sort the oldest files are at the front, so removing index 0
        // deleteNum times drops them; for example, 12 files with maxNum 10 lose the 2 oldest.
        Collections.sort(fileList, lastModifiedComparator);
        // A maxNum of zero or less keeps every file.
        if (deleteNum > 0 && maxNum > 0) {
            for (int i = 0; i < deleteNum; i++) {
                fileList.remove(0);
            }
        }
        return zipLogFiles(fileList);
    }

    /**
     * Copies each protobuf feedback topic and its options into the bean types in the same order;
     * an empty list gives a result with an empty topic list.
     */
    final FeedBackResult toFeedbackResult(List<MobservBase.Feedback> feedbackList) {
        List<FeedBackInfo> infos = new ArrayList<>();
        FeedBackInfo feedBackInfo;
        List<FeedBackEntry> entries;
        FeedBackEntry entry;
        for (MobservBase.Feedback feedback : feedbackList) {
            feedBackInfo = new FeedBackInfo();
            feedBackInfo.setId(feedback.getId());
            feedBackInfo.setDesc(feedback.getDesc());
            feedBackInfo.setTitle(feedback.getTitle());
            entries = new ArrayList<>();
            for (MobservBase.FeedbackOption feedbackOption : feedback.getOptionsList()) {
                entry = new FeedBackEntry();
                entry.setContent(feedbackOption.getContent());
                entry.setId(feedbackOption.getId());
                entries.add(entry);
            }
            feedBackInfo.setOptions(entries);
            infos.add(feedBackInfo);
        }

        FeedBackResult feedBackResult = new FeedBackResult();
        feedBackResult.setFeedback(infos);
        return feedBackResult;
    }

    /**
     * 判断日志是不是release版本，如果是remote或者patch版本的就不给发送
     */
    public static boolean isReleaseLog(String logFilePath) {
        // A null or empty path counts as a release log.
        if (!TextUtils.isEmpty(logFilePath)) {
            if (logFilePath.contains("-remote")) {
                return false;
            } else if (logFilePath.contains("-patch")){
                return false;
            }
        }
        return true;
    }

    @DontProguardClass
    public static class FeedbackNyyValue {
        String appId = "YOUR_APP_ID";
        String sign = "";
        String data = "";

        public FeedbackNyyValue(String feedBackMsg, String contact) {
            data = JsonParser.toJson(new Data(feedBackMsg, contact));
        }

        @Override
        public String toString() {
            // The JSON is built by hand: appId and sign are written as quoted strings, while data
            // goes in unquoted because it already holds a serialized JSON object.
            StringBuilder s = new StringBuilder();
            s.append("{");
            s.append("\"appId\":\"");
            s.append(appId);
            s.append("\",")
                    .append("\"sign\":\"")
                    .append(sign)
                    .append("\",")
                    .append("\"data\":")
                    .append(data);
            s.append("}");
            MLog.debug(this, "FeedbackNyyValue:" + s.toString());
            return s.toString();
        }

        @DontProguardClass
        public class Data {
            /**
             * Field initializers run in declaration order, so mContext is set before the fields
             * below that read it.
             */
            transient Context mContext = BasicConfig.getInstance().getAppContext();
            String reportType = "UFB";
            String productVer = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).feedbackVersionName(mContext);
            String uid = String.valueOf(CoreManager.getAuthCore().getUserId());
            String vendor = Build.MANUFACTURER;
            String phoneType = Build.MODEL;
            String osVer = Build.VERSION.RELEASE;
            String networkState = getNetworkTypeName(mContext);
            String marketChannel = AppMetaDataUtil.getChannelID(mContext);
            String serviceProvider = NetworkUtils.getOperator(mContext);
            String yyId = "0";
            String feedback = "";
            String contactInfo = "";
            public Data(String feedbackMsg, String contactStr) {
                // contactInfo is taken only with a non-null message; with a null message, both
                // fields keep their empty defaults.
                if (feedbackMsg != null) {
                    feedback = feedbackMsg;
                    contactInfo = contactStr;
                }
                // yyId keeps its default of 0 when there is no current user.
                UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
                if (userInfo != null) {
                    yyId = String.valueOf(userInfo.yyId);
                }
            }
        }
    }
}
