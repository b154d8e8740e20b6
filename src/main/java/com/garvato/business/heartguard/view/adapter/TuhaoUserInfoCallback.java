/*
 * Receives the heart guard store's user-info reply for one chart row and writes the avatar and
 * nickname into the binding it was built with. It is created in TuhaoChartAdapter.onBindViewHolder
 * only for rows with a positive tuhaoId.
 */
package com.garvato.business.heartguard.view.adapter;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.heartguard.model.HeartGuardStore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.databinding.ItemTuhaoHeartBinding;

class TuhaoUserInfoCallback implements HeartGuardStore.HeartGuardCallback {
    final TuhaoChartAdapter adapter;
    final ItemTuhaoHeartBinding binding;

    TuhaoUserInfoCallback(TuhaoChartAdapter adapter, ItemTuhaoHeartBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onUserInfo(UserInfo info) {
        // The row may show another item by the time the reply arrives; then the reply is dropped.
        if (binding.getTuhaoItem().getTuhaoId() != info.userId) {
            return;
        }
        FaceHelper.loadUserAvatar(info, binding.portraitImage);
        binding.nickText.setText(info.nickName);
    }

    @Override
    public void onError(Throwable e) {
        // Nothing is retried, and the row keeps whatever nickname and portrait it showed before
        // the request.
        MLog.error("TuhaoAdapter", "get user info error...");
    }
}
