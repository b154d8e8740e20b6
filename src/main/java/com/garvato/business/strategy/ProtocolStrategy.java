/*
 * Routes channel, game-role, music, guild, sign-in and auction requests either to the HTTP-side
 * cores (GameVoiceApi, GameVoiceService, IMobileChannelManager) or to the GmStrategyApi core. Most
 * methods choose by reading the static useHttpStrategy flag at the moment of the call. The flag
 * starts true, the service_setting_flag preference forces it false, and onSysconfigReceive
 * recomputes it, so calls made before and after a system-config notification can take different
 * routes. Some methods ignore the flag and always use one side. The class also listens for
 * game-role notifications and keeps a set of game nicknames that it republishes to IGameRoleClient
 * listeners.
 */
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
     * Static, so every instance and every caller shares one routing choice: true sends the calls
     * that check it to the HTTP cores, false sends them to coreApi.
     */
    public static boolean useHttpStrategy = true;

    /**
     * Nicknames known to have a game role. Only true is ever stored, so the map works as a set,
     * and it is the argument of each updateGameChatFragmentByGameNick notification.
     */
    private Map<String, Boolean> gameNickFlags = new HashMap<>();
    Map<String, Boolean> pendingNicks = new HashMap<>();
    boolean nickReady = false;
    /**
     * Main-looper handler given this instance; clearGameNickRelated drops every message and
     * callback queued on it.
     */
    private Handler handler = new ExitGameRoleQueryHandler(this, Looper.getMainLooper());
    /**
     * Looked up once when the instance is built and reused for every non-HTTP call, while the
     * HTTP-side cores are fetched from CoreManager on each call.
     */
    private GmStrategyApi coreApi = CoreManager.getCore(GmStrategyApi.class);

    public ProtocolStrategy() {
        CoreManager.registerAnnotatedClient(this);
        boolean serviceSettingFlag = CommonPref.instance().getBoolean("service_setting_flag", false);
        if (serviceSettingFlag) {
            useHttpStrategy = false;
        }
        MLog.info("ProtocolCore", "httpStrategy:" + useHttpStrategy);
    }

    /**
     * Protected so a subclass can change the network test. It is used by querySysConfig and
     * getBannerData to stop early with an onGetNoNetwork notification.
     */
    protected boolean isNetworkUnavailable() {
        return !NetworkUtils.isNetworkAvailable(getContext());
    }

    /**
     * 查询全部游戏资料库
     */
    @Override
    public void queryAllGames() {
        // The log records the service connect state and the flag for diagnosis only; routing never
        // depends on the connect state.
        MLog.info("ProtocolCore", "serviceState :"+ CoreManager.getCore(IGmSvcCore.class).getConnectState()+" queryAllGamesLibrary userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            // On the HTTP side this call is named queryGameList.
            CoreManager.getCore(GameVoiceApi.class).queryGameList();
        } else {
            coreApi.queryAllGames();
        }
    }

    /**
     * Uncommon-character lookups go to GameVoiceService rather than GameVoiceApi on the HTTP
     * route.
     */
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
        MLog.debug("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() +
                "querySysConfig userHttp:%b", useHttpStrategy);
        // Checked before anything is sent: with no network, clients get onGetNoNetwork and no
        // request is made on either route.
        if (isNetworkUnavailable()) {
            MLog.debug("TAG", "NONETWORK", "");
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetNoNetwork");
        } else {
            // 此处不区分策略，始终走 coreApi
            coreApi.querySysConfig();
        }
    }

    /**
     * Reads the static flag at call time, so the answer can change after onSysconfigReceive.
     */
    @Override
    public boolean isHttpStrategy() {
        return useHttpStrategy;
    }


    /**
     * Adds nick when hasKey is true and removes it when hasKey is false. Adding a nick that is
     * already present, or removing one that is absent, leaves the map unchanged.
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

        // Listeners are notified only while the map is non-empty, so removing the last nick
        // publishes nothing. For example, with {a}, addUids2List(false, "a") empties the map and
        // no update is sent.
        if (!FP.empty(gameNickFlags)) {
            CoreManager.notifyClients(IGameRoleClient.class, "updateGameChatFragmentByGameNick", gameNickFlags);
        }
    }

    /**
     * refresh is passed unchanged on both routes; game-role calls use GameVoiceService on the HTTP
     * side.
     */
    @Override
    public void queryGameRole(long uid, boolean refresh) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryGameRole userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).queryGameRole(uid, refresh);
        } else {
            coreApi.queryGameRole(uid, refresh);
        }
    }

    /**
     * On the HTTP route this goes to IMobileChannelManager rather than GameVoiceApi.
     */
    @Override
    public void updateInOutSetting(long uid, int subChannelInOutSetting) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " updateInOutSet userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(IMobileChannelManager.class).updateInOutSetting(uid, subChannelInOutSetting);
        } else {
            coreApi.updateInOutSetting(uid, subChannelInOutSetting);
        }
    }

    /**
     * Resets game-nick state when IGameRoleClient broadcasts clearGameNickRelated.
     */
    @CoreClientListener(coreClientClass = IGameRoleClient.class)
    public void clearGameNickRelated() {
        // A null token makes removeCallbacksAndMessages remove every pending message and callback
        // on the handler, so nothing queued before the reset runs after it.
        handler.removeCallbacksAndMessages(null);
        gameNickFlags.clear();
        pendingNicks = null;
        nickReady = false;
    }

    /**
     * requestId travels unchanged on both routes; the HTTP call is queryAllMyChannel.
     */
    @Override
    public void queryMyChannels(long uid, String requestId) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryAllMyChannel userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryAllMyChannel(uid, requestId);
        } else {
            coreApi.queryMyChannels(uid, requestId);
        }
    }

    /**
     * Ignores the flag: this lottery call always uses coreApi, as does queryLottery.
     */
    @Override
    public void queryNowLottery() {
        coreApi.queryNowLottery();
    }

    @Override
    public void querySignedFlag(long uid, long topSid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).querySignedFlag(uid, topSid);
        } else {
            coreApi.querySignedFlag(uid, topSid);
        }
    }

    @Override
    public void queryScheduleLeftCount(long topSid, long subSid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryScheduleLeftCount(topSid, subSid);
        } else {
            coreApi.queryScheduleLeftCount(topSid, subSid);
        }

    }

    /**
     * secretCode passes through unchanged; on the HTTP side the call is getGameResource.
     */
    @Override
    public void queryGameResource(String secretCode) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).getGameResource(secretCode);
        } else {
            coreApi.queryGameResource(secretCode);
        }
    }

    @Override
    public void queryChannelIntroduce(String topSid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).getChannelIntroduce(topSid);
        } else {
            coreApi.queryChannelIntroduce(topSid);
        }

    }

    /**
     * Merges reported nicks into gameNickFlags only when isExist is true and the list is
     * non-empty. Nicks are never removed here.
     */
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

                    // This test always passes after a non-empty list, so every such call
                    // republishes the map, even when every nick was already present.
                    if (!FP.empty(gameNickFlags)) {
                        CoreManager.notifyClients(IGameRoleClient.class, "updateGameChatFragmentByGameNick", gameNickFlags);
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception thrown while merging or notifying is logged here and not rethrown to
            // the notifier.
            MLog.error("ProtocolCore", "ERROR:", e);
        }
    }

    /**
     * uids is one string on both routes; like the other game-role calls, it uses GameVoiceService
     * on the HTTP side.
     */
    @Override
    public void queryIsExistsGameRole(String uids) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() +
                " queryIsExitsGameRole userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).queryIsExistsGameRole(uids);
        } else {
            coreApi.queryIsExistsGameRole(uids);
        }
    }

    /**
     * channelId is a string here; on the HTTP side the call is queryChannelInfo.
     */
    @Override
    public void queryMobileChannelInfo(String channelId) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryMobileChannelInfo userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryChannelInfo(channelId);
        } else {
            coreApi.queryMobileChannelInfo(channelId);
        }
    }

    @Override
    public void queryGuildApplyInfoList(long topSid, long uid) {
        if (useHttpStrategy) {
            // HTTP 接口参数顺序相反
            CoreManager.getCore(GameVoiceApi.class).queryGuildApplyInfoList(topSid, uid);
        } else {
            coreApi.queryGuildApplyInfoList(topSid, uid);
        }
    }


    @Override
    public void queryMusics(int type) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryMusics(type);
        } else {
            coreApi.queryMusics(type);
        }
    }


    @Override
    public void querySignInfoProfile(long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).querySignInfoProfile(uid);
        } else {
            coreApi.querySignInfoProfile(uid);
        }
    }


    @Override
    public void upgradeToBigChannel(long channelId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).upgradeToBigChannel(channelId);
        } else {
            coreApi.upgradeToBigChannel(channelId);
        }
    }

    /**
     * Recomputes the flag on each system-config notification, and the preference wins. With
     * service_setting_flag true, available true still gives false; with it false, the flag simply
     * becomes available. HTTP routing can therefore be switched back on here, but never in the
     * constructor.
     */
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

    /**
     * On the HTTP side the call is queryOwChannel, with the same single argument.
     */
    @Override
    public void queryOwChannels(long owUid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryOwChannel(owUid);
        } else {
            coreApi.queryOwChannels(owUid);
        }
    }

    /**
     * 查询频道是否被收藏
     */
    @Override
    public void checkCollectState(long topSid) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " checkCollectState userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).checkCollectState(topSid);
        } else {
            coreApi.checkCollectState(topSid);
        }
    }

    @Override
    public void queryLottery(long idMain) {
        coreApi.queryLottery(idMain);
    }

    /**
     * Ignores the flag and always logs in through coreApi.
     */
    @Override
    public void loginMgvoiceUser(long uid) {
        coreApi.loginMgvoiceUser(uid);
    }

    /**
     * Ignores the flag: after the network check, banners always come from
     * GameVoiceApi.queryBanners, even while other calls route to coreApi.
     */
    @Override
    public void getBannerData(int type) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " getBannerData userHttp:%b", useHttpStrategy);
        if (isNetworkUnavailable()) {
            MLog.debug("TAG", "NONETWORK", "");
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetNoNetwork");
        } else {
            CoreManager.getCore(GameVoiceApi.class).queryBanners(type);
        }
    }

    @Override
    public void queryPermonthSignRank(long topSid, int pageNo, int pageSize) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryAllSignRank(topSid, pageNo, pageSize);
        } else {
            coreApi.queryPermonthSignRank(topSid, pageNo, pageSize);
        }

    }

    @Override
    public void queryGuildApplyInfoCount(long topSid, long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryGuildApplyInfoCount(topSid);
        } else {
            coreApi.queryGuildApplyInfoCount(topSid, uid);
        }
    }

    /**
     * 保存绑定的游戏
     */
    @Override
    public void saveBindGame(String topSid, String bindGames) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " saveBindGame userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveBindGame(topSid, bindGames);
        } else {
            coreApi.saveBindGame(topSid, bindGames);
        }
    }


    @Override
    public void queryAllSignRank(long topSid, int pageNo, int pageSize) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryPermonthSignRank(topSid, pageNo, pageSize);
        } else {
            coreApi.queryAllSignRank(topSid, pageNo, pageSize);
        }
    }

    @Override
    public void clearGuildApplyInfo(long topSid, long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).clearGuildApplyInfo(topSid, uid);
        } else {
            coreApi.clearGuildApplyInfo(topSid, uid);
        }
    }


    /**
     * This method has no HTTP branch; closing a member's mic always goes through coreApi.
     */
    @Override
    public void personCloseMic(String otherUid, String extra) {
        coreApi.personCloseMic(otherUid, extra);
    }

    @Override
    public void channelSignIn(long uid, long topSid, String token) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " signInChannel userHttp:%b", useHttpStrategy);
        // The HTTP call takes only topSid, so uid and token reach only coreApi.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).channelSignIn(topSid);
        } else {
            coreApi.channelSignIn(uid, topSid, token);
        }
    }

    /**
     * notifyOnError and topSid pass unchanged on both routes.
     */
    @Override
    public void queryCurrentMobileChannelInfo(boolean notifyOnError, long topSid) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() +
                " queryCurrentMobileChannelInfo userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            // With HTTP routing this goes to IMobileChannelManager.queryCurrentMobileChannelInfo.
            CoreManager.getCore(IMobileChannelManager.class).queryCurrentMobileChannelInfo(notifyOnError, topSid);
        } else {
            coreApi.queryCurrentMobileChannelInfo(notifyOnError, topSid);
        }
    }


    @Override
    public void checkCanApplyGuild(long topSid, long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).applyGuild(topSid, uid);
        } else {
            coreApi.checkCanApplyGuild(topSid, uid);
        }
    }

    /**
     * The IDs are strings here and go only to coreApi, whatever the flag.
     */
    @Override
    public void batchCloseMic(String topSid, String subSid, String uid) {
        coreApi.batchCloseMic(topSid, subSid, uid);
    }


    /**
     * token is forwarded on both routes, unlike channelSignIn, whose HTTP call drops it.
     */
    @Override
    public void saveChannelNotice(long topSid, long subSid, String notice, String token) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveChannelNotice(topSid, subSid, notice, token);
        } else {
            coreApi.saveChannelNotice(topSid, subSid, notice, token);
        }
    }

    @Override
    public void applyGuild(long topSid, long uid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).checkCanApplyGuild(topSid, uid);
        } else {
            coreApi.applyGuild(topSid, uid);
        }
    }

    /**
     * On the HTTP side the call is named queryAdmins; the paging arguments and refresh pass
     * unchanged.
     */
    @Override
    public void queryAdminList(String topSid, int pageNo, int pageSize, boolean refresh) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryAdminList userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryAdmins(topSid, pageNo, pageSize, refresh);
        } else {
            coreApi.queryAdminList(topSid, pageNo, pageSize, refresh);
        }
    }

    /**
     * Logs the flag but always calls coreApi, so member lists never use the HTTP route.
     */
    @Override
    public void queryMemberList(int role, String topSid, int pageNo, int pageSize, boolean refresh) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryMemberList userHttp:%b", useHttpStrategy);
        coreApi.queryMemberList(role, topSid, pageNo, pageSize, refresh);
    }

    /**
     * The three callback arguments are strings passed untouched to either route; this class
     * neither reads nor invokes them.
     */
    @Override
    public void queryChannelOnlineUserInfos(long topSid, List<Long> uids, String successCallback, String failCallback, String emptyCallback) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " queryChannelOnlineUserInfos userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryChannelUsers(topSid, uids, successCallback, failCallback, emptyCallback);
        } else {
            coreApi.queryChannelOnlineUserInfos(topSid, uids, successCallback, failCallback, emptyCallback);
        }
    }

    @Override
    public void saveGameRole(long uid, String gameNick, String gamesLibraryId) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " saveGameRole userHttp:%b", useHttpStrategy);
        // With HTTP routing this goes to GameVoiceService.saveGameRole with the same
        // arguments.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).saveGameRole(uid, gameNick, gamesLibraryId);
        } else {
            coreApi.saveGameRole(uid, gameNick, gamesLibraryId);
        }
    }

    @Override
    public void updateGameRole(long uid, String gamesLibraryId, String gameRoleId, String gameNick) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " updateGameRole userHttp:%b", useHttpStrategy);
        // With HTTP routing this goes to GameVoiceService.updateGameRole with the same
        // arguments.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).updateGameRole(uid, gamesLibraryId, gameRoleId, gameNick);
        } else {
            coreApi.updateGameRole(uid, gamesLibraryId, gameRoleId, gameNick);
        }
    }

    /**
     * On the HTTP side the call is saveChannel, with the same six arguments in the same order.
     */
    @Override
    public void createMobileChannel(String channelName, String bindGames, long uid, String channelLogo, int channelTemplate, String ext) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " createMobileChannel userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveChannel(channelName, bindGames, uid, channelLogo, channelTemplate, ext);
        } else {
            coreApi.createMobileChannel(channelName, bindGames, uid, channelLogo, channelTemplate, ext);
        }
    }

    /**
     * On the HTTP side the call is delBindGame, with the same arguments.
     */
    @Override
    public void deleteBindGame(String topSid, String bindGames) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " removeMobileChannelBindGame userHttp:%b", useHttpStrategy);
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).delBindGame(topSid, bindGames);
        } else {
            coreApi.deleteBindGame(topSid, bindGames);
        }
    }

    @Override
    public void saveFeedBack(String type, String desc, long uid) {
        MLog.info("ProtocolCore", "serviceState :" + CoreManager.getCore(IGmSvcCore.class).getConnectState() + " saveFeedBack userHttp:%b", useHttpStrategy);
        // With HTTP routing this goes to GameVoiceService.saveFeedBack with the same
        // arguments.
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceService.class).saveFeedBack(type, desc, uid);
        } else {
            coreApi.saveFeedBack(type, desc, uid);
        }
    }

    @Override
    public void querySignedList(long uid, long topSid, int pageNo, int pageSize, String lastScore) {
        if (useHttpStrategy) {
            // The HTTP call takes uid and topSid in reverse order, topSid first. Keep the
            // swap if either signature changes.
            CoreManager.getCore(GameVoiceApi.class).querySignedList(topSid , uid , pageNo , pageSize , lastScore);
        } else {
            coreApi.querySignedList(uid, topSid, pageNo, pageSize, lastScore);
        }
    }

    /**
     * Gated by permission rather than by the flag. When IChannelMemberClient.isGameVoiceEnabled is
     * true, the schedule goes to coreApi. Otherwise nothing is sent and a short toast tells the
     * user they lack the required permission.
     */
    @Override
    public void oneKeySchedule(String topSid, String subSid, String memberUid, String token, String subChannelScheduleSetting, String targetTopSid, String targetSubSid, int scheduleType) {
        if (CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled()) {
            coreApi.oneKeySchedule(topSid, subSid, memberUid, token, subChannelScheduleSetting, targetTopSid, targetSubSid, scheduleType);
        } else {
            Toast.makeText(getContext(), "非黄马以上权限不能调度", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateChannelIntroduce(String topSid, String subSid, String introduce, String token) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).updateChannelIntroduce(topSid, subSid, introduce, token);
        } else {
            coreApi.updateChannelIntroduce(topSid, subSid, introduce, token);
        }
    }

    /**
     * The from and to type/context pairs pass unchanged and in the same order on both routes.
     */
    @Override
    public void queryChannelMusicList(int fromType, long fromContext, int toType, long toContext) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryChannelMusicList(fromType, fromContext, toType, toContext);
        } else {
            coreApi.queryChannelMusicList(fromType, fromContext, toType, toContext);
        }
    }

    /**
     * On the HTTP side the call is submitSong, with the same five arguments.
     */
    @Override
    public void saveGuildSong(int musicType, String songName, String localName, String musicUrl, String remark) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).submitSong(musicType , songName , localName , musicUrl , remark);
        } else {
            coreApi.saveGuildSong(musicType , songName , localName , musicUrl , remark);
        }
    }

    @Override
    public void checkSongExist(int musicType, String songName, String localPath) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).checkSongExist(musicType, songName, localPath);
        } else {
            coreApi.checkSongExist(musicType, songName, localPath);
        }
    }

    @Override
    public void deleteSong(int musicType, long musicId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).deleteSong(musicType, musicId);
        } else {
            coreApi.deleteSong(musicType , musicId);
        }
    }

    @Override
    public void addMusic(int fromType, long fromContext, int toType, long toContext, long musicId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).addMusic(fromType, fromContext, toType, toContext, musicId);
        } else {
            coreApi.addMusic(fromType, fromContext, toType, toContext, musicId);
        }
    }

    @Override
    public void queryUserScoreTop50(String rankType, boolean isDesc, String key) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).queryUserScoreTop50(rankType, isDesc, key);
        } else {
            coreApi.queryUserScoreTop50(rankType, isDesc, key);
        }
    }

    @Override
    public void saveChannelTemplate(long topSid, long subSid, int channelTemplateId) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).saveChannelTemplate(topSid, subSid, channelTemplateId);
        } else {
            coreApi.saveChannelTemplate(topSid, subSid, channelTemplateId);
        }
    }

    /**
     * The four IDs are forwarded in the same order on both routes: topSid, applyUid, managerUid,
     * subSid.
     */
    @Override
    public void agreeGuildApply(long topSid, long applyUid, long managerUid, long subSid) {
        if (useHttpStrategy) {
            CoreManager.getCore(GameVoiceApi.class).agreeGuildApply(topSid, applyUid, managerUid, subSid);
        } else {
            coreApi.agreeGuildApply(topSid, applyUid, managerUid, subSid);
        }
    }

    /**
     * Auction bids, queries and setup (this method and the next two) always use coreApi, although
     * queryAuctionSwitch does follow the flag.
     */
    @Override
    public void addAuctionPrice(long topSid, int addPrice, String context) {
        coreApi.addAuctionPrice(topSid, addPrice, context);
    }

    @Override
    public void queryAuction(long topSid, long uid, long auctionId) {
        coreApi.queryAuction(topSid, uid, auctionId);
    }

    /**
     * duration is a string and seconds an int; every argument passes to coreApi unchanged.
     */
    @Override
    public void setAuction(String topSid, int startPrice, String giftId, int isDesc, long startTime, String duration, int seconds, String context) {
        coreApi.setAuction(topSid, startPrice, giftId, isDesc, startTime, duration, seconds, context);
    }

}
