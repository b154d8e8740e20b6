/*
 * Keeps the push-token types this device has registered, together with whether each was accepted,
 * and uploads them over HTTP to a report endpoint, then records start, success and failure events
 * through PushReporter. doReportTask must run first: it stores the DB helper, loads the cached
 * device info, picks the URL, fills the shared request JSON and restores saved tokens.
 * addThridpartToken only queues a token until that gate is open, and after that it starts an
 * upload. Each ReporPushDeviceInfoTask sends every token not yet accepted, marks the types the
 * server echoes back, and retries up to three times.
 */
package com.yy.pushsvc.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.HdidProvider;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.ConfigLoader;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;
import com.yy.pushsvc.util.TokenUploadState;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose maps and volatile fields are shared between the calling thread,
 * Timer threads and the single-thread executor.
 */
public class PushTokenState {
    private static final String TAG = "PushTokenState";
    private static final String releaseDeviceinfoUrl = "https://push-report.example/push/ReportThirdToken";
    /**
     * The %s is filled with a host by setRequestUrl, so test traffic goes to port 4080 on that
     * host.
     */
    private static final String testDeviceinfoUrl = "https://%s:4080/push/ReportThirdToken";
    /**
     * Stays null until doReportTask calls setRequestUrl, and doSubmit reads it on every attempt.
     */
    private static String mUrl = null;

    private static final PushTokenState instance = new PushTokenState();

    /**
     * Token type (a value from mKeymap) mapped to the token and its uploaded flag; upload tasks
     * send only the entries whose flag is false.
     */
    private ConcurrentHashMap<Integer, TokenUploadState> mThirdPartyTokenMap = new ConcurrentHashMap<>();
    /**
     * Channel name mapped to the numeric type that goes out as "type" in the request and comes
     * back in the response.
     */
    private ConcurrentHashMap<String, Integer> mKeymap = new ConcurrentHashMap<>();
    /**
     * Gate set once by doReportTask; before it is set, new tokens are stored but no upload starts.
     */
    private volatile boolean isUploadDeviceInfo = false;
    private volatile String yyToken = "";
    /**
     * deviceId and mac are cached here so saveYYTokenToDb can write them back beside a new token.
     */
    private volatile byte[] deviceId = null;
    private volatile byte[] mac = null;
    private volatile String thirdTokenForNons = "";
    private volatile String thirdToken = "";
    /**
     * One request body shared by every task; setReportValue fills the fixed fields and doSubmit
     * replaces "thirdToken" on each attempt.
     */
    private volatile JSONObject mJsonData;

    private PushDBHelper mDBHelper;
    /**
     * Used only by tryUploadDeviceInfoToPushServerByHttp, so uploads started there run one after
     * another.
     */
    private static ExecutorService mSingleThreadPool = Executors.newSingleThreadExecutor();
    /**
     * Outcome of a run; REPORT_SUCCESS alone leads to the success event at the end of run.
     */
    private static final int REPORT_SUCCESS = 0;
    private static final int REPORT_FAILED = 1;
    private static final int REPORT_TIMEOUT = 2;
    private static String TOKEN_START_REPORT = "TokenStartReport";
    private static String TOKEN_REPORT_SUCCESS = "TokenReportSuccess";

    /**
     * Fills the name-to-type table that every lookup depends on; a name missing from it yields a
     * null type.
     */
    private PushTokenState() {
        // channel name -> token type sent to the push server
        mKeymap.put("Xiaomi", Integer.valueOf(1));
        mKeymap.put("HUAWEI", Integer.valueOf(2));
        mKeymap.put("Umeng", Integer.valueOf(4));
        mKeymap.put("GeTui", Integer.valueOf(8));
        mKeymap.put("Meizu", Integer.valueOf(16));
        mKeymap.put("OPPO", Integer.valueOf(32));
        mKeymap.put("vivo", Integer.valueOf(64));
        mKeymap.put("JiGuang", Integer.valueOf(67));
        mJsonData = new JSONObject();
    }
    
    public static PushTokenState getInstance() {
        return instance;
    }
    
    /**
     * Restores tokens saved in the database into the map as not uploaded, and only fills a field
     * that is still empty, so a token set earlier by addThridpartToken is not overwritten. Needs
     * mDBHelper, so it is called only from doReportTask.
     */
    private void saveThirdPartyTokenToMapFromDb() {
        PushLog.inst().log("PushTokenState.saveThirdPartyTokenToMapFromDb");
        if (thirdTokenForNons.equals("")) {
            if (mDBHelper.hasStrKey("DBKeyThirdPartyUmengToken")) {
                thirdTokenForNons = mDBHelper.getStrVal("DBKeyThirdPartyUmengToken");
            }
            if (!thirdTokenForNons.equals("")) {
                mThirdPartyTokenMap.put(mKeymap.get("Umeng"), new TokenUploadState(thirdTokenForNons, false));
                PushLog.inst().log("PushTokenState.saveThirdPartyTokenToMapFromDb get umeng token from db");
            }
        }
        // The general stored token carries no type, so the type is chosen from the device
        // manufacturer or brand.
        if (thirdToken.equals("")) {
            if (mDBHelper.hasStrKey("DBKeyThirdPartyPushToken")) {
                thirdToken = mDBHelper.getStrVal("DBKeyThirdPartyPushToken");
            }
            if (!thirdToken.equals("")) {
                PushLog.inst().log("PushTokenState.saveThirdPartyTokenToMapFromDb get thirdParty token from db");
                if (Build.MANUFACTURER.equals("Xiaomi")) {
                    mThirdPartyTokenMap.put(mKeymap.get("Xiaomi"), new TokenUploadState(thirdToken, false));
                } else if (Build.MANUFACTURER.equals("HUAWEI")) {
                    mThirdPartyTokenMap.put(mKeymap.get("HUAWEI"), new TokenUploadState(thirdToken, false));
                } else if (Build.BRAND.equals("OPPO")) {
                    // On this brand the token is restored only if the channel switch is not "off";
                    // otherwise the map gets no entry for it.
                    if (!AppPackageUtil.getChannelSwitch("oppo", mDBHelper).equals("off")) {
                        mThirdPartyTokenMap.put(mKeymap.get("OPPO"), new TokenUploadState(thirdToken, false));
                    }
                } else if (Build.MANUFACTURER.equals("vivo")) {
                    mThirdPartyTokenMap.put(mKeymap.get("vivo"), new TokenUploadState(thirdToken, false));
                } else {
                    mThirdPartyTokenMap.put(mKeymap.get("Meizu"), new TokenUploadState(thirdToken, false));
                }
            }
        }
    }

    /**
     * Fills the fields of mJsonData that stay the same between attempts. A JSONException is
     * logged, and the fields already put remain.
     */
    private void setReportValue(Context context) {
        try {
            PushLog.inst().log("PushTokenState.setReportValue");
            // appkey
            mJsonData.put("appID", AppPackageUtil.getAppKey(context));
            // token
            mJsonData.put("tokenID", yyToken);
            // ticket
            byte[] ticket = AppPackageUtil.getAccountTicket(context);
            // A missing ticket is sent as an empty string, so the key is always present.
            if (ticket == null) {
                mJsonData.put("ticket", "");
            } else {
                mJsonData.put("ticket", new String(ticket));
            }
            // sdkVer
            mJsonData.put("sdkVer", CommonHelper.getVersion());
            // appVer
            mJsonData.put("appVer", CommonHelper.getAppVer());
            // deviceId
            if (deviceId == null) {
                // Only fetched when the database gave no value, and kept for saveYYTokenToDb.
                deviceId = AppPackageUtil.getDeviceIDFromMobile2(context).getBytes();
            }
            // macAddr
            if (mac == null) {
                mac = AppPackageUtil.getMac(context).getBytes();
            }
            // hd_id
            mJsonData.put("hdid", HdidProvider.getHdid(context));
            // term
            mJsonData.put("term", "1");
        } catch (JSONException je) {
            PushLog.inst().log("PushTokenState.setReportValue exception:" + je.getMessage());
            je.printStackTrace();
        }

    }

    private void setRequestUrl(Context context) {
        // 获取配置文件中的ip信息
        String configIp = ConfigLoader.readConfig(context);
        boolean isUseConfigIp = false;
        // Config text that is null or not an IP is ignored, so the choice falls through to the
        // test flag.
        if (configIp != null && StringUtil.isIp(configIp)) {
            isUseConfigIp = true;
        }
        // 判断测试模式
        boolean isTest = CommonHelper.getTestFlag(context);
        if (isUseConfigIp) {
            mUrl = String.format(testDeviceinfoUrl, configIp);
            PushLog.inst().log("PushTokenState.setRequestUrl connect to Test Environment:" + configIp);
        } else if (isTest) {
            mUrl = String.format(testDeviceinfoUrl, "203.0.113.2");
            PushLog.inst().log("PushTokenState.setRequestUrl connect to Test Environment use default ip");
        } else {
            PushLog.inst().log("PushTokenState.setRequestUrl connect to Production Environment");
            // doSubmit compares mUrl with this constant to decide the last argument of
            // PushHttpUtil.post.
            mUrl = releaseDeviceinfoUrl;
        }
    }

    /**
     * 把第三方厂商push token加入map中
     * @param tokenType
     * @param token
     */
    public synchronized void addThridpartToken(String tokenType, String token) {
        // Synchronized with doReportTask, so a token cannot be added halfway through that setup.
        PushLog.inst().log("PushTokenState.addThirdpartToken type:" + tokenType + ", token:" + token);
        try {
            // A name not in mKeymap gives a null type; ConcurrentHashMap.containsKey(null) then
            // throws NullPointerException, the catch below logs it and nothing is stored.
            Integer type = mKeymap.get(tokenType);
            if (mThirdPartyTokenMap.containsKey(type)) {
                // Same type with the same token is a no-op. A different token replaces the entry
                // with a not-uploaded state, so it is sent again.
                if (mThirdPartyTokenMap.get(type) != null && token.equals(mThirdPartyTokenMap.get(type).getToken())) {
                    PushLog.inst().log("PushTokenState.addThirdpartToken token already insert");
                    return;
                } else {
                    PushLog.inst().log("PushTokenState.addThirdpartToken token updated, upload again");
                    mThirdPartyTokenMap.remove(type);
                }
            }
            // Only the type-4 channel and the manufacturer channels are also kept in the two
            // string fields that the getters return; the types 8 and 67 live only in the map.
            if (tokenType.equals("Umeng")) {
                thirdTokenForNons = token;
            } else if (tokenType.equals("GeTui") || tokenType.equals("JiGuang")) {
                // GeTui and JiGuang tokens are only kept in the map
                ;
            } else {
                thirdToken = token;
            }
            mThirdPartyTokenMap.put(type, new TokenUploadState(token, false));
            // Once doReportTask has opened the gate, each new or changed token starts its own task
            // on a new Timer with no delay.
            if (!isUploadDeviceInfo) {
                PushLog.inst().log("PushTokenState.addThirdpartyToken wait call doReportTask");
            } else {
                PushLog.inst().log("PushTokenState.addThirdpartyToken execute ReportTokenTask");
                (new Timer()).schedule(new ReporPushDeviceInfoTask(), 0);
            }
        } catch (Exception e) {
            Log.e(TAG, "addThridpartToken: " + e);
        }
    }


    /**
     * Only the first call does anything. It loads the cached token, device id and mac, then sets
     * the URL, fills the JSON and restores saved tokens; that order matters because doSubmit needs
     * mUrl and mJsonData. An upload starts only if some token was added or restored.
     */
    public synchronized void doReportTask(Context context, PushDBHelper dbHelper) {
        if (!isUploadDeviceInfo) {
            isUploadDeviceInfo = true;
            mDBHelper   = dbHelper;
            // get deviceinfo from db
            PushDBHelper.PushDeviceInfo pushDeviceInfo = mDBHelper.getPushDeviceInfo();
            // If nothing was saved, yyToken, deviceId and mac keep their current values, and
            // setReportValue fetches deviceId and mac from the device.
            if (pushDeviceInfo != null) {
                yyToken = pushDeviceInfo.mToken;
                deviceId = pushDeviceInfo.mDeviceID;
                mac = pushDeviceInfo.mMac;
            }

            setRequestUrl(context);
            setReportValue(context);
            saveThirdPartyTokenToMapFromDb();
            // Counts tokens added before this call through addThridpartToken as well as those
            // restored from the database.
            if (mThirdPartyTokenMap.size() > 0) {
                PushLog.inst().log("PushTokenState.doReportTask execute ReporPushDeviceInfoTask");
                (new Timer()).schedule(new ReporPushDeviceInfoTask(), 0);
            } else {
                PushLog.inst().log("PushTokenState.doReportTask db has no token.");
            }
        } else {
            PushLog.inst().log("PushTokenState.doReportThiradpartyTokenTask is already upload thirdparty token");
        }
    }
    
    public String getThirdToken() {
        return thirdToken;
    }

    public String getThirdTokenForNons() {
        return thirdTokenForNons;
    }

    /**
     * Returns true once doReportTask has run.
     */
    public synchronized boolean isNeedTryUploadTokenToPushServer() {
        return isUploadDeviceInfo;
    }

    /**
     * Writes the new token with the cached deviceId and mac when a DB helper exists, and always
     * updates yyToken, even before doReportTask or if the save throws.
     */
    public void saveYYTokenToDb(String token) {
        if (mDBHelper != null) {
            try {
                PushDBHelper.PushDeviceInfo pushDeviceInfo = new PushDBHelper.PushDeviceInfo();
                pushDeviceInfo.mToken = token;
                pushDeviceInfo.mDeviceID = deviceId;
                pushDeviceInfo.mMac = mac;
                mDBHelper.savePushDeviceInfo(pushDeviceInfo);
            } catch (Exception e) {
                Log.e(TAG, "saveYYTokenToDb exception:" + e);
            }
        }
        yyToken = token;
    }


    /**
     * 通过http上传push
     */
    public void tryUploadDeviceInfoToPushServerByHttp() {
        //通过http上传数据
        PushLog.inst().log("PushTokenState.tryUploadDeviceInfoToPushServerByHttp");
        // Starts at most one task per call, at the first entry not yet uploaded; that task sends
        // all pending tokens, so the break avoids duplicate posts.
        if (mThirdPartyTokenMap.size() > 0) {
            for (Map.Entry<Integer, TokenUploadState> item : mThirdPartyTokenMap.entrySet()) {
                if (item.getValue().getIsUploaded()) {
                    PushLog.inst().log("PushTokenState.tryUploadDeviceInfoToPushServerByHttp token has already uploaded, tokenType:" + item.getKey());
                } else {
                    PushLog.inst().log("PushTokenState.tryUploadDeviceInfoToPushServerByHttp execute ReporPushDeviceInfoTask");
                    mSingleThreadPool.execute(new ReporPushDeviceInfoTask());
                    break;
                }
            }
        }
    }

    /**
     * One upload job. run calls doSubmit up to three times and then sends per-token failure events
     * and one overall result event.
     */
    public class ReporPushDeviceInfoTask extends TimerTask {
        private String uploadFailReason;
        private JSONObject mResponseContent;
        private String responseContent;
        private int mReportState;

        /**
         * Types this task tried to send, with their final state. run uses it to report failures
         * only for the tokens that this task sent.
         */
        private ConcurrentHashMap<Integer, TokenUploadState> needReportThirdPartyTokenMap = new ConcurrentHashMap<>();

        /**
         * Returns true when the post gets HTTP 200 with a non-empty body and no error resCode, or
         * when there was nothing left to send. Accepted types are marked uploaded in both maps
         * along the way.
         */
        private boolean doSubmit() {
            try {
                JSONArray jsonTokenArray = new JSONArray();
                // Reads the shared map live, so tokens marked uploaded by an earlier attempt are
                // skipped on a retry.
                for (Map.Entry<Integer, TokenUploadState> item : mThirdPartyTokenMap.entrySet()) {
                    JSONObject jsonToken = new JSONObject();
                    if (!item.getValue().getIsUploaded()) {
                        jsonToken.put("token", item.getValue().getToken());
                        jsonToken.put("type", item.getKey());
                        jsonTokenArray.put(jsonToken);
                        // Records the token as not uploaded; a retry puts the entry again, and the
                        // success path later overwrites it with true.
                        needReportThirdPartyTokenMap.put(item.getKey(),
                                new TokenUploadState(item.getValue().getToken(), false));

                        if(mKeymap.get("Umeng").equals(item.getKey())) {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_upush_token", TOKEN_START_REPORT);
                        } else if (mKeymap.get("Xiaomi").equals(item.getKey())) {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_xiaomi_token", TOKEN_START_REPORT);
                        } else if(mKeymap.get("HUAWEI").equals(item.getKey())) {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_huawei_token", TOKEN_START_REPORT);
                        } else if(mKeymap.get("Meizu").equals(item.getKey())) {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_meizu_token", TOKEN_START_REPORT);
                        } else if(mKeymap.get("OPPO").equals(item.getKey())) {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_oppo_token", TOKEN_START_REPORT);
                        } else if(mKeymap.get("vivo").equals(item.getKey())) {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_vivo_token", TOKEN_START_REPORT);
                        } else if(mKeymap.get("JiGuang").equals(item.getKey())) {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_jiguang_token", TOKEN_START_REPORT);
                        }else {
                            PushReporter.getInstance().reportThirdTokenEventToHiido("report_getui_token", TOKEN_START_REPORT);
                        }
                    }
                }
                // An empty array means failure only if the map is empty; if every token is already
                // uploaded, the call succeeds without posting.
                if (jsonTokenArray.length() == 0) {
                    if (mThirdPartyTokenMap.size() == 0) {
                        uploadFailReason = "db has no thirdParty token";
                        return false;
                    }
                    PushLog.inst().log("PushTokenState.doSubmit all token already uploaded");
                    return true;
                }
                // Replaces the previous attempt's array in the shared body, so only tokens still
                // pending are sent.
                mJsonData.put("thirdToken", jsonTokenArray);
                PushLog.inst().log("PushTokenState.doSubmit start to upload deviceinfo by http tokenSize:" + jsonTokenArray.length());
                
                // The last argument is true for any test URL and false for the release URL.
                PushHttpUtil.PushHttpResp resp = PushHttpUtil.post("PushTokenState", mUrl, mJsonData.toString(),
                                !mUrl.equals(releaseDeviceinfoUrl));
                PushLog.inst().log("PushTokenState,doSubmit(),url=" + mUrl + "///res=" + resp);
                int mStatusCode = resp.statusCode;
                PushLog.inst().log("PushTokenState.doSubmit httpStatusCode:" + mStatusCode + ", reason:" + resp.reason);
                // Set before the status check, so this text becomes the reason whenever no later
                // step replaces it.
                uploadFailReason = "httpStatusCode:" + mStatusCode + ", reason:" + resp.reason;
                if (mStatusCode != 200) {
                    PushLog.inst().log("PushTokenState.doSubmit post from data error:" + mStatusCode + ", reason:"
                            + resp.reason);
                    return false;
                }
                // 解析http response content
                responseContent = resp.result;
                try {
                    mResponseContent = new JSONObject(responseContent);
                    // The server lists the types it accepted; only those are marked uploaded, and
                    // types it leaves out stay pending.
                    if (mResponseContent.has("thirdToken")) {
                        JSONArray thirdTokenArray = new JSONArray(mResponseContent.getString("thirdToken"));
                        int key = 0;
                        for (int i = 0; i < thirdTokenArray.length(); ++i) {
                            JSONObject token = (JSONObject) thirdTokenArray.get(i);
                            if (token.has("type")) {
                                key = token.getInt("type");
                                // A type that is not in the map throws here; the inner catch
                                // records the reason, and types after it in the array are not
                                // marked.
                                String tokenChr  =mThirdPartyTokenMap.get(key).getToken();
                                mThirdPartyTokenMap.remove(key);
                                mThirdPartyTokenMap.put(key, new TokenUploadState(tokenChr, true));
                                needReportThirdPartyTokenMap.remove(key);
                                needReportThirdPartyTokenMap.put(key, new TokenUploadState(tokenChr, true));

                                if (mKeymap.get("Umeng").equals(key)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_upush_token_success", TOKEN_REPORT_SUCCESS);
                                } else if (mKeymap.get("Xiaomi").equals(key)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_xiaomi_token_success", TOKEN_REPORT_SUCCESS);
                                } else if(mKeymap.get("HUAWEI").equals(key)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_huawei_token_success", TOKEN_REPORT_SUCCESS);
                                } else if (mKeymap.get("Meizu").equals(key)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_meizu_token_success", TOKEN_REPORT_SUCCESS);
                                } else if (mKeymap.get("OPPO").equals(key)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_oppo_token_success", TOKEN_REPORT_SUCCESS);
                                } else if (mKeymap.get("vivo").equals(key)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_vivo_token_success", TOKEN_REPORT_SUCCESS);
                                } else if (mKeymap.get("JiGuang").equals(key)) {
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_jiguang_token_success", TOKEN_REPORT_SUCCESS);
                                } else{
                                    PushReporter.getInstance().reportThirdTokenEventToHiido("report_getui_token_success", TOKEN_REPORT_SUCCESS);
                                }
                            }
                        }

                    }
                    
                    // Checked after the types are marked, so a non-200 resCode still keeps the
                    // types marked above as uploaded but fails this attempt.
                    if (mResponseContent.has("resCode")) {
                        int resCode = mResponseContent.getInt("resCode");
                        if (resCode != 200) {
                            uploadFailReason = "push server resCode:" + resCode;
                            return false;
                        }
                    }
                    
                    if (mResponseContent.has("tokenID")) {
                        String token = mResponseContent.getString("tokenID");
                        // A new, non-empty token from the server is saved; an empty one or one
                        // equal to yyToken is ignored.
                        if (!TextUtils.isEmpty(token) && !token.equals(yyToken)) {
                            saveYYTokenToDb(token);
                        } else {
                            PushLog.inst().log("PushTokenState.doSubmit has already got yyToken do not need save yyToken");
                        }
                    }
                } catch (Exception e) {
                    // A parse error does not return; the attempt still counts as a success below
                    // if the body was not empty.
                    Log.e(TAG, "doSubmit exception:" + e.getMessage());
                    uploadFailReason = "YYPushDeviceInfoHttp.doSubmit exception:" + e.getMessage();
                }
                PushLog.inst().log("PushTokenState.doSubmit result content:" + responseContent);
                // A null or empty body fails the attempt even after HTTP 200.
                if (responseContent == null || responseContent.isEmpty()) {
                    uploadFailReason = "responseContent is null or empty mStatusCode:" + mStatusCode;
                    return false;
                }
                return true;
            } catch (Exception e) {
                uploadFailReason = "YYPushDeviceInfoHttp.dosubmit final exception:" + e.toString();
                PushLog.inst().log("PushTokenState.doSubmit exception:" + e);
                return false;
            }
        }

        /**
         * Three attempts: the pre-decrement takes remainRetry from 4 to 3, 2 and 1, and the loop
         * ends at 0. A 3-second sleep follows each failure, including the third.
         */
        @Override
        public void run() {
            // The initial reason survives only when no attempt changes it, for example when every
            // token was already uploaded.
            uploadFailReason = "uploadInitState";
            mReportState = REPORT_TIMEOUT;
            int remainRetry = 4;
            while (--remainRetry > 0) {
                if (doSubmit()) {
                    mReportState = REPORT_SUCCESS;
                    break;
                } else {
                    mReportState = REPORT_FAILED;
                    try {
                        // An interrupt stops the retries and becomes the failure reason.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        uploadFailReason = e.getMessage();
                        PushLog.inst().log("PushTokenState.run sleep exception " + e.getMessage());
                        break;
                    }
                }
            }
            
            // After HTTP 200 with reason "OK", or when no reason was set, the response body is
            // appended so failure reports show what the server said.
            if (uploadFailReason.equals("httpStatusCode:200, reason:OK")) {
                uploadFailReason += " " + responseContent;
            } else if (uploadFailReason.equals("uploadInitState")) {
                uploadFailReason += " " + responseContent;
            }

            // Reports a failure for each type this task sent that the server never accepted, even
            // when the overall run succeeded.
            for (Map.Entry<Integer, TokenUploadState> item : needReportThirdPartyTokenMap.entrySet()) {
                if (!item.getValue().getIsUploaded()) {
                    if (mKeymap.get("Umeng").equals(item.getKey())) {
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_upush_token_failure", uploadFailReason);
                    } else if (mKeymap.get("Xiaomi").equals(item.getKey())) {
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_xiaomi_token_failure", uploadFailReason);
                    } else if(mKeymap.get("HUAWEI").equals(item.getKey())) {
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_huawei_token_failure", uploadFailReason);
                    } else if(mKeymap.get("Meizu").equals(item.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_meizu_token_failure", uploadFailReason);
                    } else if(mKeymap.get("OPPO").equals(item.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_oppo_token_failure", uploadFailReason);
                    } else if(mKeymap.get("vivo").equals(item.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_vivo_token_failure", uploadFailReason);
                    } else if(mKeymap.get("JiGuang").equals(item.getKey())){
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_jiguang_token_failure", uploadFailReason);
                    }  else{
                        PushReporter.getInstance().reportThirdTokenEventToHiido("report_getui_token_failure", uploadFailReason);
                    }
                }
            }

            // Overall result event: a success event with the current yyToken, otherwise a failure
            // event with code "401" and the final reason.
            if (mReportState == REPORT_SUCCESS) {
                PushReporter.getInstance().newReportSucEvtToHiido(PushMgr.getInstace().getAccount(),
                        "PushDeviceinfoResByHttpEventId", yyToken);
            } else {
                PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount(),
                        "PushDeviceinfoResByHttpEventId", "401", uploadFailReason, yyToken);
            }

        }
        
    }
}
