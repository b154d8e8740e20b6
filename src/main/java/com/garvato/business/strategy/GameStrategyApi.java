package com.garvato.business.strategy;

import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * Calls return nothing; outcomes reach callers by other channels.
 */
public interface GameStrategyApi extends CoreService {
    void checkCollectState(long channelId);

    void createMobileChannel(String uid, String name, long gameId, String gameName, int type, String logo);

    void setAuction(String query, int page, String gameId, int pageSize, long uid, String tag, int sort, String extra);

    void getBannerData(int type);

    /**
     * Tells whether this implementation sends requests over HTTP.
     */
    boolean isHttpStrategy();

    void applyGuild(long uid, long channelId);

    void queryAdminList(String channelId, int page, int pageSize, boolean refresh);

    void queryAllGames();

    void queryMyChannels(long uid, String context);

    void clearGuildApplyInfo(long uid, long channelId);

    void addAuctionPrice(long channelId, int type, String context);

    void queryChannelIntroduce(String channelId);

    void deleteSong(int type, long channelId);

    void checkSongExist(int type, String name, String context);

    void personCloseMic(String channelId, String key);

    void querySignInfoProfile(long channelId);

    void queryAuction(long uid, long channelId, long subChannelId);

    void agreeGuildApply(long uid, long channelId, long groupId, long subChannelId);

    void querySignedFlag(long uid, long channelId);

    void saveGuildSong(int type, String gameId, String tag, String page, String pageSize);

    void queryGuildApplyInfoCount(long channelId, long subChannelId);

    void queryAllSignRank(long channelId, int page, int pageSize);

    void queryUserScoreTop50(String channelId, boolean enable, String context);

    void queryLottery(long channelId);

    void queryNowLottery();

    /**
     * The uid list is sent as a whole in one query.
     */
    void queryChannelOnlineUserInfos(long channelId, List<Long> uids, String gameId, String tag, String context);

    void queryOwChannels(long channelId);

    void queryPermonthSignRank(long channelId, int page, int pageSize);

    void addMusic(int type, long uid, int role, long channelId, long subChannelId);

    void upgradeToBigChannel(long channelId);

    void checkCanApplyGuild(long uid, long channelId);

    void queryGameResource(String channelId);

    void saveChannelTemplate(long channelId, long subChannelId, int slot);

    void loginMgvoiceUser(long channelId);

    void queryMusics(int type);

    void queryChannelMusicList(int type, long channelId, int page, long subChannelId);

    /**
     * When refresh is false, cached channel info may be used instead of a new request.
     */
    void queryCurrentMobileChannelInfo(boolean refresh, long channelId);

    void queryNewChannelAppIdConfig();

    void queryAuctionSwitch();

    void queryGameRole(long uid, boolean refresh);

    /**
     * Takes several uids joined by commas in one string, as built by ExitGameRoleQueryHandler.
     */
    void queryIsExistsGameRole(String uids);

    void queryMemberList(int type, String channelId, int page, int pageSize, boolean refresh);

    void queryScheduleLeftCount(long uid, long channelId);

    void queryMobileChannelInfo(String channelId);

    void queryGuildApplyInfoList(long channelId, long uid);

    void querySysConfig();

    void queryUncommonChars();

    void deleteBindGame(String channelId, String gameId);

    void saveBindGame(String channelId, String gameId);

    void batchCloseMic(String channelId, String key, String value);

    void oneKeySchedule(String channelId, String name, String gameId, String logo, String tag, String notice, String extra, int type);

    void updateChannelIntroduce(String channelId, String uid, String role, String context);

    void saveFeedBack(String content, String contact, long uid);

    void saveGameRole(long uid, String gameId, String role);

    void channelSignIn(long uid, long channelId, String context);

    void saveChannelNotice(long uid, long channelId, String key, String value);

    void querySignedList(long channelId, long subChannelId, int type, int value, String context);

    void updateGameRole(long uid, String gameId, String roleId, String role);

    void updateInOutSetting(long channelId, int setting);
}
