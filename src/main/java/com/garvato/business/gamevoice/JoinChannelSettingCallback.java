/*
 * Handles the HTTP reply to a change of the join-channel setting. A result of "0" stores the
 * requested settingValue through UserSwitchManager.setAntiDisturb, so the local switch changes
 * only after the server accepts it. Any other result raises notifyJoinChannelSettingFail with the
 * server's data string as the message. Transport errors and unparsable JSON both raise
 * notifyJoinChannelSettingError.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class JoinChannelSettingCallback extends StringCallback {
    final GameVoiceCoreImpl impl;
    final int settingValue;

    JoinChannelSettingCallback(GameVoiceCoreImpl gameVoiceCoreImpl, int value) {
        impl = gameVoiceCoreImpl;
        settingValue = value;
    }

    @Override
    public void onError(Call call, Exception exception) {
        impl.notifyCoreEvent(IGameVoiceClient.class, "notifyJoinChannelSettingError");
    }

    @Override
    public void onResponse(String result) {
        try {
            MLog.info("GameVoiceCoreImpl", "devtester -- queryMobileChannelMemberInfo " + result);
            JSONObject rootJsonNode = new JSONObject(result);
            String resultCode = rootJsonNode.getString("result");
            if ("0".equals(resultCode)) {
                CoreManager.getCore(UserSwitchManager.class).setAntiDisturb(settingValue);
            } else {
                MLog.error("GameVoiceCoreImpl", "devtester -- reqChangeInOutChannelSetting result: " + resultCode);
                // If "data" is absent, getString throws, and the failure is reported as
                // notifyJoinChannelSettingError instead of Fail.
                String resultMessage = rootJsonNode.getString("data");
                impl.notifyCoreEvent(IGameVoiceClient.class, "notifyJoinChannelSettingFail", resultMessage);
            }
        } catch (JSONException e) {
            MLog.error("GameVoiceCoreImpl", e);
            impl.notifyCoreEvent(IGameVoiceClient.class, "notifyJoinChannelSettingError");
        }
    }
}
