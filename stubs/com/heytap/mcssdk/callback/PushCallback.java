// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk.callback;

import com.heytap.mcssdk.message.PushTag;

import java.util.List;

public interface PushCallback {
    void onRegister(int responseCode, String registerID);
    void onUnRegister(int responseCode);
    void onSetPushTime(int responseCode, String pushTime);
    void onGetPushStatus(int responseCode, int status);
    void onGetNotificationStatus(int responseCode, int status);
    void onSetTags(int responseCode, List<PushTag> tags);
    void onGetTags(int responseCode, List<PushTag> tags);
    void onSetAliases(int responseCode, List<PushTag> aliases);
    void onGetAliases(int responseCode, List<PushTag> aliases);
    void onUnsetAliases(int responseCode, List<PushTag> aliases);
    void onSetUserAccounts(int responseCode, List<PushTag> userAccounts);
    void onGetUserAccounts(int responseCode, List<PushTag> userAccounts);
    void onUnsetUserAccounts(int responseCode, List<PushTag> userAccounts);
    void onUnsetTags(int responseCode, List<PushTag> tags);
}
