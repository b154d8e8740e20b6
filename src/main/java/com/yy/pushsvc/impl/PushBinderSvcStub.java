/*
 * Acts as the binder endpoint through which app processes drive the push service: each incoming
 * call is validated or enriched and then handed to the owning PushService. appBind assembles a
 * registration request from its arguments, the service's token map and tokens cached on the
 * service or read from its DB. It then picks a push channel, posts the request to the service's
 * main thread, persists it and schedules a repeating rebind task. appUnbind mirrors this with an
 * unregister request and an unbind retry task, while the tag and register calls only validate and
 * post events. The service fields mTokenNonSys, mThirdPartyPushToken, mPushChannel and
 * mTokenTypeMask are shared state: appBind writes them and later calls such as appUnbind read them
 * back.
 */
package com.yy.pushsvc.impl;

import android.os.Build;
import android.os.RemoteException;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.IPushSvc;
import com.yy.pushsvc.PushConfig;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.InternalRegCaredAppKey;
import com.yy.pushsvc.msg.PushDelTagReq;
import com.yy.pushsvc.msg.PushMsgStateInfo;
import com.yy.pushsvc.msg.PushNewMsgStat;
import com.yy.pushsvc.msg.PushSetTagReq;
import com.yy.pushsvc.msg.RegPushAppV2Req;
import com.yy.pushsvc.msg.UnRegPushAppV2Req;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.timertask.PushAppBindTimerTask;
import com.yy.pushsvc.timertask.PushAppUnbindTimerTask;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/*
 * PushService和App通信的IPC接口
 */
public class PushBinderSvcStub extends IPushSvc.Stub /* extends Binder */{
    private static final String TAG = "PushBinderSvcStub";

    /**
     * Owning service, set once by the constructor; every IPC method reads or writes its fields,
     * and only reportPushMsgStatInfosToPsr checks it for null.
     */
    private PushService mService;

    public PushBinderSvcStub(PushService svc) {
        mService = svc;
    }

    /**
     * Maps a channel name to the short code put into a message-stat report. Matching is exact and
     * case-sensitive, so "OPPO" gives 32 but "Oppo" falls through to -1. A null name throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    private Short getShortValueFromStr(String channel) {
        switch (channel) {
            case "Xiaomi":
                return 1;
            case "GeTui":
                return 8;
            case "Meizu":
                return 16;
            case "OPPO":
                return 32;
            case "vivo":
                return 64;
            case "Umeng":
                return 4;
            case "HUAWEI":
                return 2;
            case "JiGuang":
                return 67;
            case "yypush":
                return 0;
        }
        return -1;
    }

    /** 获取tokentype的掩码**/
    private int getTokenTypeMask() {
        int tokenTypeMask = 0;

        String thirdPartyPhoneType = mService.mPushType;

        switch (thirdPartyPhoneType) {
            case "Xiaomi":
                tokenTypeMask = mService.mTokenNonSys == null ? 1 : 5;
                break;
            case "HUAWEI":
                tokenTypeMask = mService.mTokenNonSys == null ? 2 : 6;
                break;
            case "Meizu":
                tokenTypeMask = mService.mTokenNonSys == null ? 16 : 20;
                break;
            case "OPPO":
                tokenTypeMask = mService.mTokenNonSys == null ? 32 : 36;
                break;
            case "vivo":
                tokenTypeMask = mService.mTokenNonSys == null ? 64 : 68;
                break;
            default:
                tokenTypeMask = mService.mTokenNonSys == null ? 0 : 4;
        }

        return tokenTypeMask;
    }

    /*
     * 与业务层通信，bind项目flag，统一管理推送时的appKey值
     */
    @Override
    public void appBind(int appID, String account, String strTicket, int nTicketType, byte[] ticket, boolean multi,
            String appVer, byte[] thirdTokenForNonSys, String hdid) throws RemoteException {

        // 把将要向推送服务端发送的注册数据保存到本地，在需要重发时使用
        Map<String, String> tokens = mService.getAllTokens();
        // Registration request that is sent now, saved to the DB and reused by the retry task.
        RegPushAppV2Req req = new RegPushAppV2Req();

        req.mHdid = hdid;
        req.mAppID = appID;
        req.mDeviceID = PushConfig.getPushConfig().getDeviceID();
        req.mAccount = account;
        req.mTicket = ticket;
        req.mMulti = multi;
        req.mAppVer = appVer;
        req.mSdkVer = String.valueOf(CommonHelper.getVersion());
        req.mAppTicket = strTicket;
        req.mAppTicketType = nTicketType;
        req.mTokenMap = tokens;

        // Ticket and version data are stored on the service before the request is posted, so later
        // service-side work sees the same values.
        mService.setTicket(req.mTicket);
        mService.setAppVer(appVer);
        mService.setAppTicket(strTicket);
        mService.setAppTicketType(nTicketType);

        // Non-system token resolution order: the caller's argument first, then the service's
        // cached value, then the Umeng token saved in the DB; otherwise it stays null.
        if (thirdTokenForNonSys == null) {
            // App层没有传入token，则使用service中保存的token
            if (mService.mTokenNonSys != null) {
                req.mThirdTokenForNonSys = mService.mTokenNonSys;
                PushLog.inst().log(
                        TAG + ".appBind, thirdTokenForNonSys == null, mTokenNonSys != null.");
            }
            else {
                if (mService.mDbHelper != null && mService.mDbHelper.hasStrKey(
                        "DBKeyThirdPartyUmengToken")) {
                    // 对umeng token，app层没有传入，但可以直接从db中查询
                    req.mThirdTokenForNonSys = mService.mDbHelper.getStrVal("DBKeyThirdPartyUmengToken").getBytes();
                    // Caches the DB token on the service so later binds skip the DB lookup and
                    // getTokenTypeMask counts it.
                    mService.mTokenNonSys = req.mThirdTokenForNonSys;
                    PushLog.inst()
                            .log(TAG + ".appBind, thirdTokenForNonSys == null, mTokenNonSys == null, get the umeng token from db");
                }
                else {
                    req.mThirdTokenForNonSys = mService.mTokenNonSys;
                }
            }
        }
        else {
            // App层传入了token，mTokenNonSys为空时保存下来
            req.mThirdTokenForNonSys = thirdTokenForNonSys;
            // Only the first non-null token from the app is cached; a later, different token goes
            // into this request but does not replace the cached one.
            if (mService.mTokenNonSys == null) {
                mService.mTokenNonSys = thirdTokenForNonSys;
                PushLog.inst().log(TAG + ".appBind, thirdTokenForNonSys != null, mTokenNonSys = "
                        + new String(mService.mTokenNonSys));
            }
        }

        // A token whose bytes spell the text "null" is sent as an empty byte array instead; the
        // decoding uses the platform default charset.
        if (req.mThirdTokenForNonSys != null && new String(req.mThirdTokenForNonSys).equals("null")) {
            req.mThirdTokenForNonSys = "".getBytes();
        }

        // Computed after token resolution, because the mask depends on whether mTokenNonSys is now
        // set.
        mService.mTokenTypeMask = getTokenTypeMask();
        req.mTokenTypeMask = mService.mTokenTypeMask;

        // 根据ForceChannel配置选择推送渠道
        if (mService.mDbHelper.getStrVal("ForceChannel") == null) {
            String thirdPartyPhoneType = mService.mPushType;
            switch (thirdPartyPhoneType) {
                case "Xiaomi":
                    mService.mPushChannel = 1;
                    break;
                case "HUAWEI":
                    mService.mPushChannel = 2;
                    break;
                case "Meizu":
                    mService.mPushChannel = 13;
                    break;
                case "OPPO":
                    mService.mPushChannel = 11;
                    break;
                case "vivo":
                    mService.mPushChannel = 12;
                    break;
                case "Umeng":
                    mService.mPushChannel = 3;
                    break;
                default:
                    mService.mPushChannel = 0;
                    break;
            }
        }else{
            if(mService.mDbHelper.getStrVal("ForceChannel").equals("level-0")){
                mService.mPushChannel = 0;
            }else{
                if(mService.mDbHelper.getStrVal("ForceChannel").equals("level-1")){
                    String thirdPartyPhoneType = mService.mPushType;
                    switch (thirdPartyPhoneType) {
                        case "Xiaomi":
                            mService.mPushChannel = 1;
                            break;
                        case "HUAWEI":
                            mService.mPushChannel = 2;
                            break;
                        case "Meizu":
                            mService.mPushChannel = 13;
                            break;
                        case "OPPO":
                            mService.mPushChannel = 11;
                            break;
                        case "vivo":
                            mService.mPushChannel = 12;
                            break;
                        default:
                            mService.mPushChannel = 0;
                            break;
                    }
                }else{
                    if(mService.mDbHelper.getStrVal("ForceChannel").equals("level-2")){
                        mService.mPushChannel = 3;
                    }else{
                        if(mService.mDbHelper.getStrVal("ForceChannel").equals("level-100")){
                            mService.mPushChannel = 100;
                        }
                    }
                }
            }
        }
        // The request carries the channel now stored on the service; appUnbind later reads this
        // same field.
        req.mPushChannel = mService.mPushChannel;

        PushLog.inst().log(
                TAG + " appBind, acc=" + account + ", allowed to use third party push=" + CommonHelper.getThirdPartyPush()
                + ", true push channel = " + req.mPushChannel + ", mThirdPartyPushToken = " + new String(mService.mThirdPartyPushToken == null ? "null".getBytes() : mService.mThirdPartyPushToken)
                + ", thirdTokenForNonSys = " + new String(req.mThirdTokenForNonSys == null ? "null".getBytes() : req.mThirdTokenForNonSys) + ",tokens="
                + tokens);

        // Third-party token fallback: read the saved token from the DB when none is cached. On
        // devices whose manufacturer is exactly "HUAWEI", this happens only when the HMS
        // availability check returns 0.
        if (mService.mThirdPartyPushToken == null) {
            // 从推送sdk层没有获取到token，再尝试从db中获取
            if (mService.mDbHelper != null && mService.mDbHelper.hasStrKey("DBKeyThirdPartyPushToken")) {
                if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
                    boolean hmsSupport = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(mService.getApplicationContext()) == 0;
                    if (hmsSupport) {
                        // 第三方推送的token，app层没有传入，但可以直接从db中查询
                        mService.mThirdPartyPushToken = mService.mDbHelper.getStrVal("DBKeyThirdPartyPushToken").getBytes();
                        PushLog.inst().log(TAG + ".appBind, mThirdPartyPushToken == null, get the thirdparty token from db, mThirdPartyPushToken = " + new String(mService.mThirdPartyPushToken == null ? "null".getBytes() : mService.mThirdPartyPushToken));
                    } else {
                        PushLog.inst().log(TAG + ".appBind huawei phone is not support hms");
                    }
                } else {
                    // 第三方推送的token，app层没有传入，但可以直接从db中查询
                    mService.mThirdPartyPushToken = mService.mDbHelper.getStrVal("DBKeyThirdPartyPushToken").getBytes();
                    PushLog.inst().log(TAG + ".appBind, mThirdPartyPushToken == null, get the thirdparty token from db, mThirdPartyPushToken = " + new String(mService.mThirdPartyPushToken == null ? "null".getBytes() : mService.mThirdPartyPushToken));
                }
            } else {
                PushLog.inst().log(TAG + ".appBind, mThirdPartyPushToken == null,db has not save mThirdPartyPushToken");
            }
        }

        // Logs the final token state so a bind can be traced even when no token was found.
        if (mService.mThirdPartyPushToken == null) {
           PushLog.inst().log(TAG + ".appBind, mThirdPartyPushToken = null");
        } else {
            PushLog.inst().log(TAG + ".appBind, mThirdPartyPushToken " + new String(mService.mThirdPartyPushToken));
        }

        // The request takes the service's token reference directly; the "null"-text normalisation
        // below changes only the request field, not the cached token.
        req.mToken = mService.mThirdPartyPushToken;

        if (req.mToken != null && new String(req.mToken).equals("null")) {
            req.mToken = "".getBytes();
        }

        // Processing is deferred to the service's main thread, keyed by the request's own type
        // code.
        mService.sendEventToServiceOnMainThread(req.getType(), req);

        // 保存到DB中
        mService.mDbHelper.savePushAccountInfoToDB(req);

        // 定时重发绑定请求
        mService.mTimerWorker.removeThisKindOfTask(PushAppBindTimerTask.class.getName());
        // Both bind and unbind retry tasks are cleared first, so only this bind is retried and an
        // earlier appUnbind retry stops running.
        mService.mTimerWorker.removeThisKindOfTask(PushAppUnbindTimerTask.class.getName());
        // The retry task keeps the app ID and the account with its ticket type and ticket string,
        // so it can re-run the bind later.
        PushAppBindTimerTask timerTask = new PushAppBindTimerTask(PushAppBindTimerTask.INTERVAL, false);
        timerTask.setAppID(appID);
        timerTask.setAccount(new TicketInfo(account, nTicketType, strTicket));

        // The task is registered with the service's timer worker, which runs the repeated bind.
        mService.mTimerWorker.addTask(timerTask);
    }

    @Override
    public void appDeregister(int appKey) throws RemoteException {
        PushLog.inst().log(TAG + " IPushSvc.Stub.appDeregister appkey=" + appKey);
        // Posts the bare app key, autoboxed, as the event payload, unlike appRegister, which wraps
        // the key together with its ticket.
        mService.sendEventToServiceOnMainThread(201, appKey);
    }

    @Override
    public void appRegister(int appKey, byte[] ticket) throws RemoteException {
        PushLog.inst().log(TAG + " IPushSvc.Stub.appRegister appkey=" + appKey);
        // Bundles the key and ticket into a single object, since the event carries only one
        // payload.
        InternalRegCaredAppKey obj = new InternalRegCaredAppKey();
        obj.mAppKey = appKey;
        obj.mTicket = ticket;
        mService.sendEventToServiceOnMainThread(200, obj);
    }

    /*
     * 与业务层通信，bind项目unflag，统一管理推送时的appKey值
     */
    @Override
    public void appUnbind(int appID, String account, byte[] ticket, boolean multi) throws RemoteException {
        // Unregister request built from the caller's arguments plus the device ID from the global
        // push config.
        UnRegPushAppV2Req req = new UnRegPushAppV2Req();
        req.mAppID = appID;
        req.mDeviceID = PushConfig.getPushConfig().getDeviceID();
        req.mAccount = account;
        req.mTicket = ticket;
        req.mMulti = multi;

        if (CommonHelper.getThirdPartyPush()) {
            req.mPushChannel = CommonHelper.thirdPartyPushType2Channel(CommonHelper.getPushType());
        }else{
            req.mPushChannel = 0;
        }
        // The channel actually sent is the one last stored on the service by appBind, so the
        // unbind goes out on the same channel the bind used.
        req.mPushChannel = mService.mPushChannel;

        PushLog.inst().log(
                TAG + " appUnbind, acc=" + account + ", allowed to use third party push=" + CommonHelper.getThirdPartyPush() + ", true push channel=" + req.mPushChannel
                        + ", third party token=" + Arrays.toString(mService.mThirdPartyPushToken));

        // Sends the cached third-party token as held, which may be null when appBind never found
        // one.
        req.mToken = mService.mThirdPartyPushToken;
        mService.sendEventToServiceOnMainThread(req.getType(), req);

        // Drops the saved bind data from the DB so it is not used again for this account.
        mService.mDbHelper.removePushAccountInfoFromDB();

        // 定时重发解绑请求
        mService.mTimerWorker.removeThisKindOfTask(PushAppUnbindTimerTask.class.getName());
        // Pending bind retries are cancelled along with older unbind retries, so a rebind cannot
        // override this unbind; the new task then retries at 60000 ms, that is, every 60 seconds.
        mService.mTimerWorker.removeThisKindOfTask(PushAppBindTimerTask.class.getName());
        PushAppUnbindTimerTask timerTask = new PushAppUnbindTimerTask(60000L, false);
        timerTask.setAppID(appID);
        // Unlike the bind task, the unbind task keeps only the plain account string, with no
        // ticket info.
        timerTask.setAccount(account);
        mService.mTimerWorker.addTask(timerTask);
    }

    @Override
    public String getToken() throws RemoteException {
        // Returns the service's tokenID field as is, with no null check.
        return mService.tokenID;
    }

    /**
     * Reports one message's delivery status straight through the network transceiver, without
     * going through the main-thread event queue. The call returns silently, with only a log line,
     * if the service, the transceiver or the token ID is missing.
     */
    @Override
    public void reportPushMsgStatInfosToPsr(String mPushChannel ,long uMsgid, long uPushid, long uStat, String strExt) {
        if (mService == null) {
            PushLog.inst().log(TAG + ".reportPushMsgStatInfosToPsr, mService is null");
            return ;

        }

        if (mService.getNetworkTransceiver() == null) {
            PushLog.inst().log(TAG + ".reportPushMsgStatInfosToPsr, networkTransceiver is null");
            return ;
        }

        PushMsgStateInfo info = new PushMsgStateInfo();
        PushNewMsgStat req = new PushNewMsgStat();
        Vector<PushMsgStateInfo> vec = new Vector<PushMsgStateInfo>();

        if (mService.getTokenID() == null) {
            PushLog.inst().log(TAG + ".reportPushMsgStatInfosToPsr, yytoken is null");
            return ;
        }

        // An unrecognised channel name is reported with code -1.
        info.uChannel = getShortValueFromStr(mPushChannel);
        info.uAppId = AppPackageUtil.getAppKey(mService.getApplicationContext());
        info.uMsgid = uMsgid;
        info.uPushid = uPushid;
        info.uStat = uStat;
        info.strExt = strExt;
        // The report format takes a vector of entries; here it always holds exactly one.
        vec.add(info);

        req.token = mService.getTokenID();
        req.mVecMsgStat = vec;

        PushLog.inst().log(TAG + ".reportPushMsgStatInfosToPsr, report to push server, channel:"+ mPushChannel +", msgid:" + uMsgid);

        // The request is serialised with marshall() and sent under its own type code.
        mService.getNetworkTransceiver().sendRequest(req.getType(), req.marshall());

    }

    @Override
    @Deprecated
    public void setTag(List<String> tags, byte[] ticket, String version, boolean append) throws RemoteException {
        PushLog.inst().log(TAG + " setTag");
        // Tag rules: 1 to 10 tags, each at most 50 characters and containing no space byte. Any
        // breach aborts the whole call with only a log line and no error back to the app. For
        // example, 11 tags, or a single tag "a b", sends nothing.
        if (tags == null || tags.size() == 0 || tags.size() > 10) {
            PushLog.inst()
                    .log(TAG + " setTag invalid tags: " + (tags == null ? "tags == null" : (tags.size() == 0 ? "no tag in tags" : "tags.size is " + tags.size() + ", it should not be more than 10")));
            return;
        }
        // The app key is taken from the service's package; a value of 0 or below cancels the
        // request.
        int iAppID = AppPackageUtil.getAppKey(mService.mPushService);
        if (iAppID <= 0) {
            PushLog.inst().log(TAG + " setTag invalid appID" + iAppID);
            return;
        }

        for (String tag : tags) {
            // Null entries skip the checks, yet they are still copied into the request below.
            if (tag != null) {
                if (tag.length() > 50) {
                    // 不允许超过50个字符
                    PushLog.inst().log(TAG + " setTag tag.length=" + tag.length());
                    return;
                }

                // Bytes come from the platform default charset, and only byte 32 (ASCII space) is
                // rejected; tabs and other whitespace pass.
                byte[] bytes = tag.getBytes();
                for (byte b : bytes) {
                    if (b == 32) {
                        PushLog.inst().log(TAG + " setTag space in tag");
                        return;
                    }
                }
            }
        }

        PushSetTagReq obj = new PushSetTagReq();
        obj.mAppID = iAppID;
        // The list is copied so later changes by the caller do not alter the queued request.
        obj.mTags = new ArrayList<String>(tags);
        obj.mAppend = append;
        obj.mTicket = ticket;
        obj.mAppVer = version;
        // Posted to the service's main thread like the bind and register events.
        mService.sendEventToServiceOnMainThread(obj.getType(), obj);
    }

    @Override
    @Deprecated
    public void delTag(List<String> tags, byte[] ticket) throws RemoteException {
        PushLog.inst().log(TAG + " delTag");
        // Same tag limits as setTag: 1 to 10 tags, each up to 50 characters, no spaces.
        if (tags == null || tags.size() == 0 || tags.size() > 10) {
            PushLog.inst()
                    .log(TAG + " delTag invalid tags: " + (tags == null ? "tags == null" : (tags.size() == 0 ? "no tag in tags" : "tags.size is " + tags.size() + ", it should not be more than 10")));
            return;
        }

        // Same app-key lookup and rejection of 0 or below as in setTag.
        int iAppID = AppPackageUtil.getAppKey(mService.mPushService);
        if (iAppID <= 0) {
            PushLog.inst().log(TAG + " delTag invalid appID" + iAppID);
            return;
        }

        for (String tag : tags) {
            if (tag != null) {
                if (tag.length() > 50) {
                    // 不允许超过50个字符
                    PushLog.inst().log(TAG + " delTag tag.length=" + tag.length());
                    return;
                }

                // Space check works byte by byte, exactly as in setTag.
                byte[] bytes = tag.getBytes();
                for (byte b : bytes) {
                    if (b == 32) {
                        PushLog.inst().log(TAG + " delTag space in tag");
                        return;
                    }
                }
            }
        }

        // Unlike the set request, the delete request carries no append flag or app version.
        PushDelTagReq obj = new PushDelTagReq();
        obj.mAppID = iAppID;
        obj.mTags = new ArrayList<String>(tags);
        obj.mTicket = ticket;
        mService.sendEventToServiceOnMainThread(obj.getType(), obj);
    }

    /**
     * Description:当前活动的activity状态的更新
     *
     * @param isForegroud {true, activity进入前台 | false, activity进入后台}
     */
    @Override
    public void updateActivityState(boolean isForegroud) throws RemoteException {
        // Passed straight through to the service, which alone tracks foreground state.
        mService.updateActivityState(isForegroud);
    }

}
