/*
 * Parses an HTTP reply that lists channel users and passes the result on as events on the
 * game-voice core. The constructor fixes three event keys. onResponse checks that "result" is "0".
 * It then builds either MobileChannelAdminInfo records (only when successKey is
 * "queryOwnerSuccess") or UserInfo records, and fires the list under that key. A non-"0" result
 * sends the "data" string under failKey, while a transport error or unparsable JSON sends a fixed
 * message under errorKey.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;
import com.garvato.business.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChannelUserInfoCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;
    /**
     * Names the success event and also selects the parsing format: only the literal
     * "queryOwnerSuccess" switches to admin records.
     */
    final String successKey;
    final String failKey;
    final String errorKey;

    ChannelUserInfoCallback(GameVoiceApiImpl gameVoiceCore, String successKey, String failKey, String errorKey) {
        this.gameVoiceCore = gameVoiceCore;
        this.successKey = successKey;
        this.failKey = failKey;
        this.errorKey = errorKey;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", e);
        this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, this.errorKey, "\u672a\u83b7\u53d6\u5230\u73b0\u573a\u7528\u6237\u4fe1\u606f");
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "queryChannelUserInfos response=" + response);
            JSONObject result = new JSONObject(response);
            // A missing "result" key makes getString throw, which the catch reports under errorKey
            // rather than failKey.
            if ("0".equals(result.getString("result"))) {
                JSONArray array = result.getJSONArray("data");
                int leng;
                UserInfo userInfo;
                String temp;
                List<MobileChannelAdminInfo> chatInfoList;
                MobileChannelAdminInfo chatUserInfo;
                // This branch reads fields with optString/optLong, so a missing key becomes "" or
                // 0 instead of aborting the list. The event name is written out here rather than
                // taken from successKey, though the two are equal on this path.
                if ("queryOwnerSuccess".equals(this.successKey)) {
                    chatInfoList = new ArrayList();
                    for (int i = 0; i < array.length(); i++) {
                        chatUserInfo = new MobileChannelAdminInfo();
                        chatUserInfo.role = array.getJSONObject(i).optString("role");
                        chatUserInfo.uid = array.getJSONObject(i).optString("uid");
                        chatUserInfo.nick = array.getJSONObject(i).optString("nick");
                        chatUserInfo.iconUrl = array.getJSONObject(i).optString("iconUrl");
                        chatUserInfo.iconIndex = array.getJSONObject(i).optString("iconIndex");
                        chatUserInfo.joinTime = array.getJSONObject(i).optString("joinTime");
                        chatUserInfo.jifen = array.getJSONObject(i).optString("jifen");
                        chatUserInfo.sex = array.getJSONObject(i).optString("sex");
                        chatUserInfo.topSid = array.getJSONObject(i).optString("topSid");
                        chatUserInfo.totalScore = array.getJSONObject(i).optLong("totalScore");
                        chatInfoList.add(chatUserInfo);
                    }
                    this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "queryOwnerSuccess", chatInfoList);
                    return;
                }
                // Here every field is read with getString, so one element lacking uid, nick, role,
                // iconUrl, iconIndex or sex throws and drops the whole list in favour of the
                // errorKey event.
                List<UserInfo> usersList = new ArrayList();
                for (leng = 0; leng < array.length(); leng++) {
                    userInfo = new UserInfo();
                    userInfo.userId = StringUtils.safeParseLong(array.getJSONObject(leng).getString("uid"));
                    userInfo.nickName = array.getJSONObject(leng).getString("nick");
                    userInfo.role = this.gameVoiceCore.parseRole(array.getJSONObject(leng).getString("role"));
                    userInfo.iconUrl_100_100 = array.getJSONObject(leng).getString("iconUrl");
                    temp = array.getJSONObject(leng).getString("iconIndex");
                    // An empty iconIndex is replaced by "0" before parsing: "" gives 0 and "3"
                    // gives 3; the else branch just re-reads the same value.
                    if ("".equals(temp)) {
                        temp = "0";
                    } else {
                        temp = array.getJSONObject(leng).getString("iconIndex");
                    }
                    userInfo.iconIndex = StringUtils.safeParseInt(temp);
                    temp = array.getJSONObject(leng).getString("sex");
                    // Sex codes map "0" to Female and "1" to Male; anything else, including "",
                    // becomes Unknown.
                    if ("0".equals(temp)) {
                        userInfo.gender = UserInfo.Gender.Female;
                    } else if ("1".equals(temp)) {
                        userInfo.gender = UserInfo.Gender.Male;
                    } else {
                        userInfo.gender = UserInfo.Gender.Unknown;
                    }
                    usersList.add(userInfo);
                }
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, this.successKey, usersList);
                return;
            }
            String temp = result.getString("data");
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, this.failKey, temp);
        } catch (JSONException e) {
            MLog.error("GameVoiceCoreImpl", e);
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, this.errorKey, "\u672a\u83b7\u53d6\u5230\u73b0\u573a\u7528\u6237\u4fe1\u606f");
        }
    }
}
