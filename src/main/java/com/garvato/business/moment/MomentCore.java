package com.garvato.business.moment;

import com.garvato.common.core.AbstractBaseCore;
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
 * Moments core. The moment request messages in the tree carry no fields, so no request can be
 * built: every request ends in the callers' error path with "not available". The unread ids and
 * the authors' channel cache are kept locally.
 */
public class MomentCore extends AbstractBaseCore implements MomentCoreApi {

    private static final String TAG = "MomentCore";
    private static final String UNREAD_CACHE_KEY = "K_UNREAD_DYNAMIC_MSG_COUNT";

    private final Map<Long, YypView.Channel> channelCache = new ConcurrentHashMap<>();
    private final Set<String> unreadIds = new HashSet<>();

    private static <T> Maybe<T> notAvailable(String request) {
        MLog.info(TAG, request + " not available");
        return Maybe.error(new UnsupportedOperationException(request + " not available"));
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
        return notAvailable("postDynamic");
    }

    @Override
    public Maybe<SpfAsyncdynamic.DeleteDynamicResp> deleteDynamic(long dynamicId) {
        return notAvailable("deleteDynamic");
    }

    @Override
    public Maybe<SpfAsyncdynamic.DeleteDynamicCommentResp> deleteComment(long dynamicId, long commentId, int operateType) {
        return notAvailable("deleteComment");
    }

    @Override
    public Maybe<SpfAsyncdynamic.PostCommentResp> postComment(long dynamicId, String content, long parentCommentId,
                                                              long topCommentId, SpfAsyncdynamic.VerifyInfo verifyInfo) {
        return notAvailable("postComment");
    }

    @Override
    public Maybe<SpfAsyncdynamic.GetTopCommentListResp> getTopCommentList(long dynamicId, long nextId, int pageSize) {
        return notAvailable("getTopCommentList");
    }

    @Override
    public Maybe<SpfAsyncdynamic.GetDynamicInfoDetailResp> getDynamicInfoDetail(long uid, long dynamicId, long nextId, int pageSize) {
        return notAvailable("getDynamicInfoDetail");
    }

    @Override
    public Maybe<SpfAsyncdynamic.LikeDynamicResp> likeDynamic(long dynamicId, int operation) {
        return notAvailable("likeDynamic");
    }

    @Override
    public Maybe<SpfAsyncdynamic.GetNotifyMsgListResp> queryNotifyMsgList(long nextId) {
        return notAvailable("queryNotifyMsgList");
    }

    @Override
    public Maybe<List<SpfAsyncdynamic.DynamicShowInfo>> queryDynamicList(int type, long topicId, long uid, long nextId) {
        return notAvailable("queryDynamicList");
    }

    @Override
    public Maybe<List<SpfAsyncdynamic.ShowTopicInfo>> getTopicList() {
        return notAvailable("getTopicList");
    }

    @Override
    public Maybe<SpfAsyncdynamic.OssStsConfig> getOssStsConfig(String bucket, String path, int fileCount) {
        return notAvailable("getOssStsConfig");
    }

    @Override
    public Maybe<Map<String, SpfAsyncdynamic.ReportReasons>> getReportReasons() {
        return notAvailable("getReportReasons");
    }

    @Override
    public void report(long dynamicId, long commentId, String reason, long uid) {
        MLog.info(TAG, "report not available");
    }

    @Override
    public void updateLocalDynamic(long dynamicId, long commentId, String reason, long targetUid) {
        MLog.info(TAG, "updateLocalDynamic not available");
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

    /** The timers poll the unread count from the server, which is not available: nothing to start. */
    @Override
    public void startTimers() {
    }

    @Override
    public void stopTimers() {
    }
}
