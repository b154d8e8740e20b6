/*
 * Widens GameStrategyApi with channel and game state management, fan invitation, user panels and
 * config, ending auctions, lottery control and history, piazza broadcasts, team start and share
 * links, and also takes on ILotteryCallback. Most GameStrategyApi members are redeclared here with
 * the same signatures; a redeclaration adds no new obligation, so one implementation method
 * satisfies both interfaces, and callers holding either type reach the same code. Only
 * requestProto returns an Rx Maybe, whose Class argument fixes the protocol type T it emits.
 * isStrategyOpen returns a boolean, and every other member returns void, so those calls give
 * callers nothing back directly.
 */
package com.garvato.business.strategy;

import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.ent.protos.IGmProtocol;
import com.garvato.business.lottery.ILotteryCallback;

import com.garvato.common.core.CoreService;
import java.util.List;
import io.reactivex.Maybe;

public interface GmStrategyApi extends GameStrategyApi, ILotteryCallback {
    void clear();

    void refresh();

    void reset();

    /**
     * All ten arguments, uid included, are Strings, whereas setRole and updateState take long
     * uids.
     */
    void saveGameDetail(String uid, String gameId, String gameName, String area, String server, String role, String level, String position, String icon, String remark);

    void saveGameConfig(String uid, String gameId, String gameName, String area, String server, String role, String level);

    void saveSetting(String uid, String key, int value);

    void setRole(long uid, int role);

    void setState(int type, int state);

    void updateState(long channelUid, int state, int role);

    void removeChannel(long channelId);

    void removeGame(String gameId);

    void leaveChannel(long channelId);

    <T extends IGmProtocol> Maybe<T> requestProto(Class<T> cls, GmJSONRequest request);

    /**
     * Every field of the broadcast, counts and ids included, is passed as a String, for example
     * needPersonNum.
     */
    void savePiazzaBC(String bcContext, String bcTime, String onlineUids, String gameName, String needPersonNum,
            String groupId, String bgImgUrlNew, String gameId, String gamePartition, String gameLevelIds);

    void queryFans(int pageNo, int pageSize);

    void checkCanInviteFans();

    void queryInviteFansPanelInfo();

    void queryUserPanelInfo(long uid);

    void saveInviteFans(String channelId, String nick, int isMemberFans);

    void queryUserConfig(long uid);

    void saveUserShowOnline(long uid, int showOnline);

    void setAuction(String topSid, int startPrice, String giftId, int isDesc, long startTime, String duration, int seconds, String context);

    void queryAuction(long topSid, long uid, long auctionId);

    void queryAuctionSwitch();

    void addAuctionPrice(long topSid, int addPrice, String context);

    /**
     * New here; it takes the auctionId, the same long id that queryAuction accepts.
     */
    void endAuction(long auctionId);

    void startLottery(boolean limitRole, boolean receiveMore, String gift, int lotteryType);

    /**
     * Note the argument order: pageSize comes before pageNumber, the reverse of the pageNo,
     * pageSize order used by queryFans and the rank queries.
     */
    void queryLotteryHistory(int pageSize, int pageNumber);

    /**
     * This and the round-scoped lottery calls that follow take a long lotteryRoundId, unlike
     * queryLottery, which takes idMain.
     */
    void endLottery(long lotteryRoundId);

    void endJoinLottery(long lotteryRoundId);

    void joinLottery(long lotteryRoundId);

    void queryNowLotteryItem(long lotteryRoundId);

    void queryNowLottery();

    void querySignedFlag(long uid, long topSid);

    void queryAllSignRank(long topSid, int pageNo, int pageSize);

    void queryPermonthSignRank(long topSid, int pageNo, int pageSize);

    void queryLottery(long idMain);

    /**
     * A boolean query, separate from the inherited isHttpStrategy.
     */
    boolean isStrategyOpen();

    void queryOwChannels(long owUid);

    void checkCanSendPiazzaBC();

    void batchCloseMusic();

    void checkCanApplyGuild(long topSid, long uid);

    void queryGuildApplyInfoCount(long topSid, long uid);

    void queryGuildApplyInfoList(long topSid, long uid);

    void clearGuildApplyInfo(long topSid, long uid);

    void applyGuild(long topSid, long uid);

    void agreeGuildApply(long topSid, long applyUid, long managerUid, long subSid);

    void querySignInfoProfile(long uid);

    void createMobileChannel(String channelName, String bindGames, long uid, String channelLogo, int channelTemplate, String ext);

    void queryNewChannelAppIdConfig();

    void querySysConfig();

    void updateGameRole(long uid, String gamesLibraryId, String gameRoleId, String gameNick);

    void saveGameRole(long uid, String gameNick, String gamesLibraryId);

    void queryGameRole(long uid, boolean favoriteFlag);

    void deleteBindGame(String topSid, String bindGames);

    void saveBindGame(String topSid, String bindGames);

    void updateDisturbStatus(int disturbStatus);

    void queryChannelIntroduce(String topSid);

    void updateChannelIntroduce(String topSid, String subSid, String introduce, String token);

    void querySignedList(long uid, long topSid, int pageNo, int pageSize, String lastScore);

    void queryAllGames();

    void queryUncommonChars();

    void saveFeedBack(String type, String desc, long uid);

    void queryMyChannels(long uid, String requestId);

    /**
     * The trailing boolean is the refresh flag of GameStrategyApi.queryAdminList under another
     * name; the same holds for flag in queryMemberList below.
     */
    void queryAdminList(String topSid, int pageNo, int pageSize, boolean flag);

    void queryMemberList(int role, String topSid, int pageNo, int pageSize, boolean flag);

    void queryChannelOnlineUserInfos(long topSid, List<Long> uids, String successCallback, String failCallback, String emptyCallback);

    /**
     * Same method as GameStrategyApi.queryCurrentMobileChannelInfo, so its note on the first flag
     * applies; thisSid here is topSid there.
     */
    void queryCurrentMobileChannelInfo(boolean failNotifyFlag, long thisSid);

    void queryMobileChannelInfo(String thisSid);

    void queryChannelMusicList(int fromType, long fromContext, int toType, long toContext);

    void queryMusics(int mType);

    void deleteSong(int mType, long id);

    void addMusic(int fromType, long fromContext, int toType, long toContext, long musicId);

    void saveGuildSong(int musicType, String songName, String localName, String musicUrl, String remark);

    void checkSongExist(int musicType, String songName, String localPath);

    void queryUserScoreTop50(String rankType, boolean isDesc, String key);

    void saveChannelTemplate(long topSid, long subSid, int channelTemplateId);

    void checkCollectState(long topSid);

    void oneKeySchedule(String topSid, String subSid, String memberUid, String token, String subChannelScheduleSetting, String targetTopSid, String targetSubSid, int scheduleType);

    /**
     * Like queryAttentionList and requestShareLink further down, this has no counterpart in
     * GameStrategyApi.
     */
    void oneStartTeam(String nickName);

    void channelSignIn(long uid, long topSid, String token);

    void updateInOutSetting(long uid, int subChannelInOutSetting);

    void queryIsExistsGameRole(String uids);

    void queryScheduleLeftCount(long topSid, long subSid);

    void upgradeToBigChannel(long thisSid);

    void loginMgvoiceUser(long uid);

    void queryGameResource(String secretCode);

    void queryAttentionList(long uid, int pageNo, int pageSize);

    void personCloseMic(String otherUid, String extra);

    void batchCloseMic(String topSid, String subSid, String uid);

    void saveChannelNotice(long topSid, long subSid, String notice, String token);

    /**
     * All seven share fields are Strings, uid and gender included.
     */
    void requestShareLink(String shareLink, String nick, String uid, String logoIndex, String logoUrl, String role, String gender);
}
