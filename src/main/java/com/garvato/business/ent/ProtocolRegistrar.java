/*
 * Hands a fixed list of message classes to the registry returned by
 * GmProtocolRegistry.getInstance(), all from one static method that keeps no state of its own.
 * Most calls pass a single ...Resp class. The last block uses a two-argument form that pairs a
 * request class with its matching response class. Nothing here runs on its own: the classes reach
 * the registry only when some caller invokes registerProtocols. Each class is named through a
 * class literal, so it must exist on the compile classpath for this file to build.
 */
package com.garvato.business.ent;

import com.garvato.business.ent.gamevoice.GmProtocolRegistry;
import com.garvato.business.strategy.service.follow.SaveAttentionsReq;
import com.garvato.business.strategy.service.req.QueryMultiSysConfigReq;
import com.garvato.business.strategy.service.req.QuerySkillLibraryReq;
import com.garvato.business.strategy.service.req.channel.QueryFunnyTypeReq;
import com.garvato.business.strategy.service.resp.AccompanimentResp;
import com.garvato.business.strategy.service.resp.AntiDisturbResp;
import com.garvato.business.strategy.service.resp.AttenPushSwitchResp;
import com.garvato.business.strategy.service.resp.AvatarOrnamentBCResp;
import com.garvato.business.strategy.service.resp.AvatarOrnamentByUidResp;
import com.garvato.business.strategy.service.resp.AvatarOrnamentReportResp;
import com.garvato.business.strategy.service.resp.AvatarOrnamentResp;
import com.garvato.business.strategy.service.resp.AvatarOrnamentSetCurResp;
import com.garvato.business.strategy.service.resp.BatchUpdateRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.CancleGameMatchResp;
import com.garvato.business.strategy.service.resp.ChannelConfigChangedBCResp;
import com.garvato.business.strategy.service.resp.ChannelLabelResp;
import com.garvato.business.strategy.service.resp.DiamondFinishTaskResp;
import com.garvato.business.strategy.service.resp.DiamondGetTaskInfoResp;
import com.garvato.business.strategy.service.resp.DiamondReceiveRewardResp;
import com.garvato.business.strategy.service.resp.EsMatchCancleResp;
import com.garvato.business.strategy.service.resp.EsMatchGoPushResp;
import com.garvato.business.strategy.service.resp.EsMatchGoResp;
import com.garvato.business.strategy.service.resp.FamilyGetUserMedalResp;
import com.garvato.business.strategy.service.resp.GameMatchResp;
import com.garvato.business.strategy.service.resp.GeneralBCResp;
import com.garvato.business.strategy.service.resp.GeneralResp;
import com.garvato.business.strategy.service.resp.GeneralUCResp;
import com.garvato.business.strategy.service.resp.GetActivityDiamondResp;
import com.garvato.business.strategy.service.resp.GetAtNumResp;
import com.garvato.business.strategy.service.resp.GetChannelConfigAdditionalResp;
import com.garvato.business.strategy.service.resp.GetChannelIdByChatResp;
import com.garvato.business.strategy.service.resp.GetChannelIdsByChatResp;
import com.garvato.business.strategy.service.resp.GetChatIdByTopSidResp;
import com.garvato.business.strategy.service.resp.GetDiamondConfigResp;
import com.garvato.business.strategy.service.resp.GetLotteryStatusResp;
import com.garvato.business.strategy.service.resp.GetMedalOtherUserMutiChannelResp;
import com.garvato.business.strategy.service.resp.GetMedalOtherUserMutiResp;
import com.garvato.business.strategy.service.resp.GetMedalUserChannelResp;
import com.garvato.business.strategy.service.resp.GetStartAppResp;
import com.garvato.business.strategy.service.resp.GetTopSidNewResp;
import com.garvato.business.strategy.service.resp.GetUserCustomizeModuleResp;
import com.garvato.business.strategy.service.resp.HotChannelResp;
import com.garvato.business.strategy.service.resp.MedalPushAddChannelResp;
import com.garvato.business.strategy.service.resp.MedalPushDeleteChannelResp;
import com.garvato.business.strategy.service.resp.NewRecommendChannelResp;
import com.garvato.business.strategy.service.resp.NewUserPushResp;
import com.garvato.business.strategy.service.resp.PersonalGInfoResp;
import com.garvato.business.strategy.service.resp.PersonalReInfoResp;
import com.garvato.business.strategy.service.resp.PiazzaBCESFriendsGroupResp;
import com.garvato.business.strategy.service.resp.PlayHouseEmojisResp;
import com.garvato.business.strategy.service.resp.PlayHouseHeartbeatBCResp;
import com.garvato.business.strategy.service.resp.PlayHouseHeartbeatResp;
import com.garvato.business.strategy.service.resp.PlayHouseInfoResp;
import com.garvato.business.strategy.service.resp.PlayHouseIsBeSeatResp;
import com.garvato.business.strategy.service.resp.PlayHouseSeatOpResp;
import com.garvato.business.strategy.service.resp.PlayHouseSeatUserOpResp;
import com.garvato.business.strategy.service.resp.PlayHouseSendEmojiBCResp;
import com.garvato.business.strategy.service.resp.PlayHouseSendEmojiResp;
import com.garvato.business.strategy.service.resp.PlayHouseSetSpeakableResp;
import com.garvato.business.strategy.service.resp.PlayHouseVoiceReportResp;
import com.garvato.business.strategy.service.resp.PriteCallSwitchResp;
import com.garvato.business.strategy.service.resp.PrivateCallBgImgResp;
import com.garvato.business.strategy.service.resp.PrivateCallBgImgSendResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardEditResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardInviteApplyResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardInviteNumResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardInviteOPResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardInvitesResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardSetTopResp;
import com.garvato.business.strategy.service.resp.PrivateCallIncrLoveResp;
import com.garvato.business.strategy.service.resp.PrivateCallInfoResp;
import com.garvato.business.strategy.service.resp.PrivateCallInfosResp;
import com.garvato.business.strategy.service.resp.PrivateCallInviteResp;
import com.garvato.business.strategy.service.resp.PrivateCallInviteUCResp;
import com.garvato.business.strategy.service.resp.PrivateCallMyCardResp;
import com.garvato.business.strategy.service.resp.PrivateCallOpBCResp;
import com.garvato.business.strategy.service.resp.PrivateCallOpResp;
import com.garvato.business.strategy.service.resp.PrivateCallRelationResp;
import com.garvato.business.strategy.service.resp.QueryBattleSongResp;
import com.garvato.business.strategy.service.resp.QueryBeautyPiazzaBCResp;
import com.garvato.business.strategy.service.resp.QueryBindBoardChannelResp;
import com.garvato.business.strategy.service.resp.QueryBoardTagResp;
import com.garvato.business.strategy.service.resp.QueryChannelsByGameIdResp;
import com.garvato.business.strategy.service.resp.QueryCulOnlineResp;
import com.garvato.business.strategy.service.resp.QueryCulUserInfoResp;
import com.garvato.business.strategy.service.resp.QueryDiamondShareHtmlResp;
import com.garvato.business.strategy.service.resp.QueryESFriendsPiazzaBCResp;
import com.garvato.business.strategy.service.resp.QueryEsFriendsNoteResp;
import com.garvato.business.strategy.service.resp.QueryExternalTagsResp;
import com.garvato.business.strategy.service.resp.QueryFavoritesResp;
import com.garvato.business.strategy.service.resp.QueryFunnyChannelResp;
import com.garvato.business.strategy.service.resp.QueryFunnyTypeResp;
import com.garvato.business.strategy.service.resp.QueryGameReplyByIdResp;
import com.garvato.business.strategy.service.resp.QueryHeadFunnyChannelResp;
import com.garvato.business.strategy.service.resp.QueryHotGameTop4Resp;
import com.garvato.business.strategy.service.resp.QueryMomentAlbumResp;
import com.garvato.business.strategy.service.resp.QueryMomentLitesResp;
import com.garvato.business.strategy.service.resp.QueryMomentsResp;
import com.garvato.business.strategy.service.resp.QueryMultiSysConfigResp;
import com.garvato.business.strategy.service.resp.QueryPiazzaBCResp;
import com.garvato.business.strategy.service.resp.QueryPiazzaBCTabResp;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.QuerySkillLibraryResp;
import com.garvato.business.strategy.service.resp.QueryValidTagsByPlaceResp;
import com.garvato.business.strategy.service.resp.SaveAttentionsResp;
import com.garvato.business.strategy.service.resp.SaveBindChatResp;
import com.garvato.business.strategy.service.resp.SaveFunnyBalloonBoardResp;
import com.garvato.business.strategy.service.resp.SaveFunnyBalloonResp;
import com.garvato.business.strategy.service.resp.SaveFunnyChannelResp;
import com.garvato.business.strategy.service.resp.SaveFunnyGiftResp;
import com.garvato.business.strategy.service.resp.SaveFunnySongResp;
import com.garvato.business.strategy.service.resp.SaveMomentResp;
import com.garvato.business.strategy.service.resp.SaveOrUpdateModifyIntroSwitchResp;
import com.garvato.business.strategy.service.resp.SaveSkillResp;
import com.garvato.business.strategy.service.resp.SaveZanBoardResp;
import com.garvato.business.strategy.service.resp.SaveZanChannelResp;
import com.garvato.business.strategy.service.resp.SearchChannelNewResp;
import com.garvato.business.strategy.service.resp.UpdateFunnySeatBoardResp;
import com.garvato.business.strategy.service.resp.UpdateFunnySeatResp;
import com.garvato.business.strategy.service.resp.UpdateSkillResp;
import com.garvato.business.strategy.service.resp.UseAtResp;
import com.garvato.business.strategy.service.resp.ZbCanLivingResp;
import com.garvato.business.strategy.service.resp.ZbHeartBeatResp;
import com.garvato.business.strategy.service.resp.ZbIsLivingResp;
import com.garvato.business.strategy.service.resp.ZbStartLivingResp;
import com.garvato.business.strategy.service.resp.ZbStopLivingResp;
import com.garvato.business.user.model.GetUserCustomizeModuleReq;
import com.garvato.business.user.roleandskill.BatchUpdateRoleAndSkillReq;
import com.garvato.business.user.roleandskill.QueryRoleAndSkillReq;
import com.garvato.business.user.roleandskill.SaveSkillReq;
import com.garvato.business.user.roleandskill.UpdateSkillReq;

/**
 * Final class with no fields and no declared constructor, so Java supplies a public no-argument
 * one; an instance would carry nothing, and the static method is the only useful entry point.
 */
public final class ProtocolRegistrar {
    /**
     * Runs every registration in source order, one statement after another. If any registerProtos
     * call throws, the statements after it never run, and the registry keeps only the classes
     * passed before that point. Calling this method a second time passes every class again; what
     * the registry does with classes it already holds is decided inside GmProtocolRegistry, not
     * here.
     */
    public static void registerProtocols() {
        // Each statement calls getInstance afresh instead of keeping the result in a local
        // variable. Hoisting it into one local would only be equivalent if getInstance hands back
        // the same registry on every call, and this class does not check that.
        GmProtocolRegistry.getInstance().registerProtos(SaveFunnyChannelResp.class);
        // The PrivateCall-prefixed classes from here to the blank line form one group, each passed
        // alone in the single-argument form. More PrivateCall classes are passed in a later block,
        // so a change to this family has to look at both places.
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallBgImgResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallBgImgSendResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallCardEditResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallCardInviteApplyResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallCardInviteNumResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallCardInviteOPResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallCardInvitesResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallCardResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallCardSetTopResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallIncrLoveResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallInviteUCResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallMyCardResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallRelationResp.class);

        // Blank lines only group statements for the reader and mean nothing to the code. Each
        // statement stands alone, so moving a class between groups changes only its position in
        // the call sequence, not what is passed.
        GmProtocolRegistry.getInstance().registerProtos(QueryDiamondShareHtmlResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GetChannelConfigAdditionalResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryBindBoardChannelResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryBoardTagResp.class);

        //主播开播接口--start--
        GmProtocolRegistry.getInstance().registerProtos(ZbCanLivingResp.class);
        // The Zb-prefixed classes continue the block opened by the marker comment just above. A
        // new class for this family belongs before the end marker, so the start and end markers
        // still enclose the whole set.
        GmProtocolRegistry.getInstance().registerProtos(ZbHeartBeatResp.class);
        GmProtocolRegistry.getInstance().registerProtos(ZbIsLivingResp.class);
        GmProtocolRegistry.getInstance().registerProtos(ZbStartLivingResp.class);
        GmProtocolRegistry.getInstance().registerProtos(ZbStopLivingResp.class);
        //主播开播接口--end--

        //勋章其他信息一起获取
        GmProtocolRegistry.getInstance().registerProtos(GetMedalOtherUserMutiChannelResp.class);
        // 人气勋章
        GmProtocolRegistry.getInstance().registerProtos(GetMedalUserChannelResp.class);
        // The add and delete push classes sit beside the other medal classes. That set continues
        // elsewhere: FamilyGetUserMedalResp and GetMedalOtherUserMutiResp are passed much further
        // down.
        GmProtocolRegistry.getInstance().registerProtos(MedalPushAddChannelResp.class);
        GmProtocolRegistry.getInstance().registerProtos(MedalPushDeleteChannelResp.class);

        // PlayHouseVoiceReportResp sits here with the Funny save classes, while the rest of the
        // PlayHouse family is passed in later blocks. A search by prefix finds every member; the
        // position in this method does not.
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseVoiceReportResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveFunnyBalloonBoardResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveFunnyBalloonResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveFunnyGiftResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveFunnySongResp.class);

        // The two Zan save classes and the intro switch class share a block. Each is an
        // independent single-argument call, so removing one leaves the others untouched.
        GmProtocolRegistry.getInstance().registerProtos(SaveZanBoardResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveZanChannelResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveOrUpdateModifyIntroSwitchResp.class);

        // These classes map between chats, channels and top sids, plus the at-count and use-at
        // classes. Their names only suggest the grouping; the code treats each one the same as
        // every other single-argument call.
        GmProtocolRegistry.getInstance().registerProtos(GetAtNumResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GetChannelIdByChatResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GetChannelIdsByChatResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GetChatIdByTopSidResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveBindChatResp.class);
        GmProtocolRegistry.getInstance().registerProtos(UseAtResp.class);


        // Two unrelated response classes share this short block. Grouping by blank lines here
        // follows no prefix, so it gives no hint where a new class should go.
        GmProtocolRegistry.getInstance().registerProtos(QueryCulOnlineResp.class);
        GmProtocolRegistry.getInstance().registerProtos(AccompanimentResp.class);


        // The General family has three variants sharing one stem, passed back to back.
        // GetActivityDiamondResp follows them in the same block even though it belongs to the
        // diamond-related classes spread elsewhere in the method.
        GmProtocolRegistry.getInstance().registerProtos(GeneralBCResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GeneralResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GeneralUCResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GetActivityDiamondResp.class);


        // Tag queries and the note query sit with the new-user push class. None of these calls
        // receives anything besides its class literal.
        GmProtocolRegistry.getInstance().registerProtos(NewUserPushResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryExternalTagsResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryValidTagsByPlaceResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryEsFriendsNoteResp.class);

        // CancleGameMatchResp keeps the spelling of its class name. Renaming that class means
        // changing the import and this call together, or the file stops compiling.
        GmProtocolRegistry.getInstance().registerProtos(AttenPushSwitchResp.class);
        GmProtocolRegistry.getInstance().registerProtos(CancleGameMatchResp.class);
        GmProtocolRegistry.getInstance().registerProtos(ChannelConfigChangedBCResp.class);

        // The EsMatch classes cover cancel, go and go-push as separate response types. Each must
        // be passed on its own, because no statement here registers a family by prefix.
        GmProtocolRegistry.getInstance().registerProtos(DiamondFinishTaskResp.class);
        GmProtocolRegistry.getInstance().registerProtos(EsMatchCancleResp.class);
        GmProtocolRegistry.getInstance().registerProtos(EsMatchGoPushResp.class);
        GmProtocolRegistry.getInstance().registerProtos(EsMatchGoResp.class);

        // QueryCulUserInfoResp is passed here and passed again further down, after
        // GetStartAppResp. Both statements stay in the sequence, so every run of this method hands
        // the registry this class twice.
        GmProtocolRegistry.getInstance().registerProtos(QueryCulUserInfoResp.class);

        // Four classes from different prefixes sit together here. The game-match class pairs by
        // name with CancleGameMatchResp above, but nothing in the code ties the two.
        GmProtocolRegistry.getInstance().registerProtos(AntiDisturbResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GameMatchResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseEmojisResp.class);
        GmProtocolRegistry.getInstance().registerProtos(DiamondGetTaskInfoResp.class);

        // Channel list and personal info classes share a block. Like every other single-argument
        // call, each passes only a response class, with no request class linked to it.
        GmProtocolRegistry.getInstance().registerProtos(HotChannelResp.class);
        GmProtocolRegistry.getInstance().registerProtos(NewRecommendChannelResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PersonalGInfoResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PersonalReInfoResp.class);

        // Piazza broadcast classes for the main list and the beauty list sit together. The tab
        // variant and the ESFriends variant are passed in separate blocks further down.
        GmProtocolRegistry.getInstance().registerProtos(PiazzaBCESFriendsGroupResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryPiazzaBCResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryBeautyPiazzaBCResp.class);

        // The main PlayHouse block covers heartbeat, info, seat and speak classes. The emoji send
        // classes follow in a later block, and the emoji list class sits with the match classes
        // above.
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseHeartbeatBCResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseHeartbeatResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseInfoResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseIsBeSeatResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseSeatOpResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseSeatUserOpResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseSetSpeakableResp.class);

        // This second PrivateCall block holds the switch, info, invite and op classes.
        // PriteCallSwitchResp keeps its class name as spelled, and the import must match it.
        GmProtocolRegistry.getInstance().registerProtos(PriteCallSwitchResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallInfoResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallInfosResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallInviteResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallOpBCResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PrivateCallOpResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryFavoritesResp.class);

        // Song, game-id channel and ESFriends broadcast classes share a block. Each call is
        // independent of the others in the group.
        GmProtocolRegistry.getInstance().registerProtos(QueryBattleSongResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryChannelsByGameIdResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryESFriendsPiazzaBCResp.class);

        // Funny channel queries and the game reply query sit together. The Funny save and seat
        // update classes live in other blocks.
        GmProtocolRegistry.getInstance().registerProtos(QueryFunnyChannelResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryGameReplyByIdResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryHeadFunnyChannelResp.class);

        GmProtocolRegistry.getInstance().registerProtos(QueryHotGameTop4Resp.class);

        // The three Moment query classes are kept together. SaveMomentResp, which writes rather
        // than queries, is passed later beside the start-app class.
        GmProtocolRegistry.getInstance().registerProtos(QueryMomentAlbumResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryMomentLitesResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QueryMomentsResp.class);

        GmProtocolRegistry.getInstance().registerProtos(QueryPiazzaBCTabResp.class);

        GmProtocolRegistry.getInstance().registerProtos(GetStartAppResp.class);
        // This is the second pass of QueryCulUserInfoResp within the same run. Deleting either
        // statement changes how many times the registry receives the class, and deleting both
        // drops it from this method altogether.
        GmProtocolRegistry.getInstance().registerProtos(QueryCulUserInfoResp.class);
        GmProtocolRegistry.getInstance().registerProtos(DiamondReceiveRewardResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SaveMomentResp.class);
        GmProtocolRegistry.getInstance().registerProtos(SearchChannelNewResp.class);

        // The emoji send classes pair a broadcast variant with a plain one. The seat update
        // classes nearby also come in board and plain variants, each passed on its own.
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseSendEmojiBCResp.class);
        GmProtocolRegistry.getInstance().registerProtos(PlayHouseSendEmojiResp.class);
        GmProtocolRegistry.getInstance().registerProtos(GetTopSidNewResp.class);
        GmProtocolRegistry.getInstance().registerProtos(UpdateFunnySeatBoardResp.class);
        GmProtocolRegistry.getInstance().registerProtos(UpdateFunnySeatResp.class);
        // FamilyGetUserMedalResp and GetMedalOtherUserMutiResp belong with the medal classes
        // passed near the top. They are registered here without a shared comment.
        GmProtocolRegistry.getInstance().registerProtos(FamilyGetUserMedalResp.class);

        GmProtocolRegistry.getInstance().registerProtos(GetMedalOtherUserMutiResp.class);


        //个性头像框
        GmProtocolRegistry.getInstance().registerProtos(AvatarOrnamentBCResp.class);
        // The AvatarOrnament family is kept whole under the marker comment above. It covers the
        // broadcast, by-uid, report, base and set-current variants.
        GmProtocolRegistry.getInstance().registerProtos(AvatarOrnamentByUidResp.class);
        GmProtocolRegistry.getInstance().registerProtos(AvatarOrnamentReportResp.class);
        GmProtocolRegistry.getInstance().registerProtos(AvatarOrnamentResp.class);
        GmProtocolRegistry.getInstance().registerProtos(AvatarOrnamentSetCurResp.class);


        // GetDiamondConfigResp stands alone here. The other diamond classes are scattered through
        // earlier blocks.
        GmProtocolRegistry.getInstance().registerProtos(GetDiamondConfigResp.class);
        //channel label
        GmProtocolRegistry.getInstance().registerProtos(ChannelLabelResp.class);

        //抽奖
        GmProtocolRegistry.getInstance().registerProtos(GetLotteryStatusResp.class);
        //startup
        GmProtocolRegistry.getInstance().registerProtos(QueryMultiSysConfigReq.class, QueryMultiSysConfigResp.class);

        //技能修改
        GmProtocolRegistry.getInstance().registerProtos(QueryRoleAndSkillReq.class, QueryRoleAndSkillResp.class);
        // Every paired call in this method lists the request class first and the response class
        // second. New pairs should keep that order so all two-argument calls stay consistent.
        GmProtocolRegistry.getInstance().registerProtos(SaveSkillReq.class, SaveSkillResp.class);
        GmProtocolRegistry.getInstance().registerProtos(UpdateSkillReq.class, UpdateSkillResp.class);
        GmProtocolRegistry.getInstance().registerProtos(QuerySkillLibraryReq.class, QuerySkillLibraryResp.class);
        GmProtocolRegistry.getInstance().registerProtos(BatchUpdateRoleAndSkillReq.class, BatchUpdateRoleAndSkillResp.class);

        // The request class of this pair comes from the user model package, while its response
        // comes from the strategy response package. Both imports must remain for the pair to
        // compile.
        GmProtocolRegistry.getInstance().registerProtos(GetUserCustomizeModuleReq.class, GetUserCustomizeModuleResp.class);

        GmProtocolRegistry.getInstance().registerProtos(QueryFunnyTypeReq.class, QueryFunnyTypeResp.class);
        // The final two pairs draw their request classes from two more packages, the channel
        // request subpackage and the follow package. Each request import is therefore distinct
        // from the response imports used throughout.
        GmProtocolRegistry.getInstance().registerProtos(SaveAttentionsReq.class, SaveAttentionsResp.class);
    }
}
