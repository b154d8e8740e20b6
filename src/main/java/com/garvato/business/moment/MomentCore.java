package com.garvato.business.moment;

import android.annotation.SuppressLint;

import com.garvato.business.ent.pb.PbService;
import com.garvato.common.core.AbstractBaseCore;
import com.garvato.common.core.CoreManager;
import com.google.protobuf.GeneratedMessageLite;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.yy.spf.proto.SpfAsyncdynamic;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Maybe;

/**
 * Moments core: each request goes over the service channel as its SpfAsyncdynamic message (the
 * middle-stage packets of PbService), each answer comes back as the registered response. The
 * unread ids and the authors' channel cache are kept locally.
 */
public class MomentCore extends AbstractBaseCore implements MomentCoreApi {

    private static final String TAG = "MomentCore";
    private static final String UNREAD_CACHE_KEY = "K_UNREAD_DYNAMIC_MSG_COUNT";

    private final Map<Long, YypView.Channel> channelCache = new ConcurrentHashMap<>();
    private final Set<String> unreadIds = new HashSet<>();

    /** Sends a moment request over the service channel; the answer comes as its registered response type. */
    private static <T> Maybe<T> send(GeneratedMessageLite request, Class<T> answer) {
        return CoreManager.getCore(PbService.class).sendMiddleStage(request).cast(answer);
    }

    @Override
    public Maybe<SpfAsyncdynamic.PostDynamicResp> postDynamic(String title, String content, String extend,
                                                              SpfAsyncdynamic.AudioInfo audioInfo,
                                                              List<SpfAsyncdynamic.PicInfo> picInfos,
                                                              List<SpfAsyncdynamic.TopicBaseInfo> topics,
                                                              SpfAsyncdynamic.LocationInfo location,
                                                              SpfAsyncdynamic.MediaType mediaType,
                                                              SpfAsyncdynamic.VisibleType visibleType,
                                                              String video,
                                                              List<SpfAsyncdynamic.AtUserInfo> atUsers,
                                                              String extra, String hdid,
                                                              SpfAsyncdynamic.VerifyInfo verifyInfo) {
        SpfAsyncdynamic.PostDynamicReq.Builder req = SpfAsyncdynamic.PostDynamicReq.newBuilder()
                .setTitle(title).setContent(content).setMediaType(mediaType).setVisibleType(visibleType)
                .setExtra(extra).setVerifyInfo(verifyInfo);
        // the callers leave out what the post doesn't carry
        if (extend != null) req.setExtend(extend);
        if (audioInfo != null) req.setAudioInfo(audioInfo);
        if (picInfos != null) req.addAllPicInfos(picInfos);
        if (topics != null) req.addAllTopic(topics);
        if (location != null) req.setLocationInfo(location);
        if (video != null) req.setVideo(video);
        if (atUsers != null) req.addAllAtUserInfos(atUsers);
        if (hdid != null) req.setHdid(hdid);
        return send(req.build(), SpfAsyncdynamic.PostDynamicResp.class);
    }

    @Override
    public Maybe<SpfAsyncdynamic.DeleteDynamicResp> deleteDynamic(long dynamicId) {
        return send(SpfAsyncdynamic.DeleteDynamicReq.newBuilder().setDynamicId(dynamicId).build(),
                SpfAsyncdynamic.DeleteDynamicResp.class);
    }

    @Override
    public Maybe<SpfAsyncdynamic.DeleteDynamicCommentResp> deleteComment(long dynamicId, long commentId, int operateType) {
        return send(SpfAsyncdynamic.DeleteDynamicCommentReq.newBuilder().setDynamicId(dynamicId)
                .setCommentId(commentId).setOperateType(operateType).build(), SpfAsyncdynamic.DeleteDynamicCommentResp.class);
    }

    @Override
    public Maybe<SpfAsyncdynamic.PostCommentResp> postComment(long dynamicId, String content, long parentCommentId,
                                                              long topCommentId, SpfAsyncdynamic.VerifyInfo verifyInfo) {
        return send(SpfAsyncdynamic.PostCommentReq.newBuilder().setDynamicId(dynamicId).setContent(content)
                .setParentCommentId(parentCommentId).setTopCommentId(topCommentId).setVerifyInfo(verifyInfo).build(),
                SpfAsyncdynamic.PostCommentResp.class);
    }

    @Override
    public Maybe<SpfAsyncdynamic.GetTopCommentListResp> getTopCommentList(long dynamicId, long nextId, int pageSize) {
        return send(SpfAsyncdynamic.GetTopCommentListReq.newBuilder().setDynamicId(dynamicId).setNextId(nextId)
                .setPageSize(pageSize).build(), SpfAsyncdynamic.GetTopCommentListResp.class);
    }

    @Override
    public Maybe<SpfAsyncdynamic.GetDynamicInfoDetailResp> getDynamicInfoDetail(long uid, long dynamicId, long nextId, int pageSize) {
        return send(SpfAsyncdynamic.GetDynamicInfoDetailReq.newBuilder().setUid(uid).setDynamicId(dynamicId)
                .setNextId(nextId).setPageSize(pageSize).build(), SpfAsyncdynamic.GetDynamicInfoDetailResp.class);
    }

    @Override
    public Maybe<SpfAsyncdynamic.LikeDynamicResp> likeDynamic(long dynamicId, int operation) {
        return send(SpfAsyncdynamic.LikeDynamicReq.newBuilder().setDynamicId(dynamicId).setOperation(operation).build(),
                SpfAsyncdynamic.LikeDynamicResp.class);
    }

    @Override
    public Maybe<SpfAsyncdynamic.GetNotifyMsgListResp> queryNotifyMsgList(long nextId) {
        return send(SpfAsyncdynamic.GetNotifyMsgListReq.newBuilder().setNextId(nextId).build(),
                SpfAsyncdynamic.GetNotifyMsgListResp.class);
    }

    /** Mine (MomentListFragment.TYPE_MINE, 6) and another user's (TYPE_OTHER, 5) have requests of their own. */
    @Override
    public Maybe<List<SpfAsyncdynamic.DynamicShowInfo>> queryDynamicList(int type, long topicId, long uid, long nextId) {
        if (type == 6) {
            return send(SpfAsyncdynamic.GetMyDynamicListReq.newBuilder().setNextId(nextId).build(),
                    SpfAsyncdynamic.GetMyDynamicListResp.class).map(SpfAsyncdynamic.GetMyDynamicListResp::getDynamicShowInfoList);
        }
        if (type == 5) {
            return send(SpfAsyncdynamic.QueryOtherDynamicListReq.newBuilder().setUid(uid).setNextId(nextId).build(),
                    SpfAsyncdynamic.QueryOtherDynamicListResp.class).map(SpfAsyncdynamic.QueryOtherDynamicListResp::getDynamicShowInfoList);
        }
        return send(SpfAsyncdynamic.QueryDynamicListReq.newBuilder().setType(type).setTopicId(topicId).setNextId(nextId).build(),
                SpfAsyncdynamic.QueryDynamicListResp.class).map(SpfAsyncdynamic.QueryDynamicListResp::getDynamicShowInfoList);
    }

    @Override
    public Maybe<List<SpfAsyncdynamic.ShowTopicInfo>> getTopicList() {
        return send(SpfAsyncdynamic.GetTopicListReq.newBuilder().build(), SpfAsyncdynamic.GetTopicListResp.class)
                .map(SpfAsyncdynamic.GetTopicListResp::getShowTopicInfoList);
    }

    @Override
    public Maybe<SpfAsyncdynamic.OssStsConfig> getOssStsConfig(String bucket, String path, int fileCount) {
        return send(SpfAsyncdynamic.GetOssStsNewReq.newBuilder().setBucket(bucket).setPath(path).setFileCount(fileCount).build(),
                SpfAsyncdynamic.GetOssStsNewResp.class).map(SpfAsyncdynamic.GetOssStsNewResp::getOssStsConfig);
    }

    @Override
    public Maybe<Map<String, SpfAsyncdynamic.ReportReasons>> getReportReasons() {
        return send(SpfAsyncdynamic.ListReportReasonReq.newBuilder().build(), SpfAsyncdynamic.ListReportReasonResp.class)
                .map(SpfAsyncdynamic.ListReportReasonResp::getReportReasonsMap);
    }

    @SuppressLint("CheckResult")
    @Override
    public void report(long dynamicId, long commentId, String reason, long uid) {
        send(SpfAsyncdynamic.ReportContentReq.newBuilder().setDynamicId(dynamicId).setCommentId(commentId)
                .setReason(reason).setUid(uid).build(), SpfAsyncdynamic.ReportContentResp.class)
                .subscribe(resp -> MLog.info(TAG, "report %d sent", dynamicId),
                        e -> MLog.info(TAG, "report %d failed: %s", dynamicId, e.getMessage()));
    }

    /** The feed's report of a moment or comment: sent as report sends it. */
    @Override
    public void reportFromFeed(long dynamicId, long commentId, String reason, long targetUid) {
        report(dynamicId, commentId, reason, targetUid);
    }

    @Override
    public String getUnreadCacheKey() {
        return UNREAD_CACHE_KEY;
    }

    @Override
    public synchronized int getUnreadMsgCount() {
        return unreadIds.size();
    }

    @Override
    public void clearUnreadByIds(List<String> uids) {
        if (uids == null) {
            return;
        }
        synchronized (this) {
            unreadIds.removeAll(uids);
        }
        RxUtils.instance().push(UNREAD_CACHE_KEY, getUnreadMsgCount());
    }

    @Override
    public void clearCache() {
        synchronized (this) {
            unreadIds.clear();
        }
        channelCache.clear();
        RxUtils.instance().push(UNREAD_CACHE_KEY, 0);
    }

    @Override
    public Map<Long, YypView.Channel> getChannelCache() {
        return channelCache;
    }

    @Override
    public int getChannelCacheSize() {
        return channelCache.size();
    }

    /** What the timers would poll (the followed authors' new moments) has no moment request: nothing to start. */
    @Override
    public void startTimers() {
    }

    @Override
    public void stopTimers() {
    }
}
