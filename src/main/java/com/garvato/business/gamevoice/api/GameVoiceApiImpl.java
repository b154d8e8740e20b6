/*
 * Sends HTTP requests to the game-voice backend covering channel sign-in and sign rankings, guild
 * applications, channel songs, the game library and game areas, channel binding, channel info and
 * templates. Each method builds a string-to-string parameter map and hands it to HttpManager,
 * either as GET query parameters or as a POST form body, and passes a request-specific callback
 * object built with this instance. Identity comes from CoreManager's auth core (user id and web
 * token) or from UserService's current user info. Channel context comes from the game-voice
 * support's current channel info. The class declares no fields, so calls can come in any order.
 */
package com.garvato.business.gamevoice.api;

import android.text.TextUtils;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.AbstractCoreClient;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each API call here only prepares and sends a request; the response is handled by the callback
 * object named in that method's execute call.
 */
public class GameVoiceApiImpl extends AbstractCoreClient implements GameVoiceApi {
    @Override
    public void channelSignIn(long topSid) {// 频道sign签约请求
        String url = ApiUrls.getSaveChannelSignUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("topSid", String.valueOf(topSid));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new SignInCallback(this));
    }

    @Override
    public void queryScheduleLeftCount(long topSid, long uid) {// 所有签约参数
        String url = ApiUrls.getChanDispInfoUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("uid", String.valueOf(uid));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new ScheduleCountCallback(this));
    }

    @Override
    public void deleteOneMyGame(String gameId) {
        // Deletes one game from the user's list through the same endpoint as saveOrDeleteMyGame,
        // by building the one-element myGames array that that method expects its caller to supply.
        MLog.info(this, "deleteOneMyGame");
        String url = ApiUrls.getMgvoiceBaseUrl() + "saveOrDeleteMyGame.action";

        Map<String, String> param = new HashMap<String, String>();
        UserService userService = CoreManager.getCore(UserService.class);
        UserInfo userInfo = userService.getCurrentUserInfo();
        // Without a logged-in user the method logs and returns, so no request is sent and no
        // callback or event runs.
        if (userInfo == null) {
            MLog.error(this, "deleteOneMyGame user is not login!");
            return;
        }
        param.put("uid", String.valueOf(userInfo.userId));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        //{"gamesLibraryId","opType","uid"};  opType 1删除
        String deleted_id_fields = "\"gamesLibraryId\": \"" + gameId + "\",";
        String uid_fields = "\"uid\": \"" + userInfo.userId + "\"";
        // The array is hand-built text with opType fixed to 1; for gameId "12" and userId 34 the
        // value is [{"gamesLibraryId": "12","opType": "1","uid": "34"}].
        String str_array = "[{" + deleted_id_fields
                + "\"opType\": \"" + 1 + "\"," + uid_fields + "}]";
        param.put("myGames", str_array);

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new DeleteOneMyGameCallback(this, gameId));
    }

    @Override
    public void queryGameList() {
        String url = ApiUrls.getAllGamesLibraryUrl();

        HttpManager.getInstance().get()
                .url(url)
                .build()
                .execute(new UpdateAllGameCallback(this));
    }

    @Override
    public void canSendPiazzaBroadcast() {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("canSendPiazzaBC.action");

        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("topSid", String.valueOf(CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid));
        param.put("subSid", String.valueOf(CoreManager.getGameVoiceSupport().getCurrentChannelInfo().subSid));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new CanSendPiazzaBroadcastCallback(this));
    }

    @Override
    public void queryGameAreas(String gameId, String areaName, int pageNo, boolean searchMore, int type) {
        queryGameAreaByGameList(gameId, areaName, pageNo, searchMore, type, "");
    }

    @Override
    public void queryAuctionSwitch() {
        String url = ApiUrls.getAuctionCanUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new AuctionSwitchCallback(this));
    }

    @Override
    public void saveBindGame(String topSid, String bindGames) {
        String url = ApiUrls.getMgvoiceBaseUrl() + "saveBindGame.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", topSid);
        param.put("bindGames", bindGames);
        UserService userService = CoreManager.getCore(UserService.class);
        UserInfo userInfo = userService.getCurrentUserInfo();
        if (userInfo != null) {
            param.put("uid", "" + userInfo.userId);
        }
        param.put("token", CoreManager.getAuthCore().getWebToken());
        MLog.debug(this, "-----> topSid=" + topSid);
        MLog.debug(this, "-----> bindGames=" + bindGames);

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new SaveBindGameCallback(this));
    }


    @Override
    public void queryGuildApplyInfoCount(long topSid) {// 频道申请数量
        String url = ApiUrls.getGuildApplyCountUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new GuildApplyCountCallback(this));
    }

    @Override
    public void saveOrDelBindGameArea(String topSid, String bindGames, String gameAreas) {
        String url = ApiUrls.getMgvoiceBaseUrl() + "saveOrDelBindGameArea.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", topSid);
        param.put("bindGameId", bindGames);
        param.put("bindGameArea", gameAreas);
        UserService userService = CoreManager.getCore(UserService.class);
        UserInfo userInfo = userService.getCurrentUserInfo();
        if (userInfo != null) {
            param.put("uid", "" + userInfo.userId);
        }
        param.put("token", CoreManager.getAuthCore().getWebToken());
        MLog.debug(this, "-----> topSid=" + topSid);
        MLog.debug(this, "-----> bindGameId=" + bindGames);
        MLog.debug(this, "-----> gameAreas=" + gameAreas);

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new SaveOrDelBindGameAreaCallback(this));
    }

    @Override
    public void saveOrDeleteMyGame(String myGames, int oprtType) {
        MLog.info(this, "saveOrDeleteMyGame: " + myGames);
        String url = ApiUrls.getMgvoiceBaseUrl() + "saveOrDeleteMyGame.action";

        Map<String, String> param = new HashMap<String, String>();
        UserService userService = CoreManager.getCore(UserService.class);
        UserInfo userInfo = userService.getCurrentUserInfo();
        // A missing user ends the call silently apart from the error log, as in deleteOneMyGame.
        if (userInfo == null) {
            MLog.error(this, "saveOrDeleteMyGame user is not login!");
            return;
        }
        param.put("uid", String.valueOf(userInfo.userId));
        param.put("token", CoreManager.getAuthCore().getWebToken());
        param.put("myGames", myGames);

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new SaveOrDeleteMyGameCallback(this, oprtType));
    }

    @Override
    public void queryAllSignRank(long topSid, int page, int pageSize) {// 上月榜单
        String url = ApiUrls.getSignInfoRankUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("pageNo", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new AllSignRankCallback(this, page));
    }

    @Override
    public void querySignedFlag(long id, long topSid) {// 锁定频道
        String url = ApiUrls.getSignedFlagUrl();

        Map<String, String> param = new HashMap<String, String>();

        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("topSid", String.valueOf(topSid));
        param.put("isOld", "0");

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new SignedFlagCallback(this));
    }

    @Override
    public void checkCollectState(long topSid) {// 查询收藏状态
        String url = ApiUrls.getCheckFavoritedUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new FavoriteQueryCallback(this));
    }

    @Override
    public void applyGuild(long topSid, long uid) {// 签约申请状态
        String url = ApiUrls.getApplyGuildApplyUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("uid", String.valueOf(uid));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new ApplyGuildCallback(this));
    }

    @Override
    public void getChannelIntroduce(String topSid) {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("getChannelIntroduce.action");
        MLog.info(this, "[ChannelIntroduce] getIntroduce url: " + url);

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", topSid);

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new ChannelIntroduceCallback(this));
    }

    @Override
    public void getGameResource(String key) {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("getGameResource.action");

        Map<String, String> param = new HashMap<String, String>();
        param.put("platform", "android");
        param.put("secretCode", key);

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new GameResourceCallback(this, key));
    }

    @Override
    public void queryChannelInfo(String topSid) {// MobileChannelInfo
        String url = ApiUrls.getMgvoiceBaseUrl() + "queryChannelInfo.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", TextUtils.isEmpty(topSid) ? "" : topSid);

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new MobileChannelInfoCallback(this));
    }

    @Override
    public void queryAllMyChannel(long uid, String requestId) {
        if (uid <= 0) {
            notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList",
                    Long.valueOf(uid), null, new CoreError(CoreError.Domain.Channel, 2000), requestId);
            return;
        }

        String url = ApiUrls.getMgvoiceBaseUrl() + "queryAllMyChannel.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", String.valueOf(uid));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new MyChannelListCallback(this, uid, requestId));
    }

    @Override
    public void queryMusics(int mType) {// 获取歌曲
        String url = ApiUrls.getSongsUrl();
        if (CoreManager.getAuthCore().getUserId() == 0) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("mType", String.valueOf(mType));
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        // The topSid comes from the current channel, not from a parameter, so songs are listed for
        // the channel the user is in.
        param.put("topSid", String.valueOf(CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid));

        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new GetMusicListCallback(this, mType));
    }

    @Override
    public void querySignInfoProfile(long topSid) {//查询一个签约子频道的详信息
        String url = ApiUrls.getSignInfoProfileUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new SignInfoProfileCallback(this));
    }

    @Override
    public void queryOwChannel(long uid) {//myOwChannel
        if (uid <= 0) {
            MLog.info(this, "queryMyOWChannel uid <= 0");
            return;
        }

        String url = ApiUrls.getMgvoiceBaseUrl() + "getOwChannel.action";

        Map<String, String> param = new HashMap<String, String>();
        // The server expects the owner's uid under the key owUid.
        param.put("owUid", String.valueOf(uid));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new OwChannelCallback(this));
    }

    @Override
    public void upgradeToBigChannel(long topSid) {// 升级
        String url = ApiUrls.getSaveBigChannelUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));

        param.put("subSid", String.valueOf(topSid));
        param.put("isBigChannel", "0");
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new UpgradeChannelCallback(this));
    }

    @Override
    public void deleteSong(int mType, long id) {// 删除歌曲
        String url = ApiUrls.getDeleteSongUrl();
        if (CoreManager.getAuthCore().getUserId() == 0) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("mType", String.valueOf(mType));
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("topSid", String.valueOf(CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid));
        param.put("id", String.valueOf(id));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new DeleteMusicCallback(this));
    }

    @Override
    public void clearGuildApplyInfo(long topSid, long uid) {// 清除申请
        String url = ApiUrls.getDelClearGuildApplyUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("uid", String.valueOf(uid));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new ClearGuildApplyCallback(this));
    }

    @Override
    public void queryGuildApplyInfoList(long topSid, long uid) {// 频道申请列表
        String url = ApiUrls.getGuildApplyListUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("uid", String.valueOf(uid));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new GuildApplyListCallback(this));
    }

    @Override
    public void queryGameAreaByGame(String gameId, String areaId, int pageNo, boolean refresh, int tab) {
        queryGameAreaByGameList(gameId, areaId, pageNo, refresh, tab, "NO");
    }

    @Override
    public void queryPermonthSignRank(long topSid, int page, int pageSize) {// 本月榜单
        String url = ApiUrls.getPerMonthSignRankUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("pageNo", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new PermonthSignRankCallback(this, page));
    }

    @Override
    public void checkCanApplyGuild(long topSid, long uid) {// 签约
        String url = ApiUrls.getSaveCanReqApplyUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("uid", String.valueOf(uid));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new CanApplyGuildCallback(this));
    }

    /**
     * Falls back to 20 only when StringUtils.safeParseInt throws; any value it returns without
     * throwing is passed straight through.
     */
    final int parseRole(String role) {
        int user_role = 20;
        try {
            user_role = StringUtils.safeParseInt(role);
        } catch (Exception e) {
            MLog.error(this, "parseIntRole error role=" + role);
        }
        return user_role;
    }

    @Override
    public void addMusic(int fromType, long fromUid, int toType, long toUid, long id) {// 转发音乐
        String url = ApiUrls.getAddMusicUrl();
        if (CoreManager.getAuthCore().getUserId() == 0) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("fromType", String.valueOf(fromType));
        param.put("fromUid", String.valueOf(fromUid));
        param.put("toType", String.valueOf(toType));
        param.put("toUid", String.valueOf(toUid));
        param.put("id", String.valueOf(id));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new AddMusicCallback(this));

    }

    @Override
    public void querySignedList(long topSid, long uid, int page_index, int page_count, String lastScore) {// 签到
        String url = ApiUrls.getChannelSignListUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("lastScore", lastScore);
        param.put("topSid", String.valueOf(topSid));
        param.put("pageNo", String.valueOf(page_index));
        param.put("pageSize", String.valueOf(page_count));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new SignedListCallback(this, page_index));
    }

    @Override
    public void queryAdmins(String topSid, int pageNo, int pageSize, boolean refresh) {// 频道管理员列表
        String url = ApiUrls.getMgvoiceBaseUrl() + "queryMgvoiceAdmins.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("pageNo", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("topSid", topSid);

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new AdminListCallback(this, refresh));
    }

    @Override
    public void submitSong(int mType, String name, String eName, String url, String singer) {// 添加本地歌曲
        String reUrl = ApiUrls.getSaveSongUrl();
        if (CoreManager.getAuthCore().getUserId() == 0) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        // The local type is translated for the server: mType 3 sends "1", 4 sends "2", and any
        // other value sends no mType at all. The original mType and eName go only to the callback.
        if (mType == 3) {
            param.put("mType", "1");
        } else if (mType == 4) {
            param.put("mType", "2");
        }

        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("songName", name);
        param.put("url", url);
        param.put("topSid", String.valueOf(CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid));
        param.put("remark", singer);
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(reUrl)
                .param(param)
                .build()
                .execute(new AddLocalMusicCallback(this, eName, mType));
    }

    @Override
    public void saveChannelNotice(long uid, long topSid, String token, String notice) {// 通告
        String url = ApiUrls.getSaveChannelNoticeUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", String.valueOf(uid));
        param.put("topSid", String.valueOf(topSid));
        param.put("token", String.valueOf(token));
        param.put("welcome", String.valueOf(notice));

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new SaveAnnounceCallback(this));
    }

    @Override
    public void checkSongExist(int mType, String name, String eName) {// 判断歌曲是否存在
        String url = ApiUrls.getSaveSongExitUrl();
        if (CoreManager.getAuthCore().getUserId() == 0) {
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("mType", String.valueOf(mType));
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("songName", name);
        param.put("topSid", String.valueOf(CoreManager.getGameVoiceSupport().getCurrentChannelInfo().topSid));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new SongExistCallback(this, name, eName));
    }

    @Override
    public void saveChannel(String name, String gameId, long uid, String logo, int hasGameEcho, String requestId) {//  申请频道
        String url = ApiUrls.getMgvoiceBaseUrl() + "saveChannel.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("channelName", name);
        param.put("bindGames", gameId);
        param.put("uid", "" + uid);
        param.put("channelLogo", logo);
        param.put("channelTemplate", String.valueOf(hasGameEcho));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new CreateMobileChannelCallback(this, requestId));
    }

    @Override
    public void queryChannelUsers(long topSid, List<Long> uids, final String successEvent, final String failEvent, final String errorEvent) {
        if (FP.empty(uids)) {
            notifyCoreEvent(IGameVoiceClient.class, errorEvent, "未获取到现场用户信息");
        } else {
            String url = ApiUrls.getMgvoiceBaseUrl() + "queryChannelUserInfos.action";

            Map<String, String> param = new HashMap<String, String>();
            // The ids are comma-joined into one field, so [1, 2, 3] is sent as uids=1,2,3.
            param.put("uids", StringUtils.join(uids, ","));
            // A topSid of 0 leaves the parameter out instead of sending "0".
            if (topSid != 0) {
                param.put("topSid", topSid + "");
            }

            HttpManager.getInstance().post()
                    .url(url)
                    .form(param)
                    .build()
                    .execute(new ChannelUserInfoCallback(this, successEvent, failEvent, errorEvent));
        }
    }

    @Override
    public void queryChannelsByGame(String gameId, String gameAreas, int page, boolean init) {//  频道列表
        String url = ApiUrls.getMgvoiceBaseUrl() + "queryChannelsByGameIdAndAreaId.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("pageNo", "" + page);
        param.put("pageSize", "40");
        param.put("gameId", gameId);
        param.put("areaIds", gameAreas);

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new MobileChannelListCallback(this, init));
    }

    @Override
    public void delBindGame(String topSid, String bindGames) {
        String url = ApiUrls.getMgvoiceBaseUrl() + "delBindGame.action";
        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", topSid);
        param.put("bindGames", bindGames);
        UserService userService = CoreManager.getCore(UserService.class);
        UserInfo userInfo = userService.getCurrentUserInfo();
        if (userInfo != null) {
            param.put("uid", "" + userInfo.userId);
        }
        param.put("token", CoreManager.getAuthCore().getWebToken());

        MLog.debug(this, "-----> topSid=" + topSid);
        MLog.debug(this, "-----> bindGames=" + bindGames);

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new DelBindGameCallback(this));
    }

    /**
     * Shared by queryGameAreas and queryGameAreaByGame. It sends a fixed pageSize of 50.
     * withBanner and isRefresh are not sent; they only configure the callback.
     */
    public void queryGameAreaByGameList(String gameId, String areaName, int pageNo, boolean isRefresh, int withBanner, String isWorksShow) {
        String url = ApiUrls.getMgvoiceBaseUrl() + "queryGameAreaByGameList.action";

        Map<String, String> param = new HashMap<String, String>();
        param.put("pageNo", "" + pageNo);// 页码
        param.put("pageSize", "50");// 每页个数
        param.put("gameId", gameId);// 所属游戏
        param.put("areaName", areaName);// 区名称
        // chanStat is sent only for a non-empty isWorksShow, so "" omits the filter while "NO"
        // sends chanStat=NO.
        if (!StringUtils.isNullOrEmpty(isWorksShow)) {
            param.put("chanStat", isWorksShow);// 频道状态
        }
        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new GameAreaListCallback(this, withBanner, isRefresh));
    }

    @Override
    public void queryBanners(int location) {
        String url = ApiUrls.getHotActivityListUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("type", "0");
        param.put("bannerType", String.valueOf(location));

        HttpManager.getInstance().post()
                .url(url)
                .form(param)
                .build()
                .execute(new BannersCallback(this));
    }

    @Override
    public void queryChannelMusicList(int fromType, long fromUid, int toType, long toUid) {// 频道歌曲
        String url = ApiUrls.getFromListUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("fromType", String.valueOf(fromType));
        param.put("fromUid", String.valueOf(fromUid));
        param.put("toType", String.valueOf(toType));
        param.put("toUid", String.valueOf(toUid));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new ChannelMusicListCallback(this));
    }

    @Override
    public void updateChannelIntroduce(String uid, String topId, String introduce, String token) {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("updateChannelIntroduce.action");
        MLog.info(this, "[ChannelIntroduce] update  introduce: %s  url: %s", introduce, url);

        Map<String, String> param = new HashMap<String, String>();
        param.put("uid", uid);
        param.put("topSid", topId);
        param.put("introduce", introduce);
        param.put("token", token);

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new UpdateIntroduceCallback(this));
    }

    @Override
    public void queryUserScoreTop50(String topSid, boolean type, String requestId) {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryUserScoreTop50.action");
        Map<String, String> params = new HashMap<String, String>();
        params.put("topSid", topSid);
        params.put("isDesc", String.valueOf(type));

        HttpManager.getInstance().get()
                .url(url)
                .param(params)
                .build()
                .execute(new QueryUserScoreTop50Callback(this, requestId));
    }

    @Override
    public void saveChannelTemplate(long topSid, long subSid, int template) {
        String url = ApiUrls.getSaveChannelTemplateUrl();

        long defaultSubSid = (subSid == 0) ? topSid : subSid;
        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("subSid", String.valueOf(defaultSubSid));
        param.put("channelTemplate", String.valueOf(template));
        param.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new SetChannelTemplateCallback(this));
    }

    @Override
    public void agreeGuildApply(long topSid, long applyUid, long operId, long applyId) {// 申请反馈
        String url = ApiUrls.getSaveAgreeGuildApplyUrl();

        Map<String, String> param = new HashMap<String, String>();
        param.put("topSid", String.valueOf(topSid));
        param.put("applyUid", String.valueOf(applyUid));
        param.put("managerUid", String.valueOf(operId));
        param.put("id", String.valueOf(applyId));
        param.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance().get()
                .url(url)
                .param(param)
                .build()
                .execute(new AgreeGuildApplyCallback(this));
    }
}
