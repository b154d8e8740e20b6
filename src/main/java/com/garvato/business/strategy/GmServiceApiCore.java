/*
 * Turns calls from the app into gamevoice JSON requests and turns the replies back into events for
 * client interfaces. Each query method fills a request's data, tags it with a context string that
 * is unique per call and may carry one caller value after a marker, sends it through the game
 * voice ent core, and registers a PendingRequest with a delayed timeout message on the main-thread
 * handler. onReceive uses the reply's context to drop the pending entry and cancel its timeout. It
 * then either completes the RxJava emitter of a requestProto call or switches on the response URI
 * to a handler that builds the event. Handlers read per-call values such as page numbers, request
 * ids and song names back from the context, but a few read fields written by the latest matching
 * query, so overlapping queries of one kind share them. onRequestTimeout switches on the request
 * URI to send a failure event, and the methods at the end implement the remaining interface calls
 * mostly by forwarding to the query methods.
 */
package com.garvato.business.strategy;

import com.garvato.business.gamevoice.api.GameVoiceApi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.pushsvc.util.StringUtil;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.medalcore.ChannelMedalCore;
import com.garvato.business.config.AccompanimentManagerService;
import com.garvato.business.config.AppSwitchConfig;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.ent.gamevoice.IGmProtoClient;
import com.garvato.business.ent.gamevoice.IGmSvcCore;
import com.garvato.business.ent.protos.IGmProtocol;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.follow.MyAttentionInfo;
import com.garvato.business.gamelink.GameLinkInfo;
import com.garvato.business.gamevoice.ChannelInfoCache;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.api.ConfigInfo;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.channel.AddOrDeleteMusicInfo;
import com.garvato.business.gamevoice.channel.GetSongExistInfo;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;
import com.garvato.business.gamevoice.channel.MobileChannelBindGamesInfo;
import com.garvato.business.gamevoice.channel.MobileChannelDetailDataInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.channel.MusicItemInfo;
import com.garvato.business.gamevoice.client.AnnounceClient;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.business.gamevoice.download.IDownloadClient;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.business.lottery.LotteryStartErrors;
import com.garvato.business.medals.MedalConverter;
import com.garvato.business.medals.MedalStore;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.report.IReportClient;
import com.garvato.business.strategy.model.CreateChannelInfo;
import com.garvato.business.strategy.model.NewGameInfo;
import com.garvato.business.strategy.model.NewMobileChannelInfo;
import com.garvato.business.strategy.service.follow.AttentionListReq;
import com.garvato.business.strategy.service.follow.GetInviteFansPanelInfoReq;
import com.garvato.business.strategy.service.follow.GetUserConfigReq;
import com.garvato.business.strategy.service.follow.GetUserPanelInfoReq;
import com.garvato.business.strategy.service.follow.IsCanInviteFansReq;
import com.garvato.business.strategy.service.follow.QueryFansReq;
import com.garvato.business.strategy.service.follow.SaveInviteFansReq;
import com.garvato.business.strategy.service.follow.SaveOrUpdateUserShowOnlineReq;
import com.garvato.business.strategy.service.lottery.LotteryId;
import com.garvato.business.strategy.service.req.AcutionCanReq;
import com.garvato.business.strategy.service.req.AddMusicReq;
import com.garvato.business.strategy.service.req.AddPriceAuctionReq;
import com.garvato.business.strategy.service.req.AgreeGuildApplyReq;
import com.garvato.business.strategy.service.req.ApplyGuildApplyReq;
import com.garvato.business.strategy.service.req.BatchCloseMicReq;
import com.garvato.business.strategy.service.req.BatchCloseMusicReq;
import com.garvato.business.strategy.service.req.CanApplyGuildReq;
import com.garvato.business.strategy.service.req.CanSendPiazzaBCReq;
import com.garvato.business.strategy.service.req.ChannelIntroduceReq;
import com.garvato.business.strategy.service.req.ChannelSignInReq;
import com.garvato.business.strategy.service.req.ChannelSignInfoProfileReq;
import com.garvato.business.strategy.service.req.ChannelSignedFlagReq;
import com.garvato.business.strategy.service.req.ChannelSignedListReq;
import com.garvato.business.strategy.service.req.CheckCollectReq;
import com.garvato.business.strategy.service.req.ClearGuildApplyInfoReq;
import com.garvato.business.strategy.service.req.DelBindGameReq;
import com.garvato.business.strategy.service.req.DeleteSongReq;
import com.garvato.business.strategy.service.req.EndAuctionReq;
import com.garvato.business.strategy.service.req.EndJoinLotteryReq;
import com.garvato.business.strategy.service.req.EndLotteryReq;
import com.garvato.business.strategy.service.req.GetAuctionReq;
import com.garvato.business.strategy.service.req.GetChannelIntroduceReq;
import com.garvato.business.strategy.service.req.GetGameResourceReq;
import com.garvato.business.strategy.service.req.GetGuildApplyInfoCountReq;
import com.garvato.business.strategy.service.req.GetGuildApplyInfoListReq;
import com.garvato.business.strategy.service.req.GetNowLotteryItemReq;
import com.garvato.business.strategy.service.req.GetNowLotteryReq;
import com.garvato.business.strategy.service.req.GetOwChannelReq;
import com.garvato.business.strategy.service.req.GetSongExistReq;
import com.garvato.business.strategy.service.req.IsExistsGameRoleReq;
import com.garvato.business.strategy.service.req.JoinLotteryReq;
import com.garvato.business.strategy.service.req.LoginMgvoiceUserReq;
import com.garvato.business.strategy.service.req.LotteryHistoryReq;
import com.garvato.business.strategy.service.req.LotteryReq;
import com.garvato.business.strategy.service.req.OneKeyScheduleReq;
import com.garvato.business.strategy.service.req.OneStartTeamReq;
import com.garvato.business.strategy.service.req.PersonCloseMaiReq;
import com.garvato.business.strategy.service.req.QAdminListReq;
import com.garvato.business.strategy.service.req.QAllGamesReq;
import com.garvato.business.strategy.service.req.QChannelInfoReq;
import com.garvato.business.strategy.service.req.QChannelMusicListReq;
import com.garvato.business.strategy.service.req.QChannelOnlineInfoReq;
import com.garvato.business.strategy.service.req.QGameRoleReq;
import com.garvato.business.strategy.service.req.QMemberListReq;
import com.garvato.business.strategy.service.req.QMobileChannelInfoReq;
import com.garvato.business.strategy.service.req.QMusicsReq;
import com.garvato.business.strategy.service.req.QMyChannelReq;
import com.garvato.business.strategy.service.req.QSaveChannelReq;
import com.garvato.business.strategy.service.req.QUncommonCharReq;
import com.garvato.business.strategy.service.req.QueryAllSignRankReq;
import com.garvato.business.strategy.service.req.QuerySysconfigReq;
import com.garvato.business.strategy.service.req.QueryUserScoreTop50Req;
import com.garvato.business.strategy.service.req.SaveBindGameReq;
import com.garvato.business.strategy.service.req.SaveChanNoticeReq;
import com.garvato.business.strategy.service.req.SaveFeedBackReq;
import com.garvato.business.strategy.service.req.SaveGameRoleReq;
import com.garvato.business.strategy.service.req.SaveGuildSongReq;
import com.garvato.business.strategy.service.req.SaveOrUpdateChannelTemplateReq;
import com.garvato.business.strategy.service.req.SaveOrUpdateIsBigChannelReq;
import com.garvato.business.strategy.service.req.SavePiazzaBCReq;
import com.garvato.business.strategy.service.req.ScheduleCountLeftReq;
import com.garvato.business.strategy.service.req.SetAuctionReq;
import com.garvato.business.strategy.service.req.ShareLinkReq;
import com.garvato.business.strategy.service.req.StartLotteryReq;
import com.garvato.business.strategy.service.req.UpdateGameRoleReq;
import com.garvato.business.strategy.service.req.UpdateInOutSetReq;
import com.garvato.business.strategy.service.resp.AcutionCanResp;
import com.garvato.business.strategy.service.resp.AddMusicFromResp;
import com.garvato.business.strategy.service.resp.AddPriceAuctionResp;
import com.garvato.business.strategy.service.resp.AgreeGuildApplyResp;
import com.garvato.business.strategy.service.resp.ApplyGuildApplyResp;
import com.garvato.business.strategy.service.resp.BaseLotteryResp;
import com.garvato.business.strategy.service.resp.BatchCloseMaiResp;
import com.garvato.business.strategy.service.resp.BatchCloseMusicResp;
import com.garvato.business.strategy.service.resp.BroadcastMomentLitesResp;
import com.garvato.business.strategy.service.resp.CanReqApplyResp;
import com.garvato.business.strategy.service.resp.CanSendPiazzaBCResp;
import com.garvato.business.strategy.service.resp.ChanSignResp;
import com.garvato.business.strategy.service.resp.CheckIsFavoritedResp;
import com.garvato.business.strategy.service.resp.ClearGuildApplyInfoResp;
import com.garvato.business.strategy.service.resp.DelBindGameResp;
import com.garvato.business.strategy.service.resp.DelGameRoleResp;
import com.garvato.business.strategy.service.resp.DeleteAttentionResp;
import com.garvato.business.strategy.service.resp.DeleteSongResp;
import com.garvato.business.strategy.service.resp.EndAuctionResp;
import com.garvato.business.strategy.service.resp.EndJoinLotteryResp;
import com.garvato.business.strategy.service.resp.EndLotteryResp;
import com.garvato.business.strategy.service.resp.GetAuctionResp;
import com.garvato.business.strategy.service.resp.GetChanNoticeResp;
import com.garvato.business.strategy.service.resp.GetChanOptCountResp;
import com.garvato.business.strategy.service.resp.GetChanSignListResp;
import com.garvato.business.strategy.service.resp.GetChannelInfoResp;
import com.garvato.business.strategy.service.resp.GetChannelIntroduceResp;
import com.garvato.business.strategy.service.resp.GetGameResourceResp;
import com.garvato.business.strategy.service.resp.GetGuildApplyInfoCountResp;
import com.garvato.business.strategy.service.resp.GetGuildApplyInfoListResp;
import com.garvato.business.strategy.service.resp.GetInviteFansPanelInfoResp;
import com.garvato.business.strategy.service.resp.GetLotteryHistoryResp;
import com.garvato.business.strategy.service.resp.GetLotteryResp;
import com.garvato.business.strategy.service.resp.GetNowAuctionResp;
import com.garvato.business.strategy.service.resp.GetNowLotteryItemResp;
import com.garvato.business.strategy.service.resp.GetNowLotteryPushResp;
import com.garvato.business.strategy.service.resp.GetNowLotteryResp;
import com.garvato.business.strategy.service.resp.GetOwChannelResp;
import com.garvato.business.strategy.service.resp.GetPerMonthSignInfoRankResp;
import com.garvato.business.strategy.service.resp.GetSignInfoProfileResp;
import com.garvato.business.strategy.service.resp.GetSignInfoRankResp;
import com.garvato.business.strategy.service.resp.GetSignedFlagResp;
import com.garvato.business.strategy.service.resp.GetTopSidNewResp;
import com.garvato.business.strategy.service.resp.GetUncommonCharactersResp;
import com.garvato.business.strategy.service.resp.GetUserConfigResp;
import com.garvato.business.strategy.service.resp.GetUserPanelInfoResp;
import com.garvato.business.strategy.service.resp.IsCanInviteFansResp;
import com.garvato.business.strategy.service.resp.JoinChannelResp;
import com.garvato.business.strategy.service.resp.JoinLotteryPushResp;
import com.garvato.business.strategy.service.resp.JoinLotteryResp;
import com.garvato.business.strategy.service.resp.MyChannelsResp;
import com.garvato.business.strategy.service.resp.OneStartTeamResp;
import com.garvato.business.strategy.service.resp.PersonCloseMaiResp;
import com.garvato.business.strategy.service.resp.PiazzaBCBeautyUserGroupResp;
import com.garvato.business.strategy.service.resp.PiazzaBCUserGroupResp;
import com.garvato.business.strategy.service.resp.QueryAdminsResp;
import com.garvato.business.strategy.service.resp.QueryAllGamesResp;
import com.garvato.business.strategy.service.resp.QueryChannelUserInfoResp;
import com.garvato.business.strategy.service.resp.QueryAttentionsReqByPageResp;
import com.garvato.business.strategy.service.resp.QueryFansResp;
import com.garvato.business.strategy.service.resp.QueryFromListResp;
import com.garvato.business.strategy.service.resp.QueryGameRoleResp;
import com.garvato.business.strategy.service.resp.QueryGuildSongsResp;
import com.garvato.business.strategy.service.resp.QueryHotGameResp;
import com.garvato.business.strategy.service.resp.QueryIsExistsGameRolesResp;
import com.garvato.business.strategy.service.resp.QueryMembersByRoleResp;
import com.garvato.business.strategy.service.resp.QueryPermonthSignRankReq;
import com.garvato.business.strategy.service.resp.QuerySongsResp;
import com.garvato.business.strategy.service.resp.QuerySysConfigResp;
import com.garvato.business.strategy.service.resp.QueryUserScoreTop50Resp;
import com.garvato.business.strategy.service.resp.QuitGuildApplyResp;
import com.garvato.business.strategy.service.resp.SaveAttentionResp;
import com.garvato.business.strategy.service.resp.SaveBindGameResp;
import com.garvato.business.strategy.service.resp.SaveBlackChannelResp;
import com.garvato.business.strategy.service.resp.SaveBlackUserResp;
import com.garvato.business.strategy.service.resp.SaveChanNoticeResp;
import com.garvato.business.strategy.service.resp.SaveChannelResp;
import com.garvato.business.strategy.service.resp.SaveFeedBackResp;
import com.garvato.business.strategy.service.resp.SaveGameRoleResp;
import com.garvato.business.strategy.service.resp.SaveInviteFansResp;
import com.garvato.business.strategy.service.resp.SaveOrUpdateChannelTemplateResp;
import com.garvato.business.strategy.service.resp.SaveOrUpdateIsBigChannelResp;
import com.garvato.business.strategy.service.resp.SaveOrUpdateUserShowOnlineResp;
import com.garvato.business.strategy.service.resp.SavePiazzaBCResp;
import com.garvato.business.strategy.service.resp.SaveSongExitResp;
import com.garvato.business.strategy.service.resp.SaveSongResp;
import com.garvato.business.strategy.service.resp.SetAuctionResp;
import com.garvato.business.strategy.service.resp.SetChannelIntroduceResp;
import com.garvato.business.strategy.service.resp.ShareLinkBCResp;
import com.garvato.business.strategy.service.resp.ShareLinkResp;
import com.garvato.business.strategy.service.resp.StartLotteryResp;
import com.garvato.business.strategy.service.resp.UpdateBatchOptChanResp;
import com.garvato.business.strategy.service.resp.UpdateGameRoleResp;
import com.garvato.business.strategy.service.resp.UpdateInOutSetResp;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.business.strategy.service2.ContextHashMap;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserMedalService;
import com.garvato.business.user.UserService;
import com.garvato.business.user.roleandskill.RoleAndSkillManager;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.ixnofen.R;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends gamevoice service requests, dispatches their responses by URI and reports requests that time out.
 */
public class GmServiceApiCore extends CoreClientBase implements GmStrategyApi, StrategyEventListener {
    /**
     * Maps a request context to the IGameVoiceClient event name that queryChannelOnlineUserInfos
     * was told to fire on success. handleChannelOnlineInfo looks it up with the context the reply
     * carries, and removes it together with the failure entry once a success callback has been
     * found.
     */
    Map<String, String> pendingSuccessCallbacks = new HashMap<>();
    /**
     * Maps the same context to the failure event name chosen by the caller.
     * handleChannelOnlineInfo reads it on a non-zero rescode, and onRequestTimeout reads it for
     * QueryChannelUserInfoReq, both with the exact context the request was sent under.
     */
    Map<String, String> pendingFailCallbacks = new HashMap<>();
    /**
     * Every request sent through the enqueue methods, keyed by its context string. onReceive
     * removes the entry when the reply with that context arrives, and resendRequest puts the same
     * object back under the same key. The PendingRequest object also acts as the token for its
     * timeout message on timeoutHandler.
     */
    Map<String, PendingRequest> pendingRequests = new ContextHashMap<>();
    /**
     * Handler on the main looper that receives the delayed timeout messages. Each message has its
     * PendingRequest as Message.obj, so removeCallbacksAndMessages with that object cancels only
     * the messages posted for that one request and leaves the other requests' timeouts queued.
     */
    Handler timeoutHandler;
    /**
     * Starts false and is only ever set to true, inside onRequestTimeout. The "onSysconfigReceive"
     * broadcast with true that it guards is therefore sent on the first timeout only, for the life
     * of this object.
     */
    private boolean httpFallbackNotified = false;
    /**
     * searchFlag and searchKey are passed back unchanged as the trailing arguments of the top-sid
     * search events, both from handleTopSidSearch and from the GetTopSidNewReq timeout branch.
     */
    private boolean searchFlag;
    private String searchKey;
    /**
     * Copied from queryCurrentMobileChannelInfo. When it is false, a JoinChannel failure or
     * timeout produces no event at all. Because there is one field, the latest accepted call
     * decides the outcome for whichever JoinChannel reply or timeout comes next.
     */
    private boolean notifyFailFlag;
    /**
     * Uid given to the most recent queryMyChannels call. It is the first argument of every
     * "updateAllMyChannelList" event, whether that event comes from a success, a failure or a
     * timeout.
     */
    private long myChannelsUid;
    /**
     * Refresh flag of the latest queryAdminList call, passed through with the next non-empty admin
     * page. A second query sent before the first one answers overwrites it.
     */
    private boolean adminListRefresh;
    /**
     * Same as adminListRefresh, but written by queryMemberList and read with the next non-empty
     * member page.
     */
    private boolean memberListRefresh;
    /**
     * Set by queryGameRole and returned as the last argument of every "onQueryGameNickResult"
     * event, including the failure, empty-list and timeout cases.
     */
    private boolean favoriteFlag = false;

    /**
     * Builds the timeout handler before registering for callbacks, so timeoutHandler is in place
     * by the time onReceive or any enqueue method uses it.
     */
    public GmServiceApiCore() {
        timeoutHandler = new RequestTimeoutHandler(this, Looper.getMainLooper());
        // Registers this object with CoreManager so that its @CoreClientListener methods, such as
        // onReceive for IGmProtoClient, are called when replies arrive.
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Gives each request a unique context of the form "uri-nanoTime", so that a response
     * can be matched to the request that produced it.
     */
    private String buildContext(String uri) {
        // For example, uri "X" at a nanoTime of 42 gives "X-42". Because the context begins with
        // the uri, a non-empty uri keeps any marker appended later past index 0, which
        // extractContextExtra requires.
        return uri + "-" + System.nanoTime();
    }

    /**
     * Appends the marker and one caller value, so the reply handler can read that value back with
     * extractContextExtra; a null extra becomes an empty one. For uri "X", nanoTime 42 and extra
     * "3" the context is "X-42syyyContext:3" and extractContextExtra returns "3". With a null or
     * empty extra it returns "", the same as for a context without the marker.
     */
    private String buildContextWithExtra(String uri, String extra) {
        String value = extra == null ? "" : extra;
        return buildContext(uri) + "syyyContext:" + value;
    }

    /**
     * Single entry point for every gamevoice protocol reply, called through the registration done
     * in the constructor. Matching by context comes first, then dispatch by response URI.
     */
    @CoreClientListener(coreClientClass = IGmProtoClient.class)
    public void onReceive(IGmProtocol result) {
        // A null reply is logged and ignored. No pending entry is touched, so the request it
        // belonged to still reaches onRequestTimeout when its delay runs out.
        if (result == null) {
            MLog.error("ServiceApiCore", "onReceive IGmProtocol in ServiceApiCore is null", "");
            return;
        }

        String url = result.getUri();
        String context = result.getContext();
        MLog.info("ServiceApiCore", "onReceive ServiceApiCore  url:%s context:%s", url, context);

        // A reply with an empty or null context cannot belong to a pending request, so it goes
        // straight to the URI switch.
        if (!FP.empty(context)) {
            // The entry is removed rather than read, so a second reply with the same context finds
            // no entry, has no emitter and falls through to the switch.
            PendingRequest pendingRequest = pendingRequests.remove(result.getContext());
            if (pendingRequest != null) {
                // Cancels the timeout message posted for this request. The PendingRequest is the
                // Message.obj used as the token, so other requests' timeouts stay queued. Without
                // this step the request would also be reported as timed out after its reply had
                // arrived.
                timeoutHandler.removeCallbacksAndMessages(pendingRequest);
            }
            // Only requests sent through requestProto carry an emitter. Those from enqueueRequest
            // and enqueueRequestWithRetry have none and continue to the URI switch.
            MaybeEmitter<IGmProtocol<?>> emitter = pendingRequest == null ? null : pendingRequest.getDisposable();
            if (emitter != null) {
                // A disposed emitter means the subscriber has already gone away, so the reply is
                // logged and dropped.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(result);
                    emitter.onComplete();
                } else {
                    MLog.error("ServiceApiCore", "emitter is canceled:" + url + "," + context);
                }
                // Returning here keeps emitter-owned replies, delivered or dropped, out of the URI
                // handlers, so a requestProto caller and a handler never both act on one reply.
                return;
            }
        }

        // Each response URI maps to one handler; "SearchChannelNewResp" and any URI not listed are
        // ignored. A handler added here must cast the reply to the response class that belongs to
        // its URI.
        switch (url) {
            case "BatchCloseMusicResp":
                handleBatchCloseMusic(result);
                break;
            case "QuitGuildApplyResp":
                handleQuitGuild(result);
                break;
            case "CanReqApplyResp":
                handleCanApplyGuild(result);
                break;
            case "GetGuildApplyInfoCountResp":
                handleGuildApplyInfoCount(result);
                break;
            case "GetGuildApplyInfoListResp":
                handleGuildApplyInfoList(result);
                break;
            case "ApplyGuildApplyResp":
                handleApplyGuild(result);
                break;
            case "AgreeGuildApplyResp":
                handleAgreeGuildApply(result);
                break;
            case "ClearGuildApplyInfoResp":
                handleClearGuildApplyInfo(result);
                break;
            case "QueryFromListResp":
                handleChannelMusicList(result);
                break;
            case "QuerySongsResp":
                handleMySongs(result);
                break;
            case "AddMusicFromResp":
                handleAddMusic(result);
                break;
            case "DeleteSongResp":
                handleDeleteSong(result);
                break;
            case "QueryGuildSongsResp":
                handleGuildSongs(result);
                break;
            case "SaveSongResp":
                handleSaveSong(result);
                break;
            case "SaveSongExitResp":
                handleSongExist(result);
                break;
            case "DeleteGuildSongResp":
                handleDeleteGuildSong(result);
                break;
            case "QuerySysConfigResp":
                handleSysConfig(result);
                break;
            case "JoinChannelResp":
                handleChannelInfo(result);
                break;
            case "GetChannelInfoResp":
                handleMobileChannelInfo(result);
                break;
            case "SearchChannelNewResp":
                break;
            case "GetTopSidNewResp":
                handleTopSidSearch(result);
                break;
            case "CheckIsFavoritedResp":
                handleCheckCollect(result);
                break;
            case "MyChannelsResp":
                handleMyChannels(result);
                break;
            case "GetOwChannelResp":
                handleOwChannel(result);
                break;
            case "QueryAdminsResp":
                handleAdminList(result);
                break;
            case "QueryMembersByRoleResp":
                handleMemberList(result);
                break;
            case "QueryChannelUserInfoResp":
                handleChannelOnlineInfo(result);
                break;
            case "QueryHotGameResp":
                handleHotGameList(result);
                break;
            case "QueryAllGamesResp":
                handleAllGames(result);
                break;
            case "UpdateInOutSetResp":
                handleUpdateInOutSet(result);
                break;
            case "SaveChannelResp":
                handleSaveChannel(result);
                break;
            case "SaveBindGameResp":
                handleSaveBindGame(result);
                break;
            case "DelBindGameResp":
                handleDelBindGame(result);
                break;
            case "SaveGameRoleResp":
                handleSaveGameRole(result);
                break;
            case "DelGameRoleResp":
                handleDelGameRole(result);
                break;
            case "UpdateGameRoleResp":
                handleUpdateGameRole(result);
                break;
            case "QueryGameRoleResp":
                handleGameRole(result);
                break;
            case "SaveFeedBackResp":
                handleSaveFeedBack(result);
                break;
            case "GetUncommonCharactersResp":
                handleUncommonChar(result);
                break;
            case "QueryIsExistsGameRolesResp":
                handleIsExistsGameRole(result);
                break;
            case "BatchCloseMaiResp":
                handleBatchCloseMic(result);
                break;
            case "PersonCloseMaiResp":
                handlePersonCloseMic(result);
                break;
            case "ChanSignResp":
                handleChanSign(result);
                break;
            case "GetSignedFlagResp":
                handleSignedFlag(result);
                break;
            case "GetChanSignListResp":
                handleChanSignList(result);
                break;
            case "GetSignInfoProfileResp":
                handleSignInfoProfile(result);
                break;
            case "GetPerMonthSignInfoRankResp":
                handlePerMonthSignRank(result);
                break;
            case "GetSignInfoRankResp":
                handleAllSignRank(result);
                break;
            case "GetChanNoticeResp":
                handleGetAnnounce(result);
                break;
            case "SaveChanNoticeResp":
                handleSaveAnnounce(result);
                break;
            case "UpdateBatchOptChanResp":
                handleOneKeySchedule(result);
                break;
            case "SavePiazzaBCResp":
                handleSavePiazzaBC(result);
                break;
            case "SetChannelIntroduceResp":
                handleSetChannelIntroduce(result);
                break;
            case "GetChannelIntroduceResp":
                handleGetChannelIntroduce(result);
                break;
            case "GetChanOptCountResp":
                handleScheduleLeftCount(result);
                break;
            case "PiazzaBCUserGroupResp":
                handlePiazzaBCUserGroup(result);
                break;
            case "PiazzaBCBeautyUserGroupResp":
                handlePiazzaBCBeautyUserGroup(result);
                break;
            case "SaveBlackUserResp":
                handleSaveBlackUser(result);
                break;
            case "SaveBlackChannelResp":
                handleSaveBlackChannel(result);
                break;
            case "CanSendPiazzaBCResp":
                handleCanSendPiazzaBC(result);
                break;
            case "QueryUserScoreTop50Resp":
                handleUserScoreTop50(result);
                break;
            case "SaveOrUpdateChannelTemplateResp":
                handleSetChannelTemplate(result);
                break;
            case "GetGameResourceResp":
                handleGameResource(result);
                break;
            case "SaveOrUpdateIsBigChannelResp":
                handleUpgradeChannel(result);
                break;
            case "AddPriceAuctionResp":
                handleAddAuctionPrice(result);
                break;
            case "EndAuctionResp":
                handleEndAuction(result);
                break;
            case "GetAuctionResp":
                handleGetAuction(result);
                break;
            case "GetNowAuctionResp":
                handleNowAuction(result);
                break;
            case "SetAuctionResp":
                handleSetAuction(result);
                break;
            case "AcutionCanResp":
                handleAuctionSwitch(result);
                break;
            case "SaveAttentionResp":
                handleSaveAttention(result);
                break;
            case "DeleteAttentionResp":
                handleDeleteAttention(result);
                break;
            case "QueryFansResp":
                handleQueryFans(result);
                break;
            case "QueryAttentionsReqByPageResp":
                handleQueryAttentions(result);
                break;
            case "IsCanInviteFansResp":
                handleInviteFansQualification(result);
                break;
            case "GetInviteFansPanelInfoResp":
                handleInviteFansPanelInfo(result);
                break;
            case "SaveInviteFansResp":
                handleSaveInviteFans(result);
                break;
            case "GetUserConfigResp":
                handleUserConfig(result);
                break;
            case "SaveOrUpdateUserShowOnlineResp":
                handleSaveOrUpdateUserShowOnline(result);
                break;
            case "GetUserPanelInfoResp":
                handleUserPanelInfo(result);
                break;
            case "StartLotteryResp":
                handleStartLottery(result);
                break;
            case "GetLotteryHistoryResp":
                handleLotteryHistory(result);
                break;
            case "GetLotteryResp":
                handleGetLottery(result);
                break;
            case "EndJoinLotteryResp":
                handleEndJoinLottery(result);
                break;
            case "EndLotteryResp":
                handleEndLottery(result);
                break;
            case "GetNowLotteryItemResp":
                handleNowLotteryItem(result);
                break;
            case "GetNowLotteryResp":
                handleNowLottery(result);
                break;
            case "JoinLotteryResp":
                handleJoinLottery(result);
                break;
            case "JoinLotteryPushResp":
                handleJoinLotteryPush(result);
                break;
            case "GetNowLotteryPushResp":
                handleNowLotteryPush(result);
                break;
            case "ShareLinkResp":
                handleShareLink(result);
                break;
            case "OneStartTeamResp":
                handleOneStartTeam(result);
                break;
            case "ShareLinkBCResp":
                handleShareLinkBC(result);
                break;
            case "BroadcastMomentLitesResp":
                handleBroadcastMomentLites(result);
                break;
            default:
                break;
        }
    }

    /**
     * Reports "onAddAuctionPrice" with the reply's own success flag and the reply object. When the
     * cast reply is null it reports false with that null.
     */
    public void handleAddAuctionPrice(IGmProtocol result) {
        AddPriceAuctionResp resp = (AddPriceAuctionResp) result;
        if (resp == null) {
            notifyCoreEvent(IChanActivityClient.class, "onAddAuctionPrice", false, resp);
        } else {
            notifyCoreEvent(IChanActivityClient.class, "onAddAuctionPrice", resp.isSuccess(), resp);
        }
    }

    /**
     * Packs all auction settings into one AuctionData. The caller's context string is a payload
     * field sent to the server; it is separate from the request context built on the next lines,
     * which only matches the reply.
     */
    @Override
    public void setAuction(String topSid, int startPrice, String giftId, int isDesc, long startTime, String duration, int seconds, String context) {
        GmJSONRequest<AuctionData> request = new SetAuctionReq();
        request.setData(new AuctionData(topSid, startPrice, giftId, isDesc, startTime, duration, seconds, context));
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * A null reply gives "onStartAction" one null argument. Wrapping null in an Object array makes
     * the varargs call pass a single null element rather than a null array; otherwise the reply
     * data is passed.
     */
    public void handleSetAuction(IGmProtocol result) {
        GmJSONResponse response = (SetAuctionResp) result;
        if (response == null) {
            notifyCoreEvent(IChanActivityClient.class, "onStartAction", new Object[]{null});
        } else {
            notifyCoreEvent(IChanActivityClient.class, "onStartAction", response.getData());
        }
    }

    /**
     * Only auctionId goes into the request data. The reply is handled by handleGetAuction and
     * reported as "onGetAuctionDetails".
     */
    @Override
    public void queryAuction(long topSid, long uid, long auctionId) {
        GmJSONRequest<GetAuctionReq.Data> request = new GetAuctionReq();
        request.setData(new GetAuctionReq.Data(auctionId));
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends no data. The reply goes to handleAuctionSwitch, which stores the switch in
     * AppSwitchConfig before notifying.
     */
    @Override
    public void queryAuctionSwitch() {
        GmJSONRequest request = new AcutionCanReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The reply is handled by handleAddAuctionPrice, which passes the whole reply object on.
     */
    @Override
    public void addAuctionPrice(long topSid, int addPrice, String context) {
        GmJSONRequest<AddPriceAuctionReq.Data> request = new AddPriceAuctionReq();
        request.setData(new AddPriceAuctionReq.Data(topSid, addPrice, context));
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The reply goes to handleEndAuction, which forwards the whole response object without
     * checking success.
     */
    @Override
    public void endAuction(long auctionId) {
        GmJSONRequest<EndAuctionReq.Data> request = new EndAuctionReq();
        request.setData(new EndAuctionReq.Data(auctionId));
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Booleans are encoded for the server: limitRole becomes the string "100" or "0", and
     * receiveMore becomes the number 1 or 0. For example, limitRole true with receiveMore false
     * sends "100" and 0.
     */
    @Override
    public void startLottery(boolean limitRole, boolean receiveMore, String gift, int lotteryType) {
        GmJSONRequest<StartLotteryReq.Data> request = new StartLotteryReq();
        request.setContext(buildContext(request.getUri()));
        StartLotteryReq.Data data = new StartLotteryReq.Data();
        data.limitRole = String.valueOf(limitRole ? 100 : 0);
        data.receiveMore = receiveMore ? 1 : 0;
        data.gift = gift;
        data.lotteryType = lotteryType;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Page size and page number are sent as numbers. The reply is handled by handleLotteryHistory,
     * and a timeout is reported through the "GetLotteryHistoryReq" case.
     */
    @Override
    public void queryLotteryHistory(int pageSize, int pageNumber) {
        GmJSONRequest request = new LotteryHistoryReq();
        request.setContext(buildContext(request.getUri()));
        LotteryHistoryReq.Data data = new LotteryHistoryReq.Data();
        data.pageSize = pageSize;
        data.pageNumber = pageNumber;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * endLottery, endJoinLottery, joinLottery and queryNowLotteryItem each wrap the round id in a
     * LotteryId. They differ only in the request class, which fixes the URI and so the handler
     * that reads the reply.
     */
    @Override
    public void endLottery(long lotteryRoundId) {
        GmJSONRequest<LotteryId> request = new EndLotteryReq();
        request.setContext(buildContext(request.getUri()));
        request.setData(new LotteryId(lotteryRoundId));
        enqueueRequest(request, 10000L);
    }

    @Override
    public void endJoinLottery(long lotteryRoundId) {
        GmJSONRequest request = new EndJoinLotteryReq();
        request.setContext(buildContext(request.getUri()));
        request.setData(new LotteryId(lotteryRoundId));
        enqueueRequest(request, 10000L);
    }

    @Override
    public void joinLottery(long lotteryRoundId) {
        GmJSONRequest<LotteryId> request = new JoinLotteryReq();
        request.setContext(buildContext(request.getUri()));
        request.setData(new LotteryId(lotteryRoundId));
        enqueueRequest(request, 10000L);
    }

    @Override
    public void queryNowLotteryItem(long lotteryRoundId) {
        GmJSONRequest<LotteryId> request = new GetNowLotteryItemReq();
        request.setContext(buildContext(request.getUri()));
        request.setData(new LotteryId(lotteryRoundId));
        enqueueRequest(request, 10000L);
    }

    @Override
    public void queryNowLottery() {
        GmJSONRequest request = new GetNowLotteryReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The ids are sent as decimal strings and isOld is always "0". The reply goes to
     * handleSignedFlag.
     */
    @Override
    public void querySignedFlag(long uid, long topSid) {
        GmJSONRequest<ChannelSignedFlagReq.SignedData> request = new ChannelSignedFlagReq();
        ChannelSignedFlagReq.SignedData ssd = new ChannelSignedFlagReq.SignedData();
        ssd.uid = String.valueOf(uid);
        ssd.topSid = String.valueOf(topSid);
        ssd.isOld = "0";
        request.setData(ssd);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The page number is carried as the context extra so handleAllSignRank can tell listeners
     * which page answered; for example, pageNo 2 is stored as "2" and reported as 2. Only the page
     * fields go into the request data.
     */
    @Override
    public void queryAllSignRank(long topSid, int pageNo, int pageSize) {
        GmJSONRequest request = new QueryAllSignRankReq();
        QueryAllSignRankReq.QueryAllSignRankData data = new QueryAllSignRankReq.QueryAllSignRankData();
        data.pageNo = String.valueOf(pageNo);
        data.pageSize = String.valueOf(pageSize);
        request.setData(data);
        request.setContext(buildContextWithExtra(request.getUri(), String.valueOf(pageNo)));
        enqueueRequest(request, 10000L);
    }

    /**
     * Same pattern as queryAllSignRank: the page number rides in the context and the reply is read
     * by handlePerMonthSignRank.
     */
    @Override
    public void queryPermonthSignRank(long topSid, int pageNo, int pageSize) {
        GmJSONRequest request = new QueryPermonthSignRankReq();
        QueryPermonthSignRankReq.QueryPermonthSignRankData data = new QueryPermonthSignRankReq.QueryPermonthSignRankData();
        data.pageNo = String.valueOf(pageNo);
        data.pageSize = String.valueOf(pageSize);
        request.setData(data);
        request.setContext(buildContextWithExtra(request.getUri(), String.valueOf(pageNo)));
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends the round id as idMain of a LotteryReq; onLotteryStart reaches the server through this
     * method.
     */
    @Override
    public void queryLottery(long idMain) {
        GmJSONRequest request = new LotteryReq();
        request.setContext(buildContext(request.getUri()));
        LotteryReq.Data data = new LotteryReq.Data();
        data.idMain = idMain;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Defers to whichever core CoreManager holds for GameStrategyApi. isHttpStrategy in this class
     * returns this method's result.
     */
    @Override
    public boolean isStrategyOpen() {
        return CoreManager.getCore(GameStrategyApi.class).isHttpStrategy();
    }

    /**
     * Asks for the channels owned by owUid. The reply becomes "getOwChannels" or
     * "getOwChannelError", and a timeout also gives "getOwChannelError".
     */
    @Override
    public void queryOwChannels(long owUid) {
        GmJSONRequest request = new GetOwChannelReq();
        request.setContext(buildContext(request.getUri()));
        GetOwChannelReq.Data data = new GetOwChannelReq.Data();
        data.owUid = owUid;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Only a successful reply is forwarded; a failed one produces no event.
     */
    public void handleBroadcastMomentLites(IGmProtocol result) {
        GmJSONResponse response = (BroadcastMomentLitesResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IBroadCastClient.class, "getBroadcastMomentLites", response.getData());
        }
    }

    /**
     * groupId doubles as the context extra, so "savePiazzaBCSuc", "savePiazzaBCFailed" and the
     * timeout failure all tell listeners which group the broadcast was for.
     */
    @Override
    public void savePiazzaBC(String bcContext, String bcTime, String onlineUids, String gameName, String needPersonNum,
            String groupId, String bgImgUrlNew, String gameId, String gamePartition, String gameLevelIds) {
        GmJSONRequest<SavePiazzaBCReq.SavePiazzaBCReqData> savePiazzaBCReq = new SavePiazzaBCReq();
        savePiazzaBCReq.setContext(buildContextWithExtra(savePiazzaBCReq.getUri(), groupId));
        SavePiazzaBCReq.SavePiazzaBCReqData data = new SavePiazzaBCReq.SavePiazzaBCReqData();
        data.bcContext = bcContext;
        data.bcTime = bcTime;
        data.onlineUids = onlineUids;
        data.gameId = gameId;
        data.gameName = gameName;
        data.groupId = groupId;
        data.needPersonNum = needPersonNum;
        // Optional fields are set only when non-empty, so empty or null strings leave them at
        // whatever SavePiazzaBCReqData holds by default.
        if (!TextUtils.isEmpty(gamePartition)) {
            data.gamePartition = gamePartition;
        }
        if (!TextUtils.isEmpty(gameLevelIds)) {
            data.gameLevelIds = gameLevelIds;
        }
        // One image URL fills both bgImgUrlNew and bgImgUrl.
        if (!TextUtils.isEmpty(bgImgUrlNew)) {
            data.bgImgUrlNew = bgImgUrlNew;
            data.bgImgUrl = bgImgUrlNew;
        }
        savePiazzaBCReq.setData(data);
        enqueueRequest(savePiazzaBCReq, 10000L);
    }

    /**
     * The reply becomes "canSendPiazzaBC" or "disableSendPiazzaBC" with the server message; a
     * timeout sends "disableSendPiazzaBC" with an empty message.
     */
    @Override
    public void checkCanSendPiazzaBC() {
        GmJSONRequest req = new CanSendPiazzaBCReq();
        req.setContext(buildContext(req.getUri()));
        enqueueRequest(req, 10000L);
    }

    /**
     * Sends no data; the reply's data, or null for a null reply, is forwarded as
     * "onBatchCloseMusic".
     */
    @Override
    public void batchCloseMusic() {
        GmJSONRequest request = new BatchCloseMusicReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * topSid and uid go in as numbers. handleCanApplyGuild reads the reply.
     */
    @Override
    public void checkCanApplyGuild(long topSid, long uid) {
        GmJSONRequest request = new CanApplyGuildReq();
        CanApplyGuildReq.CanApplyGuildData canApplyGuildData = new CanApplyGuildReq.CanApplyGuildData();
        canApplyGuildData.topSid = topSid;
        canApplyGuildData.uid = uid;
        request.setData(canApplyGuildData);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Permission is granted only when the data is exactly the string "true"; a Boolean, null or
     * any other text counts as false. The server message is passed either way.
     */
    public void handleCanApplyGuild(IGmProtocol result) {
        GmJSONResponse response = (CanReqApplyResp) result;
        if ("true".equals(response.getData())) {
            notifyCoreEvent(IChannelInfoClient.class, "haveApplyGuildPermission", true, response.getMsg());
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "haveApplyGuildPermission", false, response.getMsg());
        }
    }

    /**
     * Builds the same topSid and uid payload as the other guild-apply calls; only the request
     * class differs, and with it the handler that reads the reply.
     */
    @Override
    public void queryGuildApplyInfoCount(long topSid, long uid) {
        GmJSONRequest request = new GetGuildApplyInfoCountReq();
        GetGuildApplyInfoCountReq.ApplyInfoCountData countData = new GetGuildApplyInfoCountReq.ApplyInfoCountData();
        countData.topSid = topSid;
        countData.uid = uid;
        request.setData(countData);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Reports the reply data as the count, or 0 when the cast reply is null.
     */
    public void handleGuildApplyInfoCount(IGmProtocol result) {
        GmJSONResponse response = (GetGuildApplyInfoCountResp) result;
        if (response == null) {
            notifyCoreEvent(IChannelInfoClient.class, "onGetGuildApplyInfoCount", 0);
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "onGetGuildApplyInfoCount", response.getData());
        }
    }

    @Override
    public void queryGuildApplyInfoList(long topSid, long uid) {
        GmJSONRequest request = new GetGuildApplyInfoListReq();
        GetGuildApplyInfoListReq.ApplyInfoListData applyInfoListData = new GetGuildApplyInfoListReq.ApplyInfoListData();
        applyInfoListData.topSid = topSid;
        applyInfoListData.uid = uid;
        request.setData(applyInfoListData);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Passes the list data, or null when the cast reply is null.
     */
    public void handleGuildApplyInfoList(IGmProtocol result) {
        GmJSONResponse response = (GetGuildApplyInfoListResp) result;
        if (response == null) {
            notifyCoreEvent(IChannelInfoClient.class, "onGetGuildApplyInfoList", null);
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "onGetGuildApplyInfoList", response.getData());
        }
    }

    /**
     * The reply is handled by handleClearGuildApplyInfo, which passes its data or null.
     */
    @Override
    public void clearGuildApplyInfo(long topSid, long uid) {
        GmJSONRequest request = new ClearGuildApplyInfoReq();
        ClearGuildApplyInfoReq.ClearGuildApplyData clearGuildApplyData = new ClearGuildApplyInfoReq.ClearGuildApplyData();
        clearGuildApplyData.topSid = topSid;
        clearGuildApplyData.uid = uid;
        request.setData(clearGuildApplyData);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    public void handleClearGuildApplyInfo(IGmProtocol result) {
        GmJSONResponse response = (ClearGuildApplyInfoResp) result;
        if (response == null) {
            notifyCoreEvent(IChannelInfoClient.class, "onClearGuildApplyInfo", null);
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "onClearGuildApplyInfo", response.getData());
        }
    }

    /**
     * The outcome is judged by handleApplyGuild from the reply data being the text "true".
     */
    @Override
    public void applyGuild(long topSid, long uid) {
        GmJSONRequest request = new ApplyGuildApplyReq();
        ApplyGuildApplyReq.ApplyGuildApplyData applyGuildApplyData = new ApplyGuildApplyReq.ApplyGuildApplyData();
        applyGuildApplyData.topSid = topSid;
        applyGuildApplyData.uid = uid;
        request.setData(applyGuildApplyData);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The payload holds topSid, managerUid and applyUid. Success is judged by
     * handleAgreeGuildApply from the rescode.
     */
    @Override
    public void agreeGuildApply(long topSid, long applyUid, long managerUid, long subSid) {
        GmJSONRequest request = new AgreeGuildApplyReq();
        AgreeGuildApplyReq.AgreeGuildApplyData agreeGuildApplyData = new AgreeGuildApplyReq.AgreeGuildApplyData();
        agreeGuildApplyData.topSid = topSid;
        agreeGuildApplyData.managerUid = managerUid;
        agreeGuildApplyData.applyUid = applyUid;
        request.setData(agreeGuildApplyData);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Forwards the data of a quit reply, or null when the cast reply is null.
     */
    public void handleQuitGuild(IGmProtocol result) {
        GmJSONResponse response = (QuitGuildApplyResp) result;
        if (response == null) {
            notifyCoreEvent(IChannelInfoClient.class, "onQuitGuild", null);
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "onQuitGuild", response.getData());
        }
    }

    public void handleBatchCloseMusic(IGmProtocol result) {
        GmJSONResponse response = (BatchCloseMusicResp) result;
        if (response == null) {
            notifyCoreEvent(IChannelInfoClient.class, "onBatchCloseMusic", null);
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "onBatchCloseMusic", response.getData());
        }
    }

    /**
     * Success is judged by a rescode of "0" rather than by the data, and the data is passed in
     * both cases.
     */
    public void handleAgreeGuildApply(IGmProtocol result) {
        GmJSONResponse response = (AgreeGuildApplyResp) result;
        if ("0".equals(response.getRescode())) {
            notifyCoreEvent(IChannelInfoClient.class, "onAgreeGuildApply", true, response.getData());
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "onAgreeGuildApply", false, response.getData());
        }
    }

    /**
     * Unlike handleAgreeGuildApply, the outcome comes from the data being the text "true", and the
     * server message is passed rather than the data.
     */
    public void handleApplyGuild(IGmProtocol result) {
        GmJSONResponse response = (ApplyGuildApplyResp) result;
        if ("true".equals(response.getData())) {
            notifyCoreEvent(IChannelInfoClient.class, "onGetApplyGuildResult", true, response.getMsg());
        } else {
            notifyCoreEvent(IChannelInfoClient.class, "onGetApplyGuildResult", false, response.getMsg());
        }
    }

    /**
     * Sends the request without data; the reply goes to handleSignInfoProfile.
     */
    @Override
    public void querySignInfoProfile(long uid) {
        GmJSONRequest request = new ChannelSignInfoProfileReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Needs the auth core's web token. ext rides in the context and comes back with
     * "notifyCreateMobileChannel", "notifyCreateMobileChannelFail" and the timeout event, so a
     * caller can tell which creation answered. The template id is sent as a string.
     */
    @Override
    public void createMobileChannel(String channelName, String bindGames, long uid, String channelLogo, int channelTemplate, String ext) {
        GmJSONRequest request = new QSaveChannelReq();
        QSaveChannelReq.QSaveChannelData data = new QSaveChannelReq.QSaveChannelData();
        data.channelName = channelName;
        data.bindGames = bindGames;
        data.uid = String.valueOf(uid);
        data.channelLogo = channelLogo;
        data.token = CoreManager.getAuthCore().getWebToken();
        data.channelTemplate = String.valueOf(channelTemplate);
        request.setContext(buildContextWithExtra(request.getUri(), ext));
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Asks for the "usingNewChannelAppId" key; handleSysConfig turns a value of 1 into
     * AccompanimentManagerService.setEnabled(true). The connection state is only logged.
     */
    @Override
    public void queryNewChannelAppIdConfig() {
        MLog.debug("ServiceApiCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + "querySysConfig", "");
        GmJSONRequest request = new QuerySysconfigReq();
        QuerySysconfigReq.QuerySysconfigReqData data = new QuerySysconfigReq.QuerySysconfigReqData();
        data.sysKey = "usingNewChannelAppId";
        request.setData(data);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Asks for the key named by ApiUrls.jsonpParam. handleSysConfig maps its value to the true or
     * false argument of "onSysconfigReceive".
     */
    @Override
    public void querySysConfig() {
        MLog.debug("ServiceApiCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + "querySysConfig", "");
        GmJSONRequest request = new QuerySysconfigReq();
        QuerySysconfigReq.QuerySysconfigReqData data = new QuerySysconfigReq.QuerySysconfigReqData();
        data.sysKey = ApiUrls.jsonpParam;
        request.setData(data);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * All four fields and the web token are sent as strings. On success handleUpdateGameRole
     * pushes a role update and re-queries the user's roles.
     */
    @Override
    public void updateGameRole(long uid, String gamesLibraryId, String gameRoleId, String gameNick) {
        GmJSONRequest reqBC = new UpdateGameRoleReq();
        UpdateGameRoleReq.UpdateGameRoleReqData reqBCData = new UpdateGameRoleReq.UpdateGameRoleReqData();
        reqBCData.uid = String.valueOf(uid);
        reqBCData.gamesLibraryId = gamesLibraryId;
        reqBCData.gameRoleId = gameRoleId;
        reqBCData.gameNick = gameNick;
        reqBCData.token = CoreManager.getAuthCore().getWebToken();
        reqBC.setData(reqBCData);
        reqBC.setContext(buildContext(reqBC.getUri()));
        enqueueRequest(reqBC, 10000L);
    }

    /**
     * On success handleSaveGameRole re-queries the logged-in user's roles, so listeners get a
     * fresh role list after the save.
     */
    @Override
    public void saveGameRole(long uid, String gameNick, String gamesLibraryId) {
        GmJSONRequest reqBC = new SaveGameRoleReq();
        SaveGameRoleReq.SaveGameRoleReqData reqBCData = new SaveGameRoleReq.SaveGameRoleReqData();
        reqBCData.uid = String.valueOf(uid);
        reqBCData.gameNick = gameNick;
        reqBCData.gamesLibraryId = gamesLibraryId;
        reqBCData.token = CoreManager.getAuthCore().getWebToken();
        reqBC.setData(reqBCData);
        reqBC.setContext(buildContext(reqBC.getUri()));
        enqueueRequest(reqBC, 10000L);
    }

    /**
     * The flag is stored before sending so that handleGameRole and the timeout case can return it
     * with the result.
     */
    @Override
    public void queryGameRole(long uid, boolean favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
        GmJSONRequest request = new QGameRoleReq();
        QGameRoleReq.QGameRoleReqData data = new QGameRoleReq.QGameRoleReqData();
        data.uid = String.valueOf(uid);
        request.setData(data);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The uid comes from the current user, not from a parameter. When no user info is available
     * the uid field is left unset and the request is still sent.
     */
    @Override
    public void deleteBindGame(String topSid, String bindGames) {
        GmJSONRequest request = new DelBindGameReq();
        DelBindGameReq.DelBindGameData delBindGameData = new DelBindGameReq.DelBindGameData();
        delBindGameData.topSid = topSid;
        delBindGameData.bindGames = bindGames;
        UserInfo me = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (me != null) {
            delBindGameData.uid = String.valueOf(me.userId);
        }
        delBindGameData.token = CoreManager.getAuthCore().getWebToken();
        request.setContext(buildContext(request.getUri()));
        request.setData(delBindGameData);
        enqueueRequest(request, 10000L);
    }

    /**
     * Same payload as deleteBindGame. Success and failure arrive as "updateSaveBindGame" and
     * "updateSaveBindGameFail", and a timeout as "updateSaveBindGameError".
     */
    @Override
    public void saveBindGame(String topSid, String bindGames) {
        GmJSONRequest request = new SaveBindGameReq();
        SaveBindGameReq.SaveBindGameData saveBindGameData = new SaveBindGameReq.SaveBindGameData();
        saveBindGameData.topSid = topSid;
        saveBindGameData.bindGames = bindGames;
        UserInfo me = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (me != null) {
            saveBindGameData.uid = String.valueOf(me.userId);
        }
        saveBindGameData.token = CoreManager.getAuthCore().getWebToken();
        request.setContext(buildContext(request.getUri()));
        request.setData(saveBindGameData);
        enqueueRequest(request, 10000L);
    }

    /**
     * Forwards to the GameStrategyApi core's getBannerData, which, when handled by this class,
     * asks GameVoiceApi for banners of that type.
     */
    @Override
    public void updateDisturbStatus(int disturbStatus) {
        CoreManager.getCore(GameStrategyApi.class).getBannerData(disturbStatus);
    }

    /**
     * The request carries no data; the reply goes to handleGetChannelIntroduce.
     */
    @Override
    public void queryChannelIntroduce(String topSid) {
        GmJSONRequest request = new GetChannelIntroduceReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Only the introduce text goes into the payload; it is also logged.
     */
    @Override
    public void updateChannelIntroduce(String topSid, String subSid, String introduce, String token) {
        GmJSONRequest request = new ChannelIntroduceReq();
        ChannelIntroduceReq.ChannelReqData data = new ChannelIntroduceReq.ChannelReqData();
        data.introduce = introduce;
        request.setContext(buildContext(request.getUri()));
        request.setData(data);
        enqueueRequest(request, 10000L);
        MLog.info("ServiceApiCore", "[ChannelIntroduce] update introduce:%s", introduce);
    }

    /**
     * pageNo travels as the context extra, and handleChanSignList drops a reply whose extra is
     * empty. String.valueOf turns a null lastScore into the text "null".
     */
    @Override
    public void querySignedList(long uid, long topSid, int pageNo, int pageSize, String lastScore) {
        GmJSONRequest<ChannelSignedListReq.SignInData> request = new ChannelSignedListReq();
        ChannelSignedListReq.SignInData data = new ChannelSignedListReq.SignInData();
        data.pageNo = String.valueOf(pageNo);
        data.pageSize = String.valueOf(pageSize);
        data.lastScore = String.valueOf(lastScore);
        request.setData(data);
        request.setContext(buildContextWithExtra(request.getUri(), String.valueOf(pageNo)));
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends no data. An error rescode and an empty list are reported with different events by
     * handleAllGames.
     */
    @Override
    public void queryAllGames() {
        GmJSONRequest request = new QAllGamesReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends no data; handleUncommonChar reports the result with a localized message.
     */
    @Override
    public void queryUncommonChars() {
        GmJSONRequest request = new QUncommonCharReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The uid and web token are attached. The result comes back as "onFeedBackResult" with a
     * localized message, also on timeout.
     */
    @Override
    public void saveFeedBack(String type, String desc, long uid) {
        GmJSONRequest request = new SaveFeedBackReq();
        SaveFeedBackReq.ReqData data = new SaveFeedBackReq.ReqData();
        data.type = type;
        data.uid = String.valueOf(uid);
        data.desc = desc;
        data.token = CoreManager.getAuthCore().getWebToken();
        request.setContext(buildContext(request.getUri()));
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * The uid is stored before sending because MyChannelsResp replies are reported under
     * myChannelsUid rather than a uid taken from the reply.
     */
    @Override
    public void queryMyChannels(long uid, String requestId) {
        this.myChannelsUid = uid;
        GmJSONRequest req = new QMyChannelReq();
        QMyChannelReq.QMyChannelReqData data = new QMyChannelReq.QMyChannelReqData();
        data.uid = String.valueOf(uid);
        req.setData(data);
        // The request id travels in the context and comes back as the last argument of
        // "updateAllMyChannelList".
        req.setContext(buildContextWithExtra(req.getUri(), requestId));
        enqueueRequest(req, 10000L);
    }

    /**
     * The refresh flag is stored in a field and read back by handleAdminList. Page number and size
     * go as strings.
     */
    @Override
    public void queryAdminList(String topSid, int pageNo, int pageSize, boolean flag) {
        MLog.info("ServiceApiCore", "queryAdminList topSid:%s, pageNo:%d, pageSize:%d, isRefresh:%b", topSid, pageNo, pageSize, flag);
        this.adminListRefresh = flag;
        GmJSONRequest req = new QAdminListReq();
        QAdminListReq.QAdminReqData data = new QAdminListReq.QAdminReqData();
        data.pageNo = String.valueOf(pageNo);
        data.pageSize = String.valueOf(pageSize);
        data.topSid = topSid;
        req.setData(data);
        req.setContext(buildContext(req.getUri()));
        enqueueRequest(req, 10000L);
    }

    /**
     * role is sent as a number while the paging fields are strings. The refresh flag is kept in
     * memberListRefresh for handleMemberList.
     */
    @Override
    public void queryMemberList(int role, String topSid, int pageNo, int pageSize, boolean flag) {
        MLog.info("ServiceApiCore", "queryMemberList topSid:%s, pageNo:%d, pageSize:%d, isRefresh:%b", topSid, pageNo, pageSize, flag);
        this.memberListRefresh = flag;
        GmJSONRequest req = new QMemberListReq();
        QMemberListReq.QMemberListReqData data = new QMemberListReq.QMemberListReqData();
        data.role = role;
        data.pageNo = String.valueOf(pageNo);
        data.pageSize = String.valueOf(pageSize);
        data.topSid = topSid;
        req.setData(data);
        req.setContext(buildContext(req.getUri()));
        enqueueRequest(req, 10000L);
    }

    /**
     * The caller names the IGameVoiceClient events to fire on success, failure and an empty input.
     * An empty uid list fires emptyCallback at once and sends nothing.
     */
    @Override
    public void queryChannelOnlineUserInfos(long topSid, List<Long> uids, String successCallback, String failCallback, String emptyCallback) {
        MLog.info("ServiceApiCore", "queryChannelOnlineUserInfos topSid:%s, pageNo:%d", topSid, uids.size());
        if (FP.empty(uids)) {
            notifyCoreEvent(IGameVoiceClient.class, emptyCallback);
            return;
        }
        GmJSONRequest req = new QChannelOnlineInfoReq();
        // The context is built first so both callback names can be stored under the exact key the
        // reply will carry.
        String ctx = buildContext(req.getUri());
        QChannelOnlineInfoReq.QChannelOnlineInfoReqData data = new QChannelOnlineInfoReq.QChannelOnlineInfoReqData();
        // The uids are sent as one comma-separated string; for example, [5, 7, 9] becomes "5,7,9".
        data.uids = StringUtils.join(uids, ",");
        data.topSid = String.valueOf(topSid);
        req.setData(data);
        req.setContext(ctx);
        pendingSuccessCallbacks.put(ctx, successCallback);
        pendingFailCallbacks.put(ctx, failCallback);
        enqueueRequest(req, 10000L);
    }

    /**
     * Temp channels are skipped silently, and a zero id shows a toast and is logged. Neither case
     * sends a request or touches notifyFailFlag.
     */
    @Override
    public void queryCurrentMobileChannelInfo(boolean failNotifyFlag, long thisSid) {
        MLog.info("ServiceApiCore", "queryCurrentMobileChannelInfo failNotifyFlag:%b,topsid:%d", failNotifyFlag, thisSid);
        if (CoreManager.getCore(IMobileChannelManager.class).isTempChannel(thisSid)) {
            MLog.info("ServiceApiCore", "queryCurrentMobileChannelInfo return cause topSid:%d is temp channel", thisSid);
            return;
        }
        if (thisSid == 0L) {
            Toast.makeText(getContext2(), "追音频道id为空", Toast.LENGTH_SHORT).show();
            MLog.error("ServiceApiCore", "queryCurrentMobileChannelInfo topSid is empty");
            return;
        }
        // Set only after both checks pass, so a skipped call keeps the previous flag.
        notifyFailFlag = failNotifyFlag;
        QChannelInfoReq.QChannelInfoReqData data = new QChannelInfoReq.QChannelInfoReqData();
        data.topSid = String.valueOf(thisSid);
        // The version field is always "1".
        data.version = String.valueOf(1);
        GmJSONRequest req = new QChannelInfoReq();
        req.setData(data);
        req.setContext(buildContext(req.getUri()));
        enqueueRequest(req, 10000L);
    }

    /**
     * Answered by handleMobileChannelInfo; a timeout reports "notifyMobileChannelInfoFail" with
     * false.
     */
    @Override
    public void queryMobileChannelInfo(String thisSid) {
        MLog.info("ServiceApiCore", "queryMobileChannelInfo topSid:%s", thisSid);
        GmJSONRequest req = new QMobileChannelInfoReq();
        QMobileChannelInfoReq.QMobileChannelInfoReqData data = new QMobileChannelInfoReq.QMobileChannelInfoReqData();
        data.topSid = thisSid;
        req.setData(data);
        req.setContext(buildContext(req.getUri()));
        enqueueRequest(req, 10000L);
    }

    /**
     * Only the two types go into the payload. The reply is handled by handleChannelMusicList.
     */
    @Override
    public void queryChannelMusicList(int fromType, long fromContext, int toType, long toContext) {
        GmJSONRequest request = new QChannelMusicListReq();
        QChannelMusicListReq.QChannelMusicListReqData data = new QChannelMusicListReq.QChannelMusicListReqData();
        data.fromType = fromType;
        data.toType = toType;
        request.setData(data);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * mType is also the context extra, which handleMySongs parses back into the int it reports.
     */
    @Override
    public void queryMusics(int mType) {
        GmJSONRequest req = new QMusicsReq();
        QMusicsReq.QMusicsReqData data = new QMusicsReq.QMusicsReqData();
        data.mType = mType;
        req.setData(data);
        req.setContext(buildContextWithExtra(req.getUri(), String.valueOf(mType)));
        enqueueRequest(req, 10000L);
    }

    /**
     * The id is sent as a string. The reply becomes "onDeleteMusic" through handleDeleteSong.
     */
    @Override
    public void deleteSong(int mType, long id) {
        GmJSONRequest request = new DeleteSongReq();
        DeleteSongReq.DeleteSongReqData data = new DeleteSongReq.DeleteSongReqData();
        data.mType = mType;
        data.id = String.valueOf(id);
        request.setData(data);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The payload holds the two types and the music id. handleAddMusic reports the outcome as
     * "onAddMusic".
     */
    @Override
    public void addMusic(int fromType, long fromContext, int toType, long toContext, long musicId) {
        GmJSONRequest request = new AddMusicReq();
        AddMusicReq.AddMusicReqData data = new AddMusicReq.AddMusicReqData();
        data.fromType = fromType;
        data.toType = toType;
        data.id = musicId;
        request.setData(data);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Maps the caller's type to the server's: 3 becomes 1 and 4 becomes 2. Any other value leaves
     * mType at its default.
     */
    @Override
    public void saveGuildSong(int musicType, String songName, String localName, String musicUrl, String remark) {
        GmJSONRequest req = new SaveGuildSongReq();
        SaveGuildSongReq.SaveGuildSongData data = new SaveGuildSongReq.SaveGuildSongData();
        if (musicType == 3) {
            data.mType = 1;
        } else if (musicType == 4) {
            data.mType = 2;
        }
        data.songName = songName;
        data.url = musicUrl;
        data.remark = remark;
        req.setData(data);
        // The extra is "localName,musicType", for example "song.mp3,3". handleSaveSong splits it
        // on commas, reading part 0 as the name and part 1 as the type.
        String extra = localName + "," + musicType;
        req.setContext(buildContextWithExtra(req.getUri(), extra));
        enqueueRequest(req, 10000L);
    }

    /**
     * The extra is "songName,localPath". handleSongExist uses its parts only when the split yields
     * exactly two, and reports the path in the song-id position.
     */
    @Override
    public void checkSongExist(int musicType, String songName, String localPath) {
        GmJSONRequest req = new GetSongExistReq();
        GetSongExistReq.GetSongExistData data = new GetSongExistReq.GetSongExistData();
        data.mType = musicType;
        data.songName = songName;
        req.setData(data);
        req.setContext(buildContextWithExtra(req.getUri(), songName + "," + localPath));
        enqueueRequest(req, 10000L);
    }

    /**
     * key is returned with "queryUserScoreTop50", with "queryUserScoreTop50Failed" and with the
     * timeout event, so each result can be matched to its query. Only isDesc is sent.
     */
    @Override
    public void queryUserScoreTop50(String rankType, boolean isDesc, String key) {
        GmJSONRequest req = new QueryUserScoreTop50Req();
        QueryUserScoreTop50Req.Data data = new QueryUserScoreTop50Req.Data();
        data.isDesc = isDesc;
        req.setData(data);
        req.setContext(buildContextWithExtra(req.getUri(), key));
        enqueueRequest(req, 10000L);
    }

    /**
     * Goes through enqueueRequestWithRetry so that topSid and subSid are passed to the send call.
     * The template id is given to the request constructor.
     */
    @Override
    public void saveChannelTemplate(long topSid, long subSid, int channelTemplateId) {
        GmJSONRequest<SaveOrUpdateChannelTemplateReq.Param> req = new SaveOrUpdateChannelTemplateReq(channelTemplateId);
        req.setContext(buildContext(req.getUri()));
        enqueueRequestWithRetry(req, 10000, topSid, subSid);
    }

    /**
     * The uid comes from the auth core rather than from a parameter. Both ids are sent as strings.
     */
    @Override
    public void checkCollectState(long topSid) {
        MLog.info("ServiceApiCore", "checkCollectState topSid:%s", topSid);
        GmJSONRequest req = new CheckCollectReq();
        CheckCollectReq.CheckCollectReqData data = new CheckCollectReq.CheckCollectReqData();
        data.topSid = String.valueOf(topSid);
        data.uid = String.valueOf(CoreManager.getAuthCore().getUserId());
        req.setData(data);
        req.setContext(buildContext(req.getUri()));
        enqueueRequest(req, 10000L);
    }

    /**
     * The schedule type is the context extra. handleOneKeySchedule and the timeout case map "2" to
     * 2 and every other value to 1.
     */
    @Override
    public void oneKeySchedule(String topSid, String subSid, String memberUid, String token, String subChannelScheduleSetting,
            String targetTopSid, String targetSubSid, int scheduleType) {
        GmJSONRequest req = new OneKeyScheduleReq();
        OneKeyScheduleReq.Data data = new OneKeyScheduleReq.Data(topSid, subSid, memberUid, token, subChannelScheduleSetting,
                targetTopSid, targetSubSid);
        req.setContext(buildContextWithExtra(req.getUri(), String.valueOf(scheduleType)));
        req.setData(data);
        enqueueRequest(req, 10000L);
    }

    /**
     * The version field is fixed at "1.0.0". The reply is parsed in handleOneStartTeam.
     */
    @Override
    public void oneStartTeam(String nickName) {
        GmJSONRequest req = new OneStartTeamReq();
        req.setContext(buildContext(req.getUri()));
        OneStartTeamReq.Data data = new OneStartTeamReq.Data();
        data.nickName = nickName;
        data.version = "1.0.0";
        req.setData(data);
        enqueueRequest(req, 10000L);
    }

    /**
     * Uses the caller's token, while most other calls here read the web token from the auth core.
     */
    @Override
    public void channelSignIn(long uid, long topSid, String token) {
        GmJSONRequest<ChannelSignInReq.SignInData> request = new ChannelSignInReq();
        ChannelSignInReq.SignInData data = new ChannelSignInReq.SignInData();
        data.uid = String.valueOf(uid);
        data.topSid = String.valueOf(topSid);
        data.token = token;
        request.setData(data);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The new setting is the context extra. handleUpdateInOutSet applies it to UserSwitchManager
     * only after a rescode of "0", so the local setting changes only when the server accepted it.
     */
    @Override
    public void updateInOutSetting(long uid, int subChannelInOutSetting) {
        GmJSONRequest request = new UpdateInOutSetReq();
        UpdateInOutSetReq.UpdateInOutSetData data = new UpdateInOutSetReq.UpdateInOutSetData();
        data.uid = String.valueOf(uid);
        data.subChannelInOutSetting = String.valueOf(subChannelInOutSetting);
        data.token = CoreManager.getAuthCore().getWebToken();
        request.setContext(buildContextWithExtra(request.getUri(), String.valueOf(subChannelInOutSetting)));
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * uids is sent as the caller's string. handleIsExistsGameRole reports the result under
     * "isExitsGameRole".
     */
    @Override
    public void queryIsExistsGameRole(String uids) {
        GmJSONRequest request = new IsExistsGameRoleReq();
        IsExistsGameRoleReq.IsExistsGameRoleData data = new IsExistsGameRoleReq.IsExistsGameRoleData();
        data.uids = uids;
        request.setContext(buildContext(request.getUri()));
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Answered by handleScheduleLeftCount. On timeout the GetChanOptCountReq case reads this
     * request's data back before reporting.
     */
    @Override
    public void queryScheduleLeftCount(long topSid, long subSid) {
        GmJSONRequest<ScheduleCountLeftReq.Data> request = new ScheduleCountLeftReq();
        ScheduleCountLeftReq.Data data = new ScheduleCountLeftReq.Data(topSid, subSid);
        request.setContext(buildContext(request.getUri()));
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends through enqueueRequestWithRetry with thisSid as both topSid and subSid.
     */
    @Override
    public void upgradeToBigChannel(long thisSid) {
        GmJSONRequest<SaveOrUpdateIsBigChannelReq.Param> req = new SaveOrUpdateIsBigChannelReq();
        req.setContext(buildContext(req.getUri()));
        enqueueRequestWithRetry(req, 10000, thisSid, thisSid);
    }

    /**
     * The uid is sent as infoUid. handleUserPanelInfo reads the counts from a map in the reply.
     */
    @Override
    public void queryUserPanelInfo(long uid) {
        GmJSONRequest request = new GetUserPanelInfoReq();
        request.setContext(buildContext(request.getUri()));
        GetUserPanelInfoReq.Data data = new GetUserPanelInfoReq.Data();
        data.infoUid = String.valueOf(uid);
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * The request is built with the device id from HiidoSDK.getHdid; the uid parameter is not
     * sent.
     */
    @Override
    public void loginMgvoiceUser(long uid) {
        GmJSONRequest request = new LoginMgvoiceUserReq(HiidoSDK.instance().getHdid(getContext2()));
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * secretCode is both a payload field and the context extra, so the game-resource events report
     * which code they answer. platform is always "android".
     */
    @Override
    public void queryGameResource(String secretCode) {
        GmJSONRequest request = new GetGameResourceReq();
        GetGameResourceReq.ReqData data = new GetGameResourceReq.ReqData();
        data.platform = "android";
        data.secretCode = secretCode;
        request.setData(data);
        request.setContext(buildContextWithExtra(request.getUri(), secretCode));
        enqueueRequest(request, 10000L);
    }

    /**
     * A fixed suffix is appended after the nanoTime without the "syyyContext:" marker, so
     * extractContextExtra on this context returns "".
     */
    @Override
    public void queryAttentionList(long uid, int pageNo, int pageSize) {
        GmJSONRequest request = new AttentionListReq();
        request.setContext(buildContext(request.getUri()) + "-nihao");
        AttentionListReq.Data data = new AttentionListReq.Data();
        data.uid = uid;
        data.pageNo = pageNo;
        data.pageSize = pageSize;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * extra comes back with "personCloseMic" on success. Failure and timeout send
     * "personCloseMicFailed" with no arguments.
     */
    @Override
    public void personCloseMic(String otherUid, String extra) {
        GmJSONRequest request = new PersonCloseMaiReq();
        PersonCloseMaiReq.Data data = new PersonCloseMaiReq.Data();
        data.otherUid = otherUid;
        request.setContext(buildContextWithExtra(request.getUri(), extra));
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends no data. The reply becomes "getInviteFansQualification" or
     * "getInviteFansQualificationFailed".
     */
    @Override
    public void checkCanInviteFans() {
        GmJSONRequest request = new IsCanInviteFansReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The three ids and the web token are sent as strings. Only a rescode of "0" produces an
     * event, through handleBatchCloseMic.
     */
    @Override
    public void batchCloseMic(String topSid, String subSid, String uid) {
        GmJSONRequest request = new BatchCloseMicReq();
        BatchCloseMicReq.Data data = new BatchCloseMicReq.Data();
        data.topSid = topSid;
        data.subSid = subSid;
        data.uid = uid;
        data.token = CoreManager.getAuthCore().getWebToken();
        request.setContext(buildContext(request.getUri()));
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends no data. handleInviteFansPanelInfo reads three counts from the reply map.
     */
    @Override
    public void queryInviteFansPanelInfo() {
        GmJSONRequest request = new GetInviteFansPanelInfoReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * The payload is built by the SaveChanNoticeReq constructor from the four arguments.
     */
    @Override
    public void saveChannelNotice(long topSid, long subSid, String notice, String token) {
        GmJSONRequest<SaveChanNoticeReq.Data> request = new SaveChanNoticeReq(topSid, subSid, notice, token);
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * Replies become "getFansInfoList" or "getFansInfoListFailed", and a timeout gives the failure
     * event.
     */
    @Override
    public void queryFans(int pageNo, int pageSize) {
        GmJSONRequest request = new QueryFansReq();
        request.setContext(buildContext(request.getUri()));
        QueryFansReq.Data data = new QueryFansReq.Data();
        data.pageNo = pageNo;
        data.pageSize = pageSize;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * The reply becomes "saveInviteFans" with the data, or "saveInviteFansFailed" with the server
     * message.
     */
    @Override
    public void saveInviteFans(String channelId, String nick, int isMemberFans) {
        GmJSONRequest request = new SaveInviteFansReq();
        request.setContext(buildContext(request.getUri()));
        SaveInviteFansReq.Data data = new SaveInviteFansReq.Data();
        data.channelId = channelId;
        data.nick = nick;
        data.isMemberFans = isMemberFans;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Sends no data; handleUserConfig parses the two settings from the reply map.
     */
    @Override
    public void queryUserConfig(long uid) {
        GmJSONRequest request = new GetUserConfigReq();
        request.setContext(buildContext(request.getUri()));
        enqueueRequest(request, 10000L);
    }

    /**
     * showOnline is the context extra. handleSaveOrUpdateUserShowOnline applies it to
     * UserSwitchManager only on success.
     */
    @Override
    public void saveUserShowOnline(long uid, int showOnline) {
        GmJSONRequest request = new SaveOrUpdateUserShowOnlineReq();
        request.setContext(buildContextWithExtra(request.getUri(), String.valueOf(showOnline)));
        SaveOrUpdateUserShowOnlineReq.Data data = new SaveOrUpdateUserShowOnlineReq.Data();
        data.showOnline = showOnline;
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * A non-zero rescode passes the server's message; success passes a localized resource string
     * instead.
     */
    private void handleDelGameRole(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerDelGameRole", "");
        GmJSONResponse response = (DelGameRoleResp) result;
        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameRoleClient.class, "onDelGameNickResult", false, response.getMsg());
            return;
        }
        notifyCoreEvent(IGameRoleClient.class, "onDelGameNickResult", true, getContext2().getResources().getString(R.string.del_game_nick_success));
    }

    /**
     * Failure carries the server message, while success fires "updateDelBindGame" with no
     * arguments.
     */
    private void handleDelBindGame(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerDelBindGame", "");
        GmJSONResponse response = (DelBindGameResp) result;
        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "updateDelBindGameFail", response.getMsg());
            return;
        }
        notifyCoreEvent(IGameVoiceClient.class, "updateDelBindGame");
    }

    /**
     * Same shape as handleDelBindGame, under the save-bind-game events.
     */
    private void handleSaveBindGame(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerSaveBindGame", "");
        GmJSONResponse response = (SaveBindGameResp) result;
        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "updateSaveBindGameFail", response.getMsg());
            return;
        }
        notifyCoreEvent(IGameVoiceClient.class, "updateSaveBindGame");
    }

    /**
     * Besides the caller's fields, the payload carries the current user's medals, family medal and
     * channel medals.
     */
    @Override
    public void requestShareLink(String shareLink, String nick, String uid, String logoIndex, String logoUrl, String role,
            String gender) {
        GmJSONRequest request = new ShareLinkReq();
        request.setContext(buildContext(request.getUri()));
        ShareLinkReq.Data data = new ShareLinkReq.Data();
        data.shareLink = shareLink;
        data.nick = nick;
        data.uid = uid;
        data.logoIndex = logoIndex;
        data.logoUrl = logoUrl;
        data.role = role;
        data.gender = gender;
        List<YypNoble.UserMedal> rawMedals = MedalStore.INSTANCE.getMedals(CoreManager.getAuthCore().getUserId());
        // Raw user medals are converted only when present; otherwise data.medals stays at its
        // default.
        if (rawMedals != null && !rawMedals.isEmpty()) {
            data.medals = MedalConverter.toGmMedals(rawMedals);
        }
        data.familyMedal = CoreManager.getCore(UserMedalService.class).getFamilyMedal();
        List<ChannelMedal> channelMedals = CoreManager.getCore(ChannelMedalCore.class).getCurrentMedals();
        // Channel medals are attached only when the list is non-empty.
        if (!FP.empty(channelMedals)) {
            data.mChannelMedalsList = channelMedals;
        }
        request.setData(data);
        enqueueRequest(request, 10000L);
    }

    /**
     * Success needs both a successful reply and a "code" entry in the data map. Otherwise
     * "oneStartTeamFailed" carries the server message.
     */
    public void handleOneStartTeam(IGmProtocol result) {
        GmJSONResponse response = (OneStartTeamResp) result;
        if (response.isSuccess()) {
            HashMap data = (HashMap) response.getData();
            if (data != null && data.get("code") != null) {
                // Values are expected as strings. Missing topSid or subSid default to 0; for
                // example, {"code":"1","topSid":"100"} gives oneStartTeam(1, 100, 0).
                int code = data.get("code") == null ? 0 : StringUtils.safeParseInt((String) data.get("code"));
                long topSid = data.get("topSid") == null ? 0L : StringUtils.safeParseLong((String) data.get("topSid"));
                long subSid = data.get("subSid") == null ? 0L : StringUtils.safeParseLong((String) data.get("subSid"));
                notifyCoreEvent(IBroadCastClient.class, "oneStartTeam", code, topSid, subSid);
            } else {
                notifyCoreEvent(IBroadCastClient.class, "oneStartTeamFailed", response.getMsg());
            }
        } else {
            notifyCoreEvent(IBroadCastClient.class, "oneStartTeamFailed", response.getMsg());
        }
    }

    /**
     * Adds a joined channel to the recent list. It skips a channel that lacks a name, topSid or
     * channelId, any channel while the user is in a mic room, and temp channels.
     */
    private void addRecentChannel(MobileChannelInfo item) {
        if (null == item || FP.empty(item.channelName) || FP.empty(item.topSid) || FP.empty(item.channelId)) {
            return;
        }

        boolean isInMicroChannel = CoreManager.getCore(CallService.class).isInMicRoom();
        if (isInMicroChannel) {
            return;
        }
        IMobileChannelManager mobileChannelCore = CoreManager.getCore(IMobileChannelManager.class);
        if (mobileChannelCore.isTempChannel(StringUtils.safeParseLong(item.topSid))) {
            return;
        }
        MobileGameInfo game = new MobileGameInfo();
        game.setChannelId(item.channelId);
        game.setChannelName(item.channelName);
        game.setChannelLogo(item.getOriginLogoUrl());
        game.setTopSid(Long.valueOf(item.topSid));
        game.channelType = 0L;
        // The visit time is the current wall-clock time in milliseconds, stored as a string.
        game.setVisitTime(String.valueOf(System.currentTimeMillis()));
        CoreManager.getRecentCore().addVisitChannel(game);
    }

    /**
     * The switch is written to AppSwitchConfig before notifying, so a listener reading the config
     * sees the new value; notifyClients is used here instead of notifyCoreEvent. A null or failed
     * reply only logs a warning.
     */
    public void handleAuctionSwitch(IGmProtocol result) {
        AcutionCanResp resp = (AcutionCanResp) result;
        if (resp != null && resp.isSuccess()) {
            AppSwitchConfig.auctionSwitch = resp.isOpen();
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetAuctionSwitcher", resp.isOpen());
        } else {
            MLog.warn("ServiceApiCore", "res:%s", resp);
        }
    }

    /**
     * A non-zero rescode and missing data both produce "notifyMobileChannelInfoFail" with false.
     */
    private void handleMobileChannelInfo(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQMobileChannelInfo", "");
        GmJSONResponse response = (GetChannelInfoResp) result;
        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfoFail", false);
            return;
        }
        MobileChannelDetailDataInfo res = (MobileChannelDetailDataInfo) response.getData();
        if (res != null) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfo", res);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfoFail", false);
        }
    }

    /**
     * Listeners always get a non-null list. On a non-zero rescode they get an empty list with a
     * CoreError in the Channel domain, code 1003. On null or empty data they get a fresh empty
     * list with no error.
     */
    private void handleMyChannels(IGmProtocol result) {
        GmJSONResponse response = (MyChannelsResp) result;
        // The request id echoed from queryMyChannels is returned on every path, including
        // failure.
        String requestId = extractContextExtra(result.getContext());
        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", myChannelsUid, new ArrayList(0),
                    new CoreError(CoreError.Domain.Channel, 1003), requestId);
            return;
        }
        List mchis = (List) response.getData();
        if (!FP.empty(mchis)) {
            notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", myChannelsUid, mchis, null, requestId);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", myChannelsUid, new ArrayList<>(), null, requestId);
        }
    }

    /**
     * Success passes the owned-channel data, and failure sends "getOwChannelError" with no
     * arguments.
     */
    private void handleOwChannel(IGmProtocol result) {
        GmJSONResponse response = (GetOwChannelResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IGameVoiceClient.class, "getOwChannels", response.getData());
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "getOwChannelError");
        }
    }

    /**
     * A page counts as having more when it holds 20 or more entries; for example, 20 gives hasMore
     * true and 19 gives false. An empty page gets its own event rather than an empty list.
     */
    private void handleAdminList(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQAdminList", "");
        GmJSONResponse response = (QueryAdminsResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelAdminListFail");
            return;
        }
        List data = (List) response.getData();
        if (!FP.empty(data)) {
            boolean hasMore = data.size() >= 20;
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelAdminList", data, adminListRefresh, hasMore);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "notifyEmptyMobileChannelAdminList");
        }
    }

    /**
     * Uses the same 20-entry rule as handleAdminList and also passes the role of the first entry.
     * An empty page is reported with the fail event, unlike the admin list, which has a separate
     * empty event.
     */
    private void handleMemberList(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQMemberList", "");
        GmJSONResponse response = (QueryMembersByRoleResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelMemberListFail");
            return;
        }
        List data = (List) response.getData();
        if (!FP.empty(data)) {
            boolean hasMore = data.size() >= 20;
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelMemberList", data, memberListRefresh, hasMore,
                    ((MobileChannelAdminInfo) data.get(0)).getRole());
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelMemberListFail");
        }
    }

    /**
     * The schedule type comes from the context extra set by oneKeySchedule. Only "2" gives 2; "1",
     * "" or any other text gives 1. The server message is passed only on failure.
     */
    private void handleOneKeySchedule(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerOneKeySchedule");
        GmJSONResponse response = (UpdateBatchOptChanResp) result;
        String scheduleKey;
        if (response.getContext() != null) {
            scheduleKey = extractContextExtra(response.getContext());
        } else {
            scheduleKey = "";
        }
        int scheduleType;
        if ("1".equals(scheduleKey) || !"2".equals(scheduleKey)) {
            scheduleType = 1;
        } else {
            scheduleType = 2;
        }
        if (response.isSuccess()) {
            notifyCoreEvent(IGameVoiceClient.class, "onScheduleResult", true, response.getData(), null, scheduleType);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "onScheduleResult", false, response.getData(), response.getMsg(), scheduleType);
        }
    }

    /**
     * Success passes the data; failure sends "getInviteFansQualificationFailed" with no arguments.
     */
    private void handleInviteFansQualification(IGmProtocol result) {
        GmJSONResponse response = (IsCanInviteFansResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansQualification", response.getData());
        } else {
            notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansQualificationFailed");
        }
    }

    /**
     * A null data payload returns silently before the rescode check, so not even the fail event is
     * sent.
     */
    private void handleChannelInfo(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handler QChannelInfo", "");

        GmJSONResponse response = (JoinChannelResp) result;
        NewMobileChannelInfo res = (NewMobileChannelInfo) response.getData();
        if (null == res) {
            MLog.error(this, "handlerQChannelInfo NULL~!!!");
            return;
        }
        if (!"0".equals(response.getRescode())) {
            MLog.error("ServiceApiCore", "handler QChannelInfo rescode:%s,msg:%s", response.getRescode(), response.getMsg());
            // The fail event is sent only when the latest queryCurrentMobileChannelInfo asked for
            // it.
            if (notifyFailFlag) {
                notifyCoreEvent(IGameVoiceClient.class, "updateMobileChannelInfoFail");
            }
            return;
        }
        MobileChannelInfo item = new MobileChannelInfo();
        item.channelId = res.channelId;
        item.channelName = res.channelName;
        item.online = String.valueOf(res.onlineUserNum);
        item.topSid = res.topSid;
        item.setChannelLogo(res.channelLogo);
        List<MobileChannelBindGamesInfo> bindGames = res.bindGames;
        item.bindGameInfos = bindGames;
        // Bound game names are appended one after another, with no separator, onto item.gameName;
        // for example, names "A" and "B" add "AB".
        if (!FP.empty(bindGames) && bindGames.size() > 0) {
            int size = bindGames.size();
            for (int i = 0; i < size; i++) {
                MobileChannelBindGamesInfo gameInfo = bindGames.get(i);
                if (!FP.empty(gameInfo.bindGameName)) {
                    item.gameName = item.gameName + gameInfo.bindGameName;
                }
            }
        }
        // The recent list, the channel info cache and the channel manager are updated before
        // listeners are told, so a listener can read the new info from them.
        addRecentChannel(item);
        ChannelInfoCache.getInstance().cacheChannelInfo(item);
        CoreManager.getCore(IMobileChannelManager.class).updateChannelInfo(item);
        notifyCoreEvent(IGameVoiceClient.class, "updateMobileChannelInfo", item);
    }

    /**
     * A successful reply with no data still reports true, but with the failure message and an
     * empty list. Only non-empty data gets the success message.
     */
    private void handleUncommonChar(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQUncommonChar", "");
        GmJSONResponse response = (GetUncommonCharactersResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", false, getContext2().getResources().getString(R.string.query_uncommonchar_faild), new ArrayList(0));
        } else {
            List data = (List) response.getData();
            if (FP.empty(data)) {
                notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", true, getContext2().getResources().getString(R.string.query_uncommonchar_faild), new ArrayList(0));
            } else {
                notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", true, getContext2().getResources().getString(R.string.query_uncommonchar_success), data);
            }
        }
    }

    /**
     * Same three outcomes as handleUncommonChar, reported under "isExitsGameRole".
     */
    private void handleIsExistsGameRole(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerIsExistsGameRole", "");
        GmJSONResponse response = (QueryIsExistsGameRolesResp) result;
        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", false, getContext2().getResources().getString(R.string.query_isexitsgame_faild), new ArrayList(0));
        } else {
            List data = (List) response.getData();
            if (FP.empty(data)) {
                notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", true, getContext2().getResources().getString(R.string.query_isexitsgame_faild), new ArrayList(0));
            } else {
                notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", true, getContext2().getResources().getString(R.string.query_isexitsgame_success), data);
            }
        }
    }

    /**
     * key is the extra stored by queryUserScoreTop50 and is passed on both outcomes.
     */
    private void handleUserScoreTop50(IGmProtocol result) {
        GmJSONResponse response = (QueryUserScoreTop50Resp) result;
        String key = extractContextExtra(response.getContext());
        if (response.isSuccess()) {
            notifyCoreEvent(IGameVoiceClient.class, "queryUserScoreTop50", (List) response.getData(), key);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "queryUserScoreTop50Failed", key);
        }
    }

    /**
     * A non-zero rescode gives "updateAllGameError", while a successful but empty list gives
     * "updateAllGameFail", the same event a timeout sends.
     */
    private void handleAllGames(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQAllGames", "");
        GmJSONResponse response = (QueryAllGamesResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "updateAllGameError");
            return;
        }
        List data = (List) response.getData();

        if (!FP.empty(data)) {
            notifyCoreEvent(IGameVoiceClient.class, "updateAllGame", data);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "updateAllGameFail");
        }
    }

    /**
     * A non-zero rescode is dropped without an event; an empty list gives
     * "onQueryHotGameListFailed".
     */
    private void handleHotGameList(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQHotGameList", "");
        GmJSONResponse response = (QueryHotGameResp) result;

        if (!"0".equals(response.getRescode())) {
            return;
        }
        List<NewGameInfo> data = (List<NewGameInfo>) response.getData();
        List<MusicItemInfo> musics = new ArrayList<>();
        if (FP.empty(data)) {
            notifyCoreEvent(IGameVoiceClient.class, "onQueryHotGameListFailed");
            return;
        }
        // Each game is carried in a MusicItemInfo: logo into url, name into songName, library id
        // into remark, pingyin into filePath and weight into downloadState. Listeners must read
        // those fields with these meanings.
        for (NewGameInfo game : data) {
            MusicItemInfo music = new MusicItemInfo();
            music.url = game.gameLogo;
            music.songName = game.gameName;
            music.remark = game.gamesLibraryId;
            music.filePath = game.pingyin;
            music.downloadState = game.weight;
            musics.add(music);
        }
        notifyCoreEvent(IGameVoiceClient.class, "onQueryHotGameList", musics);
    }

    /**
     * On success the data is cast to Boolean and passed as the favorite state; a non-zero rescode
     * reports false.
     */
    private void handleCheckCollect(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerCheckCollect", "");
        GmJSONResponse response = (CheckIsFavoritedResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyQueryFavoriteMobileChannel", false);
            return;
        }
        notifyCoreEvent(IGameVoiceClient.class, "notifyQueryFavoriteMobileChannel", (Boolean) response.getData());
    }

    /**
     * The extra, the secretCode from queryGameResource, comes with both outcomes.
     */
    private void handleGameResource(IGmProtocol result) {
        GmJSONResponse response = (GetGameResourceResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IBroadCastClient.class, "getGameResource", (GameLinkInfo) response.getData(), extractContextExtra(response.getContext()));
        } else {
            notifyCoreEvent(IBroadCastClient.class, "getGameResourceFailed", response.getMsg(), extractContextExtra(response.getContext()));
        }
    }

    /**
     * As in handleUncommonChar, an empty success still reports true, with the failure string and
     * an empty list. favoriteFlag is the value set by the latest queryGameRole.
     */
    private void handleGameRole(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQGameRole", "");
        GmJSONResponse response = (QueryGameRoleResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", false, response.getMsg(), new ArrayList(0), favoriteFlag);
            return;
        }

        List data = (List) response.getData();

        if (FP.empty(data)) {
            notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", true, getContext2().getResources().getString(R.string.query_game_nick_faild), new ArrayList(0), favoriteFlag);
            return;
        }
        notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", true, getContext2().getResources().getString(R.string.query_game_nick_success), data, favoriteFlag);
    }

    /**
     * Concatenating with "" turns a null message into the text "null", so the fail event always
     * carries a String. The ext from createMobileChannel comes back on both paths.
     */
    private void handleSaveChannel(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQSaveChannel", "");
        GmJSONResponse response = (SaveChannelResp) result;

        if (!"0".equals(response.getRescode())) {
            String msg = response.getMsg();
            notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannelFail", "" + msg, extractContextExtra(response.getContext()));
            return;
        }
        CreateChannelInfo data = (CreateChannelInfo) response.getData();
        MobileChannelInfo item = new MobileChannelInfo();
        item.channelId = data.channelId;
        item.channelName = data.channelName;
        // The new channel's topSid is used for both topSid and subSid.
        item.subSid = item.topSid = data.topSid;
        notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannel", item, extractContextExtra(response.getContext()));
    }

    /**
     * The callback names stored by queryChannelOnlineUserInfos decide which events fire. A reply
     * whose context has no stored name produces no event on any path.
     */
    private void handleChannelOnlineInfo(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQChannelOnlineInfo", "");
        GmJSONResponse response = (QueryChannelUserInfoResp) result;
        if (!"0".equals(response.getRescode())) {
            String failCbk = pendingFailCallbacks.get(result.getContext());
            if (failCbk != null) {
                notifyCoreEvent(IGameVoiceClient.class, failCbk, response.getMsg());
            }
            return;
        }
        List data = (List) response.getData();
        if (!FP.empty(data)) {
            String cbk = pendingSuccessCallbacks.get(result.getContext());
            if (cbk != null) {
                pendingSuccessCallbacks.remove(result.getContext());
                pendingFailCallbacks.remove(result.getContext());
                // "queryOwnerSuccess" receives the raw list; any other name receives the list
                // converted to UserInfo objects.
                if ("queryOwnerSuccess".equals(cbk)) {
                    notifyCoreEvent(IGameVoiceClient.class, "queryOwnerSuccess", data);
                } else {
                    List<UserInfo> onlineUserInfos = new ArrayList<>();
                    int nSize = data.size();
                    for (int i = 0; i < nSize; i++) {
                        UserInfo OnlineUserInfo = new UserInfo();
                        MobileChannelAdminInfo onlineUserInfo = (MobileChannelAdminInfo) data.get(i);
                        OnlineUserInfo.userId = StringUtils.safeParseLong(onlineUserInfo.uid);
                        OnlineUserInfo.iconUrl_100_100 = onlineUserInfo.iconUrl;
                        OnlineUserInfo.role = StringUtils.safeParseInt(onlineUserInfo.role);
                        OnlineUserInfo.nickName = onlineUserInfo.nick;
                        // An empty or null icon index becomes "-1" before parsing, so it is
                        // reported as -1.
                        OnlineUserInfo.iconIndex = StringUtils.safeParseInt(StringUtil.isNullOrEmpty(onlineUserInfo.iconIndex) ? "-1" : onlineUserInfo.iconIndex);
                        String sex = onlineUserInfo.sex;
                        // sex "0" maps to Female, "1" to Male, and anything else, including null,
                        // to Unknown.
                        if ("0".equals(sex)) {
                            OnlineUserInfo.gender = UserInfo.Gender.Female;
                        } else if ("1".equals(sex)) {
                            OnlineUserInfo.gender = UserInfo.Gender.Male;
                        } else {
                            OnlineUserInfo.gender = UserInfo.Gender.Unknown;
                        }
                        onlineUserInfos.add(OnlineUserInfo);
                    }

                    notifyCoreEvent(IGameVoiceClient.class, cbk, onlineUserInfos);
                }
            }
        } else {
            // With empty data the success callback still fires, with the list as received, which
            // may be null or empty.
            String cbk = pendingSuccessCallbacks.get(result.getContext());
            if (cbk != null) {
                notifyCoreEvent(IGameVoiceClient.class, cbk, data);
                pendingSuccessCallbacks.remove(result.getContext());
                pendingFailCallbacks.remove(result.getContext());
            }
        }
    }

    /**
     * Success needs both a successful reply and non-null data; otherwise "onAddMusic" gets false
     * and null, as on timeout.
     */
    private void handleAddMusic(IGmProtocol result) {
        GmJSONResponse response = (AddMusicFromResp) result;
        AddOrDeleteMusicInfo info = (AddOrDeleteMusicInfo) response.getData();
        if (info != null && response.isSuccess()) {
            notifyCoreEvent(IDownloadClient.class, "onAddMusic", true, info);
        } else {
            notifyCoreEvent(IDownloadClient.class, "onAddMusic", false, null);
        }
    }

    // Deleting a guild song needs no further handling.
    private void handleDeleteGuildSong(IGmProtocol result) {
    }

    /**
     * Same rule as handleAddMusic: both success and non-null data are needed for a true
     * "onDeleteMusic".
     */
    private void handleDeleteSong(IGmProtocol result) {
        GmJSONResponse response = (DeleteSongResp) result;
        AddOrDeleteMusicInfo info = (AddOrDeleteMusicInfo) response.getData();
        if (info != null && response.isSuccess()) {
            notifyCoreEvent(IDownloadClient.class, "onDeleteMusic", true, info);
        } else {
            notifyCoreEvent(IDownloadClient.class, "onDeleteMusic", false, null);
        }
    }

    /**
     * Non-null data is passed with the reply's own success flag; a null reply or null data reports
     * false and null.
     */
    private void handleChannelMusicList(IGmProtocol result) {
        GmJSONResponse response = (QueryFromListResp) result;
        if (null != response && response.getData() != null) {
            List data = (List) response.getData();
            notifyCoreEvent(IGameVoiceClient.class, "onGetChannelMusicList", response.isSuccess(), data);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "onGetChannelMusicList", false, null);
        }
    }

    /**
     * lastParam is the music type parsed from the extra that queryMusics stored, or 0 when the
     * reply has no context.
     */
    private void handleMySongs(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handler my songs", "");
        GmJSONResponse response = (QuerySongsResp) result;
        int lastParam = 0;
        if (response.getContext() != null) {
            lastParam = Integer.parseInt(extractContextExtra(response.getContext()));
        }
        if (null != response && response.getData() != null) {
            List data = (List) response.getData();
            notifyCoreEvent(IDownloadClient.class, "onGetMusicList", response.isSuccess(), lastParam, data);
        } else {
            notifyCoreEvent(IDownloadClient.class, "onGetMusicList", false, lastParam, null);
        }
    }

    /**
     * Passes the list, or a single null argument when there is none.
     */
    private void handleGuildSongs(IGmProtocol result) {
        List<MusicInfo> data = (List) ((QueryGuildSongsResp) result).getData();
        if (data != null) {
            notifyCoreEvent(IDownloadClient.class, "onGetGuildSongs", data);
        } else {
            notifyCoreEvent(IDownloadClient.class, "onGetGuildSongs", new Object[]{null});
        }
    }

    /**
     * song_name and type come from the "localName,musicType" extra set by saveGuildSong; without a
     * context they stay "" and 0.
     */
    private void handleSaveSong(IGmProtocol result) {
        GmJSONResponse response = (SaveSongResp) result;
        String song_name = "";
        int type = 0;
        if (response.getContext() != null) {
            String[] lastParamArr = extractContextExtra(response.getContext()).split(",");
            if (lastParamArr != null) {
                song_name = lastParamArr[0];
                type = Integer.parseInt(lastParamArr[1]);
            }
        }
        if (null != response && response.getData() != null) {
            notifyCoreEvent(IDownloadClient.class, "onAddLocalMusic", true, response.getData(), song_name, type);
        } else {
            notifyCoreEvent(IDownloadClient.class, "onAddLocalMusic", false, response.getData(), song_name, type);
        }
    }

    /**
     * The extra set by checkSongExist is "songName,localPath". Only a split into exactly two parts
     * fills song_name and song_id; otherwise song_name is "" and song_id stays "".
     */
    private void handleSongExist(IGmProtocol result) {
        GmJSONResponse response = (SaveSongExitResp) result;
        String extra = extractContextExtra(response.getContext());
        String[] lastParamArr = new String[0];
        if (extra != null) {
            lastParamArr = extra.split(",");
        }
        String song_id = "";
        String song_name;
        if (lastParamArr != null && lastParamArr.length == 2) {
            song_name = lastParamArr[0];
            song_id = lastParamArr[1];
        } else {
            song_name = "";
        }

        if (song_id == null || song_name == null) {
            MLog.info("GetSongExist", "songInfo is null");
        }
        if (null != response && response.getData() != null) {
            if (response.getData() != null) {
                // Branches on which of msg and song are present.
                if (((GetSongExistInfo) response.getData()).msg != null
                        && ((GetSongExistInfo) response.getData()).song != null) {
                    notifyCoreEvent(IDownloadClient.class, "onGetSongExist", true, ((GetSongExistInfo) response.getData()).msg,
                            song_name, song_id, ((GetSongExistInfo) response.getData()).song);
                } else if (((GetSongExistInfo) response.getData()).msg != null
                        && ((GetSongExistInfo) response.getData()).song == null) {
                    notifyCoreEvent(IDownloadClient.class, "onGetSongExist", true, ((GetSongExistInfo) response.getData()).msg,
                            song_name, song_id, null);
                } else if (((GetSongExistInfo) response.getData()).msg == null
                        && ((GetSongExistInfo) response.getData()).song == null) {
                    notifyCoreEvent(IDownloadClient.class, "onGetSongExist", false, null, song_name, song_id, null);
                } else {
                    notifyCoreEvent(IDownloadClient.class, "onGetSongExist", true, null, song_name, song_id,
                            ((GetSongExistInfo) response.getData()).song);
                }
            } else {
                notifyCoreEvent(IDownloadClient.class, "onGetSongExist", false, null, song_name, song_id, null);
            }
        } else {
            notifyCoreEvent(IDownloadClient.class, "onGetSongExist", false, null, song_name, song_id, null);
        }
    }

    /**
     * Non-null data is reported with the reply's own success flag; otherwise false and null.
     */
    private void handleSetChannelTemplate(IGmProtocol result) {
        GmJSONResponse response = (SaveOrUpdateChannelTemplateResp) result;
        if (null != response && response.getData() != null) {
            notifyCoreEvent(IGameVoiceClient.class, "onSetChannelTemplate", response.isSuccess(), response.getData());
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "onSetChannelTemplate", false, null);
        }
    }

    /**
     * Passes the reply's own success flag and data, or false and null when the cast reply is null.
     */
    private void handleUpgradeChannel(IGmProtocol result) {
        GmJSONResponse response = (SaveOrUpdateIsBigChannelResp) result;
        if (null == response) {
            notifyCoreEvent(IGameVoiceClient.class, "onUpgradeChannel", false, null);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "onUpgradeChannel", response.isSuccess(), response.getData());
        }
    }

    /**
     * Only a rescode of "0" produces an event; failures are silent.
     */
    private void handleBatchCloseMic(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerBatchCloseMic", "");
        GmJSONResponse response = (BatchCloseMaiResp) result;

        if ("0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "onBatchCloseMicResult", response.getData());
        }
    }

    /**
     * Failure passes the server message so listeners can show why sending is blocked.
     */
    private void handleCanSendPiazzaBC(IGmProtocol result) {
        GmJSONResponse response = (CanSendPiazzaBCResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IBroadCastClient.class, "canSendPiazzaBC");
        } else {
            notifyCoreEvent(IBroadCastClient.class, "disableSendPiazzaBC", response.getMsg());
        }
    }

    /**
     * The signed state from the reply is passed on both outcomes.
     */
    private void handleSignedFlag(IGmProtocol result) {
        GetSignedFlagResp resp = (GetSignedFlagResp) result;
        if (resp.isSuccess()) {
            notifyCoreEvent(SignInClient.class, "onGetSignedFlag", true, resp.isSigned());
        } else {
            notifyCoreEvent(SignInClient.class, "onGetSignedFlag", false, resp.isSigned());
        }
    }

    /**
     * The server message is passed on both outcomes; a timeout sends false with a fixed message.
     */
    private void handleChanSign(IGmProtocol result) {
        ChanSignResp resp = (ChanSignResp) result;
        if (resp.isSuccess()) {
            notifyCoreEvent(SignInClient.class, "onSignIn", true, resp.getMsg());
        } else {
            notifyCoreEvent(SignInClient.class, "onSignIn", false, resp.getMsg());
        }
    }

    /**
     * The data is passed on both outcomes; a timeout sends false and null.
     */
    private void handleGetAnnounce(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerGetAnnounce");
        GmJSONResponse response = (GetChanNoticeResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(AnnounceClient.class, "onGetAnnounce", true, response.getData());
        } else {
            notifyCoreEvent(AnnounceClient.class, "onGetAnnounce", false, response.getData());
        }
    }

    /**
     * Same shape as handleGetAnnounce, under "onSaveAnnounceResult".
     */
    private void handleSaveAnnounce(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerSaveAnnounce");
        GmJSONResponse response = (SaveChanNoticeResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(AnnounceClient.class, "onSaveAnnounceResult", true, response.getData());
        } else {
            notifyCoreEvent(AnnounceClient.class, "onSaveAnnounceResult", false, response.getData());
        }
    }

    /**
     * Success passes the introduce text; failure and timeout both send "getChannelIntroduceError".
     */
    private void handleGetChannelIntroduce(IGmProtocol result) {
        GmJSONResponse response = (GetChannelIntroduceResp) result;
        if (response.isSuccess()) {
            MLog.info("ServiceApiCore", "[ChannelIntroduce] getIntroduce %s", response.getData());
            notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduce", response.getData());
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduceError");
        }
    }

    /**
     * Failure is logged with the server message but the event carries no arguments.
     */
    private void handleSetChannelIntroduce(IGmProtocol result) {
        GmJSONResponse response = (SetChannelIntroduceResp) result;
        if (response.isSuccess()) {
            MLog.info("ServiceApiCore", "[ChannelIntroduce] update success");
            notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduce");
        } else {
            MLog.info("ServiceApiCore", "[ChannelIntroduce] updateChannelIntroduceError:%s", response.getMsg());
            notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduceError");
        }
    }

    /**
     * context here is the page-number extra from querySignedList. A reply without it is dropped,
     * and the page is parsed with safeParseInt.
     */
    private void handleChanSignList(IGmProtocol result) {
        GmJSONResponse response = (GetChanSignListResp) result;
        String context = extractContextExtra(response.getContext());
        if (FP.empty(context)) {
            return;
        }
        if (response.isSuccess()) {
            notifyCoreEvent(SignInClient.class, "onGetSignedList", true, StringUtils.safeParseInt(context), response.getData());
        } else {
            notifyCoreEvent(SignInClient.class, "onGetSignedList", false, StringUtils.safeParseInt(context), response.getData());
        }
    }

    /**
     * The data is passed on both outcomes with the reply's success flag.
     */
    private void handleSignInfoProfile(IGmProtocol result) {
        GmJSONResponse response = (GetSignInfoProfileResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(SignInClient.class, "onGetSignInfoProfile", true, response.getData());
        } else {
            notifyCoreEvent(SignInClient.class, "onGetSignInfoProfile", false, response.getData());
        }
    }

    /**
     * Same page-number rule as handleChanSignList, using the extra stored by queryAllSignRank.
     */
    private void handleAllSignRank(IGmProtocol result) {
        GmJSONResponse response = (GetSignInfoRankResp) result;
        String context = extractContextExtra(response.getContext());
        if (FP.empty(context)) {
            return;
        }
        if (response.isSuccess()) {
            notifyCoreEvent(SignInClient.class, "onGetAllSignRank", true, StringUtils.safeParseInt(context), response.getData());
        } else {
            notifyCoreEvent(SignInClient.class, "onGetAllSignRank", false, StringUtils.safeParseInt(context), response.getData());
        }
    }

    /**
     * Same page-number rule, using the extra stored by queryPermonthSignRank.
     */
    private void handlePerMonthSignRank(IGmProtocol result) {
        GmJSONResponse response = (GetPerMonthSignInfoRankResp) result;
        String context = extractContextExtra(response.getContext());
        if (FP.empty(context)) {
            return;
        }
        if (response.isSuccess()) {
            notifyCoreEvent(SignInClient.class, "onGetPermonthSignRank", true, StringUtils.safeParseInt(context), response.getData());
        } else {
            notifyCoreEvent(SignInClient.class, "onGetPermonthSignRank", false, StringUtils.safeParseInt(context), response.getData());
        }
    }

    /**
     * Counts are expected as Long values in the data map and default to 0 when missing. A failed
     * reply or a missing map is only logged.
     */
    private void handleUserPanelInfo(IGmProtocol result) {
        GmJSONResponse response = (GetUserPanelInfoResp) result;
        if (response.isSuccess()) {
            HashMap dataMap = (HashMap) response.getData();
            if (dataMap != null) {
                long userScore = (dataMap.get("userScore") == null) ? 0L : ((Long) dataMap.get("userScore")).longValue();
                long fansNum = (dataMap.get("fansNum") == null) ? 0L : ((Long) dataMap.get("fansNum")).longValue();
                long attentionNum = (dataMap.get("attentionNum") == null) ? 0L : ((Long) dataMap.get("attentionNum")).longValue();
                notifyCoreEvent(IFansAndAttentionClient.class, "getUserPanelInfo", userScore, fansNum, attentionNum);
            } else {
                MLog.info("TAG", "handlerGetUserPanelInfo dataMap is null");
            }
        } else {
            MLog.info("ServiceApiCore", "handlerGetUserPanelInfo error:%s", response.getMsg());
        }
    }

    /**
     * On success only attentionVoList from the reply data is passed.
     */
    private void handleQueryAttentions(IGmProtocol result) {
        QueryAttentionsReqByPageResp response = (QueryAttentionsReqByPageResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IFansAndAttentionClient.class, "getMyAttentionListSuccess", response.getData().attentionVoList);
        } else {
            notifyCoreEvent(IFansAndAttentionClient.class, "getMyAttentionListFailed");
        }
    }

    /**
     * Success passes the data cast to List; failure sends the event with no arguments.
     */
    private void handleQueryFans(IGmProtocol result) {
        GmJSONResponse response = (QueryFansResp) result;

        if (response.isSuccess()) {
            notifyCoreEvent(IFansAndAttentionClient.class, "getFansInfoList", (List) response.getData());
        } else {
            notifyCoreEvent(IFansAndAttentionClient.class, "getFansInfoListFailed");
        }
    }

    /**
     * Missing counts default to 0. A failed reply and a null map both give
     * "getInviteFansInfoFailed".
     */
    private void handleInviteFansPanelInfo(IGmProtocol result) {
        GmJSONResponse response = (GetInviteFansPanelInfoResp) result;
        if (response.isSuccess()) {
            HashMap dataMap = (HashMap) response.getData();
            if (dataMap != null) {
                long inviteNum = (dataMap.get("inviteNum") == null) ? 0L : ((Long) dataMap.get("inviteNum")).longValue();
                long fansNum = (dataMap.get("fansNum") == null) ? 0L : ((Long) dataMap.get("fansNum")).longValue();
                long memberFansNum = (dataMap.get("memberFansNum") == null) ? 0L : ((Long) dataMap.get("memberFansNum")).longValue();
                notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfo", inviteNum, fansNum, memberFansNum);
            } else {
                notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfoFailed");
            }
        } else {
            notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfoFailed");
        }
    }

    /**
     * Failure passes the server message; a timeout passes a fixed message instead.
     */
    private void handleSaveInviteFans(IGmProtocol result) {
        GmJSONResponse response = (SaveInviteFansResp) result;

        if (response.isSuccess()) {
            notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFans", response.getData());
        } else {
            notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", response.getMsg());
        }
    }

    /**
     * Values are expected as strings, default to "0" and are parsed with safeParseInt; for
     * example, {"showOnline":"1"} gives (1, 0).
     */
    private void handleUserConfig(IGmProtocol result) {
        GmJSONResponse response = (GetUserConfigResp) result;
        if (response.isSuccess()) {
            HashMap dataMap = (HashMap) response.getData();
            if (dataMap != null) {
                String showOnline = ((dataMap.get("showOnline") == null) ? "0" : (String) dataMap.get("showOnline"));
                String antiDisturb = ((dataMap.get("antiDisturb") == null) ? "0" : (String) dataMap.get("antiDisturb"));

                notifyCoreEvent(IFansAndAttentionClient.class, "getUserOnlineAndDisturbConfig", StringUtils.safeParseInt(showOnline), StringUtils.safeParseInt(antiDisturb));
            } else {
                MLog.info("TAG", "handlerUserConfig dataMap is null");
            }
        } else {
            MLog.info("TAG", "handlerUserConfig error:%s", response.getMsg());
        }
    }

    /**
     * The saved value comes from the context extra written by saveUserShowOnline, not from the
     * reply, and is applied only when that extra is non-empty.
     */
    private void handleSaveOrUpdateUserShowOnline(IGmProtocol result) {
        GmJSONResponse response = (SaveOrUpdateUserShowOnlineResp) result;
        if (response.isSuccess()) {
            String showOnlineStr = extractContextExtra(response.getContext());
            if (!FP.empty(showOnlineStr)) {
                CoreManager.getCore(UserSwitchManager.class).setShowOnline(StringUtils.safeParseInt(showOnlineStr));
            }
            MLog.info("ServiceApiCore", "handlerSaveOrUpdateUserShowOnline success");
        } else {
            MLog.info("ServiceApiCore", "handlerSaveOrUpdateUserShowOnline error:%s", response.getMsg());
        }
    }

    /**
     * The error code reported on failure is derived from the rescode first, then the reply and its
     * lottery code decide the event.
     */
    public void handleStartLottery(IGmProtocol result) {
        GmJSONResponse response = (StartLotteryResp) result;
        String rescode = response.getRescode();
        int code;
        // Only a non-empty, all-digit rescode is parsed; anything else, including a leading minus
        // sign, null or "", becomes -1005, the same code the StartLotteryReq timeout sends. For
        // example, "12" gives 12 and "-3" gives -1005.
        if (!TextUtils.isEmpty(rescode) && TextUtils.isDigitsOnly(rescode)) {
            code = Integer.parseInt(rescode);
        } else {
            code = -1005;
        }
        if (response.isSuccess()) {
            BaseLotteryResp lotteryInfo = (LotteryInfo) response.getData();
            if (lotteryInfo != null) {
                int lotteryCode = lotteryInfo.code;
                // A successful reply can still carry a negative lottery code. That code is turned
                // into a message by LotteryStartErrors and reported as a failure.
                if (lotteryCode >= 0) {
                    notifyCoreEvent(ILotteryClient.class, "startLotterySuccess", lotteryInfo);
                } else {
                    String errorMsg = LotteryStartErrors.getErrorMessage(lotteryCode);
                    notifyCoreEvent(ILotteryClient.class, "startLotteryFailed", lotteryInfo.code, errorMsg);
                }
            } else {
                MLog.info("ServiceApiCore", "startLottery lotteryInfo is null");
                notifyCoreEvent(ILotteryClient.class, "startLotteryFailed", code, "");
            }
        } else {
            notifyCoreEvent(ILotteryClient.class, "startLotteryFailed", code, response.getMsg());
        }
    }

    /**
     * Success passes the history data; failure and timeout send "getLotteryFailed" with no
     * arguments.
     */
    public void handleLotteryHistory(IGmProtocol result) {
        GmJSONResponse response = (GetLotteryHistoryResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(ILotteryClient.class, "getLotteryList", response.getData());
        } else {
            notifyCoreEvent(ILotteryClient.class, "getLotteryFailed");
        }
    }

    /**
     * Success passes the details; failure sends "getLotteryDetailsFailed" with no arguments.
     */
    public void handleGetLottery(IGmProtocol result) {
        GmJSONResponse response = (GetLotteryResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(ILotteryClient.class, "getLotteryDetails", response.getData());
        } else {
            notifyCoreEvent(ILotteryClient.class, "getLotteryDetailsFailed");
        }
    }

    /**
     * The end, item, join and push handlers pass the reply's own success flag and data straight
     * on, without further checks.
     */
    public void handleEndJoinLottery(IGmProtocol result) {
        Class<ILotteryClient> clientClass = ILotteryClient.class;
        GmJSONResponse response = (EndJoinLotteryResp) result;
        notifyCoreEvent(clientClass, "onSignLotteryEnd", response.isSuccess(), response.getData());
    }

    public void handleEndLottery(IGmProtocol result) {
        Class<ILotteryClient> clientClass = ILotteryClient.class;
        GmJSONResponse response = (EndLotteryResp) result;
        notifyCoreEvent(clientClass, "onGetLotteryEnd", response.isSuccess(), response.getData());
    }

    public void handleNowLotteryItem(IGmProtocol result) {
        Class<ILotteryClient> clientClass = ILotteryClient.class;
        GmJSONResponse response = (GetNowLotteryItemResp) result;
        notifyCoreEvent(clientClass, "onGetLotteryItemResult", response.isSuccess(), response.getData());
    }

    /**
     * Also logs the success flag before forwarding it with the data.
     */
    public void handleNowLottery(IGmProtocol result) {
        GmJSONResponse response = (GetNowLotteryResp) result;
        MLog.info("sqr", "Gm handlerNowLottery %b", response.isSuccess());
        notifyCoreEvent(ILotteryClient.class, "onGetLotteryInfo", response.isSuccess(), response.getData());
    }

    public void handleJoinLottery(IGmProtocol result) {
        Class<ILotteryClient> clientClass = ILotteryClient.class;
        GmJSONResponse response = (JoinLotteryResp) result;
        notifyCoreEvent(clientClass, "onJoinLottery", response.isSuccess(), response.getData());
    }

    public void handleJoinLotteryPush(IGmProtocol result) {
        Class<ILotteryClient> clientClass = ILotteryClient.class;
        GmJSONResponse response = (JoinLotteryPushResp) result;
        notifyCoreEvent(clientClass, "onJoinLotteryPush", response.isSuccess(), response.getData());
    }

    /**
     * Push replies are forwarded without checking success.
     */
    public void handleNowLotteryPush(IGmProtocol result) {
        notifyCoreEvent(ILotteryClient.class, "onGetLotteryInfoPush", ((GetNowLotteryPushResp) result).getData());
    }

    /**
     * Success passes the data; failure passes the server message, and a timeout passes "".
     */
    public void handleShareLink(IGmProtocol result) {
        GmJSONResponse response = (ShareLinkResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IGameVoiceClient.class, "shareLinkSuccess", response.getData());
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "shareLinkFailed", response.getMsg());
        }
    }

    /**
     * Only success is forwarded, with the data cast to ShareLinkReq.Data.
     */
    public void handleShareLinkBC(IGmProtocol result) {
        GmJSONResponse response = (ShareLinkBCResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IGameVoiceClient.class, "getShareLinkBC", (ShareLinkReq.Data) response.getData());
        }
    }

    /**
     * The whole response object is forwarded, cast to EndAuctionResp.
     */
    public void handleEndAuction(IGmProtocol result) {
        notifyCoreEvent(IChanActivityClient.class, "onGetEndAction", (EndAuctionResp) result);
    }

    /**
     * A null reply gives one null argument, using the same Object-array wrapping as
     * handleSetAuction.
     */
    public void handleGetAuction(IGmProtocol result) {
        GmJSONResponse response = (GetAuctionResp) result;
        if (response == null) {
            notifyCoreEvent(IChanActivityClient.class, "onGetAuctionDetails", new Object[]{null});
        } else {
            notifyCoreEvent(IChanActivityClient.class, "onGetAuctionDetails", response.getData());
        }
    }

    /**
     * Same null handling as handleGetAuction, under "onGetCurrentAuction".
     */
    public void handleNowAuction(IGmProtocol result) {
        GmJSONResponse response = (GetNowAuctionResp) result;
        if (response == null) {
            notifyCoreEvent(IChanActivityClient.class, "onGetCurrentAuction", new Object[]{null});
        } else {
            notifyCoreEvent(IChanActivityClient.class, "onGetCurrentAuction", response.getData());
        }
    }

    /**
     * The reply data is cast to MyAttentionInfo, and its attentionUid is used for both the push
     * and the event.
     */
    private void handleSaveAttention(IGmProtocol result) {
        GmJSONResponse response = (SaveAttentionResp) result;
        if (response.isSuccess()) {
            MyAttentionInfo info = (MyAttentionInfo) response.getData();
            // The uid is pushed under k_add_attention_user_success before listeners are told of
            // the new follow.
            CoreManager.getCore(IAttentionService.class).pushAddAttentionSuccess(info.attentionUid);
            notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserSuccess", info.attentionUid);
        } else {
            notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed", response.getMsg(), true);
        }
    }

    /**
     * Here the uid is read from the DeleteAttentionResp object itself rather than from its data.
     */
    private void handleDeleteAttention(IGmProtocol result) {
        DeleteAttentionResp info = (DeleteAttentionResp) result;
        if (info.isSuccess()) {
            // Here listeners are notified first and the uid is pushed under
            // k_del_attention_user_success afterwards.
            notifyCoreEvent(IFansAndAttentionClient.class, "deleteAttentionUserSuccess", info.attentionUid, true);
            CoreManager.getCore(IAttentionService.class).pushDelAttentionSuccess(info.attentionUid);
        } else {
            notifyCoreEvent(IFansAndAttentionClient.class, "deleteAttentionUserFailed", info.getMsg());
        }
    }

    /**
     * The extra from personCloseMic comes back with the success event.
     */
    private void handlePersonCloseMic(IGmProtocol result) {
        GmJSONResponse response = (PersonCloseMaiResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IGameVoiceClient.class, "personCloseMic", response.getData(), extractContextExtra(result.getContext()));
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "personCloseMicFailed");
        }
    }

    /**
     * A non-zero rescode and an empty result both end in "onReqTopSidBySearchKeyNoChannel"; a
     * non-empty string result is passed as found data.
     */
    private void handleTopSidSearch(IGmProtocol result) {
        MLog.info("ServiceApiCore", "handlerTopSidSearch data:", result.getData());
        GmJSONResponse response = (GetTopSidNewResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "onReqTopSidBySearchKeyNoChannel", searchKey, searchFlag);
            return;
        }
        String data = (String) response.getData();
        if (FP.empty(data)) {
            notifyCoreEvent(IGameVoiceClient.class, "onReqTopSidBySearchKeyNoChannel", searchKey, searchFlag);
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "onReqTopSidBySearchKey", data, searchKey, searchFlag);
        }
    }

    /**
     * Dispatched through the ICoreDispatcher core instead of notifyCoreEvent; a failed reply is
     * dropped.
     */
    private void handlePiazzaBCUserGroup(IGmProtocol result) {
        GmJSONResponse rsp = (PiazzaBCUserGroupResp) result;
        if (rsp.isSuccess()) {
            PiazzaInfo info = (PiazzaInfo) rsp.getData();
            CoreManager.getCore(ICoreDispatcher.class).dispatch(IBroadCastClient.class, "getPushPiazzaInfo", info);
        }
    }

    public void handlePiazzaBCBeautyUserGroup(IGmProtocol result) {
        GmJSONResponse rsp = (PiazzaBCBeautyUserGroupResp) result;
        if (rsp.isSuccess()) {
            PiazzaInfo info = (PiazzaInfo) rsp.getData();
            CoreManager.getCore(ICoreDispatcher.class).dispatch(IBroadCastClient.class, "GetPushGirlInfo", info);
        }
    }

    private void handleSysConfig(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerQuerySysconfig", "" + result.toString());
        ConfigInfo info = ((QuerySysConfigResp) result).getData();
        if (info == null || FP.empty(info.getConfigKey())) return;
        // For the jsonp key, a value of "1" sends false and any other non-empty value sends true;
        // an empty value sends nothing.
        if (info.getConfigKey().equals(ApiUrls.jsonpParam) && !FP.empty(info.getConfigValue())) {
            if ("1".equals(info.getConfigValue())) {
                MLog.debug("ServiceApiCore", "notify sysconfig false", "");
                CoreManager.notifyClients(IProtocolClient.class, "onSysconfigReceive", false);
            } else {
                CoreManager.notifyClients(IProtocolClient.class, "onSysconfigReceive", true);
                MLog.debug("ServiceApiCore", "notify sysconfig true", "");
            }
        } else if (info.getConfigKey().equals("usingNewChannelAppId")) {
            // The value is parsed with Integer.parseInt; 1 enables AccompanimentManagerService and
            // any other number disables it.
            int value = Integer.parseInt(info.getConfigValue());
            boolean enabled = value == 1;
            CoreManager.getCore(AccompanimentManagerService.class).setEnabled(enabled);
            MLog.info("ServiceApiCore", "value: " + value);
        }
    }

    /**
     * Black-channel and black-user saves share the same two IReportClient events, and a timeout of
     * either sends "reportFailed".
     */
    private void handleSaveBlackChannel(IGmProtocol result) {
        GmJSONResponse response = (SaveBlackChannelResp) result;
        MLog.info("ReportCoreImpl", "handlerSaveBlackChannel:%s", response.isSuccess());
        if (response.isSuccess()) {
            notifyCoreEvent(IReportClient.class, "reportSuccess");
        } else {
            notifyCoreEvent(IReportClient.class, "reportFailed");
        }
    }

    private void handleSaveBlackUser(IGmProtocol result) {
        GmJSONResponse response = (SaveBlackUserResp) result;
        MLog.info("ReportCoreImpl", "handlerSaveBlackUser:%s", response.isSuccess());
        if (response.isSuccess()) {
            notifyCoreEvent(IReportClient.class, "reportSuccess");
        } else {
            notifyCoreEvent(IReportClient.class, "reportFailed");
        }
    }

    /**
     * Both outcomes carry a localized message chosen by the rescode.
     */
    private void handleSaveFeedBack(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerSaveFeedBack", "");
        if (!"0".equals(((SaveFeedBackResp) result).getRescode())) {
            notifyCoreEvent(IGameRoleClient.class, "onFeedBackResult", false, getContext2().getResources().getString(R.string.save_feedback_faild));
        } else {
            notifyCoreEvent(IGameRoleClient.class, "onFeedBackResult", true, getContext2().getResources().getString(R.string.save_feedback_success));
        }
    }

    /**
     * On success it asks the GameStrategyApi core to re-query the logged-in user's roles with the
     * favorite flag true; a uid of 0 skips the re-query.
     */
    private void handleSaveGameRole(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerSaveGameRole", "");
        GmJSONResponse response = (SaveGameRoleResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameRoleClient.class, "onSaveGameNickResult", false, response.getMsg());
            return;
        }

        notifyCoreEvent(IGameRoleClient.class, "onSaveGameNickResult", true, getContext2().getResources().getString(R.string.save_game_nick_success));
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid != 0L) {
            CoreManager.getCore(GameStrategyApi.class).queryGameRole(uid, true);
        }
    }

    /**
     * pushRoleAndSkillUpdate runs before listeners hear of success, then roles are re-queried as
     * in handleSaveGameRole.
     */
    private void handleUpdateGameRole(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerUpdateGameRole", "");
        GmJSONResponse response = (UpdateGameRoleResp) result;

        if (!"0".equals(response.getRescode())) {
            notifyCoreEvent(IGameRoleClient.class, "onUpdateGameNickResult", false, response.getMsg());
            return;
        }
        CoreManager.getCore(RoleAndSkillManager.class).pushRoleAndSkillUpdate();

        notifyCoreEvent(IGameRoleClient.class, "onUpdateGameNickResult", true, getContext2().getResources().getString(R.string.update_game_nick_success));
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid != 0L) {
            CoreManager.getCore(GameStrategyApi.class).queryGameRole(uid, true);
        }
    }

    /**
     * Success sends no event; it only applies the setting carried in the context extra to
     * UserSwitchManager.
     */
    private void handleUpdateInOutSet(IGmProtocol result) {
        MLog.debug("ServiceApiCore", "handlerUpdateInOutSet", "");
        if (!"0".equals(((UpdateInOutSetResp) result).getRescode())) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyJoinChannelSettingFail", getContext2().getResources().getString(R.string.update_channel_inout_faild));
            return;
        }

        String type = extractContextExtra(result.getContext());
        if (!FP.empty(type)) {
            CoreManager.getCore(UserSwitchManager.class).setSubChannelInOutSetting(StringUtils.safeParseInt(type));
        }
    }

    /**
     * The extra is the groupId from savePiazzaBC and comes back on both outcomes.
     */
    private void handleSavePiazzaBC(IGmProtocol result) {
        GmJSONResponse response = (SavePiazzaBCResp) result;
        String context = extractContextExtra(response.getContext());
        if (response.isSuccess()) {
            notifyCoreEvent(IBroadCastClient.class, "savePiazzaBCSuc", context);
        } else {
            notifyCoreEvent(IBroadCastClient.class, "savePiazzaBCFailed", response.getMsg(), context);
        }
    }

    /**
     * The data is passed on both outcomes with the reply's success flag.
     */
    private void handleScheduleLeftCount(IGmProtocol result) {
        GmJSONResponse response = (GetChanOptCountResp) result;
        if (response.isSuccess()) {
            notifyCoreEvent(IGameVoiceClient.class, "onGetScheduleLeftCount", true, response.getData());
        } else {
            notifyCoreEvent(IGameVoiceClient.class, "onGetScheduleLeftCount", false, response.getData());
        }
    }

    /**
     * Returns the text after the last "syyyContext:" marker, or "" when the context is empty, has
     * no marker, or has it at index 0. For example, "X-42syyyContext:a,b" gives "a,b".
     */
    private String extractContextExtra(String result) {
        if (FP.empty(result)) {
            return "";
        }
        int index = result.lastIndexOf("syyyContext:");
        return index > 0 ? result.substring(index + "syyyContext:".length()) : "";
    }

    /**
     * Sends first, then records the pending entry under the request's context and posts the
     * timeout message that carries it. The context must be set before this call, since it is the
     * key used both here and by onReceive.
     */
    private void enqueueRequest(GmJSONRequest<?> request, long timeout) {
        CoreManager.getGameVoiceEntCore().sendProtocol(request);
        PendingRequest pendingRequest = new PendingRequest(request, timeout);
        pendingRequests.put(request.getContext(), pendingRequest);
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message timeoutMsg = Message.obtain();
        timeoutMsg.obj = pendingRequest;
        timeoutHandler.sendMessageDelayed(timeoutMsg, timeout);
    }

    /**
     * Same steps as enqueueRequest, but stores the emitter, which makes onReceive deliver the
     * reply to the subscriber instead of the URI handlers.
     */
    private void enqueueRequestWithEmitter(GmJSONRequest<?> request, MaybeEmitter<IGmProtocol<?>> emitter, long timeout) {
        CoreManager.getGameVoiceEntCore().sendProtocol(request);
        PendingRequest pendingRequest = new PendingRequest(request, timeout);
        pendingRequest.setDisposable(emitter);
        pendingRequests.put(request.getContext(), pendingRequest);
        Message timeoutMsg = Message.obtain();
        timeoutMsg.obj = pendingRequest;
        timeoutHandler.sendMessageDelayed(timeoutMsg, timeout);
    }

    /**
     * Unlike enqueueRequest, sends through sendProtocolWithSid with the given channel ids. The int
     * timeout is widened to long for PendingRequest and the handler.
     */
    private void enqueueRequestWithRetry(GmJSONRequest<?> request, int timeout, long topSid, long subSid) {
        CoreManager.getGameVoiceEntCore().sendProtocolWithSid(request, topSid, subSid);
        long timeoutMs = timeout;
        PendingRequest pendingRequest = new PendingRequest(request, timeoutMs);
        pendingRequests.put(request.getContext(), pendingRequest);
        Message timeoutMsg = Message.obtain();
        timeoutMsg.obj = pendingRequest;
        timeoutHandler.sendMessageDelayed(timeoutMsg, timeoutMs);
    }

    /**
     * Static bridge that lets code outside this class, holding only the core and a PendingRequest,
     * reach the private onRequestTimeout.
     */
    static void dispatchTimeout(GmServiceApiCore core, PendingRequest pendingRequest) {
        core.onRequestTimeout(pendingRequest);
    }

    /**
     * Same kind of bridge, for the private resendRequest.
     */
    static void dispatchResend(GmServiceApiCore core, PendingRequest pendingRequest) {
        core.resendRequest(pendingRequest);
    }

    /**
     * Clears any timeout still queued for this request, counts the retry, sends the same request
     * again with its original context, re-registers it and starts a fresh timeout of the stored
     * length.
     */
    private void resendRequest(PendingRequest pendingRequest) {
        timeoutHandler.removeCallbacksAndMessages(pendingRequest);
        pendingRequest.setRetryCount(pendingRequest.getRetryCount() + 1);
        CoreManager.getGameVoiceEntCore().sendProtocol(pendingRequest.getRequest());
        // The key is unchanged, so a reply to either send matches this entry.
        pendingRequests.put(pendingRequest.getRequest().getContext(), pendingRequest);
        Message timeoutMsg = Message.obtain();
        timeoutMsg.obj = pendingRequest;
        timeoutHandler.sendMessageDelayed(timeoutMsg, pendingRequest.getTimeout());
    }

    /**
     * Reports a timed-out request to listeners, choosing the event by the request URI. The cases
     * are request URIs ending in "Req", unlike the "Resp" cases in onReceive.
     */
    private void onRequestTimeout(PendingRequest pendingRequest) {
        GmJSONRequest gmJSONRequest = pendingRequest.getRequest();
        String currentUri = gmJSONRequest.getUri();
        MLog.info("ServiceApiCore", "timeout retry:%d, context:%s,url:%s", pendingRequest.getRetryCount(), gmJSONRequest.getContext(), currentUri);
        // The first timeout in this object's life also tells IProtocolClient listeners
        // "onSysconfigReceive" with true.
        if (!httpFallbackNotified) {
            httpFallbackNotified = true;
            CoreManager.notifyClients(IProtocolClient.class, "onSysconfigReceive", true);
            MLog.debug("ServiceApiCore", "onTimeOut notify change2Http true", "");
        }
        switch (currentUri) {
            case "QuerySysConfigReq":
                // Both sys-config queries in this class set no extra, so their timeouts send this
                // notification again.
                if (FP.empty(extractContextExtra(gmJSONRequest.getContext()))) {
                    CoreManager.notifyClients(IProtocolClient.class, "onSysconfigReceive", true);
                }
                break;
            case "JoinChannelReq":
                // As in handleChannelInfo, the fail event is sent only when the latest
                // queryCurrentMobileChannelInfo asked for it.
                if (notifyFailFlag) {
                    notifyCoreEvent(IGameVoiceClient.class, "updateMobileChannelInfoFail");
                }
                break;
            case "GetChannelInfoReq":
                notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfoFail", false);
                break;
            case "GetTopSidNewReq":
                MLog.info("ServiceApiCore", "onReqTopSidBySearchKeyNoChannel");
                notifyCoreEvent(IGameVoiceClient.class, "onReqTopSidBySearchKeyNoChannel", searchKey, searchFlag);
                break;
            case "QueryFavoritesReq":
                notifyCoreEvent(IGameVoiceClient.class, "updateFavList", new ArrayList(0), false);
                break;
            case "CheckIsFavoritedReq":
                notifyCoreEvent(IGameVoiceClient.class, "notifyQueryFavoriteMobileChannelError");
                break;
            case "MyChannelsReq": {
                // The extra is the request id from queryMyChannels, passed back with the same
                // Channel 1003 error as a failed reply.
                String context = extractContextExtra(gmJSONRequest.getContext());
                notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", myChannelsUid, new ArrayList(0),
                        new CoreError(CoreError.Domain.Channel, 1003), context);
                break;
            }
            case "GetOwChannelReq":
                notifyCoreEvent(IGameVoiceClient.class, "getOwChannelError");
                break;
            case "QueryAdminsReq":
                notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelAdminListFail");
                break;
            case "QueryMembersByRoleReq":
                notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelMemberListFail");
                break;
            case "QueryChannelUserInfoReq": {
                // The stored failure callback fires with a single null argument in place of a
                // server message.
                String failCbk = pendingFailCallbacks.get(gmJSONRequest.getContext());
                if (failCbk != null) {
                    notifyCoreEvent(IGameVoiceClient.class, failCbk, new Object[]{null});
                }
                break;
            }
            case "QueryAllGamesReq":
                notifyCoreEvent(IGameVoiceClient.class, "updateAllGameFail");
                break;
            case "UpdateInOutSetReq":
                notifyCoreEvent(IGameVoiceClient.class, "notifyJoinChannelSettingError");
                break;
            case "SaveChannelReq":
                notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannelTimeout", extractContextExtra(gmJSONRequest.getContext()));
                break;
            case "SaveBindGameReq":
                notifyCoreEvent(IGameVoiceClient.class, "updateSaveBindGameError");
                break;
            case "SaveGameRoleReq":
                notifyCoreEvent(IGameRoleClient.class, "onSaveGameNickResult", false, getContext2().getResources().getString(R.string.save_game_nick_faild));
                break;
            case "DelGameRoleReq":
                notifyCoreEvent(IGameRoleClient.class, "onDelGameNickResult", false, getContext2().getResources().getString(R.string.del_game_nick_faild));
                break;
            case "UpdateGameRoleReq":
                notifyCoreEvent(IGameRoleClient.class, "onUpdateGameNickResult", false, getContext2().getResources().getString(R.string.update_game_nick_faild));
                break;
            case "QueryGameRoleReq":
                notifyCoreEvent(IGameRoleClient.class, "onQueryGameNickResult", false, getContext2().getResources().getString(R.string.query_game_nick_faild), Collections.EMPTY_LIST, favoriteFlag);
                break;
            case "SaveFeedBackReq":
                notifyCoreEvent(IGameRoleClient.class, "onFeedBackResult", false, getContext2().getResources().getString(R.string.save_feedback_faild));
                break;
            case "GetUncommonCharactersReq":
                notifyCoreEvent(IGameRoleClient.class, "onQueryUncommonCharResult", false, getContext2().getResources().getString(R.string.query_uncommonchar_faild), new ArrayList(0));
                break;
            case "QueryIsExistsGameRolesReq":
                notifyCoreEvent(IGameRoleClient.class, "isExitsGameRole", false, getContext2().getResources().getString(R.string.query_isexitsgame_faild), new ArrayList(0));
                break;
            case "ChanSignReq":
                notifyCoreEvent(SignInClient.class, "onSignIn", false, "请求超时");
                break;
            case "GetSignedFlagReq":
                notifyCoreEvent(SignInClient.class, "onGetSignedFlag", false, false);
                break;
            case "SaveChanNoticeReq":
                notifyCoreEvent(AnnounceClient.class, "onSaveAnnounceResult", false, null);
                break;
            case "GetChanNoticeReq":
                notifyCoreEvent(AnnounceClient.class, "onGetAnnounce", false, null);
                break;
            case "UpdateBatchOptChanReq":
                // Uses the same mapping as handleOneKeySchedule: only "2" gives 2, everything else
                // 1.
                notifyCoreEvent(IGameVoiceClient.class, "onScheduleResult", false, null, "调度返回超时", "2".equals(extractContextExtra(gmJSONRequest.getContext())) ? 2 : 1);
                break;
            case "SavePiazzaBCReq":
                notifyCoreEvent(IBroadCastClient.class, "savePiazzaBCFailed", "发送失败", extractContextExtra(gmJSONRequest.getContext()));
                break;
            case "SetChannelIntroduceReq":
                notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduceError");
                break;
            case "GetChannelIntroduceReq":
                notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduceError");
                break;
            case "AddMusicFromReq":
                notifyCoreEvent(IDownloadClient.class, "onAddMusic", false, null);
                break;
            case "DeleteSongReq":
                notifyCoreEvent(IDownloadClient.class, "onDeleteMusic", false, null);
                break;
            case "GetChanOptCountReq": {
                // Failure is reported only when the request still holds its data; otherwise only
                // an error is logged.
                ScheduleCountLeftReq.Data data = ((ScheduleCountLeftReq) gmJSONRequest).getData();
                if (data != null) {
                    notifyCoreEvent(IGameVoiceClient.class, "onGetScheduleLeftCount", false, null);
                    break;
                }
                MLog.error("ServiceApiCore", "GetChanOptCountResp get data null");
                break;
            }
            case "SaveBlackUserReq":
                notifyCoreEvent(IReportClient.class, "reportFailed");
                break;
            case "SaveBlackChannelReq":
                notifyCoreEvent(IReportClient.class, "reportFailed");
                break;
            case "CanSendPiazzaBCReq":
                notifyCoreEvent(IBroadCastClient.class, "disableSendPiazzaBC", "");
                break;
            case "QueryUserScoreTop50Req":
                notifyCoreEvent(IGameVoiceClient.class, "queryUserScoreTop50Failed", extractContextExtra(gmJSONRequest.getContext()));
                break;
            case "SaveOrUpdateChannelTemplateReq":
                notifyCoreEvent(IGameVoiceClient.class, "onSetChannelTemplate", false, null);
                break;
            case "GetGameResourceReq":
                notifyCoreEvent(IBroadCastClient.class, "getGameResourceFailed", "", extractContextExtra(gmJSONRequest.getContext()));
                break;
            case "SaveOrUpdateIsBigChannelReq":
                notifyCoreEvent(IGameVoiceClient.class, "onUpgradeChannel", false, null);
                break;
            case "QueryAttentionsReqByPageReq":
                notifyCoreEvent(IFansAndAttentionClient.class, "getMyAttentionListFailed");
                break;
            case "SaveAttentionReq":
                notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed", "", true);
                break;
            case "DeleteAttentionReq":
                notifyCoreEvent(IFansAndAttentionClient.class, "deleteAttentionUserFailed", "");
                break;
            case "SetAuctionReq":
                notifyCoreEvent(IChanActivityClient.class, "onStartAction", new Object[]{null});
                break;
            case "QueryFansReq":
                notifyCoreEvent(IFansAndAttentionClient.class, "getFansInfoListFailed");
                break;
            case "IsCanInviteFansReq":
                notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansQualificationFailed");
                break;
            case "GetInviteFansPanelInfoReq":
                notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfoFailed");
                break;
            case "SaveInviteFansReq":
                notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", "请求超时，请重试");
                break;
            case "StartLotteryReq":
                MLog.info("ServiceApiCore", "StartLotteryReq timeOut");
                notifyCoreEvent(ILotteryClient.class, "startLotteryFailed", -1005, "发起抽奖超时");
                break;
            case "GetLotteryHistoryReq":
                MLog.info("ServiceApiCore", "LotteryHistoryReq timeOut");
                notifyCoreEvent(ILotteryClient.class, "getLotteryFailed");
                break;
            case "GetLotteryReq":
                MLog.info("ServiceApiCore", "LotteryReq timeOut");
                notifyCoreEvent(ILotteryClient.class, "onGetLotteryInfo", false, null);
                break;
            case "EndLotteryReq":
                notifyCoreEvent(ILotteryClient.class, "onGetLotteryEnd", false, null);
                break;
            case "EndJoinLotteryReq":
                notifyCoreEvent(ILotteryClient.class, "onSignLotteryEnd", false, null);
                break;
            case "JoinLotteryReq":
                notifyCoreEvent(ILotteryClient.class, "onJoinLottery", false, null);
                break;
            case "GetNowLotteryItemReq":
                notifyCoreEvent(ILotteryClient.class, "onGetLotteryItemResult", false, null);
                break;
            case "GetNowLotteryReq":
                notifyCoreEvent(ILotteryClient.class, "onGetLotteryInfo", false, null);
                break;
            case "OneStartTeamReq":
                MLog.info("ServiceApiCore", "OneStartTeamReq timeout");
                notifyCoreEvent(IBroadCastClient.class, "oneStartTeamFailed", "");
                break;
            case "ShareLinkReq":
                MLog.info("ServiceApiCore", "ShareLinkReq timeout");
                notifyCoreEvent(IGameVoiceClient.class, "shareLinkFailed", "");
                break;
            case "PersonCloseMaiReq":
                notifyCoreEvent(IGameVoiceClient.class, "personCloseMicFailed");
                break;
            default:
                break;
        }
    }

    private void markClassPending(Class<? extends IGmProtocol> clazz) {
    }

    /**
     * Maybe.create defers the work: nothing is sent until something subscribes, and each
     * subscription runs enqueueRequestWithEmitter again with the same request object and context.
     */
    private Maybe<IGmProtocol<?>> createRequestMaybe(Class<? extends IGmProtocol<?>> cls, GmJSONRequest<?> request, long nTimeout) {
        return Maybe.create((MaybeOnSubscribe<IGmProtocol<?>>) emitter -> {
            markClassPending(cls);
            enqueueRequestWithEmitter(request, emitter, nTimeout);
        });
    }

    /**
     * Uses a 5-second timeout, half the 10 seconds used elsewhere. cast makes the emitted reply a
     * T, and a reply of another class ends the Maybe with a ClassCastException.
     */
    @Override
    public <T extends IGmProtocol> Maybe<T> requestProto(Class<T> cls, GmJSONRequest request) {
        return createRequestMaybe((Class) cls, request, 5000L).cast(cls);
    }

    // The interface's own names for the requests above (GmStrategyApi keeps both).

    @Override
    public void clear() {
        // clear sends the can-invite-fans check; its reply arrives as "getInviteFansQualification"
        // or its failure event.
        checkCanInviteFans();
    }

    @Override
    public void refresh() {
        // refresh asks for the invite-fans panel counts.
        queryInviteFansPanelInfo();
    }

    @Override
    public void reset() {
        // reset asks whether a piazza broadcast may be sent.
        checkCanSendPiazzaBC();
    }

    /**
     * Arguments pass on by position: uid becomes bcContext, gameId bcTime, gameName onlineUids,
     * area gameName, server needPersonNum, role groupId and so the context extra, level
     * bgImgUrlNew, position gameId, icon gamePartition and remark gameLevelIds.
     */
    @Override
    public void saveGameDetail(String uid, String gameId, String gameName, String area, String server, String role,
                               String level, String position, String icon, String remark) {
        savePiazzaBC(uid, gameId, gameName, area, server, role, level, position, icon, remark);
    }

    /**
     * Arguments pass on by position: uid becomes shareLink, gameId nick, gameName uid, area
     * logoIndex, server logoUrl, role role and level gender.
     */
    @Override
    public void saveGameConfig(String uid, String gameId, String gameName, String area, String server, String role, String level) {
        requestShareLink(uid, gameId, gameName, area, server, role, level);
    }

    /**
     * uid is sent as channelId, key as nick and value as isMemberFans.
     */
    @Override
    public void saveSetting(String uid, String key, int value) {
        saveInviteFans(uid, key, value);
    }

    /**
     * role is sent as showOnline and, on success, applied through UserSwitchManager.setShowOnline.
     */
    @Override
    public void setRole(long uid, int role) {
        saveUserShowOnline(uid, role);
    }

    /**
     * type is sent as the fans page number and state as the page size.
     */
    @Override
    public void setState(int type, int state) {
        queryFans(type, state);
    }

    /**
     * channelUid is sent as uid, state as pageNo and role as pageSize of the attention-list query.
     */
    @Override
    public void updateState(long channelUid, int state, int role) {
        queryAttentionList(channelUid, state, role);
    }

    /**
     * Sends the user config query; queryUserConfig puts no data in the request.
     */
    @Override
    public void removeChannel(long channelId) {
        queryUserConfig(channelId);
    }

    /**
     * gameId is sent as the nickName of oneStartTeam.
     */
    @Override
    public void removeGame(String gameId) {
        oneStartTeam(gameId);
    }

    /**
     * channelId is sent as the infoUid of the panel-info query.
     */
    @Override
    public void leaveChannel(long channelId) {
        queryUserPanelInfo(channelId);
    }

    /**
     * Forwards to the GameVoiceApi core; updateDisturbStatus reaches it through GameStrategyApi.
     */
    @Override
    public void getBannerData(int type) {
        CoreManager.getCore(GameVoiceApi.class).queryBanners(type);
    }

    /**
     * Same value as isStrategyOpen, read from the GameStrategyApi core.
     */
    @Override
    public boolean isHttpStrategy() {
        return isStrategyOpen();
    }

    // The lottery core's calls, by lottery round id.

    @Override
    public void onLotteryStart(long lotteryRoundId) {
        queryLottery(lotteryRoundId);
    }

    @Override
    public void onLotteryEnd(long lotteryRoundId) {
        // Asks for the current lottery item of the given round.
        queryNowLotteryItem(lotteryRoundId);
    }

    @Override
    public void onGiftOpened(long lotteryRoundId) {
        // Joins the given round.
        joinLottery(lotteryRoundId);
    }

    @Override
    public void onGiftUpdated(long lotteryRoundId) {
        // Sends the end-join request for the given round.
        endJoinLottery(lotteryRoundId);
    }

    @Override
    public void onJoinStatusChanged(boolean hadJoin, boolean isAuto, String bingoNicks, int bingoCount) {
        // hadJoin becomes limitRole ("100" or "0"), isAuto becomes receiveMore (1 or 0),
        // bingoNicks becomes gift and bingoCount becomes lotteryType.
        startLottery(hadJoin, isAuto, bingoNicks, bingoCount);
    }

    @Override
    public void onProgressChanged(int total, int progress) {
        // total is sent as pageSize and progress as pageNumber of the history query.
        queryLotteryHistory(total, progress);
    }

    @Override
    public void onBingo(long lotteryId) {
        // Ends the lottery with the given id as the round.
        endLottery(lotteryId);
    }

    @Override
    public void onLotteryReset() {
        // Asks for the current lottery with no data.
        queryNowLottery();
    }
}
