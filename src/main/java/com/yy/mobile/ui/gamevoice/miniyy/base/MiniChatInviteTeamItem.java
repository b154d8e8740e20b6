/*
 * Renders a chat message that invites the reader to join a team. Its holders are built the same
 * way as in the channel invite item. showMessage fills the card from the params of a
 * MiniInviteJoinTeamMethod, picking a fill routine by teamType and version. It then attaches the
 * click listener and sets the status line. For teamType 0 the holder is passed to
 * MiniTeamStatusObserverFactory.subcribeStatus; for teamType 1 the status is set once as status 0.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.media.GvpProtocolFilter;
import com.yy.mobile.ui.gamevoice.miniyy.base.method.MiniInviteJoinTeamMethod;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.ui.im.chat.team.RequestUserInfoClient;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.common.core.CoreManager;

public class MiniChatInviteTeamItem<T extends ImMsgInfo> extends MiniChatMsgItem {

    private final static String TAG = MiniChatInviteTeamItem.class.getSimpleName();
    private MiniInviteJoinTeamMethod method;
    private OnMethodItemClickListener listener;

    public MiniChatInviteTeamItem(Context content, T msgInfo, MiniInviteJoinTeamMethod method, ChatMsgItemUpdateCallback callback, OnMethodItemClickListener listener) {
        super(content, msgInfo, callback);
        this.method = method;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // Differs from MiniChatInviteChannelItem's 3, so the list can tell the two invite layouts
        // apart.
        return 1;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // With attachToRoot true, inflate returns each buddy container, so senderContainer is the
        // container and the lookups below search inside it.
        ChatMsgItemHolder holder = (ChatMsgItemHolder) super.createViewHolder(parent);
        holder.leftHolder.leftBuddy.removeAllViews();
        holder.leftHolder.redot.setVisibility(View.GONE);
        holder.rightHolder.rightBuddy.removeAllViews();
        View leftView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_team_left, holder.leftHolder.leftBuddy, true);
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_team_right, holder.rightHolder.rightBuddy, true);

        ChatInviteTeamItemHolder leftHolder = new ChatInviteTeamItemHolder();
        leftHolder.update(holder.leftHolder);
        fillInviteTeamItemHolder(leftView, leftHolder);
        ChatInviteTeamItemHolder rightHolder = new ChatInviteTeamItemHolder();
        rightHolder.update(holder.rightHolder);
        fillInviteTeamItemHolder(rightView, rightHolder);

        // The subclass holders replace the base ones, so showMessage later receives them and
        // passes its instanceof check.
        holder.leftHolder = leftHolder;
        holder.rightHolder = rightHolder;
        return holder;
    }

    /**
     * The method is private and sets only this item's holder; it is not the channel item's method
     * of the same name.
     */
    private void fillInviteTeamItemHolder(View view, ChatInviteTeamItemHolder holder) {
        holder.senderContainer = view;
        holder.bgView = view.findViewById(R.id.invite_container);

        holder.teamAvatar = view.findViewById(R.id.team_avatar);
        holder.teamAvatarBorder = view.findViewById(R.id.team_avatar_border);
        holder.textTeamName = view.findViewById(R.id.text_team_name);
        holder.textTeamUserName = view.findViewById(R.id.text_team_user_name);

        holder.gameLogo = view.findViewById(R.id.game_logo);
        holder.gameName = view.findViewById(R.id.game_name);
        holder.startTime = view.findViewById(R.id.start_time);
    }

    @Override
    protected void showMessage(ChatHolder holder, String formatContent, ChatMsgItemHolder chatHolder, ImMsgInfo info, int position) {
        MLog.debug(TAG, "showMessage pos:%d msg:%s", position, info);
        // Each guard returns silently and leaves the card unchanged. The guards cover content that
        // is not a GVP protocol message, a missing holder or method, a side with neither buddy
        // container, a holder of another type, and missing params.
        if (!GvpProtocolFilter.isGvpMessage(formatContent)) {
            return;
        }
        MLog.debug(TAG, "updateInviteTeamView");
        if (holder == null || method == null) {
            return;
        }
        if (holder.leftBuddy == null && holder.rightBuddy == null) {
            return;
        }
        if (!(holder instanceof ChatInviteTeamItemHolder)) {
            return;
        }
        ChatInviteTeamItemHolder teamHolder = (ChatInviteTeamItemHolder) holder;
        if (teamHolder == null || method.getParams() == null) {
            return;
        }
        MLog.debug(TAG, "showMessage method:%s", method);
        // With teamType 0 and version 1, only the V1 fill runs. With teamType 0 and version 2, or
        // with teamType 1, the V2 fill runs. Any other combination fills nothing but still gets
        // the click listener. An unknown teamType also gets no status update.
        int teamType = method.getParams().teamType;
        if (teamType == 0) {
            if (method.getVersion() == 1) {
                updateHolderForV1(teamHolder);
            } else if (method.getVersion() == 2) {
                updateHolderForV2(teamHolder);
            }
        } else if (teamType == 1) {
            updateHolderForV2(teamHolder);
        }
        teamHolder.setInviteClickListener(method, listener);
        if (teamType == 0) {
            // updateHolderForV2 hides startTime for teamType 1, so a holder reused for teamType 0
            // has to show it again.
            teamHolder.startTime.setVisibility(View.VISIBLE);
            updateStatus(teamHolder);
        } else if (teamType == 1) {
            // Status 0 selects the normal background and border. The text shows the minutes since
            // createTime when createTime is positive, and plain team_status_started otherwise.
            teamHolder.updateStatus(method.getParams().createTime, 0);
        }
    }

    private void updateHolderForV1(ChatInviteTeamItemHolder holder) {
        // When getBaseUserInfo returns null for the uid, RequestUserInfoClient fetches the user
        // and updates teamAvatar. When it returns a value, the avatar is not changed here, and no
        // team name is set.
        holder.textTeamUserName.setText(method.getParams().nick);
        Object object = CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(method.getParams().uid);
        if (object == null) {
            RequestUserInfoClient.requestAndUpdate(holder.teamAvatar, method.getParams().uid);
        }
    }

    private void updateHolderForV2(ChatInviteTeamItemHolder holder) {
        // The avatar comes from memberLogo, with the failed-logo drawable as fallback. The team
        // name and member names are set even when empty. The game name and logo are set only when
        // non-empty, so otherwise they keep what the view last showed.
        ImageManager.instance().loadImage(getContext(), method.getParams().memberLogo, holder.teamAvatar, R.drawable.sociaty_default_failed_logo);
        holder.textTeamName.setText(method.getParams().name);
        int teamType = method.getParams().teamType;
        String usernames = method.getParams().memberNames;
        holder.textTeamUserName.setText(usernames);
        if (teamType == 1) {
            holder.startTime.setVisibility(View.GONE);
        }
        String gameName = method.getParams().gameName;
        if (!StringUtils.isEmpty(gameName)) {
            holder.gameName.setText(method.getParams().gameName);
        }
        String logo = method.getParams().gameLogo;
        if (!StringUtils.isEmpty(logo)) {
            ImageManager.instance().loadImage(getContext(), method.getParams().gameLogo, holder.gameLogo);
        }
    }

    private void updateStatus(ChatInviteTeamItemHolder teamHolder) {
        // countersign is passed as a decimal string together with createTime. The factory receives
        // the holder itself, whose equality rests on senderContainer.
        MiniTeamStatusObserverFactory.subcribeStatus(teamHolder, String.valueOf(method.getParams().countersign), method.getParams().createTime);
    }

    /**
     * The side holder for the team card. Its status methods change the background, border and
     * start-time text together.
     */
    public static class ChatInviteTeamItemHolder extends ChatHolder {
        View senderContainer;

        View bgView;

        ImageView teamAvatar;
        ImageView teamAvatarBorder;
        TextView textTeamName;
        TextView textTeamUserName;

        ImageView gameLogo;
        TextView gameName;
        TextView startTime;

        public void setInviteClickListener(MiniInviteJoinTeamMethod method, OnMethodItemClickListener listener) {
            senderContainer.setOnClickListener(new ChatInviteTeamClickListener(this, listener, method));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The class must match exactly, not by instanceof. Equality, and hashCode too, then
            // depends only on senderContainer, so that field must be set first, or both methods
            // throw a NullPointerException.
            if (o == null || ChatInviteTeamItemHolder.class != o.getClass()) return false;
            ChatInviteTeamItemHolder holder = (ChatInviteTeamItemHolder) o;
            return this.senderContainer.equals(holder.senderContainer);
        }

        @Override
        public int hashCode() {
            return senderContainer.hashCode();
        }

        /**
         * Status 1 selects the invalid drawables and the team_status_end text; any other value
         * selects the normal look.
         */
        public void updateStatus(long createTime, int status) {
            updateBg(status);
            updateStatusText(createTime, status);
            updateAvatarBorder(status);
        }

        private void updateStatusText(long createTime, int status) {
            startTime.setText(getStartTimeStr(createTime, status));
        }

        private void updateAvatarBorder(int status) {
            teamAvatarBorder.setImageResource(status == 1 ? R.drawable.bg_chat_invite_team_avatar_invalid : R.drawable.bg_chat_invite_team_avatar);
        }

        private void updateBg(int status) {
            // setBackgroundResource can replace the view's padding with the drawable's padding, so
            // the current padding is saved and restored afterwards.
            int left = bgView.getPaddingLeft();
            int top = bgView.getPaddingTop();
            int right = bgView.getPaddingRight();
            int bottom = bgView.getPaddingBottom();
            if (status == 1) {
                // A null leftBuddy selects the mine drawable; otherwise the together drawable is
                // used.
                bgView.setBackgroundResource(leftBuddy == null ? R.drawable.bg_chat_invite_team_mine_invalid : R.drawable.bg_chat_invite_team_together_invalid);
            } else {
                bgView.setBackgroundResource(leftBuddy == null ? R.drawable.bg_chat_invite_team_mine : R.drawable.bg_chat_invite_team_together);
            }
            bgView.setPadding(left, top, right, bottom);
        }

        private String getStartTimeStr(long createTime, int status) {
            // For example, status 1 gives team_status_end. Status 0 with createTime 0 gives plain
            // team_status_started. Status 0 with a positive createTime fills
            // team_status_started_mins with TimeUtils.getTimeMinutesBetweenNow(createTime).
            return status == 1 ?
                    senderContainer.getContext().getString(R.string.team_status_end) : createTime > 0 ?
                    String.format(senderContainer.getContext().getString(R.string.team_status_started_mins), TimeUtils.getTimeMinutesBetweenNow(createTime)) :
                    senderContainer.getContext().getString(R.string.team_status_started);
        }

        private void clearClickListener() {
            senderContainer.setOnClickListener(null);
        }

        /**
         * Only status 1 removes the click listener, so an ended invite stops forwarding clicks.
         */
        private void clearClickListenerIfNeed(int status) {
            if (status == 1) {
                clearClickListener();
            }
        }
    }
}
