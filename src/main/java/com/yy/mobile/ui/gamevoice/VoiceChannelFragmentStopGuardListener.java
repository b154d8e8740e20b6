package com.yy.mobile.ui.gamevoice;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.util.Iterator;

class VoiceChannelFragmentStopGuardListener implements DialogManager.OkCancelDialogListener {
    final VoiceChannelFragment channelFragment;
    final boolean isEnd;
    final UserInfo userInfo;

    VoiceChannelFragmentStopGuardListener(VoiceChannelFragment voiceChannelFragment, boolean isEnd, UserInfo userInfo) {
        this.channelFragment = voiceChannelFragment;
        this.isEnd = isEnd;
        this.userInfo = userInfo;
    }

    @Override
    public void onCancel() {
        this.channelFragment.getDialogManager().dismissDialog();
    }

    @Override
    public void onOk() {
        // Reports the stop with code 2 when the guard is ending and 3 otherwise, passing the
        // current guard info for the anchor.
        CoreManager.getCore(StatisticReport.class).reportHeartGuardStop(this.isEnd ? 2 : 3, this.userInfo.userId, this.channelFragment.heartGuardCore().getHeartGuardStore().getGuardInfos().get(this.userInfo.userId));
        // Set when the anchor is found among the mic users or, in play type 1, among the template mics.
        boolean onMic = false;
        if (!FP.empty(CoreManager.getCore(ChannelUserService.class).getMicUsers())) {
            Iterator<ChannelUserInfo> it = CoreManager.getCore(ChannelUserService.class).getMicUsers().iterator();
            while (it.hasNext()) {
                ChannelUserInfo next = it.next();
                // Null entries in the mic user list are skipped.
                if (next != null && next.userId == this.channelFragment.heartGuardCore().getCurrentAnchorId()) {
                    onMic = true;
                    break;
                }
            }
        }
        // The mic list is only searched in play type 1.
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            Iterator<YypTemplateMic.Mic> it2 = CoreManager.getCore(TemplateCore.class).getAllMics().iterator();
            while (it2.hasNext()) {
                if (it2.next().getUid() == this.channelFragment.heartGuardCore().getCurrentAnchorId()) {
                    onMic = true;
                    break;
                }
            }
        }
        // Runs after both searches, so onMic reflects either source.
        this.channelFragment.stopAnchor(this.channelFragment.heartGuardCore().getCurrentAnchorId(), this.isEnd, onMic);
    }
}
