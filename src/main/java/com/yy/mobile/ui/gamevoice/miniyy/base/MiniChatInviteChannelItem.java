/*
 * Renders a chat message that invites the reader to join a channel. createViewHolder swaps the
 * base holder's left and right bubble contents for the invite layouts and wraps each side in a
 * ChatInviteChannelItemHolder. showMessage then checks the content and holder, attaches a click
 * listener and fills in the channel id and logo from the params of a MiniInviteJoinChannelMethod.
 * The method and listener are fixed in the constructor and used for both sides.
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
import com.yy.mobile.ui.gamevoice.miniyy.base.method.MiniInviteJoinChannelMethod;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;

public class MiniChatInviteChannelItem<T extends ImMsgInfo> extends MiniChatMsgItem {

    private final static String TAG = MiniChatInviteChannelItem.class.getSimpleName();
    private MiniInviteJoinChannelMethod method;
    private OnMethodItemClickListener listener;

    public MiniChatInviteChannelItem(Context content, T msgInfo, MiniInviteJoinChannelMethod method, ChatMsgItemUpdateCallback callback, OnMethodItemClickListener listener) {
        super(content, msgInfo, callback);
        this.method = method;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // Differs from MiniChatInviteTeamItem's 1, so the list can tell the two invite layouts
        // apart.
        return 3;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // The base holder is built first. Its buddy containers are emptied and the red dot hidden
        // before the invite layouts are inflated into them. With attachToRoot true, inflate
        // returns the container itself, not the inflated layout.
        ChatMsgItemHolder holder = (ChatMsgItemHolder) super.createViewHolder(parent);
        holder.leftHolder.leftBuddy.removeAllViews();
        holder.leftHolder.redot.setVisibility(View.GONE);
        holder.rightHolder.rightBuddy.removeAllViews();
        View leftView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_channel_left, holder.leftHolder.leftBuddy, true);
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_channel_right, holder.rightHolder.rightBuddy, true);

        // Each side gets a new subclass holder. It is first updated from the base side holder,
        // then given the invite views.
        ChatInviteChannelItemHolder leftHolder = new ChatInviteChannelItemHolder();
        leftHolder.update(holder.leftHolder);
        fillInviteTeamItemHolder(leftView, leftHolder);
        ChatInviteChannelItemHolder rightHolder = new ChatInviteChannelItemHolder();
        rightHolder.update(holder.rightHolder);
        fillInviteTeamItemHolder(rightView, rightHolder);

        // The subclass holders replace the base ones, so showMessage later receives them and
        // passes its instanceof check.
        holder.leftHolder = leftHolder;
        holder.rightHolder = rightHolder;
        return holder;
    }

    /**
     * The container becomes the click target, and the logo and id views are looked up among its
     * descendants.
     */
    private void fillInviteTeamItemHolder(View view, ChatInviteChannelItemHolder holder) {
        holder.senderContainer = view;
        holder.channelLogo = (ImageView) view.findViewById(R.id.channel_logo);
        holder.channelIdTv = (TextView) view.findViewById(R.id.channel_id_tv);
    }

    @Override
    protected void showMessage(ChatHolder holder, String formatContent, ChatMsgItemHolder chatHolder, ImMsgInfo info, int position) {
        MLog.debug(TAG, "showMessage pos:%d msg:%s", position, info);
        // Each guard returns silently and leaves the card's views as they were. The guards cover
        // content that is not a GVP protocol message, a missing holder or method, a side with
        // neither buddy container, a holder of another type, and missing params.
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
        if (!(holder instanceof ChatInviteChannelItemHolder)) {
            return;
        }
        ChatInviteChannelItemHolder channelHolder = (ChatInviteChannelItemHolder) holder;
        if (channelHolder == null || method.getParams() == null) {
            return;
        }
        MLog.debug(TAG, "showMessage method:%s", method);
        // A new listener is set on every bind, so a reused holder forwards this item's method
        // rather than an earlier one.
        channelHolder.setInviteClickListener(method, listener);
        updateHolder(channelHolder);
    }

    private void updateHolder(ChatInviteChannelItemHolder holder) {
        // The title string is formatted with msid.
        holder.channelIdTv.setText(getContext().getString(R.string.chat_channel_id_title, method.getParams().msid));
        // The logo loads only when channelLogo is non-empty, using sociaty_default_failed_logo as
        // the fallback; otherwise the image view is left untouched.
        if (!StringUtils.isEmpty(method.getParams().channelLogo)) {
            ImageManager.instance().loadImage(getContext(), method.getParams().channelLogo, holder.channelLogo, R.drawable.sociaty_default_failed_logo);
        }
    }

    /**
     * The side holder that adds the channel card views. senderContainer is the buddy container
     * that inflate returned, and it receives the click listener.
     */
    public static class ChatInviteChannelItemHolder extends ChatHolder {

        View senderContainer;

        ImageView channelLogo;

        TextView channelIdTv;

        public void setInviteClickListener(MiniInviteJoinChannelMethod method, OnMethodItemClickListener listener) {
            senderContainer.setOnClickListener(new ChatInviteChannelClickListener(this, listener, method));
        }
    }
}
