/*
 * Renders a chat message that invites the reader to join a channel, drawn inside the left or right
 * bubble of the shared chat row. createViewHolder replaces each side's bubble content with an
 * invite layout and swaps in ChatInviteChannelItemHolder instances. showMessage later checks the
 * content and holder, attaches a click listener that forwards the invite method, and fills in the
 * title, channel ID and logo from the method's params.
 */
package com.yy.mobile.ui.im.chat.channel;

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
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;

/**
 * 开团条目
 */
public class ChatInviteChannelItem<T extends ImMsgInfo> extends ChatMsgItem {
    private static final String TAG = ChatInviteChannelItem.class.getSimpleName();
    /**
     * Invite data for this message; when it is null, or its params are null, showMessage draws
     * nothing.
     */
    private InviteJoinChannelMethod method;
    /**
     * May be null, in which case InviteClickListener ignores taps.
     */
    private OnMethodItemClickListener listener;

    public ChatInviteChannelItem(Context context, T item, InviteJoinChannelMethod inviteTeamMethod,
                                 ChatMsgItemUpdateCallback callback, OnMethodItemClickListener itemClickListener) {
        super(context, item, callback);
        this.method = inviteTeamMethod;
        this.listener = itemClickListener;
    }

    // view holder
    public static class ChatInviteChannelItemHolder extends ChatHolder {
        TextView tvTitle;
        TextView channelIdTv;
        ImageView channelLogo;
        View senderContainer;

        /**
         * This replaces any earlier listener on the container, so re-binding a recycled row makes
         * taps send the newly bound method.
         */
        public void setInviteClickListener(final InviteJoinChannelMethod inviteMethod, final OnMethodItemClickListener listener) {
            this.senderContainer.setOnClickListener(new InviteClickListener(this, listener, inviteMethod));
        }
    }


    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        ViewHolder viewHolder = super.createViewHolder(parent);
        ChatMsgItemHolder msgItemHolder = (ChatMsgItemHolder) viewHolder;
        //删除消息邮箱
        msgItemHolder.leftHolder.leftBuddy.removeAllViews();
        msgItemHolder.leftHolder.redot.setVisibility(View.GONE);
        msgItemHolder.rightHolder.rightBuddy.removeAllViews();
        //填充view到邮箱
        View leftInviteAutoView = LayoutInflater.from(getContext())
                .inflate(R.layout.chat_item_invite_join_channel_left, msgItemHolder.leftHolder.leftBuddy, true);

        // Because attachToRoot is true, inflate returns the buddy container rather than the
        // inflated layout. So senderContainer becomes the whole container, and the findViewById
        // lookups search inside it.
        View rightInviteTeamView = LayoutInflater.from(getContext())
                .inflate(R.layout.chat_item_invite_join_channel_right, msgItemHolder.rightHolder.rightBuddy, true);

        ChatInviteChannelItemHolder leftAutoReplyItemHolder = new ChatInviteChannelItemHolder();
        // The new holder is seeded from the original left holder through update, which must happen
        // before the swap below replaces that reference.
        leftAutoReplyItemHolder.update(msgItemHolder.leftHolder);
        fillInviteTeamItemHolder(leftInviteAutoView, leftAutoReplyItemHolder);

        ChatInviteChannelItemHolder rightAutoReplyItemHolder = new ChatInviteChannelItemHolder();
        rightAutoReplyItemHolder.update(msgItemHolder.rightHolder);
        fillInviteTeamItemHolder(rightInviteTeamView, rightAutoReplyItemHolder);

        //使用配置后的holder
        msgItemHolder.leftHolder = leftAutoReplyItemHolder;
        msgItemHolder.rightHolder = rightAutoReplyItemHolder;
        return viewHolder;
    }

    /**
     * Stores the container as the click target and looks up the logo, channel ID and title views
     * inside it; a lookup gives null if the layout lacks that ID.
     */
    private void fillInviteTeamItemHolder(View view, ChatInviteChannelItemHolder autoReplyItemHolder) {
        autoReplyItemHolder.senderContainer = view;
        autoReplyItemHolder.channelLogo = (ImageView) view.findViewById(R.id.channel_logo);
        autoReplyItemHolder.channelIdTv = (TextView) view.findViewById(R.id.channel_id_tv);
        autoReplyItemHolder.tvTitle = (TextView) view.findViewById(R.id.title_tv);
    }

    @Override
    protected void showMessage(ChatHolder holder, String content, ChatMsgItemHolder baseHolder, ImMsgInfo msgInfo, int position) {
        MLog.debug(TAG, "showMessage pos:%d msg:%s", position, msgInfo);
        // Non-protocol content is skipped entirely, so the bubble keeps whatever the inflated
        // layout or an earlier bind left in it.
        if (!GvpProtocolFilter.isGvpMessage(content)) {
            return;
        }
        MLog.debug(TAG, "updateInviteTeamView");
        if ((holder == null) || (method == null)) {
            return;
        }
        if (holder.leftBuddy == null && holder.rightBuddy == null) {
            return;
        }
        // Only holders built by createViewHolder pass; any other ChatHolder is left untouched.
        if (!(holder instanceof ChatInviteChannelItemHolder)) {
            return;
        }
        final ChatInviteChannelItemHolder autoInviteJoinChannelHolder = (ChatInviteChannelItemHolder) holder;
        if (autoInviteJoinChannelHolder == null || method.getParams() == null) {
            return;
        }
        MLog.debug(TAG, "showMessage method:%s", method);
        // The listener is set before the views are filled, on every bind.
        autoInviteJoinChannelHolder.setInviteClickListener(method, listener);
        updateHolder(autoInviteJoinChannelHolder);

    }

    /**
     * 更新holder
     */
    private void updateHolder(ChatInviteChannelItemHolder holder) {
        holder.tvTitle.setText("集合，准备团战!");
        // msid is passed through filterM, then formatted into the chat_channel_id_title string
        // resource.
        String mId = ZYChannelUtils.INSTANCE.filterM(method.getParams().msid);
        String channelId = getContext().getString(R.string.chat_channel_id_title, mId);
        holder.channelIdTv.setText(channelId);
        //设置logo
        if (!StringUtils.isEmpty(method.getParams().channelLogo)) {
            // Only a non-empty logo URL is loaded, with sociaty_default_failed_logo as the
            // fallback; an empty one leaves the ImageView as it was.
            ImageManager.instance().loadImage(getContext(), method.getParams().channelLogo, holder.channelLogo, R.drawable.sociaty_default_failed_logo);
        }


    }


    @Override
    public int getViewType() {
        return 3;
    }
}
