/*
 * Shows a chat message carrying an InviteGameLinkMethod as a game-invite bubble with the game's
 * logo, name and description. createViewHolder inflates the game-link layouts into both sides'
 * buddy containers. It also swaps each side holder for a MyItemHolder that caches those views. On
 * each bind, showMessage checks the payload, holder and method, attaches a click listener that
 * forwards the method, and then copies the method's parameters into the views.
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
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.method.InviteGameLinkMethod;

public class ChatInviteGameItem<T extends ImMsgInfo> extends ChatMsgItem {
    private static final String TAG = ChatInviteGameItem.class.getSimpleName();
    private InviteGameLinkMethod method;
    private OnMethodItemClickListener listener;

    public ChatInviteGameItem(Context context, T data, InviteGameLinkMethod method,
                              OnMethodItemClickListener listener,
                              ChatMsgItemUpdateCallback updateCallback) {
        super(context, data, updateCallback);
        this.method = method;
        this.listener = listener;
    }

    /**
     * Caches the layout's views on the holder. The view passed in becomes the tap target. One of
     * these lookups uses an id from a different R class than the others.
     */
    private void fillItemHolder(View itemView, MyItemHolder holder) {
        holder.senderContainer = itemView;
        holder.gameLogoImg = itemView.findViewById(R.id.tv_logo);
        holder.gameDescTv = itemView.findViewById(com.ixnofen.R.id.tv_description);
        holder.gameNameTv = itemView.findViewById(R.id.tv_game_name);
        holder.gameNameTv2 = itemView.findViewById(R.id.tv_game_name2);
    }

    /**
     * Needs non-null parameters, which showMessage checks first. The logo falls back to the
     * default channel logo while loading or on failure, and the app name is written into both name
     * views.
     */
    private void updateHolder(MyItemHolder holder) {
        InviteGameLinkMethod.MethodParams params = method.getParams();
        ImageManager.instance().loadImage(getContext(), params.appLogo,
                holder.gameLogoImg, R.drawable.icon_mobile_channel_logo_default);

        holder.gameDescTv.setText(params.appDesc);
        holder.gameNameTv.setText(params.appName);
        holder.gameNameTv2.setText(params.appName);
    }

    @Override
    protected void showMessage(final ChatHolder holder, String originalData, ChatMsgItemHolder parent, ImMsgInfo msg, int position) {
        MLog.debug(TAG, "showMessage pos:%d msg:%s", position, msg);
        // Non-GVP payloads are ignored. So are binds without a holder, a method or at least one
        // buddy container.
        if (!GvpProtocolFilter.isGvpMessage(originalData)) {
            return;
        }
        MLog.debug(TAG, "updateInviteTeamView");
        if (holder == null || method == null) {
            return;
        }
        if (holder.leftBuddy == null && holder.rightBuddy == null) {
            return;
        }

        // Holders not built by createViewHolder are skipped without error. The listener is set
        // again on every bind, so a reused holder always forwards the current method.
        if (holder instanceof MyItemHolder) {
            MyItemHolder gameHolder = (MyItemHolder) holder;
            if (gameHolder == null || method.getParams() == null) {
                return;
            }
            MLog.debug(TAG, "showMessage method:%s", method);
            gameHolder.setInviteClickListener(method, listener);
            updateHolder(gameHolder);
        }
    }

    @Override
    public int getViewType() {
        // Fixed view type for rows using the game-invite holders built below.
        return 8;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        ViewHolder baseHolder = super.createViewHolder(parent);
        ChatMsgItemHolder holder = (ChatMsgItemHolder) baseHolder;
        // Empties the default buddy content and hides the left red dot. With attachToRoot set to
        // true, inflate returns the container, so each side's tap target is its whole buddy
        // container.
        holder.leftHolder.leftBuddy.removeAllViews();
        holder.leftHolder.redot.setVisibility(View.GONE);
        holder.rightHolder.rightBuddy.removeAllViews();
        View leftView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_game_link_left, holder.leftHolder.leftBuddy, true);
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_game_link_right, holder.rightHolder.rightBuddy, true);
        // Each side's subclass holder copies the base side holder through update and then replaces
        // it, so showMessage sees a MyItemHolder.
        MyItemHolder leftHolder = new MyItemHolder();
        leftHolder.update(holder.leftHolder);
        fillItemHolder(leftView, leftHolder);
        MyItemHolder rightHolder = new MyItemHolder();
        rightHolder.update(holder.rightHolder);
        fillItemHolder(rightView, rightHolder);
        holder.leftHolder = leftHolder;
        holder.rightHolder = rightHolder;
        return baseHolder;
    }

    public static class MyItemHolder extends ChatHolder {
        View senderContainer;
        ImageView gameLogoImg;
        TextView gameNameTv;
        TextView gameNameTv2;
        TextView gameDescTv;

        /**
         * Replaces any earlier listener. senderContainer must already be set by fillItemHolder.
         */
        public void setInviteClickListener(InviteGameLinkMethod method, OnMethodItemClickListener listener) {
            senderContainer.setOnClickListener(
                    new ChatInviteGameClickListener(this, listener, method)
            );
        }

        @Override
        public boolean equals(Object obj) {
            // Holders are equal only when their class is exactly MyItemHolder and their containers
            // are equal. A subclass instance never matches.
            if (this == obj) {
                return true;
            }
            if (obj != null && MyItemHolder.class == obj.getClass()) {
                MyItemHolder that = (MyItemHolder) obj;
                return this.senderContainer.equals(that.senderContainer);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same container that equals compares, keeping the two consistent.
            return this.senderContainer.hashCode();
        }

    }

}
