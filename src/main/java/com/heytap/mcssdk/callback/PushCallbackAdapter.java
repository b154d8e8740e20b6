/*
 * Supplies a PushCallback whose methods each have an empty body, so a subclass can override only
 * the responses it needs and drop the rest.
 */
package com.heytap.mcssdk.callback;

import com.heytap.mcssdk.message.PushTag;

import java.util.List;

/**
 * The class is not abstract, so it can also be passed as-is as a callback that ignores every
 * result.
 */
public class PushCallbackAdapter implements PushCallback {
    /**
     * An override needs no call to super, because this body does nothing with responseCode or
     * registerID.
     */
    @Override
    public void onRegister(int responseCode, String registerID) {
    }

    @Override
    public void onUnRegister(int responseCode) {
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
    }

    /**
     * The tag, alias and user-account callbacks each receive a List<PushTag>, so their overrides
     * can share one handling pattern.
     */
    @Override
    public void onSetTags(int responseCode, List<PushTag> tags) {
    }

    @Override
    public void onGetTags(int responseCode, List<PushTag> tags) {
    }

    @Override
    public void onSetAliases(int responseCode, List<PushTag> aliases) {
    }

    @Override
    public void onGetAliases(int responseCode, List<PushTag> aliases) {
    }

    @Override
    public void onUnsetAliases(int responseCode, List<PushTag> aliases) {
    }

    @Override
    public void onSetUserAccounts(int responseCode, List<PushTag> userAccounts) {
    }

    @Override
    public void onGetUserAccounts(int responseCode, List<PushTag> userAccounts) {
    }

    @Override
    public void onUnsetUserAccounts(int responseCode, List<PushTag> userAccounts) {
    }

    /**
     * Unset-tag results are dropped unless a subclass overrides this method.
     */
    @Override
    public void onUnsetTags(int responseCode, List<PushTag> tags) {
    }
}
