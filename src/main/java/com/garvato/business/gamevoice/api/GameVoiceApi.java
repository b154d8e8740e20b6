/*
 * Declares the game-voice service contract as a CoreService, covering requests about channels,
 * sign-in and rank lists, guild applications, bound games and game areas, music, banners and
 * admins. Every method returns void, so no result comes back from the call itself and callers must
 * get outcomes some other way. Identifiers are not typed consistently: the top channel id is a
 * long in some methods and a String in others.
 */
package com.garvato.business.gamevoice.api;

import com.garvato.common.core.CoreService;

import java.util.List;

public interface GameVoiceApi extends CoreService {
    void channelSignIn(long topSid);

    void queryScheduleLeftCount(long topSid, long uid);

    /**
     * Takes a single game id as a String, unlike saveOrDeleteMyGame, which takes its games as one
     * String plus an operation code.
     */
    void deleteOneMyGame(String gameId);

    void queryGameList();

    void canSendPiazzaBroadcast();

    void queryGameAreas(String gameId, String areaName, int pageNo, boolean searchMore, int type);

    void queryAuctionSwitch();

    void saveBindGame(String topSid, String bindGames);

    void queryGuildApplyInfoCount(long topSid);

    void saveOrDelBindGameArea(String topSid, String bindGames, String gameAreas);

    /**
     * oprtType is a bare int code; the interface fixes no allowed values.
     */
    void saveOrDeleteMyGame(String myGames, int oprtType);

    void queryAllSignRank(long topSid, int page, int pageSize);

    void querySignedFlag(long id, long topSid);

    void checkCollectState(long topSid);

    void applyGuild(long topSid, long uid);

    void getChannelIntroduce(String topSid);

    void getGameResource(String key);

    void queryChannelInfo(String topSid);

    void queryAllMyChannel(long uid, String requestId);

    void queryMusics(int mType);

    void querySignInfoProfile(long topSid);

    void queryOwChannel(long uid);

    void upgradeToBigChannel(long topSid);

    void deleteSong(int mType, long id);

    void clearGuildApplyInfo(long topSid, long uid);

    void queryGuildApplyInfoList(long topSid, long uid);

    void queryGameAreaByGame(String gameId, String areaId, int pageNo, boolean refresh, int tab);

    void queryPermonthSignRank(long topSid, int page, int pageSize);

    void checkCanApplyGuild(long topSid, long uid);

    void addMusic(int fromType, long fromUid, int toType, long toUid, long id);

    void querySignedList(long topSid, long uid, int page_index, int page_count, String lastScore);

    void queryAdmins(String topSid, int pageNo, int pageSize, boolean refresh);

    void submitSong(int mType, String name, String eName, String url, String singer);

    void saveChannelNotice(long uid, long topSid, String token, String notice);

    void checkSongExist(int mType, String name, String eName);

    void saveChannel(String name, String gameId, long uid, String logo, int hasGameEcho, String requestId);

    /**
     * The three event names come from the caller rather than being fixed, so which events fire
     * depends on each call's arguments.
     */
    void queryChannelUsers(long topSid, List<Long> uids, String successEvent, String failEvent, String errorEvent);

    void queryChannelsByGame(String gameId, String gameAreas, int page, boolean init);

    void delBindGame(String topSid, String bindGames);

    void queryGameAreaByGameList(String gameId, String areaName, int pageNo, boolean isRefresh, int withBanner, String isWorksShow);

    void queryBanners(int location);

    void queryChannelMusicList(int fromType, long fromUid, int toType, long toUid);

    void updateChannelIntroduce(String uid, String topId, String introduce, String token);

    void queryUserScoreTop50(String topSid, boolean type, String requestId);

    void saveChannelTemplate(long topSid, long subSid, int template);

    void agreeGuildApply(long topSid, long applyUid, long operId, long applyId);
}
