/*
 * Shows a chat message that carries an InviteAmuseMethod as a call-invite bubble, with the
 * inviter's avatar and an invite line built from their nickname. createViewHolder swaps the
 * default content on both sides for inflated invite layouts. It also replaces each side holder
 * with a CallInviteItemHolder that copies the original. showMessage later validates the message
 * and holder, attaches a click listener that forwards the method, then fills the views through
 * updateHolder. The avatar arrives asynchronously from UserService and is applied on the main
 * thread.
 */
package com.yy.mobile.ui.im.chat.team;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.media.GvpProtocolFilter;
import com.yy.mobile.ui.im.chat.ChatMsgItem;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.method.InviteAmuseMethod;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class CallInviteItem<T extends ImMsgInfo> extends ChatMsgItem {
    private static final String TAG = CallInviteItem.class.getSimpleName();
    private InviteAmuseMethod method;
    private OnMethodItemClickListener listener;

    public CallInviteItem(Context context, T data, InviteAmuseMethod method, ChatMsgItemUpdateCallback updateCallback, OnMethodItemClickListener listener) {
        super(context, data, updateCallback);
        this.method = method;
        this.listener = listener;
    }

    /**
     * Caches the layout's views on the holder. The whole view passed in becomes the tap target.
     */
    private void fillInviteTeamItemHolder(View itemView, CallInviteItemHolder holder) {
        holder.senderContainer = itemView;
        holder.userLogo = itemView.findViewById(R.id.channel_logo);
        holder.userNickName = itemView.findViewById(R.id.title_tv);
        holder.titleView = itemView.findViewById(R.id.channel_id_tv);
    }

    @SuppressLint("CheckResult")
    private void updateHolder(CallInviteItemHolder holder) {
        // Nicknames longer than five characters are cut to their first five plus an ellipsis, so a
        // seven-character nick keeps characters 0 to 4. An empty nick leaves the text view as it
        // was.
        if (!StringUtils.isEmpty(method.getParams().nick)) {
            if (method.getParams().nick.length() > 5)
                holder.userNickName.setText(String.format("%s...邀请你一起聊天", method.getParams().nick.substring(0, 5)));
            else
                holder.userNickName.setText(String.format("%s邀请你一起聊天", method.getParams().nick));
        }

        // Looks up the inviter by uid. observeOn moves the result to the main thread before it
        // touches the ImageView.
        CoreManager.getCore(UserService.class).fetchUserInfo(method.getParams().uid).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // Loads only when an icon URL exists, showing the default portrait while
                        // loading. Without a URL the logo keeps whatever it already showed.
                        if (userInfo != null && !StringUtils.isEmpty(userInfo.iconUrl))
                            FaceHelper.loadFaceWithPlaceholder(userInfo.iconUrl, userInfo.iconIndex, FaceHelper.FaceType.FriendFace, holder.userLogo, com.ixnofen.R.drawable.icon_default_portrait_online);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }
        );
        // The title line is always cleared for this bubble type.
        holder.titleView.setText("");
    }

    @Override
    protected void showMessage(final ChatHolder holder, String originalData, ChatMsgItemHolder parent, ImMsgInfo msg, int position) {
        MLog.debug(TAG, "showMessage pos:%d msg:%s", position, msg);
        // Non-GVP payloads are ignored. So are binds that lack a holder, a method or both buddy
        // containers.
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

        // Only holders built by createViewHolder have this type; any other holder is skipped
        // silently. The listener is set again on every bind, so a reused holder does not keep an
        // earlier message's method.
        if (holder instanceof CallInviteItemHolder) {
            CallInviteItemHolder inviteHolder = (CallInviteItemHolder) holder;
            if (inviteHolder == null || method.getParams() == null) {
                return;
            }
            MLog.debug(TAG, "showMessage method:%s", method);
            inviteHolder.setInviteClickListener(method, listener);
            updateHolder(inviteHolder);
        }
    }

    @Override
    public int getViewType() {
        // Fixed view type for rows that use the invite holders built below.
        return 9;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        ViewHolder baseHolder = super.createViewHolder(parent);
        ChatMsgItemHolder holder = (ChatMsgItemHolder) baseHolder;
        // Clears the default buddy content and hides the left red dot before inflating into the
        // same containers. With attachToRoot set to true, inflate returns the container itself, so
        // each side's tap target is its whole buddy container.
        holder.leftHolder.leftBuddy.removeAllViews();
        holder.leftHolder.redot.setVisibility(View.GONE);
        holder.rightHolder.rightBuddy.removeAllViews();
        View leftView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_channel_left, holder.leftHolder.leftBuddy, true);
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_invite_join_channel_right, holder.rightHolder.rightBuddy, true);
        // Each side gets a subclass holder that copies the base side holder through update. The
        // subclass holder then replaces the base one, so showMessage can cast it.
        CallInviteItemHolder leftHolder = new CallInviteItemHolder();
        leftHolder.update(holder.leftHolder);
        fillInviteTeamItemHolder(leftView, leftHolder);
        CallInviteItemHolder rightHolder = new CallInviteItemHolder();
        rightHolder.update(holder.rightHolder);
        fillInviteTeamItemHolder(rightView, rightHolder);
        holder.leftHolder = leftHolder;
        holder.rightHolder = rightHolder;
        return baseHolder;
    }

    public static class CallInviteItemHolder extends ChatHolder {
        View senderContainer;
        ImageView userLogo;
        TextView userNickName;
        TextView titleView;

        /**
         * Replaces any earlier listener on the container. It needs fillInviteTeamItemHolder to
         * have run first, so that senderContainer is set.
         */
        public void setInviteClickListener(InviteAmuseMethod method, OnMethodItemClickListener listener) {
            senderContainer.setOnClickListener(
                    new CallInviteClickListener(this, listener, method)
            );
        }

    }

}
