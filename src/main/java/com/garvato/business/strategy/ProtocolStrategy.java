package com.garvato.business.strategy;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.ent.gamevoice.IGmSvcCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.business.gamevoice.api.GameVoiceService;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协议策略类：根据 useHttpStrategy 选择走 HTTP 接口或 coreApi
 */
public class ProtocolStrategy extends CoreClientBase implements GameStrategyApi, StrategyListener {


    /**
     * Shared by every instance, because it is static. The constructor and onSysconfigReceive
     * overwrite it, and each routed call reads it at call time, so one update switches routing
     * everywhere at once.
     */
    public static boolean useHttpStrategy = true;

    private Map<String, Boolean> gameNickFlags = new HashMap<>();
    Map<String, Boolean> pendingNicks = new HashMap<>();
    boolean nickReady = false;
    /**
     * Runs on the main looper. clearGameNickRelated drops every message and callback queued here.
     */
    private Handler handler = new ExitGameRoleQueryHandler(this, Looper.getMainLooper());
    private GmStrategyApi coreApi = CoreManager.getCore(GmStrategyApi.class);

    public ProtocolStrategy() {
        CoreManager.registerAnnotatedClient(this);
        // When the "service_setting_flag" preference is set, it forces coreApi routing from the
        // moment the object is built. When it is unset, the current static value is kept instead
        // of being reset to true.
        boolean serviceSettingFlag = CommonPref.instance().getBoolean("service_setting_flag", false);
        if (serviceSettingFlag) {
            useHttpStrategy = false;
        }
        MLog.info("ProtocolCore", "httpStrategy:" + useHttpStrategy);
    }

    protected boolean isNetworkUnavailable() {
        return !NetworkUtils.isNetworkAvailable(getContext());
    }

    /**
     * 查询全部游戏资料库
     */
    @Override
    public void queryAllGames() {
        // The connect state is concatenated into the format string. The trailing %b is filled with
        // useHttpStrategy.
        MLog.info("ProtocolCore", "serviceState :"+ CoreManager.getCore(IGmSvcCore.class).getConnectState()+" queryAllGamesLibrary userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryGameList();
        } else {
            coreApi.queryAllGames();
        }
    }

    @Override
    public void queryUncommonChars() {
        MLog.info("ProtocolCore", "serviceState :"+ CoreManager.getCore(IGmSvcCore.class).getConnectState()+" queryUncommonChar userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).queryUncommonChars();
        } else {
            coreApi.queryUncommonChars();
        }
    }

    @Override
    public void queryAuctionSwitch() {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryAuctionSwitch();
        } else {
            coreApi.queryAuctionSwitch();
        }
    }

    @Override
    public void queryNewChannelAppIdConfig() {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).canSendPiazzaBroadcast();
        } else {
            coreApi.queryNewChannelAppIdConfig();
        }
    }

    /**
     * 查询系统配置
     */
    @Override
    public void querySysConfig() {
        // Sends the system configuration query.
        MLog.debug("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() +
                "querySysConfig userHttp:%b", useHttpStrategy);
        // With no network, no request is sent. Clients only receive onGetNoNetwork.
        if (isNetworkUnavailable()) {
            MLog.debug("TAG", "NONETWORK", "");
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetNoNetwork");
        } else {
            // 此处不区分策略，始终走 coreApi
            coreApi.querySysConfig();
        }
    }

    @Override
    public boolean isHttpStrategy() {
        return useHttpStrategy;
    }


    /**
     * Keeps gameNickFlags as a set of nicks that have a key. A true hasKey adds the nick once, and
     * repeated adds change nothing. A false hasKey removes the nick if it is present.
     */
    @CoreClientListener(coreClientClass = IGameRoleClient.class)
    public void addUids2List(boolean hasKey, String nick) {
        if (hasKey) {
            if (FP.empty(gameNickFlags)) {
                gameNickFlags.put(nick, true);
            } else {
                if (!gameNickFlags.containsKey(nick)) {
                    gameNickFlags.put(nick, true);
                }
            }
        } else {
            if (!FP.empty(gameNickFlags)) {
                if (gameNickFlags.containsKey(nick)) {
                    gameNickFlags.remove(nick);
                }
            }
        }

        // Clients are notified only while at least one nick remains. Removing the last nick
        // therefore sends no update, and listeners keep their previous state.
        if (!FP.empty(gameNickFlags)) {
            CoreManager.notifyClients(IGameRoleClient.class, "updateGameChatFragmentByGameNick", gameNickFlags);
        }
    }

    @Override
    public void queryGameRole(long charIndex, boolean isBackground) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryGameRole userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).queryGameRole(charIndex, isBackground);
        } else {
            coreApi.queryGameRole(charIndex, isBackground);
        }
    }

    @Override
    public void updateInOutSetting(long uid, int isInSet) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " updateInOutSet userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(IMobileChannelManager.class).updateInOutSetting(uid, isInSet);
        } else {
            coreApi.updateInOutSetting(uid, isInSet);
        }
    }

    @CoreClientListener(coreClientClass = IGameRoleClient.class)
    public void clearGameNickRelated() {
        handler.removeCallbacksAndMessages(null);
        gameNickFlags.clear();
        // pendingNicks is left null rather than empty, so any later reader must check for null
        // first.
        pendingNicks = null;
        nickReady = false;
    }

    @Override
    public void queryMyChannels(long uid, String uniqueCode) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryAllMyChannel userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryAllMyChannel(uid, uniqueCode);
        } else {
            coreApi.queryMyChannels(uid, uniqueCode);
        }
    }

    @Override
    public void queryNowLottery() {
        coreApi.queryNowLottery();
    }

    @Override
    public void querySignedFlag(long subsid, long tsid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).querySignedFlag(subsid, tsid);
        } else {
            coreApi.querySignedFlag(subsid, tsid);
        }
    }

    @Override
    public void queryScheduleLeftCount(long gameid, long tsid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryScheduleLeftCount(gameid, tsid);
        } else {
            coreApi.queryScheduleLeftCount(gameid, tsid);
        }

    }

    @Override
    public void queryGameResource(String tsid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).getGameResource(tsid);
        } else {
            coreApi.queryGameResource(tsid);
        }
    }

    @Override
    public void queryChannelIntroduce(String tsid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).getChannelIntroduce(tsid);
        } else {
            coreApi.queryChannelIntroduce(tsid);
        }

    }

    @CoreClientListener(coreClientClass = IGameRoleClient.class)
    public void isExitsGameRole(boolean isExist, String result, List<String> nicks) {
        try {
            if (isExist) {
                if (!FP.empty(nicks)) {
                    for (String nick : nicks) {
                        if (FP.empty(gameNickFlags)) {
                            gameNickFlags.put(nick, true);
                        } else {
                            if (!gameNickFlags.containsKey(nick)) {
                                gameNickFlags.put(nick, true);
                            }
                        }
                    }

                    if (!FP.empty(gameNickFlags)) {
                        CoreManager.notifyClients(IGameRoleClient.class, "updateGameChatFragmentByGameNick", gameNickFlags);
                    }
                }
            }
        } catch (Exception e) {
            MLog.error("ProtocolCore", "ERROR:", e);
        }
    }

    @Override
    public void queryIsExistsGameRole(String gnick) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() +
                " queryIsExitsGameRole userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).queryIsExistsGameRole(gnick);
        } else {
            coreApi.queryIsExistsGameRole(gnick);
        }
    }

    @Override
    public void queryMobileChannelInfo(String uniqueCodes) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryMobileChannelInfo userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryChannelInfo(uniqueCodes);
        } else {
            coreApi.queryMobileChannelInfo(uniqueCodes);
        }
    }

    @Override
    public void queryGuildApplyInfoList(long cid, long uid) {
        if (useHttpStrategy) {
            // HTTP 接口参数顺序相反
            CoreManager.getCore(GameVoiceApi.class).queryGuildApplyInfoList(cid, uid);
        } else {
            coreApi.queryGuildApplyInfoList(cid, uid);
        }
    }


    @Override
    public void queryMusics(int pageSize) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryMusics(pageSize);
        } else {
            coreApi.queryMusics(pageSize);
        }
    }


    @Override
    public void querySignInfoProfile(long fid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).querySignInfoProfile(fid);
        } else {
            coreApi.querySignInfoProfile(fid);
        }
    }


    @Override
    public void upgradeToBigChannel(long queryChannelName) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).upgradeToBigChannel(queryChannelName);
        } else {
            coreApi.upgradeToBigChannel(queryChannelName);
        }
    }

    @CoreClientListener(coreClientClass = IProtocolClient.class)
    public void onSysconfigReceive(boolean available) {
        boolean serviceSettingFlag = CommonPref.instance().getBoolean("service_setting_flag", false);
        if (serviceSettingFlag) {
            useHttpStrategy = false;
        } else {
            useHttpStrategy = available;
        }
        MLog.info("ProtocolCore", "onSysconfigReceive : %b; httpStrategy:%b", available, useHttpStrategy);
    }

    @Override
    public void queryOwChannels(long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryOwChannel(uid);
        } else {
            coreApi.queryOwChannels(uid);
        }
    }

    /**
     * 查询频道是否被收藏
     */
    @Override
    public void checkCollectState(long subsid) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " checkCollectState userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).checkCollectState(subsid);
        } else {
            coreApi.checkCollectState(subsid);
        }
    }

    @Override
    public void queryLottery(long uid) {
        coreApi.queryLottery(uid);
    }

    @Override
    public void loginMgvoiceUser(long cid) {
        coreApi.loginMgvoiceUser(cid);
    }

    @Override
    public void getBannerData(int pageSize) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " getBannerData userHttp:%b", useHttpStrategy);
        // Checks the network first. Once the network is available, banners are always fetched over
        // HTTP and the routing flag is never consulted.
        if (isNetworkUnavailable()) {
            MLog.debug("TAG", "NONETWORK", "");
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetNoNetwork");
        } else {
            CoreManager.getCore(GameVoiceApi.class).queryBanners(pageSize);
        }
    }

    @Override
    public void queryPermonthSignRank(long cid, int page, int pagesize) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryAllSignRank(cid, page, pagesize);
        } else {
            coreApi.queryPermonthSignRank(cid, page, pagesize);
        }

    }

    @Override
    public void queryGuildApplyInfoCount(long cid, long pagesize) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryGuildApplyInfoCount(cid);
        } else {
            coreApi.queryGuildApplyInfoCount(cid, pagesize);
        }
    }

    /**
     * 保存绑定的游戏
     */
    @Override
    public void saveBindGame(String idList, String nameList) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " saveBindGame userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveBindGame(idList, nameList);
        } else {
            coreApi.saveBindGame(idList, nameList);
        }
    }


    @Override
    public void queryAllSignRank(long cid, int page, int pagesize) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryPermonthSignRank(cid, page, pagesize);
        } else {
            coreApi.queryAllSignRank(cid, page, pagesize);
        }
    }

    @Override
    public void clearGuildApplyInfo(long uid, long cid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).clearGuildApplyInfo(uid, cid);
        } else {
            coreApi.clearGuildApplyInfo(uid, cid);
        }
    }


    @Override
    public void personCloseMic(String name, String version) {
        coreApi.personCloseMic(name, version);
    }

    @Override
    public void channelSignIn(long uid, long cid, String password) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " signInChannel userHttp:%b", useHttpStrategy);
        // The HTTP call takes only cid, so uid and password reach only coreApi.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).channelSignIn(cid);
        } else {
            coreApi.channelSignIn(uid, cid, password);
        }
    }

    @Override
    public void queryCurrentMobileChannelInfo(boolean checkAns, long key) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() +
                " queryCurrentMobileChannelInfo userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            // With HTTP routing this goes to IMobileChannelManager.queryCurrentMobileChannelInfo.
            CoreManager.getCore(IMobileChannelManager.class).queryCurrentMobileChannelInfo(checkAns, key);
        } else {
            coreApi.queryCurrentMobileChannelInfo(checkAns, key);
        }
    }


    @Override
    public void checkCanApplyGuild(long cid, long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).applyGuild(cid, uid);
        } else {
            coreApi.checkCanApplyGuild(cid, uid);
        }
    }

    @Override
    public void batchCloseMic(String version, String channelName, String appKey) {
        coreApi.batchCloseMic(version, channelName, appKey);
    }


    @Override
    public void saveChannelNotice(long tsid, long subsid, String channelNick, String sessionId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveChannelNotice(tsid, subsid, channelNick, sessionId);
        } else {
            coreApi.saveChannelNotice(tsid, subsid, channelNick, sessionId);
        }
    }

    @Override
    public void applyGuild(long rid, long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).checkCanApplyGuild(rid, uid);
        } else {
            coreApi.applyGuild(rid, uid);
        }
    }

    @Override
    public void queryAdminList(String id, int page, int pageSize, boolean newFlag) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryAdminList userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryAdmins(id, page, pageSize, newFlag);
        } else {
            coreApi.queryAdminList(id, page, pageSize, newFlag);
        }
    }

    @Override
    public void queryMemberList(int Type, String id, int page, int pageSize, boolean newFlag) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryMemberList userHttp:%b", useHttpStrategy);
        coreApi.queryMemberList(Type, id, page, pageSize, newFlag);
    }

    @Override
    public void queryChannelOnlineUserInfos(long type, List<Long> uidList, String isBatch, String gid, String tagid) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryChannelOnlineUserInfos userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryChannelUsers(type, uidList, isBatch, gid, tagid);
        } else {
            coreApi.queryChannelOnlineUserInfos(type, uidList, isBatch, gid, tagid);
        }
    }

    @Override
    public void saveGameRole(long tag, String gid, String gameId) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " saveGameRole userHttp:%b", useHttpStrategy);
        // With HTTP routing this goes to GameVoiceService.saveGameRole with the same
        // arguments.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).saveGameRole(tag, gid, gameId);
        } else {
            coreApi.saveGameRole(tag, gid, gameId);
        }
    }

    @Override
    public void updateGameRole(long tag, String nickName, String clid, String gameId) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " updateGameRole userHttp:%b", useHttpStrategy);
        // With HTTP routing this goes to GameVoiceService.updateGameRole with the same
        // arguments.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).updateGameRole(tag, nickName, clid, gameId);
        } else {
            coreApi.updateGameRole(tag, nickName, clid, gameId);
        }
    }

    @Override
    public void createMobileChannel(String app, String platform, long version, String equipment, int authority, String name) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " createMobileChannel userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveChannel(app, platform, version, equipment, authority, name);
        } else {
            coreApi.createMobileChannel(app, platform, version, equipment, authority, name);
        }
    }

    @Override
    public void deleteBindGame(String page, String pageSize) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " removeMobileChannelBindGame userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).delBindGame(page, pageSize);
        } else {
            coreApi.deleteBindGame(page, pageSize);
        }
    }

    @Override
    public void saveFeedBack(String nickName, String gid, long gameId) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " saveFeedBack userHttp:%b", useHttpStrategy);
        // With HTTP routing this goes to GameVoiceService.saveFeedBack with the same
        // arguments.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).saveFeedBack(nickName, gid, gameId);
        } else {
            coreApi.saveFeedBack(nickName, gid, gameId);
        }
    }

    @Override
    public void querySignedList(long mobileChannelId, long mobileSubChannelId, int bindId, int joinChannel, String contact) {
        if (useHttpStrategy) {
            // The HTTP call takes the two channel ids in reverse order, subchannel first. Keep the
            // swap if either signature changes.
            CoreManager.getCore(GameVoiceApi.class).querySignedList(mobileSubChannelId , mobileChannelId , bindId , joinChannel , contact);
        } else {
            coreApi.querySignedList(mobileChannelId, mobileSubChannelId, bindId, joinChannel, contact);
        }
    }

    @Override
    public void oneKeySchedule(String queryChannelName, String userName, String content, String location, String fromName, String toName, String ref, int limit) {
        // Only users for whom isGameVoiceEnabled returns true may schedule, and this ignores the
        // routing flag. Everyone else sees a toast and no request is sent.
        if (CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled()) {
            coreApi.oneKeySchedule(queryChannelName, userName, content, location, fromName, toName, ref, limit);
        } else {
            Toast.makeText(getContext(), "非黄马以上权限不能调度", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateChannelIntroduce(String channelIndex, String succ, String failedCount, String isScroll) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).updateChannelIntroduce(channelIndex, succ, failedCount, isScroll);
        } else {
            coreApi.updateChannelIntroduce(channelIndex, succ, failedCount, isScroll);
        }
    }

    @Override
    public void queryChannelMusicList(int mobileChannelId, long mobileSubChannelId, int bindId, long joinChannel) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryChannelMusicList(mobileChannelId, mobileSubChannelId, bindId, joinChannel);
        } else {
            coreApi.queryChannelMusicList(mobileChannelId, mobileSubChannelId, bindId, joinChannel);
        }
    }

    @Override
    public void saveGuildSong(int queryType, String queryChannelName, String page, String pageSize, String isRefresh) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).submitSong(queryType , queryChannelName , page , pageSize , isRefresh);
        } else {
            coreApi.saveGuildSong(queryType , queryChannelName , page , pageSize , isRefresh);
        }
    }

    @Override
    public void checkSongExist(int mobileChannelId, String limit, String beginFrom) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).checkSongExist(mobileChannelId, limit, beginFrom);
        } else {
            coreApi.checkSongExist(mobileChannelId, limit, beginFrom);
        }
    }

    @Override
    public void deleteSong(int mobileChannelId, long mobileSubChannelId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).deleteSong(mobileChannelId, mobileSubChannelId);
        } else {
            coreApi.deleteSong(mobileChannelId , mobileSubChannelId);
        }
    }

    @Override
    public void addMusic(int mobileChannelId, long mobileSubChannelId, int bindId, long joinChannel, long page) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).addMusic(mobileChannelId, mobileSubChannelId, bindId, joinChannel, page);
        } else {
            coreApi.addMusic(mobileChannelId, mobileSubChannelId, bindId, joinChannel, page);
        }
    }

    @Override
    public void queryUserScoreTop50(String queryChannelName, boolean mobileChannelId, String mobileSubChannelId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryUserScoreTop50(queryChannelName, mobileChannelId, mobileSubChannelId);
        } else {
            coreApi.queryUserScoreTop50(queryChannelName, mobileChannelId, mobileSubChannelId);
        }
    }

    @Override
    public void saveChannelTemplate(long mobileChannelId, long mobileSubChannelId, int bindId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveChannelTemplate(mobileChannelId, mobileSubChannelId, bindId);
        } else {
            coreApi.saveChannelTemplate(mobileChannelId, mobileSubChannelId, bindId);
        }
    }

    @Override
    public void agreeGuildApply(long mobileChannelId, long mobileSubChannelId, long bindId, long joinChannel) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).agreeGuildApply(mobileChannelId, mobileSubChannelId, bindId, joinChannel);
        } else {
            coreApi.agreeGuildApply(mobileChannelId, mobileSubChannelId, bindId, joinChannel);
        }
    }

    @Override
    public void addAuctionPrice(long mobileChannelId, int channelCode, String status) {
        coreApi.addAuctionPrice(mobileChannelId, channelCode, status);
    }

    @Override
    public void queryAuction(long mobileChannelId, long channelCode, long banner) {
        coreApi.queryAuction(mobileChannelId, channelCode, banner);
    }

    @Override
    public void setAuction(String queryChannelName, int month, String uid, int limit, long beginFrom, String status, int mobileChannelId, String mobileSubChannelId) {
        coreApi.setAuction(queryChannelName, month, uid, limit, beginFrom, status, mobileChannelId, mobileSubChannelId);
    }

}
