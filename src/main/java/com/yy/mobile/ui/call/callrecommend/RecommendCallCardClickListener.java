package com.yy.mobile.ui.call.callrecommend;

/**
 * Click actions on a recommended call card, implemented by the hosting screen.
 */
public interface RecommendCallCardClickListener {
    /**
     * 播放声音秀点击
     *
     * @param viewHolderPosition
     * @param beInvitedUid
     * @param audioUrl
     */
    void onPlayVoiceClick(int viewHolderPosition, long beInvitedUid, String audioUrl);

    /**
     * 停止播放音频
     */
    void onStopPlayClick();

    /**
     * 去聊天
     *
     * @param beInviteUid
     */
    void onCallClick(long beInviteUid);

    /**
     * 点击用户头像
     *
     * @param uid
     */
    void onPortraitClick(long uid);
}
