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
    final /* synthetic */ VoiceChannelFragment this$0;
    final /* synthetic */ boolean val$isEnd;
    final /* synthetic */ UserInfo val$info;

    VoiceChannelFragmentStopGuardListener(VoiceChannelFragment voiceChannelFragment, boolean isEnd, UserInfo userInfo) {
        this.this$0 = voiceChannelFragment;
        this.val$isEnd = isEnd;
        this.val$info = userInfo;
    }

    @Override
    public void onCancel() {
        this.this$0.getDialogManager().dismissDialog();
    }

    @Override
    public void onOk() {
        // Reports the stop with code 2 when the guard is ending and 3 otherwise, passing the
        // current guard info for the anchor.
        CoreManager.getCore(StatisticReport.class).reportHeartGuardStop(this.val$isEnd ? 2 : 3, this.val$info.userId, this.this$0.heartGuardCore().getHeartGuardStore().getGuardInfos().get(this.val$info.userId));
        // Set when the anchor is found among channel users or, if mic 1 is banned, in the mic list
        // snapshot.
        boolean onMic = false;
        if (!FP.empty(CoreManager.getCore(ChannelUserService.class).getChannelUsers())) {
            Iterator<ChannelUserInfo> it = CoreManager.getCore(ChannelUserService.class).getChannelUsers().iterator();
            while (it.hasNext()) {
                ChannelUserInfo next = it.next();
                // Null entries in the channel user list are skipped.
                if (next != null && next.userId == this.this$0.heartGuardCore().getCurrentAnchorId()) {
                    onMic = true;
                    break;
                }
            }
        }
        // The mic list snapshot is only searched when mic 1 is banned.
        if (CoreManager.getCore(TemplateCore.class).isMicBanned(1)) {
            Iterator<YypTemplateMic.Mic> it2 = CoreManager.getCore(TemplateCore.class).getMicListSnapshot().iterator();
            while (it2.hasNext()) {
                if (it2.next().getUid() == this.this$0.heartGuardCore().getCurrentAnchorId()) {
                    onMic = true;
                    break;
                }
            }
        }
        // Runs after both searches, so onMic reflects either source.
        this.this$0.stopAnchor(this.this$0.heartGuardCore().getCurrentAnchorId(), this.val$isEnd, onMic);
    }
}
