package com.garvato.business.strategy;

import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * Calls return nothing; outcomes reach callers by other channels.
 */
public interface GameStrategyApi extends CoreService {
    void checkCollectState(long channelId);

    void createMobileChannel(String uid, String name, long gameId, String gameName, int type, String logo);

    /**
     * The query argument set is passed through as given; no paging limits are checked here.
     */
    void forwardChannelQuery(String query, int page, String gameId, int pageSize, long uid, String tag, int sort, String extra);

    void getBannerData(int type);

    /**
     * Tells whether this implementation sends requests over HTTP.
     */
    boolean isHttpStrategy();

    void joinChannel(long uid, long channelId);

    void queryAdminList(String channelId, int page, int pageSize, boolean refresh);

    void queryAllGamesLibrary();

    void queryAllMyChannel(long uid, String context);

    void queryBindGame(long uid, long channelId);

    void queryChannelAttr(long channelId, int type, String context);

    void queryChannelBanner(String channelId);

    void queryChannelById(int type, long channelId);

    void queryChannelByName(int type, String name, String context);

    void queryChannelConfig(String channelId, String key);

    void queryChannelDetail(long channelId);

    void queryChannelExtra(long uid, long channelId, long subChannelId);

    void queryChannelGroup(long uid, long channelId, long groupId, long subChannelId);

    void queryChannelInfo(long uid, long channelId);

    void queryChannelList(int type, String gameId, String tag, String page, String pageSize);

    void queryChannelMemberCount(long channelId, long subChannelId);

    void queryChannelMembers(long channelId, int page, int pageSize);

    void queryChannelMode(String channelId, boolean enable, String context);

    void queryChannelNotice(long channelId);

    void queryChannelNotify();

    /**
     * The uid list is sent as a whole in one query.
     */
    void queryChannelOnlineUserInfos(long channelId, List<Long> uids, String gameId, String tag, String context);

    void queryChannelOwner(long channelId);

    void queryChannelPage(long channelId, int page, int pageSize);

    void queryChannelPermission(int type, long uid, int role, long channelId, long subChannelId);

    void queryChannelRank(long channelId);

    void queryChannelRelation(long uid, long channelId);

    void queryChannelSetting(String channelId);

    void queryChannelSlot(long channelId, long subChannelId, int slot);

    void queryChannelTags(long channelId);

    void queryChannelType(int type);

    void queryChannelUsers(int type, long channelId, int page, long subChannelId);

    /**
     * When refresh is false, cached channel info may be used instead of a new request.
     */
    void queryCurrentMobileChannelInfo(boolean refresh, long channelId);

    void queryGameLibrary();

    /**
     * Reads the cached game library without a network request.
     */
    void queryGameLibraryCache();

    void queryGameRole(long uid, boolean refresh);

    /**
     * Takes several uids joined by commas in one string, as built by ExitGameRoleQueryHandler.
     */
    void queryIsExitsGameRole(String uids);

    void queryMemberList(int type, String channelId, int page, int pageSize, boolean refresh);

    void queryMemberRole(long uid, long channelId);

    void queryMobileChannelInfo(String channelId);

    void queryMobileChannelMember(long channelId, long uid);

    void querySysConfig();

    void queryUncommonChar();

    void removeChannelBindGame(String channelId, String gameId);

    void saveBindGame(String channelId, String gameId);

    void saveChannelConfig(String channelId, String key, String value);

    void saveChannelInfo(String channelId, String name, String gameId, String logo, String tag, String notice, String extra, int type);

    void saveChannelRole(String channelId, String uid, String role, String context);

    void saveFeedBack(String content, String contact, long uid);

    void saveGameRole(long uid, String gameId, String role);

    void signInChannel(long uid, long channelId, String context);

    void updateChannelConfig(long uid, long channelId, String key, String value);

    void updateChannelSetting(long channelId, long subChannelId, int type, int value, String context);

    void updateGameRole(long uid, String gameId, String roleId, String role);

    void updateInOutSet(long channelId, int setting);
}
