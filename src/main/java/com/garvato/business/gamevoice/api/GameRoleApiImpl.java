/*
 * Sends the game-role HTTP requests. Each method joins an action name to
 * ApiUrls.getMgvoiceBaseUrl(), adds its parameters and hands HttpManager a callback built with
 * this instance, so the answer comes back later as an IGameRoleClient event fired through
 * notifyCoreEvent rather than as a return value. Reads use GET with query parameters, and writes
 * use POST forms that also carry the current web token from the auth core. The class holds no
 * state of its own.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.AbstractCoreClient;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

/**
 * APIService - 游戏角色绑定相关接口实现
 */
public class GameRoleApiImpl extends AbstractCoreClient implements GameVoiceService {

    public GameRoleApiImpl() {
    }


    /**
     * 查询生僻字集合
     */
    @Override
    public void queryUncommonChars() {
        // The result arrives via QueryUncommonCharCallback.
        String url = ApiUrls.getMgvoiceBaseUrl() + "getUncommonCharacters.action";
        // No parameters are sent; the callback needs this instance only to reach notifyCoreEvent
        // and the string resources.
        HttpManager.getInstance().get()
                   .url(url)
                   .build()
                   .execute(new QueryUncommonCharCallback(this));
    }

    /**
     * 保存游戏昵称
     */
    @Override
    public void saveGameRole(long uid, String gameNick, String gamesLibraryId) {
        // The form carries uid, nick, game library id and the web token.
        String url = ApiUrls.getMgvoiceBaseUrl() + "saveGameRole.action";
        Map<String, String> form = new HashMap<>();
        form.put("uid", String.valueOf(uid));
        form.put("gameNick", gameNick);
        form.put("gamesLibraryId", gamesLibraryId);
        // The token is fetched on every call instead of being cached, so a token renewed between
        // calls is the one sent.
        String token = CoreManager.getAuthCore().getWebToken();
        form.put("token", token);
        HttpManager.getInstance().post()
                   .url(url)
                   .form(form)
                   .build()
                   .execute(new SaveGameNickCallback(this));
    }

    /**
     * 查询游戏昵称
     */
    @Override
    public void queryGameRole(long uid, boolean forceRefresh) {
        String url = ApiUrls.getMgvoiceBaseUrl() + "queryGameRole.action";
        Map<String, String> param = new HashMap<>();
        param.put("uid", String.valueOf(uid));
        // forceRefresh never reaches the server; it travels only inside QueryGameNickCallback and
        // comes back as the last argument of each onQueryGameNickResult event.
        HttpManager.getInstance().get()
                   .url(url)
                   .param(param)
                   .build()
                   .execute(new QueryGameNickCallback(this, forceRefresh));
    }

    /**
     * 用户是否绑定游戏昵称
     */
    @Override
    public void queryIsExistsGameRole(String uids) {
        String url = ApiUrls.getMgvoiceBaseUrl() + "queryIsExistsRoles.action";
        Map<String, String> param = new HashMap<>();
        // uids is sent as one string exactly as the caller formatted it; this method does no
        // splitting or joining.
        param.put("uids", uids);
        HttpManager.getInstance().get()
                   .url(url)
                   .param(param)
                   .build()
                   .execute(new IsExitsGameRoleCallback(this));
    }


    /**
     * 更改游戏昵称
     */
    @Override
    public void updateGameRole(long uid, String gamesLibraryId, String gameRoleId, String gameNick) {
        String url = ApiUrls.getMgvoiceBaseUrl() + "updateGameRole.action";
        // Holds the same fields as the saveGameRole form plus gameRoleId.
        Map<String, String> form = new HashMap<>();
        form.put("uid", String.valueOf(uid));
        form.put("gameRoleId", gameRoleId);
        form.put("gameNick", gameNick);
        form.put("gamesLibraryId", gamesLibraryId);
        String token = CoreManager.getAuthCore().getWebToken();
        form.put("token", token);
        HttpManager.getInstance().post()
                   .url(url)
                   .form(form)
                   .build()
                   .execute(new UpdateGameNickCallback(this));
    }

    /**
     * 保存意见反馈
     */
    @Override
    public void saveFeedBack(String type, String desc, long uid) {
        // type and desc go through as given.
        String url = ApiUrls.getMgvoiceBaseUrl() + "saveFeedBack.action";
        Map<String, String> form = new HashMap<>();
        // uid is sent as its decimal string, e.g. 10086 becomes "10086".
        form.put("uid", String.valueOf(uid));
        form.put("type", type);
        form.put("desc", desc);
        String token = CoreManager.getAuthCore().getWebToken();
        form.put("token", token);
        HttpManager.getInstance().post()
                   .url(url)
                   .form(form)
                   .build()
                   .execute(new FeedBackCallback(this));
    }
}
