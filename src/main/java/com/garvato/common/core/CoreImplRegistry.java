/*
 * Holds one process-wide table that maps core service interfaces to the classes that implement
 * them. A static initializer fills the table once, when the class is first used. After that,
 * register can add or replace entries, and getImplementations hands out the table itself. Both
 * methods read and write the same static map, so an entry added through register is visible to
 * every later lookup through that map. Several interfaces share one implementation class. A lookup
 * matches a key by Class equality, so each entry is reached only through its exact interface
 * class.
 */
package com.garvato.common.core;

import com.garvato.business.account.AccountCenterCoreImpl;
import com.garvato.business.account.IAccountCenterCore;
import com.garvato.business.amuse.AmuseApi;
import com.garvato.business.amuse.AmuseCore;
import com.garvato.business.amuse.AmuseCoreImpl;
import com.garvato.business.amuse.AmuseRoomApiProxy;
import com.garvato.business.auth.AccountApi;
import com.garvato.business.auth.AccountManager;
import com.garvato.business.auth.AuthCoreImpl;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.blackList.BlackListService;
import com.garvato.business.channelboss.ChannelBossApi;
import com.garvato.business.channelboss.ChannelBossApiImpl;
import com.garvato.business.broadcast.BroadCastClientService;
import com.garvato.business.broadcast.BroadCastCore;
import com.garvato.business.call.CallService;
import com.garvato.business.call.MicUnionCallImpl;
import com.garvato.business.call.callserver.CallCoreImpl;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.card.CardCoreImpl;
import com.garvato.business.card.ICardCore;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.ChannelInviteManager;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.UserAvatarCoreImpl;
import com.garvato.business.channel.ChannelMicCoreImpl;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.ChannelMsgCore;
import com.garvato.business.channel.chat.ChannelMsgCoreImpl;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.config.ChannelConfigCoreImpl;
import com.garvato.business.channel.join.JoinChannelApi;
import com.garvato.business.channel.join.JoinChannelCoreImpl;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.live.LiveCoreImpl;
import com.garvato.business.channel.medalcore.ChannelMedalCore;
import com.garvato.business.channel.medalcore.ChannelMedalCoreImpl;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.channel.recommend.ChannelRecommendCoreImpl;
import com.garvato.business.channel.chat.ChannelChatCoreImpl;
import com.garvato.business.channel.InviteService;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.ChatRoomCoreImpl;
import com.garvato.business.collect.CollectRepository;
import com.garvato.business.collect.CollectSource;
import com.garvato.business.config.AccompanimentConfigManager;
import com.garvato.business.config.AccompanimentManagerService;
import com.garvato.business.config.ConfigService;
import com.garvato.business.config.SystemConfigCore;
import com.garvato.business.contacts.ContactsCoreImpl;
import com.garvato.business.contacts.IContactsCore;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.diversion.DiversionImpl;
import com.garvato.business.ent.EntManager;
import com.garvato.business.ent.EntService;
import com.garvato.business.ent.gamevoice.GmSvcCore;
import com.garvato.business.ent.gamevoice.IGmSvcCore;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.PbServiceCoreImpl;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.FollowCore;
import com.garvato.business.follow.FollowCoreImpl;
import com.garvato.business.follow.FansAndAttentionCore;
import com.garvato.business.follow.ImAndAttentionChannelInfoImpl;
import com.garvato.business.follow.ImAndAttentionInfo;
import com.garvato.business.gamelink.GameLinkCore;
import com.garvato.business.gamelink.GameLinkCoreImpl;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.GameVoiceStateListener;
import com.garvato.business.gamevoice.ChannelOutlineCoreImp;
import com.garvato.business.gamevoice.ChannelPermissionCoreImpl;
import com.garvato.business.gamevoice.ChannelRoleCoreImpl;
import com.garvato.business.gamevoice.ChannelInfoCore;
import com.garvato.business.gamevoice.ChannelInfoCoreImpl;
import com.garvato.business.gamevoice.ChannelMessageCoreImpl;
import com.garvato.business.gamevoice.GameVoiceCore;
import com.garvato.business.gamevoice.EmojiCore;
import com.garvato.business.gamevoice.AuctionCoreImpl;
import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.GameVoiceCoreImpl;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.HeartBeatCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IGameVoiceBaseClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.GameVoiceFirstRunManager;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IPkInviteManager;
import com.garvato.business.gamevoice.OnlineUserCoreImpl;
import com.garvato.business.gamevoice.ChannelJoinTimeCoreImpl;
import com.garvato.business.gamevoice.PkInviteCoreImpl;
import com.garvato.business.gamevoice.api.GameRoleApiImpl;
import com.garvato.business.gamevoice.api.GameVoiceApiImpl;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.business.gamevoice.api.GameVoiceService;
import com.garvato.business.gamevoice.download.DownloadInfoDb;
import com.garvato.business.gamevoice.download.IDownloadDb;
import com.garvato.business.gamevoice.keepalive.ChannelKeepAliveCore;
import com.garvato.business.gamevoice.keepalive.KeepAliveClient;
import com.garvato.business.gamevoice.miniyy.MiniYYNotifier;
import com.garvato.business.gamevoice.miniyy.MiniYYNotifierImpl;
import com.garvato.business.gamevoice.upload.UploadRepository;
import com.garvato.business.gamevoice.upload.UploadRepositoryImpl;
import com.garvato.business.heartbeat.HeartBeatReport;
import com.garvato.business.heartbeat.HiidoHeartBeatReportImpl;
import com.garvato.business.im.Im1v1CoreImpl;
import com.garvato.business.im.ImGroupCoreImpl;
import com.garvato.business.im.IImDbCore;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.BlackListCoreImpl;
import com.garvato.business.im.ImMyMessageCoreImpl;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.ImFriendCoreImpl;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.ImGroupMsgCoreImpl;
import com.garvato.business.im.ImLoginService;
import com.garvato.business.im.ImSeqHelper;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.ImDbHelper;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.lottery.LotteryCoreImpl;
import com.garvato.business.message.IMessageListCore;
import com.garvato.business.message.IMessageListDbCore;
import com.garvato.business.message.MessageFreeApi;
import com.garvato.business.message.MessageFreeApiImpl;
import com.garvato.business.message.MessageListCore;
import com.garvato.business.message.MessageListDbCore;
import com.garvato.business.message2.IMomentCore;
import com.garvato.business.message2.MomentCoreImpl;
import com.garvato.business.moment.MomentCore;
import com.garvato.business.moment.MomentCoreApi;
import com.garvato.business.music.MusicCore;
import com.garvato.business.music.MusicCoreImpl;
import com.garvato.business.override.LegacyDataUpdater;
import com.garvato.business.override.OverrideCoreImpl;
import com.garvato.business.piazzacore.PiazzaCoreImpl;
import com.garvato.business.gamevoice.show.AppScopeShowCore;
import com.garvato.business.gamevoice.show.ShowCacheStore;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.security.SecurityCoreImpl;
import com.garvato.business.piazzacore.PiazzaService;
import com.garvato.business.piazzacore.TeamGameCore;
import com.garvato.business.piazzacore.TeamGameService;
import com.garvato.business.privatemsg.IPrivateMsgAsyncCore;
import com.garvato.business.privatemsg.IPrivateMsgCore;
import com.garvato.business.privatemsg.PrivateMsgCoreImpl;
import com.garvato.business.privatemsg.PrivateMsgDbManager;
import com.garvato.business.prop.PropCore;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.recent.RecentChannelDb;
import com.garvato.business.recent.RecentChannelDbImpl;
import com.garvato.business.recent.RecentVisitCore;
import com.garvato.business.recent.RecentVisitCoreImpl;
import com.garvato.business.report.ReportCore;
import com.garvato.business.report.IOffenceReportClient;
import com.garvato.business.report.OffenceReportClient;
import com.garvato.business.report.IReportCore;
import com.garvato.business.report.ReportManager;
import com.garvato.business.report.EventReportClient;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.ChargeCoreImp;
import com.garvato.business.search.SearchContract;
import com.garvato.business.search.SearchContractImpl;
import com.garvato.business.search.local.LocalSearchCore;
import com.garvato.business.search.local.LocalSearchCoreImpl;
import com.garvato.business.sensitivewords.SensitiveWordChecker;
import com.garvato.business.sensitivewords.SensitiveWordsCoreImpl;
import com.garvato.business.sociaty.ISociatyTeamApi;
import com.garvato.business.sociaty.SociatyTeamApiImpl;
import com.garvato.business.sociaty.team.SociatyTeamManager;
import com.garvato.business.sociaty.team.TeamStatusSubscriber;
import com.garvato.business.splash.SplashCore;
import com.garvato.business.splash.SplashCoreImpl;
import com.garvato.business.statistic.IStatisticReport;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.statistic.StatisticReportImpl;
import com.garvato.business.statistic.BusinessStatisticCore;
import com.garvato.business.statistic.IMetricsReportCore;
import com.garvato.business.statistic.IReportModuleClient;
import com.garvato.business.statistic.IStatisticCore;
import com.garvato.business.statistic.IStatisticReportCore;
import com.garvato.business.statistic.StatisticCore;
import com.garvato.business.statistic.StatisticService;
import com.garvato.business.statistic.MetricsReportImpl;
import com.garvato.business.strategy.StrategyListener;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.ProtocolStrategy;
import com.garvato.business.strategy.GmServiceApiCore;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.template.TemplateCoreImpl;
import com.garvato.business.user.MedalCoreImpl;
import com.garvato.business.user.UserCoreImpl;
import com.garvato.business.user.UserDbManager;
import com.garvato.business.user.RealNameCertificateImpl;
import com.garvato.business.user.UserMedalService;
import com.garvato.business.user.UserService;
import com.garvato.business.user.UserInfoObserver;
import com.garvato.business.user.RealNameCertificateService;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.business.user.ornament.AvatarOrnamentManagerImpl;
import com.garvato.business.user.roleandskill.RoleAndSkillManager;
import com.garvato.business.user.roleandskill.RoleAndSkillManagerImpl;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.user.valueuser.ValuedUserCoreImp;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.business.user.vipcard.UserVipCardClientImpl;
import com.garvato.business.userswitch.UserSwitchCoreImpl;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.business.vipseat.VipSeatManager;
import com.garvato.common.bs2.Bs2UploadManager;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.logs.LogPuller;
import com.garvato.common.logs.LogPullerService;
import com.garvato.common.media.MediaCore;
import com.garvato.common.media.MediaCoreImpl;
import com.garvato.common.setting.SuggestImpl;
import com.garvato.common.setting.CacheCleaner;
import com.garvato.common.setting.SuggestService;
import com.garvato.common.setting.CacheCleanerImpl;
import com.garvato.common.utils.ConnectivityCoreImpl;
import com.garvato.common.utils.HandlerDispatcher;
import com.garvato.common.utils.IConnectivityCore;
import com.garvato.common.utils.ICoreDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each core interface to the class that implements it.
 */
public class CoreImplRegistry {
    /**
     * Keys are interface class objects bounded by CoreService, and values are implementation
     * classes bounded by CoreClientBase; the map holds classes, never instances. Keys are unique,
     * so each interface resolves to at most one class, while one class may be the value of many
     * keys. HashMap iterates in hash order, not in the order of the puts below, so code that walks
     * the map must not rely on that order. A get for an interface with no entry returns null
     * rather than throwing.
     */
    private static final Map<Class<? extends CoreService>, Class<? extends CoreClientBase>> implementations = new HashMap<>();

    static {
        // The static block runs once, when the JVM initializes this class, and that happens before
        // the first register or getImplementations call can run. An entry added through register
        // therefore always lands after these built-in puts and can replace them, never the
        // reverse. Evaluating a class literal such as HandlerDispatcher.class loads that class but
        // does not initialize it, so building the table runs no constructor or static initializer
        // of the implementation classes.
        implementations.put(ICoreDispatcher.class, HandlerDispatcher.class);
        implementations.put(IConnectivityCore.class, ConnectivityCoreImpl.class);
        implementations.put(MediaCore.class, MediaCoreImpl.class);
        // Key and value names follow no fixed pattern: UserService resolves to UserCoreImpl, so
        // read an interface's entry to find its implementation instead of inferring it from a
        // name.
        implementations.put(UserService.class, UserCoreImpl.class);
        implementations.put(IAccountCenterCore.class, AccountCenterCoreImpl.class);
        implementations.put(EntService.class, EntManager.class);
        implementations.put(IGmSvcCore.class, GmSvcCore.class);
        implementations.put(SearchContract.class, SearchContractImpl.class);
        implementations.put(LocalSearchCore.class, LocalSearchCoreImpl.class);
        implementations.put(SuggestService.class, SuggestImpl.class);
        implementations.put(CacheCleaner.class, CacheCleanerImpl.class);
        // This entry and the seven after it map eight distinct keys to the same
        // StatisticReportImpl class. Replacing one key does not move the others. After
        // register(IStatisticCore.class, X.class), a get for IStatisticCore returns X, while
        // StatisticReport, IStatisticReport, IStatisticReportCore, StatisticCore,
        // BusinessStatisticCore, IReportModuleClient and IMetricsReportCore still return
        // StatisticReportImpl. To swap the implementation for the whole group, each of the eight
        // keys must be registered again.
        implementations.put(StatisticReport.class, StatisticReportImpl.class);
        implementations.put(IStatisticReport.class, StatisticReportImpl.class);
        implementations.put(IStatisticCore.class, StatisticReportImpl.class);
        implementations.put(IStatisticReportCore.class, StatisticReportImpl.class);
        implementations.put(StatisticCore.class, StatisticReportImpl.class);
        implementations.put(BusinessStatisticCore.class, StatisticReportImpl.class);
        implementations.put(IReportModuleClient.class, StatisticReportImpl.class);
        implementations.put(IMetricsReportCore.class, StatisticReportImpl.class);
        implementations.put(IImFriendCore.class, ImFriendCoreImpl.class);
        implementations.put(IImGroupCore.class, ImGroupCoreImpl.class);
        // BlackListService comes from the blackList package but resolves to BlackListCoreImpl from
        // the im package, because an entry may pair classes from any two packages.
        implementations.put(BlackListService.class, BlackListCoreImpl.class);
        implementations.put(ImMessageCore.class, ImMyMessageCoreImpl.class);
        // ImLoginService resolves to ImSeqHelper; only the key class decides which entry a lookup
        // reaches, whatever the value is called.
        implementations.put(ImLoginService.class, ImSeqHelper.class);
        implementations.put(Im1v1Core.class, Im1v1CoreImpl.class);
        implementations.put(ImGroupMsgService.class, ImGroupMsgCoreImpl.class);
        implementations.put(SensitiveWordChecker.class, SensitiveWordsCoreImpl.class);
        implementations.put(AccountApi.class, AccountManager.class);
        implementations.put(LegacyDataUpdater.class, OverrideCoreImpl.class);
        implementations.put(IImDbCore.class, ImDbHelper.class);
        implementations.put(UserInfoObserver.class, UserDbManager.class);
        implementations.put(RealNameCertificateService.class, RealNameCertificateImpl.class);
        implementations.put(IPrivateMsgAsyncCore.class, PrivateMsgDbManager.class);
        implementations.put(IPrivateMsgCore.class, PrivateMsgCoreImpl.class);
        // OffenceReportClient is the shared value for three keys: IOffenceReportClient,
        // IReportCore and ReportManager. The same rule as for the statistic group holds: a
        // register call on one of these keys changes only that key's lookup.
        implementations.put(IOffenceReportClient.class, OffenceReportClient.class);
        implementations.put(IReportCore.class, OffenceReportClient.class);
        implementations.put(ReportManager.class, OffenceReportClient.class);
        // IMobileChannelManager resolves to GameVoiceCoreImpl, while the GameVoiceCore key
        // resolves to ChannelJoinTimeCoreImpl. The two pairs are independent entries, so changing
        // one leaves the other's lookup as it was.
        implementations.put(IMobileChannelManager.class, GameVoiceCoreImpl.class);
        implementations.put(ChannelChatService.class, ChannelChatCoreImpl.class);
        // GameStrategyApi and StrategyListener both resolve to ProtocolStrategy, whereas
        // GmStrategyApi resolves to a different class, GmServiceApiCore. Replacing one of the
        // three leaves the other two unchanged.
        implementations.put(GameStrategyApi.class, ProtocolStrategy.class);
        implementations.put(StrategyListener.class, ProtocolStrategy.class);
        implementations.put(GmStrategyApi.class, GmServiceApiCore.class);
        implementations.put(GameVoiceApi.class, GameVoiceApiImpl.class);
        // ChannelMemberCore resolves to ChannelOutlineCoreImp, and IChannelMemberClient, a
        // separate key, resolves to ChannelRoleCoreImpl. A lookup by one interface never falls
        // back to the other, because the map compares keys by Class equality and does not search
        // supertypes or similarly named types.
        implementations.put(ChannelMemberCore.class, ChannelOutlineCoreImp.class);
        implementations.put(MiniYYNotifier.class, MiniYYNotifierImpl.class);
        // Bs2Uploader resolves to Bs2UploadManager, a class from the common bs2 package. Values
        // may come from any package as long as they satisfy the CoreClientBase bound.
        implementations.put(Bs2Uploader.class, Bs2UploadManager.class);
        implementations.put(EmojiCore.class, ChannelMessageCoreImpl.class);
        implementations.put(GameVoiceStateListener.class, GameVoiceFirstRunManager.class);
        implementations.put(LogPullerService.class, LogPuller.class);
        implementations.put(RecentChannelDb.class, RecentChannelDbImpl.class);
        implementations.put(RecentVisitCore.class, RecentVisitCoreImpl.class);
        implementations.put(KeepAliveClient.class, ChannelKeepAliveCore.class);
        implementations.put(ChannelMedalCore.class, ChannelMedalCoreImpl.class);
        implementations.put(TeamStatusSubscriber.class, SociatyTeamManager.class);
        implementations.put(IMessageListCore.class, MessageListCore.class);
        implementations.put(IMessageListDbCore.class, MessageListDbCore.class);
        implementations.put(CallClientApi.class, CallCoreImpl.class);
        implementations.put(IContactsCore.class, ContactsCoreImpl.class);
        implementations.put(BroadCastClientService.class, BroadCastCore.class);
        implementations.put(PiazzaService.class, PiazzaCoreImpl.class);
        implementations.put(TeamGameService.class, TeamGameCore.class);
        implementations.put(InviteService.class, ChannelInviteManager.class);
        // GameVoiceService resolves to GameRoleApiImpl, which differs from GameVoiceApi's
        // GameVoiceApiImpl. Both keys sit in the same api package, so importing the wrong one
        // compiles but selects a different entry.
        implementations.put(GameVoiceService.class, GameRoleApiImpl.class);
        implementations.put(IDownloadDb.class, DownloadInfoDb.class);
        implementations.put(UploadRepository.class, UploadRepositoryImpl.class);
        implementations.put(IChannelUserManager.class, OnlineUserCoreImpl.class);
        implementations.put(IChannelMemberClient.class, ChannelRoleCoreImpl.class);
        implementations.put(ChannelInfoCore.class, ChannelInfoCoreImpl.class);
        implementations.put(ChannelActionService.class, UserAvatarCoreImpl.class);
        implementations.put(HeartBeatReport.class, HiidoHeartBeatReportImpl.class);
        implementations.put(ISociatyTeamApi.class, SociatyTeamApiImpl.class);
        implementations.put(ChannelUserService.class, ChannelMicCoreImpl.class);
        implementations.put(ChannelConfigApi.class, ChannelConfigCoreImpl.class);
        implementations.put(GameLinkCore.class, GameLinkCoreImpl.class);
        // GameVoiceStateCore resolves to ChannelPermissionCoreImpl, whereas GameVoiceStateListener
        // resolves to GameVoiceFirstRunManager; the similar key names belong to unrelated entries.
        implementations.put(GameVoiceStateCore.class, ChannelPermissionCoreImpl.class);
        implementations.put(IAttentionService.class, FansAndAttentionCore.class);
        // GameVoiceCore is one more key in the gamevoice package, alongside IMobileChannelManager
        // and GameVoiceApi; each of the three is replaced on its own.
        implementations.put(GameVoiceCore.class, ChannelJoinTimeCoreImpl.class);
        implementations.put(GameVoiceAuctionClient.class,  AuctionCoreImpl.class);
        implementations.put(ILotteryCore.class, LotteryCoreImpl.class);
        implementations.put(UserMedalService.class, MedalCoreImpl.class);
        implementations.put(ChatRoomGroupService.class, ChatRoomCoreImpl.class);
        implementations.put(SplashCore.class, SplashCoreImpl.class);
        implementations.put(IPropCore.class, PropCore.class);
        implementations.put(ChargeCore.class, ChargeCoreImp.class);
        implementations.put(MusicCore.class, MusicCoreImpl.class);
        // IMomentCore comes from the message2 package and resolves to MomentCoreImpl, while the
        // moment package's MomentCoreApi resolves to MomentCore. The keys are different Class
        // objects, so both entries coexist, and a lookup must use the class from the intended
        // package.
        implementations.put(IMomentCore.class, MomentCoreImpl.class);
        implementations.put(CallService.class, MicUnionCallImpl.class);
        implementations.put(UserSwitchManager.class, UserSwitchCoreImpl.class);
        implementations.put(AmuseCore.class, AmuseCoreImpl.class);
        // AmuseApi resolves to AmuseRoomApiProxy, an entry separate from AmuseCore's
        // AmuseCoreImpl; replacing one leaves the other.
        implementations.put(AmuseApi.class,AmuseRoomApiProxy.class);
        implementations.put(LiveCore.class,LiveCoreImpl.class);
        implementations.put(JoinChannelApi.class, JoinChannelCoreImpl.class);
        implementations.put(CollectSource.class, CollectRepository.class);
        implementations.put(IAuthCore.class, AuthCoreImpl.class);
        implementations.put(AccompanimentManagerService.class, AccompanimentConfigManager.class);
        implementations.put(AvatarOrnamentCore.class, AvatarOrnamentManagerImpl.class);
        implementations.put(PbService.class, PbServiceCoreImpl.class);
        // StatisticService resolves to MetricsReportImpl, not to StatisticReportImpl like the
        // eight statistic keys earlier. A lookup by StatisticService and one by IMetricsReportCore
        // therefore yield different classes.
        implementations.put(StatisticService.class, MetricsReportImpl.class);
        implementations.put(IGameVoiceBaseClient.class, HeartBeatCore.class);
        implementations.put(ConfigService.class, SystemConfigCore.class);
        implementations.put(RoleAndSkillManager.class, RoleAndSkillManagerImpl.class);
        // ReportCore resolves to EventReportClient, while IReportCore resolves to
        // OffenceReportClient. Both interfaces come from the report package and differ only by the
        // leading letter, so the exact import decides which implementation a lookup finds.
        implementations.put(ReportCore.class, EventReportClient.class);
        implementations.put(ICardCore.class, CardCoreImpl.class);
        implementations.put(ChannelRecommendCore.class, ChannelRecommendCoreImpl.class);
        implementations.put(VipSeatApi.class, VipSeatManager.class);
        implementations.put(UserVipCardClient.class, UserVipCardClientImpl.class);
        implementations.put(ChannelBossApi.class, ChannelBossApiImpl.class);
        implementations.put(ImAndAttentionInfo.class, ImAndAttentionChannelInfoImpl.class);
      implementations.put(ValuedUserCore.class, ValuedUserCoreImp.class);
      implementations.put(MomentCoreApi.class, MomentCore.class);
        implementations.put(MessageFreeApi.class, MessageFreeApiImpl.class);
      implementations.put(FollowCore.class, FollowCoreImpl.class);
      implementations.put(IPkInviteManager.class, PkInviteCoreImpl.class);
      implementations.put(TemplateCore.class, TemplateCoreImpl.class);
        implementations.put(ChannelMsgCore.class, ChannelMsgCoreImpl.class);
        implementations.put(DiversionApi.class, DiversionImpl.class);
        implementations.put(ShowCacheStore.class, AppScopeShowCore.class);
        // This last put ends the static initializer. An error thrown by any put above would leave
        // the class unusable, because the JVM marks a class whose static initializer fails as
        // erroneous and rejects any later use of it.
        implementations.put(SecurityCore.class, SecurityCoreImpl.class);
    }

    /**
     * This adds a mapping after static initialization, or replaces one. Called with a key that is
     * already present, it overwrites the built-in implementation for that interface, so the last
     * call wins. The generic bounds require the key to extend CoreService and the value to extend
     * CoreClientBase. However, nothing checks that impl actually implements key, so a mismatched pair
     * only fails later, where the class is used. Passing null for both is accepted, because
     * HashMap permits a null key and null values. Lookups would then return null for that entry.
     * Callers reading the map concurrently can see a partially updated HashMap, because this put
     * is not synchronized.
     */
    public static void register(Class<? extends CoreService> key, Class<? extends CoreClientBase> impl) {
        // HashMap.put returns the previous value, but that value is dropped here. A caller cannot
        // tell from this method whether it added a new interface or displaced a built-in one, such
        // as MusicCoreImpl for MusicCore. The static block has always finished before this line
        // runs, so a displaced value is either a built-in or an earlier registration.
        implementations.put(key, impl);
    }

    /**
     * Returns the very map the static block filled, not a copy or an unmodifiable view. Holders of
     * the returned reference see every later register call, and any put, remove or clear they make
     * changes the table for everyone. For example, getImplementations().get(MusicCore.class)
     * returns MusicCoreImpl.class. After getImplementations().remove(MusicCore.class), a get for
     * MusicCore returns null until MusicCore is registered again.
     */
    public static Map<Class<? extends CoreService>, Class<? extends CoreClientBase>> getImplementations() {
        // Because the field is returned directly, its type parameters reach callers unchanged, so
        // any put they make is checked against the same bounds as register.
        return implementations;
    }
}
