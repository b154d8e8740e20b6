/*
 * Handles the send button of the share-link dialog. The input is trimmed and checked in a fixed
 * order: not empty, game voice enabled for the current member, looks like a URL, and the current
 * user's profile loaded. Each failed check shows a toast and stops. On success the input is
 * cleared and the link is sent as a share request, along with the sender's nickname, id, icon
 * index, icon URL, speaker count and gender, all as strings.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.profile.anchor.ParseBrowserFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreManager;

class SendLinkClickListener implements View.OnClickListener {

    final BaseChannelFragment fragment;
    final EditText etInput;

    SendLinkClickListener(BaseChannelFragment fragment, EditText etInput) {
        this.fragment = fragment;
        this.etInput = etInput;
    }

    @Override
    public void onClick(View v) {

        String linkText = etInput.getText().toString().trim();

        if (FP.empty(linkText)) {
            fragment.toast("内容不能为空");
            return;
        }
        // 判断是否有权限
        if (!CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled()) {
            fragment.toast("仅管理员及以上身份可使用该功能");
            return;
        }

        // 判断链接是否符合格式
        if (ParseBrowserFilter.isUrlMessage(linkText)) {

            UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();

            if (userInfo == null) {
                // If the profile is missing, the detail user info is requested so a later tap may
                // succeed; this send is abandoned.
                CoreManager.getCore(UserService.class).requestDetailUserInfo(CoreManager.getAuthCore().getUserId(), true);
                fragment.toast("获取个人信息失败");
                return;
            }

            // The value comes from the speaker count, and it is sent as the member-count argument.
            int onlineMemberCount = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();

            // Tries the icon URLs in order: the default one, then the 100x100 one, then the
            // 144x144 one. The first one that is not empty is used, and if all are empty it stays
            // empty.
            String icon = userInfo.iconUrl;
            if (FP.empty(icon))
                icon = userInfo.iconUrl_100_100;
            if (FP.empty(icon))
                icon = userInfo.iconUrl_144_144;
            String gender = userInfo.isMale() ? "1" : "0";

            // The input is cleared once all checks pass, before the request is made.
            etInput.setText("");

            if (linkText.startsWith("HTTPS")) {
                linkText = linkText.replaceFirst("HTTPS", "https");
            } else if (linkText.startsWith("HTTP")) {
                linkText = linkText.replaceFirst("HTTP", "http");
            }

            MLog.info("BaseChannelFragment", "send shareLink req :%s %s %s %s %s %s %s", linkText, userInfo.nickName, userInfo.userId, userInfo.iconIndex, icon,
                            onlineMemberCount, gender);

            CoreManager.getCore(GmStrategyApi.class).requestShareLink(linkText, userInfo.nickName, String.valueOf(userInfo.userId), String.valueOf(userInfo.iconIndex), icon,
                            String.valueOf(onlineMemberCount), gender);
        } else {
            fragment.toast("链接地址不合法");
        }
    }
}
