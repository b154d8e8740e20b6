/*
 * Turns chat text into game-link chat cards along two paths. Tagged text passes
 * isValidGameLinkText; insertGameLinkMessage then extracts the code between the tags, asks
 * GameStrategyApi to resolve it, and parks the message until getGameResource or
 * getGameResourceFailed arrives. URL text passes checkNewGameTicker; insertNewGameLinkMessage then
 * reads its appid, and sendNewGameLinkMessage builds the card locally or raises
 * getGameLinkMessageDisable. Resolved messages get status 1 and local ones get status 2; a channel
 * change drops every pending lookup.
 */
package com.garvato.business.gamelink;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.chat.message.ChannelGameLinkMessage;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class GameLinkCoreImpl extends CoreClientBase implements GameLinkCore {
    private static final String TAG = "GameLinkCoreImpl";

    /**
     * Markers that wrap the secret code in tagged text; startTag is 6 characters long, so the code
     * begins 6 characters after its index.
     */
    private String startTag = "[gvgc]";
    private String endTag = "[/gvgc]";
    /**
     * Only their lengths are used, 4 plus 20 characters, so isValidGameLinkText accepts only
     * tagged text of at least 25 characters.
     */
    private String teamLinkTitle = "组队链接";
    private String copyTipText = "复制这条信息后打开“追音”发送到开黑频道";
    private String gameHost = "gamecenter.qq.com";
    private String appIdParam = "appid=";

    /**
     * Only written by setSecretCode and read by getSecretCode; insertGameLinkMessage uses a local
     * of the same name and leaves this field untouched.
     */
    private String secretCode;

    /**
     * Messages waiting for a lookup, keyed by secret code; a second message with the same code
     * replaces the first.
     */
    private HashMap<String, GameLinkMessage> pendingMessages;

    public GameLinkCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
        pendingMessages = new HashMap<>();
    }

    @Override
    public String getSecretCode() {
        return secretCode;
    }

    @Override
    public void insertNewGameLinkMessage(GameLinkMessage gameLinkMessage) {
        MLog.info(TAG, "insertNewGameLinkMessage :%s", gameLinkMessage.text);
        try {
            final URL url = new URL(gameLinkMessage.text);
            final String query = url.getQuery();
            if (!FP.empty(query)) {
                String appid = null;
                final String[] params = query.split("&");
                // Takes the first non-empty parameter containing appid= and cuts that prefix's
                // length off the front: for query a=1&appid=42 this gives 42.
                for (int ii = 0; ii < params.length; ii++) {
                    if (!FP.empty(params[ii]) && params[ii].contains(appIdParam)) {
                        appid = params[ii].substring(appIdParam.length());
                        break;
                    }
                }
                // Called even when no parameter matched, with appid still null;
                // sendNewGameLinkMessage only acts when FP.empty(appid) is false.
                sendNewGameLinkMessage(gameLinkMessage, appid);
            }
        } catch (Exception e) {
            MLog.debug(TAG, "insertNewGameLinkMessage e:%s", e);
        }

    }

    @Override
    public void insertGameLinkMessage(GameLinkMessage gameLinkMessage) {
        MLog.info(TAG, "insertGameLinkMessage :%s", gameLinkMessage.text);
        String text = gameLinkMessage.text;
        // Takes the text between the first startTag and the first endTag: for x[gvgc]abc[/gvgc]
        // the start is 1 + 6 = 7 and the end is 10, giving abc. A missing endTag gives -1 and
        // substring throws, so callers check isValidGameLinkText first.
        String secretCode = text.substring(text.indexOf(startTag) + startTag.length(), text.indexOf(endTag));
        CoreManager.getCore(GameStrategyApi.class).queryGameResource(secretCode);
        pendingMessages.put(secretCode, gameLinkMessage);
    }

    @Override
    public boolean isValidGameLinkText(String text) {

        return !FP.empty(text)
                && text.contains(startTag)
                && text.contains(endTag)
                && text.length() > (teamLinkTitle.length() + copyTipText.length());
    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void getGameResource(GameLinkInfo gameLinkInfo, String secretCode) {
        ChannelGameLinkMessage channelGameLinkMessage = new ChannelGameLinkMessage();
        if (pendingMessages.get(secretCode) != null) {
            if (gameLinkInfo != null) {
                GameLinkMessage gameLinkMessage = pendingMessages.remove(secretCode);
                gameLinkMessage.gameLinkInfo = gameLinkInfo;
                gameLinkMessage.status = 1;
                channelGameLinkMessage.gameLinkInfo = gameLinkInfo;
                CoreManager.getCore(ChannelChatService.class).addMessage(channelGameLinkMessage);
                MLog.info(TAG, "getGameResource secretCode:%s gameLinkInfo:%s", secretCode, gameLinkInfo);
            }
        }
    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void getGameResourceFailed(String error, String secretCode) {
        MLog.info(TAG, "getGameResourceFailed secretCode:%s error:%s", secretCode, error);
        pendingMessages.remove(secretCode);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelChanged(ChannelInfo channelInfo) {
        // Drops all pending lookups so that replies for the previous channel no longer post cards.
        pendingMessages.clear();
    }

    @Override
    public void setSecretCode(String secretCode) {
        MLog.info(TAG, "setSecretCode :%s", secretCode);
        this.secretCode = secretCode;
    }

    @Override
    public boolean checkNewGameTicker(String link) {
        // Cheap substring tests run first. The result is true only when the parsed host equals
        // gameHost exactly and the query contains appid=, so a link naming the host only in its
        // path returns false.
        final boolean hasGameHost = !FP.empty(link) && link.contains(gameHost);
        if (hasGameHost) {
            // 检查host是否匹配
            if (!FP.empty(link) && link.contains(gameHost) && link.contains(appIdParam)) {
                try {
                    final URL url = new URL(link);
                    final String host = url.getHost();
                    final String query = url.getQuery();
                    MLog.debug(TAG, "checkNewGameTicker host query: %s   %s", host, query);

                    if (gameHost.equals(host) && query != null && query.contains(appIdParam)) {
                        return true;
                    }
                } catch (MalformedURLException e) {
                    MLog.debug(TAG, "checkNewGameTicker e:%s", e);
                }
            }
        }
        return false;
    }

    private void sendNewGameLinkMessage(GameLinkMessage gameLinkMessage, String appid) {
        ChannelGameLinkMessage channelGameLinkMessage = new ChannelGameLinkMessage();
        // Nothing happens for an empty appid or a null message. The two recognised appids get a
        // fixed name, description and logo, status 2 and gameType 0x02; any other appid is raised
        // as the getGameLinkMessageDisable event.
        if (!FP.empty(appid) && gameLinkMessage != null) {
            channelGameLinkMessage.gameText = gameLinkMessage.text;
            if ("1104466820".equals(appid)) {// 王者荣耀
                GameLinkInfo gameLinkInfo = new GameLinkInfo();
                gameLinkInfo.appDesc = "友人开黑，“5v5组队”“ 王者峡谷”，点击立即进入，一起碾压对面！";
                gameLinkInfo.appName = "王者荣耀";
                gameLinkInfo.appLogo = "https://static.example/1499076576376";

                gameLinkMessage.gameLinkInfo = gameLinkInfo;
                gameLinkMessage.status = 2;

                channelGameLinkMessage.gameType = 0x02;
                channelGameLinkMessage.gameLinkInfo = gameLinkInfo;

                CoreManager.getCore(ChannelChatService.class).addMessage(channelGameLinkMessage);
            } else if ("1104512706".equals(appid)) {// 穿越火线
                GameLinkInfo gameLinkInfo = new GameLinkInfo();
                gameLinkInfo.appDesc = "hi！兄弟，我们正在玩CF正版追音，一起来啊！--穿越火线官方正版FPS追音";
                gameLinkInfo.appName = "穿越火线";
                gameLinkInfo.appLogo = "https://static.example/1483068731968";

                gameLinkMessage.gameLinkInfo = gameLinkInfo;
                gameLinkMessage.status = 2;

                channelGameLinkMessage.gameType = 0x02;
                channelGameLinkMessage.gameLinkInfo = gameLinkInfo;

                CoreManager.getCore(ChannelChatService.class).addMessage(channelGameLinkMessage);
            } else {
                MLog.info(TAG, "sendNewGameLinkMessage appid %s disable", appid);
                notifyCoreEvent(IBroadCastClient.class, "getGameLinkMessageDisable", appid);
            }
        }
    }

}
