package com.garvato.business.gamevoice.endpoint;

import androidx.annotation.NonNull;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.AppMetaDataUtil;
import com.garvato.business.Env;
import com.garvato.business.UrlConfig;
import com.garvato.business.auth.IAuthCore;
import com.garvato.common.core.CoreManager;

public class ApiUrls {
    /**
     * Both endpoints are built once, when the class loads, and neither holds state, so the
     * per-call choice between them costs only a comparison.
     */
    static final ApiEndpoint prodEndpoint = new ProdEndpoint();
    static final ApiEndpoint testEndpoint = new TestEndpoint();

    public static String jsonpParam = "isJsonp";

    public static String getHotActivityListUrl() {
        return getMgvoiceBaseUrl().concat("getHotActivityList.action");
    }

    public static String getKfUrl() {
        // A fixed address that is the same under both URI settings; nothing in it comes from the
        // app's state.
        return "https://kf.platform.example/app/im.html?ft=app&appid=APP_ID&client=android";
    }

    public static String getSupportUrl() {
        // Read from UrlConfig at call time rather than derived from currentEndpoint().
        return UrlConfig.installShareUrl;
    }

    public static String getSignHelpUrl() {
        return getApiBaseUrl().concat("/help/subpages/sign.html");
    }

    public static String getGuildMijiHelpUrl() {
        return getApiBaseUrl().concat("/help/subpages/guild-miji.html");
    }

    /** The help page that explains the voice channel, opened from the public screen's tip. */
    public static String getChannelInstructionUrl() {
        return getApiBaseUrl().concat("/help/subpages/channel.html");
    }

    public static String getBroadcastsUrl() {
        // Uses currentEndpoint() directly, which gives the same root as getApiBaseUrl(); the path
        // starts with "/", so no separator is needed.
        return currentEndpoint().getBaseUrl().concat("/recommend/channels/broadcasts");
    }

    public static String getTeamWishedUrl() {
        return currentEndpoint().getBaseUrl().concat("/recommend/channels/team_wished");
    }

    public static String getActivePlayerListUrl() {
        return currentEndpoint().getBaseUrl().concat("/recommend/player/getActivePlayerItemList");
    }

    public static String getPiazzaQueryUrl() {
        return currentEndpoint().getBaseUrl().concat("/cache/piazza/query");
    }

    /**
     * 频道标签获取
     */
    public static String getChannelTagsUrl() {
        // Stays 0 when no auth core is available, so the URL is still built, ending in "uid=0".
        long uid = 0;
        IAuthCore authCore = CoreManager.getAuthCore();
        if (authCore != null) {
            uid = authCore.getUserId();
        }
        return getConfigUrl()
                + "/config/getChannelTags?"
                + "channelNo=" + AppMetaDataUtil.getChannelID(BasicConfig.getInstance().getAppContext())
                + "&p=" + "android"
                + "&uid=" + uid;
    }

    /**
     * 频道模板保存更新
     */
    public static String getSaveChannelTemplateUrl() {
        return getMgvoiceBaseUrl().concat("saveOrUpdateChannelTemplate.action");
    }

    /**
     * 大团长频道保存更新
     */
    public static String getSaveBigChannelUrl() {
        return getMgvoiceBaseUrl().concat("saveOrUpdateIsBigChannel.action");
    }

    private static ApiEndpoint currentEndpoint() {
        // Only the Test setting selects the test root; every other setting falls through to
        // production.
        if (Env.getInstance().getUriSetting() == Env.UriSetting.Test) {
            return testEndpoint;
        }
        return prodEndpoint;
    }

    public static String getMgvoiceBaseUrl() {
        // Root plus "/mgvoice/app/". Because of the trailing slash, the action getters append bare
        // names such as "saveSong.action" with no leading slash.
        return getApiBaseUrl().concat("/mgvoice/app/");
    }

    /**
     * The base that action names ("queryFans.action") are appended to, as getMgvoiceBaseUrl().
     */
    public static String getBaseUrl() {
        return getMgvoiceBaseUrl();
    }

    /**
     * The getters near the top that call currentEndpoint() directly get this same value.
     */
    public static String getApiBaseUrl() {
        return currentEndpoint().getBaseUrl();
    }

    public static String getConfigUrl(){
        // Root plus "/config", with no trailing slash.
        return getApiBaseUrl() + "/config";
    }

    public static String getSaveChannelSignUrl() {
        return getMgvoiceBaseUrl().concat("saveChannelSign.action");
    }

    public static String getSignInfoProfileUrl() {
        return getMgvoiceBaseUrl().concat("querySignInfoProfile.action");
    }

    public static String getSignedFlagUrl() {
        return getMgvoiceBaseUrl().concat("querySignedFlag.action");
    }

    public static String getChannelSignListUrl() {
        return getMgvoiceBaseUrl().concat("queryChannelSignList.action");
    }

    public static String getSaveAgreeGuildApplyUrl() {
        return getMgvoiceBaseUrl().concat("saveAgreeGuildApply.action");
    }

    public static String getPerMonthSignRankUrl() {
        return getMgvoiceBaseUrl().concat("queryPerMonthSignInfoRank.action");
    }

    public static String getSignInfoRankUrl() {
        return getMgvoiceBaseUrl().concat("querySignInfoRank.action");
    }

    public static String getChannelIdByChatUrl() {
        return getMgvoiceBaseUrl().concat("getChannelIdByChat.action");
    }

    public static String getChatIdByTopSidUrl() {
        return getMgvoiceBaseUrl().concat("getChatIdByTopSid.action");
    }

    public static String getChanDispInfoUrl() {
        return getMgvoiceBaseUrl().concat("getChanDispInfo.action");
    }

    public static String getFromListUrl() {
        return getMgvoiceBaseUrl().concat("queryFromList.action");
    }

    public static String getAddMusicUrl() {
        return getMgvoiceBaseUrl().concat("addMusicFrom.action");
    }

    public static String getDeleteSongUrl() {
        return getMgvoiceBaseUrl().concat("deleteSong.action");
    }

    public static String getSaveSongExitUrl() {
        return getMgvoiceBaseUrl().concat("saveSongExit.action");
    }

    public static String getSaveSongUrl() {
        return getMgvoiceBaseUrl().concat("saveSong.action");
    }

    public static String getSysConfigUrl() {
        return getMgvoiceBaseUrl().concat("querySysConfig.action");
    }

    public static String getDitchChannelUrl() {
        return getMgvoiceBaseUrl().concat("ditchChannel.action");
    }

    public static String getCheckFavoritedUrl() {
        return getMgvoiceBaseUrl().concat("checkIsFavorited.action");
    }

    public static String getSaveBindChatUrl() {
        return getMgvoiceBaseUrl().concat("saveBindChat.action");
    }

    public static String getSaveCanReqApplyUrl() {
        return  getMgvoiceBaseUrl().concat("saveCanReqApply.action");
    }

    public static String getSaveTeamSudokuUrl() {
        return  getMgvoiceBaseUrl().concat("saveTeamSudoku.action");
    }

    public static String getSaveChannelNoticeUrl() {
        return  getMgvoiceBaseUrl().concat("saveChannelNotice.action");
    }

    public static String getAuctionCanUrl() {
        return  getMgvoiceBaseUrl().concat("acutionCan.action");
    }

    public static String getNobleCharmInfoUrl() {
        return  getApiBaseUrl().concat("/noble/open/charm/getInfo");
    }

    /**
     *  获取公会认证消息总数
     */
    public static String getGuildApplyCountUrl(){
        return  getMgvoiceBaseUrl().concat("getGuildApplyInfoCount.action");
    }

    /**
     *  获取公会认证消息列表
     */
    public static String getGuildApplyListUrl(){
        return  getMgvoiceBaseUrl().concat("getGuildApplyInfoList.action");
    }

    public static String getUserFamilyMedalUrl(){
        return  getMgvoiceBaseUrl().concat("getUserFamilyMedal.action");
    }

    public static String getApplyGuildApplyUrl(){
        return  getMgvoiceBaseUrl().concat("saveApplyGuildApply.action");
    }

    public static String getDelClearGuildApplyUrl(){
        return  getMgvoiceBaseUrl().concat("delClearGuildApplyInfo.action");
    }

    public static String getValidTagsByPlaceUrl(){
        return  getMgvoiceBaseUrl().concat("queryValidTagsByPlace.action");
    }

    public static String getAllGamesLibraryUrl(){
        return  getMgvoiceBaseUrl().concat("queryAllGamesLibrary.action");
    }

    public static String getThirdLoginBindUrl() {
        // A fixed address that ignores the URI setting, so it is the same under Test.
        return  "https://thirdlogin.platform.example/open/ws/mb/bind.do";
    }

    public static String getActionUrl(@NonNull String action) {
        // Appends action exactly as given, so "queryFans.action" becomes
        // ".../mgvoice/app/queryFans.action". A leading "/" would give a double slash, and a null
        // action makes concat throw NullPointerException.
        return getMgvoiceBaseUrl().concat(action);
    }

    public static String getSongsUrl(){
        return getMgvoiceBaseUrl().concat("querySongs.action");
    }

    public static String getBattleSongsUrl(){
        return getMgvoiceBaseUrl().concat("queryBattleSongs.action");
    }
}
