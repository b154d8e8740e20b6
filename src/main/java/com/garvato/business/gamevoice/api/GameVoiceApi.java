package com.garvato.business.gamevoice.api;

import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * Core service for game-voice HTTP calls; results come back through core events, not return
 * values.
 */
public interface GameVoiceApi extends CoreService {

    void queryTopUser(long channelId, long uid);

    void getChannelIntroduce(String channelId);

    void queryGameList();

    void updateChannelIntroduce(String channelId, String introduce, String token);

    void canSendPiazzaBroadcast();

    void queryUserToken();

    void queryBanners(int positionCode);

    void queryMessageById(int channelType, long msgId);

    void queryMessages(int channelType, long pagingEndtime, int pageSize, long msgType);

    void sendGameMessage(int annoType, long channelId, int msgType, long toUid, long gameId);

    void setProxy(int reason, String notify, String success);

    void submitSong(int type, String songId, String songName, String singerName, String lyric);

    void getChannelInfo(long uid, long channelId, int type);

    void queryApplyStatus(long uid, long channelId, long gameId, long requestToken);

    void queryChannelUsers(long channelType, List<Long> channelIds, String startIndex, String pageSize, String backUrl);

    void saveBindGame(String gameLibraryId, String areaId);

    void queryChannelsByGame(String backUrl, String channelId, int channelType, boolean needRsa);

    void queryGameAreaByGame(String backUrl, String channelId, int channelType, boolean needRsa, int pageSize);

    void saveChannel(String areaId, String channelId, long roleId, String channelName, int state, String channelScore);

    void setPlayer(String desc, String detail, String success, String extra);

    void queryUserScoreTop50(String channelId, boolean needRsa, String infoType);

    void queryScoreList(long channelId, long uid, int waitForPermiss, int maxMic, String corpMark);

    void updateWelcome(long channelId, long uid, String channelDesc, String desc);

    void queryAdmins(String channelId, int uid, int limit, boolean isMain);

    void delBindGame(String gameLibraryId, String areaId);

    void queryGameAreas(String backUrl, String gameListName, int channelType, boolean needRsa, int pageSize);

    void queryTopInfo(long uid);

    void queryChannelUser(long uid, long channelId);

    /**
     * actionType 0 saves and 1 deletes, as SaveOrDeleteMyGameCallback reads it; other values raise
     * no events.
     */
    void saveOrDeleteMyGame(String gameId, int actionType);

    /**
     * Uses the same callback pattern as the other methods, so no value is returned here.
     */
    void querySubChannel(long uid);

    void queryPagedList(long topId, int uid, int keyState);

    void queryTopUserStatus(long topId, long uid);

    void queryPagedRecords(long channelId, int uid, int gameId);

    void queryOldChannel(long channelId, long uid);

    void queryTopUserToken(long channelId, long uid);

    void getGameResource(String gameId);

    void queryCategories(long topSid, long uid);

    void getSubChannelByTopSid(String topSid);

    void queryChannelList(String state);

    void setProxyRecord(long uid, String notifierName);

    void queryAdmin(int type);

    void songCollection(long songId);

    void deleteMusic(long songId);

    void queryRanklistInfo(long rankId);

    void queryChannelInfo(long channelId);
}
