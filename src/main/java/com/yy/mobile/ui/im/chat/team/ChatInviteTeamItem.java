/*
 * Renders an IM chat message that carries an InviteJoinTeamMethod as a team-invite card on either
 * side of the chat. createViewHolder replaces the base bubble contents on both sides with invite
 * layouts and swaps in ChatInviteTeamItemHolder instances. showMessage then fills the card from
 * the method's params according to team type and version, and attaches a click listener that hands
 * the method to the OnMethodItemClickListener. It also sets the status line. For team type 0 that
 * line comes from a subscription through TeamStatusObserverFactory, which later calls back into
 * the holder's updateStatus; for type 1 it is set once with status 0.
 */
package com.yy.mobile.ui.im.chat.team;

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
import com.yy.mobile.ui.im.chat.ChatMsgItem;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.method.InviteJoinTeamMethod;
import com.garvato.common.core.CoreManager;

/**
 * Holds the parsed method and the click listener for this one message, both read by showMessage; a
 * null method makes showMessage draw nothing.
 */
public class ChatInviteTeamItem<T extends ImMsgInfo> extends ChatMsgItem<T> {
    private static final String TAG = "ChatInviteTeamItem";
    private InviteJoinTeamMethod method;
    private OnMethodItemClickListener listener;

    /**
     * View references for one side of the invite card, filled by fillInviteTeamItemHolder;
     * updateBg picks the "mine" backgrounds when the inherited leftBuddy is null and the
     * "together" ones otherwise.
     */
    public static class ChatInviteTeamItemHolder extends ChatMsgItem.ChatHolder {
        View senderContainer;
        View bgView;
        ImageView teamAvatar;
        ImageView teamAvatarBorder;
        TextView textTeamName;
        TextView textTeamUserName;
        ImageView gameLogo;
        TextView gameName;
        TextView startTime;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || ChatInviteTeamItemHolder.class != o.getClass()) return false;
            ChatInviteTeamItemHolder that = (ChatInviteTeamItemHolder) o;
            // Identity is the card view, so two holders over the same view are equal;
            // ItemTeamStatusObserver.attachedViewHolder relies on this to find the observer
            // already bound to a recycled card.
            return senderContainer.equals(that.senderContainer);
        }

        @Override
        public int hashCode() {
            return senderContainer.hashCode();
        }

        public void setInviteClickListener(final InviteJoinTeamMethod method, final OnMethodItemClickListener listener) {
            // A new listener is set on every bind and replaces the previous one, so a click
            // reports the method of the message currently shown.
            senderContainer.setOnClickListener(new InviteTeamClickListener(this, listener, method));
        }

        private void updateBg(int status) {
            // setBackgroundResource can reset padding to the drawable's own padding, so the
            // current padding is saved first and restored afterwards.
            int left = bgView.getPaddingLeft();
            int top = bgView.getPaddingTop();
            int right = bgView.getPaddingRight();
            int bottom = bgView.getPaddingBottom();
            // Status 1 selects the invalid variants; any other value, including the 0 passed for
            // team type 1, selects the normal ones.
            if (status == 1) {
                bgView.setBackgroundResource(leftBuddy == null ? R.drawable.bg_chat_invite_team_mine_invalid : R.drawable.bg_chat_invite_team_together_invalid);
            } else {
                bgView.setBackgroundResource(leftBuddy == null ? R.drawable.bg_chat_invite_team_mine : R.drawable.bg_chat_invite_team_together);
            }
            bgView.setPadding(left, top, right, bottom);
        }

        private void updateStatusText(long timestamp, int status) {
            startTime.setText(getStartTimeStr(timestamp, status));
        }

        private void updateAvatarBorder(int status) {
            if (status == 1) {
                teamAvatarBorder.setImageResource(R.drawable.bg_chat_invite_team_avatar_invalid);
            } else {
                teamAvatarBorder.setImageResource(R.drawable.bg_chat_invite_team_avatar);
            }
        }

        private String getStartTimeStr(long timestamp, int status) {
            String startTime;
            // Status 1 gives the end text whatever the timestamp; otherwise a positive timestamp
            // formats the minute count from TimeUtils into team_status_started_mins (for example
            // 30 becomes that text with 30), and zero or negative gives the plain started text.
            if (status == 1) {
                startTime = senderContainer.getContext().getString(R.string.team_status_end);
            } else if (timestamp > 0) {
                long mins = TimeUtils.getTimeMinutesBetweenNow(timestamp);
                startTime = String.format(senderContainer.getContext().getString(R.string.team_status_started_mins), mins);
            } else {
                startTime = senderContainer.getContext().getString(R.string.team_status_started);
            }
            return startTime;
        }

        private void clearClickListener() {
            senderContainer.setOnClickListener(null);
        }

        /**
         * Refreshes background, status text and avatar border together; called from showMessage
         * and from ItemTeamStatusObserver.onChanged when a status arrives.
         */
        public void updateStatus(long timestamp, int status) {
            updateBg(status);
            updateStatusText(timestamp, status);
            updateAvatarBorder(status);
        }

        private void clearClickListenerIfNeed(int status) {
            if (status == 1) {
                clearClickListener();
            }
        }
    }

    /**
     * method may be null, in which case nothing is drawn; a null listener makes clicks do nothing.
     */
    public ChatInviteTeamItem(Context context, T t, InviteJoinTeamMethod method, ChatMsgItemUpdateCallback updateCallback, OnMethodItemClickListener listener) {
        super(context, t, updateCallback);
        this.method = method;
        this.listener = listener;
    }


    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        ViewHolder viewHolder = super.createViewHolder(parent);
        final ChatMsgItemHolder holder = (ChatMsgItemHolder) viewHolder;
        // The base holder's buddy containers are emptied so only the invite layout remains in
        // each, and the left red dot is hidden.
        holder.leftHolder.leftBuddy.removeAllViews();
        holder.leftHolder.redot.setVisibility(View.GONE);
        holder.rightHolder.rightBuddy.removeAllViews();
        // With attachToRoot true, inflate returns the root, so leftView and rightView are the
        // buddy containers themselves and findViewById searches the invite layout inside them.
        final View leftView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_team_left, holder.leftHolder.leftBuddy, true);
        final View rightView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_team_right, holder.rightHolder.rightBuddy, true);
        ChatInviteTeamItemHolder leftHolder = new ChatInviteTeamItemHolder();
        leftHolder.update(holder.leftHolder);
        fillInviteTeamItemHolder(leftView, leftHolder);
        ChatInviteTeamItemHolder rightHolder = new ChatInviteTeamItemHolder();
        rightHolder.update(holder.rightHolder);
        fillInviteTeamItemHolder(rightView, rightHolder);

        // The base holder's side holders are replaced with the invite holders, so code reading
        // holder.leftHolder or rightHolder afterwards gets the type that showMessage's instanceof
        // check requires.
        holder.leftHolder = leftHolder;
        holder.rightHolder = rightHolder;

        return viewHolder;
    }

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
    protected void showMessage(ChatHolder holder, String message, ChatMsgItemHolder itemHolder, ImMsgInfo tImMsgInfo, int position) {
        MLog.debug(TAG, "showMessage pos:%d msg:%s", position, tImMsgInfo);
        // Messages that GvpProtocolFilter does not recognise are left untouched.
        boolean isGvpMessage = GvpProtocolFilter.isGvpMessage(message);
        if (!isGvpMessage) {
            return;
        }
        MLog.debug(TAG, "updateInviteTeamView");
        // Nothing is drawn when the holder, the method or its params are missing, or when the
        // holder is not an invite holder.
        if (holder != null && method != null) {
            if (holder.leftBuddy != null || holder.rightBuddy != null) {
                if (holder instanceof ChatInviteTeamItemHolder) {
                    ChatInviteTeamItemHolder inviteTeamItemHolder = (ChatInviteTeamItemHolder) holder;
                    if (inviteTeamItemHolder != null && method.getParams() != null) {
                        MLog.debug(TAG, "showMessage method:%s", method);
                        // For type 0, version 1 shows only the nick and may fetch an avatar, and
                        // version 2 shows the full card; any other version leaves the fields as
                        // they were. Type 1 always uses the version 2 fill.
                        final int teamType = method.getParams().teamType;
                        //群类型不一样，处理也不一样。
                        if(teamType == 0){
                            if (method.getVersion() == 1) {
                                updateHolderForV1(inviteTeamItemHolder);
                            } else if (method.getVersion() == 2) {
                                updateHolderForV2(inviteTeamItemHolder);
                            }
                        }else if(teamType == 1){
                            updateHolderForV2(inviteTeamItemHolder);
                        }


                        inviteTeamItemHolder.setInviteClickListener(method, listener);
                        // Type 0 shows the status line and subscribes for live status; type 1
                        // writes the status once from createTime with status 0, after
                        // updateHolderForV2 has already hidden the line.
                        if (teamType == 0) {
                            inviteTeamItemHolder.startTime.setVisibility(View.VISIBLE);
                            updateStatus(inviteTeamItemHolder);
                        } else if (teamType == 1) {
                            inviteTeamItemHolder.updateStatus(method.getParams().createTime, 0);

                        }
                    }
                }
            }
        }
    }

    private void updateStatus(ChatInviteTeamItemHolder holder) {
        // The factory reuses the observer already bound to this holder, so rebinding a recycled
        // card retargets that observer instead of adding another one.
        TeamStatusObserverFactory.subcribeStatus(holder, String.valueOf(method.getParams().countersign), method.getParams().createTime);
    }

    private void updateHolderForV1(ChatInviteTeamItemHolder inviteTeamItemHolder) {
        inviteTeamItemHolder.textTeamUserName.setText(method.getParams().nick);
        // The avatar is fetched only when IImFriendCore has no cached base info for the uid;
        // otherwise teamAvatar is left as it was.
        if (CoreManager.getCore(IImFriendCore.class).getBaseUserInfo(method.getParams().uid) == null) {
            RequestUserInfoClient.requestAndUpdate(inviteTeamItemHolder.teamAvatar, method.getParams().uid);
        }
    }

    private void updateHolderForV2(ChatInviteTeamItemHolder inviteTeamItemHolder) {
        // memberLogo loads with a fallback drawable. gameName and gameLogo are applied only when
        // non-empty; otherwise those views are not touched.
        ImageManager.instance().loadImage(getContext(), method.getParams().memberLogo, inviteTeamItemHolder.teamAvatar, R.drawable.sociaty_default_failed_logo);
        inviteTeamItemHolder.textTeamName.setText(method.getParams().name);
        final int teamType = method.getParams().teamType;
        inviteTeamItemHolder.textTeamUserName.setText(method.getParams().memberNames);
        //teamType：0 yy频道，1 手游群
        if (teamType == 0) {


        } else if (teamType == 1) {

            // For type 0 visibility is left to showMessage, which sets it visible.
            inviteTeamItemHolder.startTime.setVisibility(View.GONE);

        }
        if (!StringUtils.isEmpty(method.getParams().gameName)) {
            inviteTeamItemHolder.gameName.setText(method.getParams().gameName);
        }
        if (!StringUtils.isEmpty(method.getParams().gameLogo)) {
            ImageManager.instance().loadImage(getContext(), method.getParams().gameLogo, inviteTeamItemHolder.gameLogo);
        }
    }


    @Override
    public int getViewType() {
        return 1;
    }
}
