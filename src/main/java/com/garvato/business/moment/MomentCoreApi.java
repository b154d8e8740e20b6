package com.garvato.business.moment;

import com.garvato.common.core.CoreService;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.yy.spf.proto.SpfAsyncdynamic;

import java.util.List;
import java.util.Map;

import io.reactivex.Maybe;

/**
 * Moments (dynamics): posting, comments, likes, reports, notify messages, plus the local unread
 * count and the cache of the channels the authors sit in.
 */
public interface MomentCoreApi extends CoreService {

    Maybe<SpfAsyncdynamic.PostDynamicResp> postDynamic(String title, String content, String extend,
                                                       SpfAsyncdynamic.AudioInfo audioInfo,
                                                       List<SpfAsyncdynamic.PicInfo> picInfos,
                                                       List<SpfAsyncdynamic.TopicBaseInfo> topics,
                                                       SpfAsyncdynamic.LocationInfo location,
                                                       SpfAsyncdynamic.MediaType mediaType,
                                                       SpfAsyncdynamic.VisibleType visibleType,
                                                       String video,
                                                       List<SpfAsyncdynamic.AtUserInfo> atUsers,
                                                       String extra, String hdid,
                                                       SpfAsyncdynamic.VerifyInfo verifyInfo);

    Maybe<SpfAsyncdynamic.DeleteDynamicResp> deleteDynamic(long dynamicId);

    Maybe<SpfAsyncdynamic.DeleteDynamicCommentResp> deleteComment(long dynamicId, long commentId, int operateType);

    Maybe<SpfAsyncdynamic.PostCommentResp> postComment(long dynamicId, String content, long parentCommentId,
                                                       long topCommentId, SpfAsyncdynamic.VerifyInfo verifyInfo);

    Maybe<SpfAsyncdynamic.GetTopCommentListResp> getTopCommentList(long dynamicId, long nextId, int pageSize);

    Maybe<SpfAsyncdynamic.GetDynamicInfoDetailResp> getDynamicInfoDetail(long uid, long dynamicId, long nextId, int pageSize);

    Maybe<SpfAsyncdynamic.LikeDynamicResp> likeDynamic(long dynamicId, int operation);

    Maybe<SpfAsyncdynamic.GetNotifyMsgListResp> queryNotifyMsgList(long nextId);

    /**
     * A page of moments of one list type (square, followed, topic, another user's or mine, see
     * MomentListFragment.TYPE_*), after the moment nextId (0 for the first page).
     */
    Maybe<List<SpfAsyncdynamic.DynamicShowInfo>> queryDynamicList(int type, long topicId, long uid, long nextId);

    Maybe<List<SpfAsyncdynamic.ShowTopicInfo>> getTopicList();

    Maybe<SpfAsyncdynamic.OssStsConfig> getOssStsConfig(String bucket, String path, int fileCount);

    /** Report reasons keyed by language ("zh"). */
    Maybe<Map<String, SpfAsyncdynamic.ReportReasons>> getReportReasons();

    void report(long dynamicId, long commentId, String reason, long uid);

    void reportFromFeed(long dynamicId, long commentId, String reason, long targetUid);

    /** The RxUtils key the unread count changes are posted under. */
    String getUnreadCacheKey();

    int getUnreadMsgCount();

    void clearUnreadByIds(List<String> uids);

    void clearCache();

    /** Channels the authors sit in, by author uid. */
    Map<Long, YypView.Channel> getChannelCache();

    int getChannelCacheSize();

    void startTimers();

    void stopTimers();
}
