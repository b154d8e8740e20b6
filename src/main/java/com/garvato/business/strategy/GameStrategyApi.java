/*
 * Core service contract, looked up through CoreManager.getCore(GameStrategyApi.class), that
 * gathers the strategy requests for channels, guilds, auctions, lotteries, music, sign-in and game
 * roles. Every method except isHttpStrategy returns void, so callers get no result from the call
 * itself. GmStrategyApi extends this interface and redeclares most of these methods with identical
 * signatures. Channel ids appear as a long topSid in some methods and as a String topSid in
 * others, so callers must convert them to match each signature.
 */
package com.garvato.business.strategy;

import com.garvato.common.core.CoreService;

import java.util.List;

public interface GameStrategyApi extends CoreService {
    void checkCollectState(long topSid);

    void createMobileChannel(String channelName, String bindGames, long uid, String channelLogo, int channelTemplate, String ext);

    void setAuction(String topSid, int startPrice, String giftId, int isDesc, long startTime, String duration, int seconds, String context);

    void getBannerData(int type);

    /**
     * The only member here that returns a value rather than void.
     */
    boolean isHttpStrategy();

    void applyGuild(long topSid, long uid);

    void queryAdminList(String topSid, int pageNo, int pageSize, boolean refresh);

    void queryAllGames();

    void queryMyChannels(long uid, String requestId);

    void clearGuildApplyInfo(long topSid, long uid);

    void addAuctionPrice(long topSid, int addPrice, String context);

    void queryChannelIntroduce(String topSid);

    void deleteSong(int musicType, long musicId);

    void checkSongExist(int musicType, String songName, String localPath);

    void personCloseMic(String otherUid, String extra);

    void querySignInfoProfile(long uid);

    void queryAuction(long topSid, long uid, long auctionId);

    void agreeGuildApply(long topSid, long applyUid, long managerUid, long subSid);

    void querySignedFlag(long uid, long topSid);

    void saveGuildSong(int musicType, String songName, String localName, String musicUrl, String remark);

    void queryGuildApplyInfoCount(long topSid, long uid);

    void queryAllSignRank(long topSid, int pageNo, int pageSize);

    void queryUserScoreTop50(String rankType, boolean isDesc, String key);

    void queryLottery(long idMain);

    void queryNowLottery();

    void queryChannelOnlineUserInfos(long topSid, List<Long> uids, String successCallback, String failCallback, String emptyCallback);

    void queryOwChannels(long owUid);

    void queryPermonthSignRank(long topSid, int pageNo, int pageSize);

    void addMusic(int fromType, long fromContext, int toType, long toContext, long musicId);

    void upgradeToBigChannel(long channelId);

    void checkCanApplyGuild(long topSid, long uid);

    void queryGameResource(String secretCode);

    void saveChannelTemplate(long topSid, long subSid, int channelTemplateId);

    void loginMgvoiceUser(long uid);

    void queryMusics(int type);

    void queryChannelMusicList(int fromType, long fromContext, int toType, long toContext);

    /**
     * When notifyOnError is false, failures are not reported to listeners; results always are.
     */
    void queryCurrentMobileChannelInfo(boolean notifyOnError, long topSid);

    void queryNewChannelAppIdConfig();

    void queryAuctionSwitch();

    /**
     * GmStrategyApi redeclares this with the second parameter named favoriteFlag; Java ignores
     * parameter names, so both declarations are one method taking one boolean.
     */
    void queryGameRole(long uid, boolean refresh);

    /**
     * Takes several uids in one String; ExitGameRoleQueryHandler passes them comma-separated with
     * no trailing comma, for example "12,34".
     */
    void queryIsExistsGameRole(String uids);

    void queryMemberList(int role, String topSid, int pageNo, int pageSize, boolean refresh);

    void queryScheduleLeftCount(long topSid, long subSid);

    void queryMobileChannelInfo(String channelId);

    void queryGuildApplyInfoList(long topSid, long uid);

    void querySysConfig();

    void queryUncommonChars();

    void deleteBindGame(String topSid, String bindGames);

    void saveBindGame(String topSid, String bindGames);

    void batchCloseMic(String topSid, String subSid, String uid);

    /**
     * Every id here is a String, unlike the long ids taken by channelSignIn or saveChannelNotice.
     */
    void oneKeySchedule(String topSid, String subSid, String memberUid, String token, String subChannelScheduleSetting,
                        String targetTopSid, String targetSubSid, int scheduleType);

    void updateChannelIntroduce(String topSid, String subSid, String introduce, String token);

    void saveFeedBack(String type, String desc, long uid);

    void saveGameRole(long uid, String gameNick, String gamesLibraryId);

    void channelSignIn(long uid, long topSid, String token);

    void saveChannelNotice(long topSid, long subSid, String notice, String token);

    void querySignedList(long uid, long topSid, int pageNo, int pageSize, String lastScore);

    void updateGameRole(long uid, String gamesLibraryId, String gameRoleId, String gameNick);

    void updateInOutSetting(long uid, int subChannelInOutSetting);
}
