/*
 * Implements the call client API. Most methods are thin wrappers that get CallServerApi from
 * StrategyRequestCenter and return its Maybe unchanged. Random matching instead uses protobuf
 * requests and pushes through PbService, with results delivered on the Android main thread. The
 * class also keeps emitters for pushed invitations and an invite-count tick, reports the device
 * location and builds cache paths for voice files. It plays voice clips, first downloading any
 * clip that has no cached copy.
 */
package com.garvato.business.call.callserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.richtext.media.ImCacheSetting;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.link.YypLink;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.business.call.bean.CallBgInfo;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallInviteUCInfo;
import com.garvato.business.call.bean.CallLoveInfo;
import com.garvato.business.call.bean.CallRewardTaskDoneInfo;
import com.garvato.business.call.bean.CallRewardTaskInfo;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.call.bean.EmojiInfo;
import com.garvato.business.call.bean.PrivateCallRelationInfo;
import com.garvato.business.call.bean.SelectCallBgInfo;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.location.LocationHelper;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallCoreImpl extends CoreClientBase implements CallClientApi {

    /**
     * Emitter for pushed invitations; addInvite forwards to it only while it is set and not
     * disposed, and otherwise the info is dropped.
     */
    private io.reactivex.ObservableEmitter<CallInviteInfo> inviteSubject;
    /**
     * Same role as inviteSubject, for CallInviteUCInfo values fed by addInviteUc.
     */
    private io.reactivex.ObservableEmitter<CallInviteUCInfo> inviteUCSubject;
    /**
     * setInviteNum guards access by synchronizing on this list itself; any code that adds or
     * removes emitters must lock the same object.
     */
    private List<io.reactivex.ObservableEmitter<Long>> tickSubscribers = new ArrayList<>(); //定时 observer 列表
    /**
     * Last count given to setInviteNum, pushed to every live tick emitter.
     */
    private long tick = 0;       //定时器数值

    /**
     * Last value passed to setMatchMode.
     */
    private int matchState = 0;

    /**
     * Reports the location at most once per process. getAndSet flips the flag on the first call,
     * and every later call returns at once. The flag is set before any location arrives, so a
     * second call does not retry a failed lookup.
     */
    public static void requestLocationReport() {
        if (locationReported.getAndSet(true)) {
            return;
        }
        // Defers the lookup until the calling thread's message queue is idle, so the caller must
        // be on a thread with a Looper. Returning false removes the idle handler after its one
        // run.
        Looper.myQueue().addIdleHandler(() -> {
            LocationHelper.getInstance().getLocation().subscribe(location -> {
                // Null address parts become empty strings because protobuf builder setters reject
                // null.
                String country = location.getCountry() == null ? "" : location.getCountry();
                String province = location.getProvince() == null ? "" : location.getProvince();
                String city = location.getCity() == null ? "" : location.getCity();
                String district = location.getDistrict() == null ? "" : location.getDistrict();
                String street = location.getStreet() == null ? "" : location.getStreet();
                double logitude = location.getLongitude();
                double lantitude = location.getLatitude();
                reportLocation(country, province, city, district, street, logitude, lantitude);
            });

            return false;
        });
    }

    /**
     * Static so that the once-only guard holds across all instances and the static entry point.
     */
    private static AtomicBoolean locationReported = new AtomicBoolean(false);

    /**
     * Builds the location message and sends it through sendRequest3, without using any result. The
     * log line joins the address parts with no separator, so a country A and a city B log as AB.
     */
    private static void reportLocation(String country, String province, String city, String district, String street,
            double longitude, double latitude) {
        YypReport.PbReportLocationReq req = YypReport.PbReportLocationReq.newBuilder()
                .setCity(city)
                .setCountry(country)
                .setDistrict(district)
                .setProvince(province)
                .setStreet(street)
                .setLatitude(latitude)
                .setLongitude(longitude)
                .build();
        PbRequest request = new PbRequest(req);
        CoreManager.getCore(PbService.class).sendRequest3(request);
        MLog.info("CallCoreImpl", "Report location : " + country + province + city + district + street);
    }

    /**
     * Unlike requestLocationReport, this has no once-only guard and no idle deferral. Each call
     * starts a new location subscription, and it sends a report whenever that subscription emits.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reportLocation(Context context, boolean enable) {
        LocationHelper.getInstance().getLocation().subscribe(location -> {
            String country = location.getCountry() == null ? "" : location.getCountry();
            String province = location.getProvince() == null ? "" : location.getProvince();
            String city = location.getCity() == null ? "" : location.getCity();
            String district = location.getDistrict() == null ? "" : location.getDistrict();
            String street = location.getStreet() == null ? "" : location.getStreet();
            double logitude = location.getLongitude();
            double lantitude = location.getLatitude();
            reportLocation(country, province, city, district, street, logitude, lantitude);
        });
    }

    /**
     * Returns the CallServerApi Maybe unchanged, leaving threading and error handling to the
     * caller, like the other server wrappers in this class.
     */
    @Override
    public io.reactivex.Maybe<CallCardInfo> getMyCallCard() {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .getMyCard();
    }

    @Override
    public io.reactivex.Maybe<List<CallInviteInfo>> queryCallHistory() {
        return StrategyRequestCenter.getInstance().getApi(CallServerApi.class).getInvites();
    }

    @Override
    public io.reactivex.Maybe<List<CallCardInfo>> getCardInvites() {
        return StrategyRequestCenter.getInstance().getApi(CallServerApi.class).getCardInvites();
    }

    @Override
    public io.reactivex.Maybe<String> applyCardInvite(long uid) {
        return StrategyRequestCenter.getInstance().getApi(CallServerApi.class).applyCardInvite(uid);
    }

    @Override
    public io.reactivex.Maybe<String> handleCardInvite(long uid, int type) {
        //调用名片服务的接口
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .handleCardInvite(uid, type);
    }

    /**
     * The whole EmojiBcInfo goes to the server, and the reply arrives wrapped in YypResponse.
     */
    @Override
    public io.reactivex.Maybe<YypResponse<String>> sendEmoji(EmojiBcInfo emojiInfo) {
        //发 emoji
        return StrategyRequestCenter.getInstance().getApi(CallServerApi.class).sendEmoji(emojiInfo);
    }

    @Override
    public io.reactivex.Maybe<List<CallBgInfo>> getCallBgs() {
        return StrategyRequestCenter.getInstance().getApi(CallServerApi.class).getCallBgs();
    }

    /**
     * Passes uid and the chosen image address to the server; the reply echoes the selection as
     * SelectCallBgInfo.
     */
    @Override
    public io.reactivex.Maybe<SelectCallBgInfo> sendCallBgImg(long uid, String bgImg) {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .sendCallBgImg(uid, bgImg);
    }

    @Override
    public io.reactivex.Maybe<PrivateCallRelationInfo> queryCallRelation(long toUid) {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .getRelation(toUid);
    }

    /**
     * Sends toUid and loveNum and gets back the resulting CallLoveInfo.
     */
    @Override
    public io.reactivex.Maybe<CallLoveInfo> getLoveInfo(long toUid, long loveNum) {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .getLoveInfo(toUid, loveNum);
    }

    /**
     * Stores the new count, then pushes it to each emitter that is non-null and not disposed.
     * Disposed emitters stay in the list and are simply skipped. The size is read once, so the
     * loop relies on the lock to keep the list from changing.
     */
    @Override
    public void setInviteNum(long inviteNum) {
        this.tick = inviteNum;
        synchronized (tickSubscribers) {
            for (int i = 0, length = tickSubscribers.size(); i < length; i++) {
                io.reactivex.ObservableEmitter<Long> o = tickSubscribers.get(i);
                if (o != null && !o.isDisposed()) {
                    o.onNext(this.tick);
                }
            }
        }
    }

    @Override
    public io.reactivex.Maybe<List<EmojiInfo>> queryEmojiList() {
        return StrategyRequestCenter.getInstance().getApi(CallServerApi.class).getEmojis();
    }

    @Override
    public void addInvite(CallInviteInfo info) {
        if (inviteSubject != null && !inviteSubject.isDisposed()) {
            inviteSubject.onNext(info);
        }
    }

    @Override
    public void addInviteUc(CallInviteUCInfo info) {
        if (inviteUCSubject != null && !inviteUCSubject.isDisposed()) {
            inviteUCSubject.onNext(info);
        }
    }

    /**
     * hdid is passed unchanged to the server here and in completeRewardTask and requestReward.
     */
    @Override
    public io.reactivex.Maybe<CallRewardTaskInfo> queryRewardTasks(String hdid) {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .getRewardTasks(hdid);
    }

    /**
     * Sends the task record as returned by queryRewardTasks, together with hdid; the reply
     * describes the finished task.
     */
    @Override
    public io.reactivex.Maybe<CallRewardTaskDoneInfo> completeRewardTask(CallRewardTaskInfo info, String hdid) {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .completeRewardTask(info, hdid);
    }

    /**
     * Passes activityId, id and hdid to receiveReward; the Maybe carries the server's YypResponse
     * wrapper.
     */
    @Override
    public io.reactivex.Maybe<YypResponse<String>> requestReward(long activityId, long id, String hdid) {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .receiveReward(activityId, id, hdid);
    }

    /**
     * 匹配确认事件
     */
    @Override
    public io.reactivex.Flowable<PbPush> observeMatchAckNotice() {
        // Narrows the PbService push stream to match-ACK notices and moves delivery to the main
        // thread, so subscribers can update views directly.
        return CoreManager.getCore(PbService.class)
                .observe(YypLink.PbLinkRandomMatchACKNotice.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 匹配成功事件
     */
    @Override
    public io.reactivex.Flowable<PbPush> observeMatchSuccessNotice() {
        // Same pattern as observeMatchAckNotice, for match-success notices.
        return CoreManager.getCore(PbService.class)
                .observe(YypLink.PbLinkRandomMatchSuccessNotice.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 开始匹配
     */
    @Override
    public io.reactivex.Maybe<PbResponse> startMatch() {
        // The request is built with no fields set.
        YypLink.PbLinkRandomMatchReq req = YypLink.PbLinkRandomMatchReq.newBuilder()
                .build();
        PbRequest request = new PbRequest(req);

        // The request is subscribed on the io scheduler and results come back on
        // the main thread.
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(request)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 停止匹配
     */
    @Override
    public io.reactivex.Maybe<PbResponse> stopMatch() {
        // Sends a cancel request with no fields set, using the same io-subscribe and main-thread
        // delivery as startMatch.
        YypLink.PbLinkRandomMatchCancelReq req = YypLink.PbLinkRandomMatchCancelReq.newBuilder()
                .build();
        PbRequest request = new PbRequest(req);
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(request)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 确认匹配
     */
    @Override
    public io.reactivex.Maybe<PbResponse> sendMatchAck(long likeUid) {
        // Always sends accept as true together with the liked uid; this method has no path that
        // declines.
        YypLink.PbLinkRandomACKReq req = YypLink.PbLinkRandomACKReq.newBuilder()
                .setAccept(true)
                .setLikeUid(likeUid)
                .build();
        PbRequest request = new PbRequest(req);
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(request)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public void setMatchMode(int matchId) {
        matchState = matchId;
    }

    @Override
    public io.reactivex.Maybe<PbResponse> getMatchResult() {
        // Sends a PbLinkRandomHotReq with no fields set and delivers the response on the main
        // thread, like the other match calls.
        YypLink.PbLinkRandomHotReq req = YypLink.PbLinkRandomHotReq.newBuilder()
                .build();
        PbRequest request = new PbRequest(req);
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(request)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Hashing the URL gives a stable file name, so the same URL always maps to the same cached
     * file, and playVoice checks that file before downloading. Result form: the voice cache dir, a
     * separator, the MD5 of the url, then .aac.
     */
    @Override
    public String getVoiceCachePath(String url) {
        final File cacheVoiceDir = ImCacheSetting.instance().getVoiceCacheDirFile();
        String fileName = MD5Utils.getMD5String(url);

        return cacheVoiceDir.getAbsolutePath()
                + File.separator
                + fileName
                + ".aac";
    }

    /**
     * The path is per user because the logged-in user id is hashed. Example: uid 42 gives
     * POST_DYNAMIC_ followed by the MD5 of the text "42" and .aac, inside the voice cache dir.
     */
    @Override
    public String getDynamicAudioFilePath() {
        final File voiceCacheDir = ImCacheSetting.instance().getVoiceCacheDirFile();
        long uid = CoreManager.getAuthCore().getUserId();
        String md5StringId = MD5Utils.getMD5String(String.valueOf(uid));

        String fileName = "POST_DYNAMIC_" + md5StringId;
        return voiceCacheDir.getAbsolutePath()
                + File.separator
                + fileName
                + ".aac";
    }

    /**
     * Same scheme as getDynamicAudioFilePath with a different prefix, so the two files for one
     * user never share a name.
     */
    @Override
    public String getMyCallAudioPath() {
        final File voiceCacheDir = ImCacheSetting.instance().getVoiceCacheDirFile();

        long uid = CoreManager.getAuthCore().getUserId();

        String md5StringId = MD5Utils.getMD5String(String.valueOf(uid));

        String fileName = "myCallAudio_" + md5StringId;
        return voiceCacheDir.getAbsolutePath()
                + File.separator
                + fileName
                + ".aac";
    }

    /**
     * Compares playName by exact equals against a fixed set of names and returns the color tied to
     * each one. null and any name not listed both fall back to #a6df67.
     */
    @Override
    public int getGameTagColor(String playName) {
        if (playName == null) return Color.parseColor("#a6df67");
        if ("\u523a\u6fc0\u6218\u573a".equals(playName))
            return Color.parseColor("#d8b2fa");
        if ("\u738b\u8005\u8363\u8000".equals(playName))
            return Color.parseColor("#ffc059");
        if ("\u7b2c\u4e94\u4eba\u683c".equals(playName))
            return Color.parseColor("#ca4e86");
        if ("\u4f20\u5947\u4e16\u754c3D".equals(playName))
            return Color.parseColor("#3af5dd");
        if ("\u7a7f\u8d8a\u706b\u7ebf".equals(playName))
            return Color.parseColor("#5e687d");
        if ("\u5168\u519b\u51fa\u51fb".equals(playName))
            return Color.parseColor("#9b9648");
        if ("\u8bed\u97f3\u4ea4\u53cb".equals(playName))
            return Color.parseColor("#ffc1c1");


        return Color.parseColor("#a6df67");
    }

    /**
     * Calls onPlayStart before handing the path to the media core, so the listener sees the start
     * before playback begins; listener must not be null.
     */
    @Override
    public void playFile(String absoluPath, PlayDownloadCallback listener) {
        //在这里加播放完成监听
        listener.onPlayStart();
        CoreManager.getMediaCore()
                .playVoice(absoluPath, new CallAudioPlayListener(this, listener));  //播放完成调用
    }

    /**
     * The path from getVoiceCachePath serves as both the lookup key and the download target, so
     * the next call with the same URL finds a finished download.
     */
    @Override
    public void playVoice(String audioUrl, PlayDownloadCallback listener) {
        String absoluPath = getVoiceCachePath(audioUrl);
        //存在则播放
        File file = new File(absoluPath);

        if (file.exists()) {
            playFile(absoluPath, listener);//播放
        } else {      //不存在则下载
            listener.onStartDownLoad();
            // Downloads with an HTTP GET to absoluPath. VoiceFileCallback then plays the file on
            // success or reports the failure through the listener.
            HttpManager.getInstance().get()//get 方式
                    .url(audioUrl)
                    .build()
                    .execute(new VoiceFileCallback(this, absoluPath, listener));
        }
    }

    @Override
    public io.reactivex.Maybe<Long> queryInviteNum() {
        return StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .getInviteNum();
    }

    @Override
    public void cancelMatch(long fuid) {
        StrategyRequestCenter.getInstance()
                .getApi(CallServerApi.class)
                .cancelMatch(fuid);
    }

}
